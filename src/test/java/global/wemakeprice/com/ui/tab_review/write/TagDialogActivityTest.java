/*
 * Starts the tag dialog with "#围巾" and checks that the field is prefilled with the cursor at its
 * end. OK must hand the edited text back under "tag" with RESULT_OK, while Cancel gives
 * RESULT_CANCELED. Results are read from the activity's shadow, since no caller screen receives
 * them.
 */
package global.wemakeprice.com.ui.tab_review.write;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagDialogActivityTest {

    @Test
    public void theTagIsEditedAndHandedBackOnOkOnly() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Intent start = new Intent().setClassName(run.app, TagDialogActivity.class.getName()).putExtra("tag", "#围巾");
            Activity dialog = run.open(start);
            EditText input = dialog.findViewById(R.id.input_tag);
            assertEquals("#围巾", input.getText().toString());
            // "#围巾" is three characters, so a selection start of 3 puts the cursor at the end.
            assertEquals(3, input.getSelectionStart());
            input.setText("#围巾 #冬天");
            run.click(R.id.ok_bt);
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
            assertEquals("#围巾 #冬天", shadowOf(dialog).getResultIntent().getStringExtra("tag"));

            // The same intent starts a fresh dialog, so the cancel path is checked on its own
            // instance.
            Activity again = run.open(start);
            ((EditText) again.findViewById(R.id.input_tag)).setText("#夏天");
            run.click(R.id.cancel_bt);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        }
    }
}
