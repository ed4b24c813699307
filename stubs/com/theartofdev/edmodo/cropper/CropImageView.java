/*
 * Stand-in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper), which
 * no registry serves here. It shows the picked image, turns it, and crops it to the largest frame
 * of the set aspect ratio in its middle (1:1 until told otherwise; the whole image when the frame
 * is free), at least the set minimum size, handing the cropped bitmap to the complete listener.
 * Written from the review writing screen's calls; the frame is not dragged by hand here.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private Bitmap image;
    private boolean fixedAspectRatio = true;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int minWidth;
    private int minHeight;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** The frame is always the whole view here, so there is nothing to zoom. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setMinCropResultSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
    }

    /** Loads and shows the image (the picked content or file). */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        setImageBitmap(image);
    }

    public void rotateImage(int degrees) {
        if (image != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            setImageBitmap(image);
        }
    }

    public void clearImage() {
        image = null;
        setImageBitmap(null);
    }

    /** Crops, then hands the result to the listener from the main thread's queue. */
    public void getCroppedImageAsync() {
        if (image == null || listener == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (fixedAspectRatio) {
            width = Math.min(width, height * aspectRatioX / aspectRatioY);
            height = width * aspectRatioY / aspectRatioX;
        }
        // a frame under the minimum size grows to it, keeping its shape, as far as the image allows
        float grow = Math.max(1f, Math.max((float) minWidth / width, (float) minHeight / height));
        grow = Math.min(grow, Math.min((float) image.getWidth() / width, (float) image.getHeight() / height));
        width = Math.round(width * grow);
        height = Math.round(height * grow);
        final CropResult result = new CropResult(Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCropImageComplete(CropImageView.this, result);
            }
        });
    }
}
