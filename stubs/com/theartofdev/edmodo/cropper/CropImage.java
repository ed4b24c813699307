/*
 * Stand-in for the image cropper library's CropImage helpers (com.theartofdev.edmodo.cropper),
 * which no registry serves here: the intents that take a photo or pick one, as the review writing
 * screen lists them in its chooser. Written from that screen's calls.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CropImage {

    private CropImage() {
    }

    /** One intent per camera app, each writing its photo to getCaptureImageOutputUri. */
    public static List<Intent> getCameraIntents(Context context, PackageManager packageManager) {
        List<Intent> intents = new ArrayList<>();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ResolveInfo app : packageManager.queryIntentActivities(capture, 0)) {
            intents.add(new Intent(capture).setPackage(app.activityInfo.packageName)
                    .putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri(context)));
        }
        return intents;
    }

    /** One intent per app that answers the action (GET_CONTENT or PICK) with an image. */
    public static List<Intent> getGalleryIntents(PackageManager packageManager, String action, boolean includeDocuments) {
        List<Intent> intents = new ArrayList<>();
        Intent pick = action.equals(Intent.ACTION_GET_CONTENT) ? new Intent(action) : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        for (ResolveInfo app : packageManager.queryIntentActivities(pick, 0)) {
            if (includeDocuments || !app.activityInfo.name.equals("com.android.documentsui.DocumentsActivity")) {
                intents.add(new Intent(pick).setPackage(app.activityInfo.packageName));
            }
        }
        return intents;
    }

    /** Where a camera app puts the photo it takes. */
    public static Uri getCaptureImageOutputUri(Context context) {
        return Uri.fromFile(new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "pickImageResult.jpeg"));
    }
}
