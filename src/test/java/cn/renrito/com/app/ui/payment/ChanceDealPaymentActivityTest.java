package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChanceDealPaymentActivityTest {

    @Test
    public void freeOrderWithANewAddressEndsOnTheCompleteScreen() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            Activity deal = Checkout.pay(run, "108");
            assertTrue(String.valueOf(deal), deal instanceof ChanceDealPaymentActivity);
            assertTrue(ProgramRun.visibleTexts(deal).contains("新人体验装（免费）"));
            deal.findViewById(R.id.input_info_layout).performClick();
            AddAddrActivity form = (AddAddrActivity) run.settle();
            Checkout.fillAddress(form, "张三", "13800000000", "zhang@example.com");
            form.findViewById(R.id.add_bt).performClick();
            assertEquals(deal, run.settle());
            assertEquals(" 华东上海市上海市浦东新区陆家嘴街道世纪大道1号", ((TextView) deal.findViewById(R.id.addr)).getText().toString());
            deal.findViewById(R.id.check_all_image).performClick();
            deal.findViewById(R.id.payment).performClick();
            Activity done = run.settle();
            assertTrue(String.valueOf(done), done instanceof PaymentCompleteActivity);
            JsonObject order = Checkout.newestOrder();
            assertEquals("108", order.getAsJsonArray("items").get(0).getAsJsonObject().get("productId").getAsString());
            String text = ((TextView) done.findViewById(R.id.order_number)).getText().toString();
            assertTrue(text, text.endsWith(" " + order.get("orderNum").getAsString()));
            assertEquals("13800000000", Checkout.get("customer/alipay" + cn.renrito.com.app.util.AppPrefs.getInstance().getPid())
                    .getAsJsonObject("data").get("telephone").getAsString());
        }
    }
}
