/*
 * Checks the review detail screen for review 1: what it shows, where its photo, author and product
 * buttons lead, and who may delete it. review builds the starting intent, signIn writes a session
 * into "wmp_cn_pref", and confirm presses the positive button of the latest AlertDialog. The
 * deletion test compares a copy handed over as JSON, with isMine set, against the author's own
 * session.
 */
package global.wemakeprice.com.ui.tab_review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.payment.Checkout;

import global.wemakeprice.com.ui.custom_views.ImageViewerActivity;
import global.wemakeprice.com.ui.profile.ProfileActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewDetailActivityTest {

    /** The intent a host starts the review with; review 1 (the seed's first) is 小红's, on product 101. */
    static Intent review(ProgramRun run, int id) {
        // Only the id is passed; the screen loads the rest of the review itself.
        return new Intent().setClassName(run.app, ReviewDetailActivity.class.getName()).putExtra("review_id", id);
    }

    /** A session as the program's sign-in stores it. */
    static void signIn(ProgramRun run, String pid) {
        // The session is a pid plus a login type, committed before the screen that reads them is
        // opened.
        run.app.getSharedPreferences("wmp_cn_pref", 0).edit().putString("pref_pid", pid).putString("pref_login_type", "alipay").commit();
    }

    private static void confirm(ProgramRun run) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the request started by the confirmation finish before the caller checks
        // the result.
        run.settle();
    }

    @Test
    public void aReviewShowsItsPhotosTextAndTagsAndOpensItsAuthorProductAndPhotos() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            run.open(review(run, 1));
            Activity detail = run.settle();
            // The date comes from 1763600000000 ms in the device locale. The JSON copy later
            // carries createdAt "1763600000", the same moment in seconds.
            String date = new SimpleDateFormat("yyyy年 MM月 dd日", Locale.getDefault()).format(new Date(1763600000000L));
            assertEquals(Arrays.asList("保湿面膜 10片装", "小红", date, "面膜很服帖，敷完第二天皮肤水水的。", "#面膜", "#保湿"), ProgramRun.visibleTexts(detail));
            // With no one signed in, the delete button is GONE.
            assertEquals(View.GONE, detail.findViewById(R.id.del_bt).getVisibility());

            ((ViewGroup) detail.findViewById(R.id.image_layout)).getChildAt(1).performClick();
            // Tapping the second of the two photos opens the viewer at index 1.
            Activity viewer = run.settle();
            assertTrue(String.valueOf(viewer), viewer instanceof ImageViewerActivity);
            assertEquals(2, ((ViewPager) viewer.findViewById(R.id.image_pager)).getAdapter().getCount());
            assertEquals(1, ((ViewPager) viewer.findViewById(R.id.image_pager)).getCurrentItem());
            // Closing the viewer returns to the review.
            assertEquals(detail, run.click(R.id.x));

            Activity profile = run.click(R.id.go_to_profile);
            assertTrue(String.valueOf(profile), profile instanceof ProfileActivity);
            assertTrue(ProgramRun.visibleTexts(profile).contains("防晒霜不油腻，出门一整天没晒黑。"));
            // Back on the profile returns to the same review screen.
            assertEquals(detail, run.click(R.id.back));

            Activity product = run.click(R.id.go_to_deal);
            assertTrue(String.valueOf(product), product instanceof DetailViewActivity);
            assertTrue(ProgramRun.visibleTexts(product).contains("保湿面膜 10片装"));
        }
    }

    @Test
    public void onlyItsAuthorDeletesAReview() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            signIn(run, "2088000502");
            run.open(review(run, 1));
            // Signed in as 2088000502, review 1 is not this customer's, so no delete button shows.
            assertEquals(View.GONE, run.settle().findViewById(R.id.del_bt).getVisibility());
            // a copy of the review handed over as data, claiming it is this customer's: the server refuses
            run.open(new Intent().setClassName(run.app, ReviewDetailActivity.class.getName()).putExtra("data",
                    "{\"reviewId\":1,\"productId\":\"101\",\"customerId\":501,\"customerName\":\"小红\",\"productName\":\"保湿面膜 10片装\","
                            + "\"contents\":\"面膜很服帖\",\"createdAt\":\"1763600000\",\"isMine\":true,\"reviewImages\":[],\"tags\":[]}"));
            // The copy shows a delete button because its data says isMine; click returns the
            // screen still on top, the copy itself.
            Activity copy = run.click(R.id.del_bt);
            assertTrue(ProgramRun.visibleTexts(copy).contains("面膜很服帖"));
            confirm(run);
            // The server's refusal keeps the copy open and shows the common-status toast.
            assertEquals(copy, run.top());
            assertEquals(copy.getString(R.string.status_code_common), Checkout.toast());

            // Signing in as 2088000501 makes review 1 this customer's own, so its delete button
            // shows.
            signIn(run, "2088000501");
            run.open(review(run, 1));
            run.click(R.id.del_bt);
            confirm(run);
            // deleted: the author's screen closed, and the server no longer has the review
            assertEquals(copy, run.top());
            // After deletion, a direct request for review 1 gets status 644 from the test server.
            assertEquals(644, ((HttpURLConnection) new URL("http://api.shop.example:7000/review/1").openConnection()).getResponseCode());
        }
    }
}
