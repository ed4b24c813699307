/*
 * Signs in through Checkout.signIn and registers another customer who holds an e-mail, then walks
 * AddAddrActivity's form through its checks in order. The order is: empty fields, the name's clear
 * button, a malformed e-mail, an e-mail the server refuses, and finally a valid save that returns
 * to the root and stores the address in AppPrefs. Opened again, the form shows which fields are
 * refilled and that a save changes only what was edited.
 */
package cn.renrito.com.app.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.renrito.com.app.ProgramRun;
import cn.renrito.com.app.R;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.util.AppPrefs;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddAddrActivityTest {

    /** Another customer on the stand-in who already uses this e-mail. */
    private static void otherCustomerWith(String email) throws Exception {
        // The login call comes first and the customer update second, both with the same device
        // header.
        for (String call : new String[] {"login", "customer/alipay1?telephone=1&email=" + email}) {
            HttpURLConnection put = (HttpURLConnection) new URL("http://cn-api.shop.example:7000/" + call).openConnection();
            put.setRequestMethod("PUT");
            put.setRequestProperty("device", "{\"userId\":\"alipay1\"}");
            // Anything but 200 stops the test before the form opens.
            assertEquals(200, put.getResponseCode());
        }
    }

    @Test
    public void formChecksItsFieldsAndTheServerBeforeStoringTheAddress() throws Exception {
        try (ProgramRun run = new ProgramRun()) {
            RootFragmentActivity root = Checkout.signIn(run);
            otherCustomerWith("taken@example.com");
            AddAddrActivity form = (AddAddrActivity) run.open(new Intent(root, AddAddrActivity.class));
            run.settle();

            form.findViewById(R.id.add_bt).performClick();
            // With every field empty the form only shows the add_addr_toast2 toast.
            assertEquals(form.getString(R.string.add_addr_toast2), Checkout.toast());

            Checkout.fillAddress(form, "李四", "13900000000", "bad@");
            assertEquals(View.VISIBLE, form.findViewById(R.id.name_x).getVisibility());
            // name_x is visible while the name has text; clicking it empties the field and hides
            // itself.
            form.findViewById(R.id.name_x).performClick();
            assertEquals("", ((TextView) form.findViewById(R.id.name)).getText().toString());
            assertEquals(View.GONE, form.findViewById(R.id.name_x).getVisibility());
            ((TextView) form.findViewById(R.id.name)).setText("李四");
            form.findViewById(R.id.add_bt).performClick();
            assertEquals(form.getString(R.string.email_error), Checkout.toast());

            ((TextView) form.findViewById(R.id.email)).setText("taken@example.com");
            form.findViewById(R.id.add_bt).performClick();
            // The form stays on top when the server refuses the e-mail: the toast shows
            // status_code_621 and no address is stored.
            assertSame(form, run.settle());
            assertEquals(form.getString(R.string.status_code_621), Checkout.toast());
            assertNull(AppPrefs.getInstance().getUserAddr());

            ((TextView) form.findViewById(R.id.email)).setText("li+si@example.com");
            form.findViewById(R.id.add_bt).performClick();
            // The root is back on top, so a successful save closes the form.
            assertSame(root, run.settle());
            assertEquals(form.getString(R.string.add_addr_toast3), Checkout.toast());
            AddrInfo saved = AppPrefs.getInstance().getUserAddr();
            assertEquals("华东", saved.region);
            assertEquals("li+si@example.com", saved.email);
            assertEquals("华东上海市上海市", saved.city);
            assertEquals("浦东新区陆家嘴街道", saved.district);

            // opened again: phone and e-mail come from the customer, the rest from the stored address; a save keeps the region
            form = (AddAddrActivity) run.open(new Intent(root, AddAddrActivity.class));
            run.settle();
            // The phone and e-mail entered before are shown again when the form reopens.
            assertEquals("13900000000", ((TextView) form.findViewById(R.id.phone)).getText().toString());
            assertEquals("li+si@example.com", ((TextView) form.findViewById(R.id.email)).getText().toString());
            ((TextView) form.findViewById(R.id.zipcode)).setText("200000");
            form.findViewById(R.id.add_bt).performClick();
            assertSame(root, run.settle());
            saved = AppPrefs.getInstance().getUserAddr();
            // The postcode changes to the new value while the region stored earlier stays the
            // same.
            assertEquals("200000", saved.postcode);
            assertEquals("华东", saved.region);
        }
    }
}
