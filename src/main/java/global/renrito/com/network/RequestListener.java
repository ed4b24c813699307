package global.renrito.com.network;

import c.am;

public interface RequestListener<T> {
    void onSuccess(am<T> response);
    void onFailure(final int statusCode, final am<T> response);
}
