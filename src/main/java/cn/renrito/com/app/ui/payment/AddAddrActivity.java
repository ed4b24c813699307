/*
 * Screen for entering a delivery address. onCreate fills the form from the address saved in
 * AppPrefs, requests the customer's record from the server and opens the address database. The two
 * address lines are chosen level by level in picker dialogs that showAddrPicker builds from that
 * database. Tapping add first checks that each required field is filled and that any email is well
 * formed. If phone or email differ from originalPhone and originalEmail, the customer is updated
 * on the server; otherwise the address is saved as JSON in preferences and AddAddrSaveRunnable is
 * posted.
 */
package cn.renrito.com.app.ui.payment;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.database.AddressDbHelper;
import cn.renrito.com.app.model.AddrInfo;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.ui.model.TextPair;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAddrActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    private ApiClient apiRequester;
    private ApiErrorListener getCustomerInfoError;
    private UpdateListener getCustomerInfoSuccess;
    private UpdateListener updateCustomerSuccess;
    private ApiErrorListener updateCustomerError;
    /**
     * Entries of the most recent picker. Each showAddrPicker call resets it to null and then
     * refills it.
     */
    ArrayList addrList;
    EditText nameField;
    EditText phoneField;
    EditText emailField;
    /**
     * originalEmail and originalPhone start out empty. The add button compares the fields with
     * them to decide whether the server must be updated before saving.
     */
    String originalEmail;
    String originalPhone;
    EditText zipField;
    TextView addr1View;
    TextView addr2View;
    EditText detailField;
    ImageView nameClearButton;
    ImageView phoneClearButton;
    ImageView emailClearButton;
    ImageView zipClearButton;
    ImageView detailClearButton;
    AddressDbHelper addrDbHelper;
    CommonProgressV2 progress;
    /**
     * Parent names passed to queryChildren: levels 1, 2 and 4 query under sidoName, and level 3
     * queries under sigunguName.
     */
    String sidoName;
    String sigunguName;
    /**
     * When non-empty, its trimmed value is what the saved address stores in its email slot.
     */
    String selectedRoad;
    /**
     * Copied from the saved address's region in onCreate and written back to region on save.
     */
    String customerCode;
    /**
     * Level numbers 0 to 4 match the literal cases that showAddrPicker switches on.
     */
    private final int levelRegion;
    private final int levelSaang;
    private final int levelCity;
    private final int levelGu;
    private final int levelRoad;

    /**
     * The four request callbacks are created once here and reused by every request this screen
     * sends.
     */
    public AddAddrActivity() {
        this.levelRegion = 0;
        this.levelSaang = 1;
        this.levelCity = 2;
        this.levelGu = 3;
        this.levelRoad = 4;
        this.sidoName = "";
        this.sigunguName = "";
        this.originalEmail = "";
        this.originalPhone = "";
        this.selectedRoad = "";
        this.getCustomerInfoSuccess = new AddAddrInfoCallback(this);
        this.getCustomerInfoError = new AddAddrErrorCallback(this);
        this.updateCustomerSuccess = new AddAddrSaveCallback(this);
        this.updateCustomerError = new AddAddrSaveErrorCallback(this);
    }

    // Loads the address entries of the given level and offers them in a picker dialog.
    static void showAddrPicker(AddAddrActivity activity, int level) {
        activity.addrList = null;
        // Level 0 reads the top-level rows directly from the cn_addr table. Each row becomes a
        // TextPair of display name and code.
        if (level == 0) {
            SQLiteDatabase readableDatabase = activity.addrDbHelper.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("SELECT local_cn_name , code FROM cn_addr WHERE code_level = 0",
                    null);
            // On an empty result moveToFirst leaves isAfterLast true, so the loop adds nothing and
            // the empty list reaches the size check below.
            cursor.moveToFirst();
            ArrayList list = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                TextPair region = new TextPair();
                region.first = cursor.getString(0);
                region.second = cursor.getString(1);
                list.add(region);
                cursor.moveToNext();
            }
            cursor.close();
            // The cursor and database are both closed before the list is handed to the activity.
            readableDatabase.close();
            activity.addrList = list;
        } else if (level == 3) {
            activity.addrList = activity.addrDbHelper.queryChildren(activity.sigunguName);
        } else {
            activity.addrList = activity.addrDbHelper.queryChildren(activity.sidoName);
        }
        // A null list shows nothing. An empty list at levels 0 to 3 clears addr2View instead of
        // opening a dialog, and at level 4 it changes nothing.
        if (activity.addrList != null) {
            if (activity.addrList.size() == 0) {
                if (level <= 3) {
                    activity.addr2View.setText("");
                }
            } else {
                // Dialog items are the display names, the first part of each TextPair, kept in the
                // same order as addrList.
                String[] names = new String[activity.addrList.size()];
                for (int i = 0; i < activity.addrList.size(); i++) {
                    names[i] = ((TextPair) activity.addrList.get(i)).first;
                }
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                String title = "";
                // Each level gets its own title string, and any other level leaves the title
                // empty.
                switch (level) {
                    case 0:
                        title = activity.getString(R.string.region);
                        break;
                    case 1:
                        title = activity.getString(R.string.saang);
                        break;
                    case 2:
                        title = activity.getString(R.string.city);
                        break;
                    case 3:
                        title = activity.getString(R.string.gu);
                        break;
                    case 4:
                        title = activity.getString(R.string.road);
                        break;
                    default:
                        break;
                }
                builder.setTitle(title);
                builder.setNegativeButton(activity.getString(R.string.cancel), null);
                // The tap listener is built with the level of this dialog.
                AddAddrPickerListener listener = new AddAddrPickerListener(activity, level);
                builder.setItems(names, listener);
                builder.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.back_arrow:
            this.finish();
            break;
        case R.id.name_x:
            this.nameField.setText("");
            this.nameField.setSelection(0);
            break;
        case R.id.phone_x:
            this.phoneField.setText("");
            this.phoneField.setSelection(0);
            break;
        case R.id.email_x:
            this.emailField.setText("");
            this.emailField.setSelection(0);
            break;
        case R.id.zip_x:
            this.zipField.setText("");
            this.zipField.setSelection(0);
            break;
        case R.id.detail_x:
            this.detailField.setText("");
            this.detailField.setSelection(0);
            break;
        case R.id.add_bt:
            // Email is the only optional field. Name, phone, zip, both address lines and detail
            // must be non-empty, and they are checked untrimmed, so a lone space passes.
            boolean isComplete = this.nameField.getText().toString().length() != 0 && this.phoneField.getText().toString().length() != 0 && this.zipField.getText().toString().length() != 0 && this.addr1View.getText().toString().length() != 0 && this.addr2View.getText().toString().length() != 0 && this.detailField.getText().toString().length() != 0?true:false;
            if(isComplete) {
                // A blank email skips the format check. A non-blank one must match the pattern, or
                // a toast is shown and nothing is sent or saved.
                if(this.emailField.getText().toString().trim().length() != 0) {
                    String email = this.emailField.getText().toString().trim();
                    Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9.!#$%&\'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
                    Matcher matcher = emailPattern.matcher(email);
                    if(!matcher.matches()) {
                        ToastUtil.show(this, this.getString(R.string.email_error));
                        return;
                    }
                }

                // The comparison is untrimmed, so a trailing space added to the phone counts as a
                // change and sends the server update.
                boolean unchanged = this.originalEmail.equals(this.emailField.getText().toString()) && this.originalPhone.equals(this.phoneField.getText().toString());
                if(!unchanged) {
                    // Contact data changed: update the customer on the server first
                    this.progress.show();
                    ApiClient apiRequester = this.apiRequester;
                    String loginType = AppPrefs.getInstance().getLoginType();
                    String pid = AppPrefs.getInstance().getPid();
                    String emailText = this.emailField.getText().toString();
                    String phoneText = this.phoneField.getText().toString();
                    UpdateListener updateCustomerSuccess = this.updateCustomerSuccess;
                    ApiErrorListener updateCustomerError = this.updateCustomerError;
                    // The phone, email and pid are trimmed, and the query values are encoded. The
                    // email parameter is left out when the field is blank.
                    apiRequester.request(2, apiRequester.baseUrl + "customer/" + loginType + pid.trim() + "?telephone=" + Uri.encode(phoneText.trim()) + (emailText.trim().length() != 0?"&email=" + Uri.encode(emailText.trim()):""), updateCustomerSuccess, updateCustomerError, "put_customer_info");
                    // This click ends here; AddAddrSaveCallback stores the address once the server answers.
                    return;
                }

                // The button stops taking clicks before the save so a second tap cannot repeat it.
                // Nothing in this class makes it clickable again.
                view.setClickable(false);
                // Each value is trimmed before it is stored.
                AddrInfo addrInfo = new AddrInfo();
                addrInfo.firstName = this.nameField.getText().toString().trim();
                addrInfo.telephone = this.phoneField.getText().toString().trim();
                addrInfo.postcode = this.zipField.getText().toString().trim();
                addrInfo.city = this.addr1View.getText().toString().trim();
                addrInfo.district = this.addr2View.getText().toString().trim();
                addrInfo.street = this.detailField.getText().toString().trim();
                addrInfo.region = this.customerCode;
                // The email slot holds selectedRoad when it is set; otherwise it holds the trimmed
                // original email, not the field's current text.
                if(this.selectedRoad.length() != 0) {
                    addrInfo.email = this.selectedRoad.trim();
                } else {
                    addrInfo.email = this.originalEmail.trim();
                }

                AppPrefs prefs = AppPrefs.getInstance();
                // The address is stored as Gson JSON under pref_user_addr. commit writes it
                // synchronously before the delayed runnable is posted.
                String addrJson = (new Gson()).toJson(addrInfo);
                SharedPreferences.Editor editor = prefs.openEditor();
                editor.putString("pref_user_addr", addrJson);
                editor.commit();
                // scheduler is inherited from BaseActivity, and AddAddrSaveRunnable runs 200 ms
                // later.
                this.scheduler.postDelayed(new AddAddrSaveRunnable(this), 200L);
            } else {
                // If any required field is empty, only a toast is shown and nothing is sent.
                ToastUtil.show(this, this.getString(R.string.add_addr_toast2));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_addr);
        this.progress = (CommonProgressV2)this.findViewById(R.id.progress);
        // The progress view is made transparent once and then shown while each request is pending.
        this.progress.setTransparent();
        this.findViewById(R.id.back_arrow).setOnClickListener(this);
        this.findViewById(R.id.add_bt).setOnClickListener(this);
        this.nameField = (EditText)this.findViewById(R.id.name);
        this.nameField.addTextChangedListener(new AddAddrInputWatcher(this, this.nameField));
        this.nameField.setOnFocusChangeListener(this);
        this.phoneField = (EditText)this.findViewById(R.id.phone);
        this.phoneField.addTextChangedListener(new AddAddrInputWatcher(this, this.phoneField));
        this.phoneField.setOnFocusChangeListener(this);
        this.emailField = (EditText)this.findViewById(R.id.email);
        this.emailField.addTextChangedListener(new AddAddrInputWatcher(this, this.emailField));
        this.emailField.setOnFocusChangeListener(this);
        this.zipField = (EditText)this.findViewById(R.id.zipcode);
        this.zipField.addTextChangedListener(new AddAddrInputWatcher(this, this.zipField));
        this.zipField.setOnFocusChangeListener(this);
        this.addr1View = (TextView)this.findViewById(R.id.addr1);
        this.addr2View = (TextView)this.findViewById(R.id.addr2);
        // The two address lines are TextViews without text watchers. Touches land on cover views,
        // and each cover has its own listener.
        this.findViewById(R.id.addr1_cover).setOnTouchListener(new AddrTouchListener(this));
        this.findViewById(R.id.addr2_cover).setOnTouchListener(new AddAddrTouchListener(this));
        this.detailField = (EditText)this.findViewById(R.id.detail);
        this.detailField.addTextChangedListener(new AddAddrInputWatcher(this, this.detailField));
        this.detailField.setOnFocusChangeListener(this);
        this.nameClearButton = (ImageView)this.findViewById(R.id.name_x);
        this.nameClearButton.setOnClickListener(this);
        this.phoneClearButton = (ImageView)this.findViewById(R.id.phone_x);
        this.phoneClearButton.setOnClickListener(this);
        this.emailClearButton = (ImageView)this.findViewById(R.id.email_x);
        this.emailClearButton.setOnClickListener(this);
        this.zipClearButton = (ImageView)this.findViewById(R.id.zip_x);
        this.zipClearButton.setOnClickListener(this);
        this.detailClearButton = (ImageView)this.findViewById(R.id.detail_x);
        this.detailClearButton.setOnClickListener(this);
        AddrInfo savedAddr = AppPrefs.getInstance().getUserAddr();
        // A saved address prefills name, zip, both address lines and detail, and restores
        // customerCode. Phone and email are not taken from it.
        if(savedAddr != null) {
            this.nameField.setText(savedAddr.firstName);
            this.customerCode = savedAddr.region;
            this.zipField.setText(savedAddr.postcode);
            this.addr1View.setText(savedAddr.city);
            this.addr2View.setText(savedAddr.district);
            this.detailField.setText(savedAddr.street);
        }

        this.apiRequester = new ApiClient();
        ApiClient apiRequester = this.apiRequester;
        String loginType = AppPrefs.getInstance().getLoginType();
        String pid = AppPrefs.getInstance().getPid();
        UpdateListener getCustomerInfoSuccess = this.getCustomerInfoSuccess;
        ApiErrorListener getCustomerInfoError = this.getCustomerInfoError;
        // The customer request uses the pid untrimmed, unlike the update URL built on the add
        // button path.
        apiRequester.request(0, apiRequester.baseUrl + "customer/" + loginType + pid, getCustomerInfoSuccess, getCustomerInfoError, "get_customer_info");
        this.progress.show();
        // showAddrPicker relies on this helper, which only exists once onCreate has reached this
        // line.
        this.addrDbHelper = new AddressDbHelper(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field shows its text cursor only while it has focus. Other views are ignored.
        switch(view.getId()) {
        case R.id.name:
            this.nameField.setCursorVisible(hasFocus);
            break;
        case R.id.phone:
            this.phoneField.setCursorVisible(hasFocus);
            break;
        case R.id.email:
            this.emailField.setCursorVisible(hasFocus);
            break;
        case R.id.zipcode:
            this.zipField.setCursorVisible(hasFocus);
            break;
        case R.id.detail:
            this.detailField.setCursorVisible(hasFocus);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for "address" is ended here and started again in onResume, using Baidu
        // StatService.
        StatService.onPageEnd(this, "address");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "address");
    }
}
