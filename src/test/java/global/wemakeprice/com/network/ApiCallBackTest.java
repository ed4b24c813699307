/*
 * Opens the review detail screen under different server answers and checks where each answer
 * leads. A failure code shows the common-status toast and closes the screen. Status 900 opens the
 * service-check screen. Status 810 opens the update screen with its force extra. A stopped server
 * gives the common message tagged "[9999]". openReview starts the screen by intent and returns
 * whatever is on top after settling.
 */
package global.wemakeprice.com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.service_check.ServiceCheckActivity;
import cn.renrito.com.app.ui.update.UpdateActivity;

import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallBackTest {

    private static Activity openReview(ProgramRun run, int id) {
        run.open(new Intent().setClassName(run.app, ReviewDetailActivity.class.getName()).putExtra("review_id", id));
        return run.settle();
    }

    @Test
    public void eachAnswerGoesWhereTheCallbackSendsIt() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // a failure code (an unknown review) goes to the screen's own failure: a toast, and the screen closes
            assertNull(openReview(run, 99));
            assertEquals(run.app.getString(R.string.status_code_common), Checkout.toast());

            // forcedStatus stays set across later opens, which is why it is put back to 0 before
            // the server is stopped.
            run.server.forcedStatus = 900;
            Activity maintenance = openReview(run, 1);
            assertTrue(String.valueOf(maintenance), maintenance instanceof ServiceCheckActivity);

            run.server.forcedStatus = 810;
            Activity update = openReview(run, 1);
            assertTrue(String.valueOf(update), update instanceof UpdateActivity);
            assertTrue(update.getIntent().getBooleanExtra(UpdateActivity.EXTRA_FORCE, false));

            // no answer at all: 9999, with the callback's own toast after the screen's
            run.server.forcedStatus = 0;
            run.server.stop();
            // The new review screen closes, leaving the update screen from the previous step on
            // top.
            assertEquals(update, openReview(run, 1));
            assertEquals(run.app.getString(R.string.status_code_common) + "[9999]", Checkout.toast());
        }
    }
}
