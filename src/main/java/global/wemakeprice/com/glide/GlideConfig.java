/*
 * Sets Glide's options for the whole app: decoded bitmaps prefer ARGB_8888, with alpha and four
 * bytes per pixel, and registerComponents leaves Glide's default components unchanged.
 */
package global.wemakeprice.com.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfig implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888); // 디코드 포맷을 ARGB 8888로 지정합니다.
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        // not using
    }
}
