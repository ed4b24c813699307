/*
 * A callback pair for Retrofit responses; the failure callback also receives a numeric status
 * code.
 */
package global.wemakeprice.com.network;

import retrofit2.Response;

public interface RequestListener<T> {
    void onSuccess(Response<T> response);
    void onFailure(final int statusCode, final Response<T> response);
}
