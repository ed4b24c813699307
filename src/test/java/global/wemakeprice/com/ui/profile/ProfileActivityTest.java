/*
 * Opens a customer's profile while the test server serves two reviews per page, so the customer's
 * three reviews take two page requests. The test checks that all three reach the list under the
 * customer's name, newest first. It checks that the write button is hidden and that tapping a
 * review's text opens the detail for that review id.
 */
package global.wemakeprice.com.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;

import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void aCustomersReviewsComePageByPageAndARowOpensTheReview() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            // With three reviews, a page size of 2 forces a second page before the list can hold
            // all three.
            run.server.reviewPageSize = 2;
            run.open(new Intent().setClassName(run.app, ProfileActivity.class.getName()).putExtra("customer_id", 501).putExtra("customer_name", "小红"));
            Activity profile = run.settle();
            // the customer's three reviews, newest first, over two pages; the write button is for signed-in customers
            assertEquals(3, ((RecyclerView) profile.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            assertEquals(Arrays.asList("小红", "精华液吸收很快，用了一周脸不干了。", "防晒霜不油腻，出门一整天没晒黑。", "面膜很服帖，敷完第二天皮肤水水的。"),
                    ProgramRun.visibleTexts(profile));
            assertEquals(android.view.View.GONE, profile.findViewById(R.id.write).getVisibility());

            Activity detail = run.clickText("面膜很服帖，敷完第二天皮肤水水的。");
            assertTrue(String.valueOf(detail), detail instanceof ReviewDetailActivity);
            // The oldest text, shown last, belongs to review 1.
            assertEquals(1, detail.getIntent().getIntExtra("review_id", 0));
        }
    }
}
