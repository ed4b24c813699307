/*
 * Runs the product detail screen end to end through ProgramRun and the Shop helper, with the tall
 * h2000dp qualifier on every test. The tests cover the detail texts, gallery and recently-viewed
 * record, then zoom and share. They also cover how buy-now and the cart icon route through
 * sign-in, then checkout choice by quote and option price. Two closing tests check video playback
 * in full screen and the bitmap config of the gallery images. CommonSessionHolder is where the
 * checkout tests read the quote that buy-now stored.
 */
package cn.renrito.com.app.ui.detailView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.webkit.WebView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.AlipayLogin;
import cn.renrito.com.app.alipay.payment.CrossBoarderActivity;
import cn.renrito.com.app.database.RecentHelper;
import cn.renrito.com.app.ui.common.CommonSessionHolder;
import cn.renrito.com.app.ui.common.CustomGallery2;
import cn.renrito.com.app.ui.common.model.CartItem;
import cn.renrito.com.app.ui.payment.ChanceDealPaymentActivity;
import cn.renrito.com.app.ui.payment.EpassPaymentActivity;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.tab_cart.CartActivity;
import cn.renrito.com.app.ui.share.ShareActivity;
import cn.renrito.com.app.ui.tab_myPage.MyPageItem;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DetailViewActivityTest {

    @Test
    public void productFromHomeShowsItsDetailAndIsRecentlyViewed() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            // The fifth home product is product 101.
            DetailViewActivity detail = Shop.fromHome(run, 5);
            List<String> texts = ProgramRun.visibleTexts(detail);
            // name, special CNY and USD prices, the struck-through CNY price
            assertTrue(texts.toString(), texts.containsAll(List.of("保湿面膜 10片装", "￥79.00", "$12.00", "￥99.00")));
            // The gallery holds three images, and tags holds their three detail-image URLs in
            // order.
            assertEquals(3, detail.detailModel.gallery.images.size());
            assertEquals(List.of("http://img.shop.example/media/detail/101/0.png", "http://img.shop.example/media/detail/101/1.png",
                    "http://img.shop.example/media/detail/101/2.png"), detail.detailModel.tags);
            ArrayList<MyPageItem> recent = new ArrayList<>();
            // Opening the product recorded it as recently viewed, so a fresh helper reads it back
            // first.
            new RecentHelper(detail).loadRecent(recent);
            assertEquals("101", recent.get(0).label);
            assertEquals("保湿面膜 10片装", recent.get(0).value);

            Activity zoom = run.click(R.id.go_zoom_icon);
            assertTrue(String.valueOf(zoom), zoom instanceof DetailZoomActivity);
            // The zoom screen receives the same tag list the detail screen holds.
            assertEquals(detail.detailModel.tags, zoom.getIntent().getSerializableExtra("detailImage"));
            // The zoom screen is finished and settled so the detail screen is on top again before
            // the share click.
            zoom.finish();
            run.settle();
            Activity share = run.click(R.id.share_layout);
            assertTrue(String.valueOf(share), share instanceof ShareActivity);
            assertEquals("101", share.getIntent().getStringExtra("share_id"));
            assertEquals("保湿面膜 10片装", share.getIntent().getStringExtra("share_title"));
            // the other list adapter of these cells can be attached before its rows come
            new ListView(detail).setAdapter(new DetailListViewApapter(detail, new ArrayList<>()));
        }
    }

    @Test
    public void buyNowSignsInFirstThenOpensTheEpassCheckout() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            Shop.fromHome(run, 5);
            // Logged out, buy-now opens AlipayLogin first; browse runs its WebView sign-in, and
            // settling then shows the Epass checkout.
            Activity login = run.click(R.id.payment_bt);
            assertTrue(String.valueOf(login), login instanceof AlipayLogin);
            run.browse((WebView) login.findViewById(R.id.webView));
            Activity checkout = run.settle();
            assertTrue(String.valueOf(checkout), checkout instanceof EpassPaymentActivity);
            // The quote total 12.00 is the product's USD price, and the single cart line is
            // product 101.
            assertEquals("12.00", CommonSessionHolder.getOrderSummary().totalUsd);
            assertEquals("101", ((CartItem) CommonSessionHolder.getCartItems().get(0)).productId);
        }
    }

    @Test
    public void buyNowRoutesByTheQuoteAndItsOptionPrice() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            // Signed in, buy-now goes straight to a checkout, chosen by each quote.
            Shop.signIn(run, "2088200");
            // the free sample totals 0: the chance deal checkout
            Shop.open(run, "108");
            // The message argument is evaluated before the click, so a failure reports the screen
            // that was on top when the button was pressed.
            assertTrue(String.valueOf(run.top()), run.click(R.id.payment_bt) instanceof ChanceDealPaymentActivity);
            // Each checkout is closed and settled before the next product is opened.
            run.top().finish();
            run.settle();
            // milk powder ships cross-border: the quote hides Epass
            Shop.open(run, "109");
            Activity crossBorder = run.click(R.id.payment_bt);
            assertTrue(String.valueOf(crossBorder), crossBorder instanceof CrossBoarderActivity);
            crossBorder.finish();
            run.settle();
            // the 100ml sunscreen option is bought at its own price
            Shop.open(run, "103");
            OptionActivity sheet = (OptionActivity) run.click(R.id.payment_bt);
            // Picking tier 1's second row chooses the 100ml option, and the quote total 26.00 is
            // that option's price.
            OptionActivityTest.pick(sheet, R.id.tier1_layout, 1);
            assertTrue(String.valueOf(run.top()), run.click(R.id.ok_bt) instanceof EpassPaymentActivity);
            assertEquals("26.00", CommonSessionHolder.getOrderSummary().totalUsd);
        }
    }

    @Test
    public void cartIconSignsInFirstThenOpensTheStandAloneCart() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            Shop.open(run, "101");
            // Logged out, the cart icon also goes through AlipayLogin before CartActivity opens.
            Activity login = run.click(R.id.cart_layout);
            assertTrue(String.valueOf(login), login instanceof AlipayLogin);
            run.browse((WebView) login.findViewById(R.id.webView));
            Activity cart = run.settle();
            assertTrue(String.valueOf(cart), cart instanceof CartActivity);
            cart.finish();
            run.settle();
            // signed in, the cart opens at once; its "see recommended" closes the product too
            cart = run.click(R.id.cart_layout);
            assertTrue(String.valueOf(cart), cart instanceof CartActivity);
            // The recommended button closes the cart and the product, leaving the root screen on
            // top.
            Activity root = run.click(R.id.cart_view_recommended_bt);
            assertTrue(String.valueOf(root), root instanceof RootFragmentActivity);
        }
    }

    @Test
    public void videoPageOfTheGalleryPlaysFullScreen() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            DetailViewActivity detail = Shop.open(run, "102"); // two images and a video
            CustomGallery2 gallery = detail.detailModel.gallery;
            // The video is the third gallery page, at index 2 after the two images.
            assertEquals(3, gallery.viewList.size());
            run.click(R.id.play_bt);
            // Tapping play hides its button.
            assertEquals(View.GONE, detail.findViewById(R.id.play_bt).getVisibility());
            WebView video = (WebView) ((View) gallery.viewList.get(2)).findViewById(R.id.mediaview);
            assertEquals("http://mall.example/movie/102", shadowOf(video).getLastLoadedUrl());
            // the video's full-screen button, as the WebView reports it
            shadowOf(video).getWebChromeClient().onShowCustomView(new View(detail), () -> { });
            // The full-screen screen loads the same movie URL as the gallery page.
            Activity full = run.settle();
            assertTrue(String.valueOf(full), full instanceof MediaFullScreenActivity);
            assertEquals("http://mall.example/movie/102", shadowOf((WebView) full.findViewById(R.id.media)).getLastLoadedUrl());
            full.onBackPressed();
            // Back returns to the very same detail instance, checked by identity.
            assertTrue(run.settle() == detail);
        }
    }

    @Test
    public void theGalleryImagesShowDecodedAsTheGlideModuleSetsThem() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Shop.start(run);
            ImageView image = (ImageView) Shop.open(run, "101").detailModel.gallery.viewList.get(0);
            // the placeholder fades into the image once Glide has it
            for (int i = 0; i < 20 && !(image.getDrawable() instanceof TransitionDrawable); i++) {
                run.settle();
            }
            // Layer 1 of the TransitionDrawable is the loaded image, and its bitmap must be
            // ARGB_8888.
            Bitmap shown = ((GlideBitmapDrawable) ((TransitionDrawable) image.getDrawable()).getDrawable(1)).getBitmap();
            assertEquals(Bitmap.Config.ARGB_8888, shown.getConfig());
        }
    }
}
