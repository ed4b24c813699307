package global.renrito.com.network;

import b.ae;
import b.ah;
import b.ap;

class MultipartBodyUtil {
    static ap createPartFromString(final String string) {
        return ap.create(ae.a("plane/text"), string);
    }

    static ah prepareFilePart(final String partName, final byte[] imageBytes, final ProgressRequestBody$UploadCallbacks uploadCallbacks) {
        return ah.a(partName, "imageName", new ProgressRequestBody(imageBytes,
                ae.a("image/jpeg"), uploadCallbacks));
    }
}
