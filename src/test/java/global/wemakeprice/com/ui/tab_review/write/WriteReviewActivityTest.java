/*
 * Writes a review from start to finish. The test signs in, places a completed order, picks the
 * ordered item, adds two cropped photos, text and tags, then sends. It checks the resulting detail
 * screen and the bytes the test server stored for each photo. pickPhoto writes a 400x300 PNG with
 * ImageIO and hands its file URI to the screen as the chooser's result. It expects the crop panel
 * to appear.
 */
package global.wemakeprice.com.ui.tab_review.write;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.payment.Checkout;
import cn.renrito.com.app.ui.tab_myPage.MyPage;
import cn.renrito.com.app.util.AppPrefs;

import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    /** The gallery's answer to the photo chooser, as the host hands it back: a 400x300 picture. */
    private static void pickPhoto(ProgramRun run, WriteReviewActivity write) throws Exception {
        run.click(R.id.add_pic_bt);
        File photo = new File(run.app.getCacheDir(), "photo.png");
        // ImageIO writes a real file to the app's cache directory, so the screen decodes it like
        // any picked picture.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(write).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        run.settle();
        assertEquals(View.VISIBLE, write.findViewById(R.id.crop_layout).getVisibility());
    }

    @Test
    public void anOrderedItemIsReviewedWithTextTagsAndCroppedPhotos() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Checkout.signIn(run);
            // The order is placed as complete with deals 106 and 104; its returned number appears
            // later in the order line.
            String order = MyPage.order(run, "complete", "106", "104");
            WriteReviewActivity write = (WriteReviewActivity) run.open(new Intent().setClassName(run.app, WriteReviewActivity.class.getName()));
            run.click(R.id.buy_list_layout);
            run.clickText("羊毛围巾");
            // The chosen item shows its name followed by the formatted order-number line.
            assertEquals(Arrays.asList("羊毛围巾", String.format(write.getString(R.string.write_review_order_num), order)),
                    ProgramRun.visibleTexts(write.findViewById(R.id.buy_item_layout)));

            pickPhoto(run, write);
            run.click(R.id.free);
            // Rotating in the free frame turns the 400x300 picture a quarter, giving 300 wide by
            // 400 high.
            run.click(R.id.rotate);
            run.click(R.id.crop_ok);
            pickPhoto(run, write);
            // The 1:1 frame on a 400x300 picture is limited by the shorter side, giving 300x300.
            run.click(R.id.one_to_one);
            run.click(R.id.crop_ok);
            // the free frame keeps the whole turned picture; the 1:1 frame its middle square
            assertEquals(Arrays.asList(300, 400, 300, 300), Arrays.asList(write.selectedBitmaps.get(0).getWidth(), write.selectedBitmaps.get(0).getHeight(),
                    write.selectedBitmaps.get(1).getWidth(), write.selectedBitmaps.get(1).getHeight()));
            // Each cropped photo adds one thumbnail, so there are two.
            assertEquals(2, ((ViewGroup) write.findViewById(R.id.pic_recycler)).getChildCount());

            // under 10 characters the review can't be sent
            EditText text = (EditText) write.findViewById(R.id.review_edit_text);
            // This text is nine characters, too short, so OK stays disabled.
            text.setText("围巾很软很暖和很好");
            assertFalse(write.findViewById(R.id.ok_bt).isEnabled());
            // This text is eleven characters, counting the comma, so OK is enabled and the counter
            // next to the text reads 11/1000.
            text.setText("围巾很软很暖和，很好看");
            assertTrue(write.findViewById(R.id.ok_bt).isEnabled());
            assertEquals("11/1000", ProgramRun.visibleTexts(write).get(ProgramRun.visibleTexts(write).indexOf("围巾很软很暖和，很好看") + 1));

            Activity tags = run.click(R.id.add_tag_bt);
            ((EditText) tags.findViewById(R.id.input_tag)).setText("#围巾 #冬天,#围巾");
            // "#围巾 #冬天,#围巾" should come back as two tags: the text splits on the space and the
            // comma, and the repeated #围巾 appears once.
            run.click(R.id.ok_bt);
            assertEquals(Arrays.asList("#围巾", "#冬天"), ProgramRun.visibleTexts(write.findViewById(R.id.tag_layout)));

            // Sending the review opens its detail screen.
            Activity detail = run.click(R.id.ok_bt);
            assertTrue(String.valueOf(detail), detail instanceof ReviewDetailActivity);
            // the author reads as the sign-in named the customer
            assertTrue(ProgramRun.visibleTexts(detail).containsAll(Arrays.asList("羊毛围巾", AppPrefs.getInstance().getUserName(), "围巾很软很暖和，很好看", "#围巾", "#冬天")));
            // The detail shows both photos the review was sent with.
            assertEquals(2, ((ViewGroup) detail.findViewById(R.id.image_layout)).getChildCount());
            // the server got each photo as the screen sent it
            int id = detail.getIntent().getIntExtra("review_id", 0);
            // Each photo is compressed locally as JPEG at quality 90 and compared byte for byte
            // with what the server serves at /review/{id}/image/{i}. The bytes match only if the
            // screen uploads with that same format and quality.
            for (int i = 0; i < 2; i++) {
                ByteArrayOutputStream sent = new ByteArrayOutputStream();
                write.selectedBitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 90, sent);
                try (InputStream got = new URL("http://api.shop.example:7000/review/" + id + "/image/" + i).openStream()) {
                    assertArrayEquals(sent.toByteArray(), got.readAllBytes());
                }
            }
        }
    }
}
