/*
 * Dialog-style screen for editing a single tag. It opens with the "tag" extra in its text field.
 * OK returns the edited text under the same key with RESULT_OK, while cancel returns
 * RESULT_CANCELED. Both buttons hide the keyboard and close the screen with a fade.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public class TagDialogActivity extends BaseActivity
{
    @BindView(R.id.input_tag)
    EditText mInputTag;

    @Override
    protected final int getLayoutId () { return R.layout.activity_tag; }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        mInputTag.setText(getIntent().getStringExtra("tag"));
        // Callers must pass a "tag" extra, because its length is read directly. When it is
        // non-empty, the cursor is placed after its last character.
        if(getIntent().getStringExtra("tag").length() != 0)
            mInputTag.setSelection(getIntent().getStringExtra("tag").length());

    }

    @OnClick({R.id.ok_bt, R.id.cancel_bt})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.ok_bt:
                {
                    Intent intent = new Intent();
                    intent.putExtra("tag", mInputTag.getText().toString());
                    setResult(RESULT_OK, intent);
                    break;
                }
            case R.id.cancel_bt:
                setResult(RESULT_CANCELED);
                break;
        }
        // Runs for both buttons, after the result has been set and before the screen closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the fade also applies when this screen closes, including when
        // it is closed by back press.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result, so the caller receives the default
        // RESULT_CANCELED.
        finish();
    }
}
