package global.wemakeprice.com.glide;

import android.content.Context;

import com.bumptech.glide.e.a_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;

public class GlideConfig implements a_2 {

    @Override
    public void applyOptions(Context context, h_2 builder) {
        builder.g = com.bumptech.glide.load.a_2.PREFER_ARGB_8888; // 디코드 포맷을 ARGB 8888로 지정합니다.
    }

    @Override
    public void registerComponents(Context context, g_2 registry) {
        // not using
    }
}
