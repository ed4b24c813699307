/*
 * Helpers that build multipart upload parts: plain-text fields, and a JPEG image part whose body
 * reports upload progress.
 */
package global.wemakeprice.com.network;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class MultipartBodyUtil {
    static RequestBody createPartFromString(final String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    static MultipartBody.Part prepareFilePart(final String partName, final byte[] imageBytes, final ProgressRequestBody$UploadCallbacks uploadCallbacks) {
        // Every image part uses the fixed filename "imageName" and the image/jpeg type, whatever
        // the bytes contain.
        return MultipartBody.Part.createFormData(partName, "imageName", new ProgressRequestBody(imageBytes,
                MediaType.parse("image/jpeg"), uploadCallbacks));
    }
}
