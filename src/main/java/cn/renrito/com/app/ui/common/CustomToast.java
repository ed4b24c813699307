package cn.renrito.com.app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.renrito.com.app.R;

/**
 * Shows short toasts from a custom layout. The last toast and its text live in static fields
 * shared by every screen.
 */
public class CustomToast
{
    private static Toast mToast = null;
    private static String mLastStr = "";

    public static void show(BaseActivity act, String text)
    {
        try {
            //display toast.
            LayoutInflater inflater = act.getLayoutInflater();

            View layout = inflater.inflate(R.layout.toast,
                    (ViewGroup) act.findViewById(R.id.toast_layout_root));

            TextView textView = (TextView) layout.findViewById(R.id.text);

            //지금 보여지고있는 토스트의 text와 다른 text만 보여지도록 한다.
            textView.setText(text);


            // A new toast is made unless the previous one is still on screen with the same text.
            // An identical message repeated while showing is dropped.
            if (mToast == null) {
                    makeToast(act, layout, text);

            } else {

                //If a toast is currently playing.
                if (mToast.getView().isShown()) {

                    if (!mLastStr.equals(text)) {
                        makeToast(act, layout, text);
                    }
                } else {
                    makeToast(act, layout, text);
                }
            }

        } catch (Exception e) {
            // Any failure, such as a null activity, is only printed, and no toast appears.
            e.printStackTrace();
        }
    }

    private static void makeToast(BaseActivity act, View layout, String text) {
        mLastStr = text;
        mToast = new Toast(act);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(layout);
        mToast.show();
    }
}
