/*
 * Shows the shopping cart in two modes and keeps the selection, totals and bottom buttons in step
 * with cartItems. onResume requests the cart list through ApiClient with loadCallback and
 * refreshErrorCallback, and onCartLoaded pushes cartItems into CartDealAdapter and picks the
 * layout from editMode. In normal mode (editMode 0), rows that are normalChecked and selectable
 * feed the totals and the payment button, and purchaseCheckedItems turns them into an order
 * request. In edit mode the delete button follows the editChecked flags instead. The adapter and
 * the callback classes read and write package-private fields such as loaded, selectedIndex,
 * quantityIncrease and progressView, so those fields are state shared across the package.
 */
package cn.renrito.com.app.ui.tab_cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.api.ApiErrorListener;
import cn.renrito.com.app.api.JsonHelper;
import cn.renrito.com.app.api.UpdateListener;
import cn.renrito.com.app.baidu.stat.BaiduStat;
import cn.renrito.com.app.util.AppPrefs;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.BaseFragment;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.MessageUtil;
import cn.renrito.com.app.ui.common.order.OrderItem;
import cn.renrito.com.app.ui.root.RootFragmentActivity;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartDealItem;
import cn.renrito.com.app.ui.tab_cart.cartitems.CartItemList;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Iterator;

public final class CartFragment extends BaseFragment
{

    /**
     * Static, so every instance shares it; onCreateView sets it from the host type, and onResume
     * and onPause report it as the statistics page name.
     */
    private static String pageName = "";
    /**
     * Built in onCreateView with this fragment, so rows and their listeners can reach back through
     * adapter.fragment.
     */
    CartDealAdapter cartAdapter;
    private RelativeLayout priceLayout;
    /**
     * Select-all state for edit mode, while allChecked holds it for normal mode; both draw on the
     * one selectAllImage, so whichever setter ran last decides the picture.
     */
    boolean completeChecked;
    boolean allChecked;
    /**
     * False makes the next onResume reset the modes and reload the cart; onCreateView clears it,
     * and so does CartItemClickListener before it opens a detail view.
     */
    boolean loaded;
    private TextView paymentLabel;
    private ListView listView;
    private Button deleteButton;
    private TextView totalPriceCny;
    private TextView totalPriceUsd;
    public ApiClient cartService;
    private RelativeLayout noCartLayout;
    private TextView selectLayout;
    /**
     * 0 is normal mode with the payment button; any other value is edit mode with the delete
     * button. toggleEditMode swaps between 0 and 1.
     */
    int editMode;
    Button editButton;
    private RelativeLayout bottomLayout;

    public CommonProgressV2 progressView;

    /**
     * Current cart rows; empty when onCreateView builds it, then read by every total and check
     * pass in this class.
     */
    public CartItemList cartItems;
    /**
     * Row and direction of the pending quantity change, which CartLoadCallback reads when the
     * server answers; -1 until a row is chosen.
     */
    int selectedIndex = -1;
    boolean quantityIncrease = false;

    /**
     * Positions filled by collectOverLimitItems and cleared on every pause.
     */
    ArrayList overLimitIndexes = new ArrayList();
    /**
     * OrderItem copies built by purchaseCheckedItems and summed by getCheckedTotalUsd.
     */
    ArrayList checkedItems = new ArrayList();

    /**
     * Comma-joined itemIds of the rows counted by the last updateTotalPrice, for example 11,12.
     */
    String selectedDealIds = "";

    /**
     * loadCallback receives the cart list fetched in onResume and by CartRefreshCallback;
     * updateCallback is CartLoadCallback, which applies a quantity change to the row at
     * selectedIndex.
     */
    UpdateListener loadCallback = new CartUpdateHandler(this);
    UpdateListener updateCallback = new CartLoadCallback(this);

    /**
     * Both hide the progress view and show the HTTP status, or 9999 when there is no response;
     * neither hides the cart.
     */
    ApiErrorListener deleteErrorCallback = new CartQtyErrorCallback(this);
    public ApiErrorListener errorCallback = new CartSelectErrorCallback(this);

    /**
     * refreshCallback fetches the list again on success; refreshErrorCallback sends list failures
     * to onCartLoadError.
     */
    public UpdateListener refreshCallback = new CartRefreshCallback(this);
    ApiErrorListener refreshErrorCallback = new CartRefreshErrorCallback(this);

    /**
     * Receive the result of the createOrder request started in purchaseCheckedItems.
     */
    UpdateListener cartRefreshCallback = new OrderResultHandler(this);
    ApiErrorListener cartRefreshErrorCallback = new CartErrorHandler(this);

    FrameLayout paymentButton;
    private FrameLayout hintLayout;
    ImageView selectAllImage;

    private void setPaymentButtonEnabled(boolean flag)
    {
        paymentButton.setEnabled(flag);
        if(flag)
            paymentButton.setBackgroundResource(R.drawable.cart_bt_selector);
        else
            paymentButton.setBackgroundResource(R.color.cart_bt_pressed);
    }

    /**
     * The text is set to opaque white in both states; only the background drawable changes.
     */
    private void setDeleteButtonEnabled(boolean flag)
    {
        deleteButton.setEnabled(flag);
        deleteButton.setTextColor(0xffffffff);
        if(flag)
            deleteButton.setBackgroundResource(R.drawable.cart_bt_selector);
        else
            deleteButton.setBackgroundResource(R.color.cart_bt_pressed);
    }

    /**
     * Switches the bottom bar to payment: recomputes totals, shows the price and payment areas,
     * hides delete and the selection label. The unconditional setPaymentButtonEnabled(true) is
     * then overridden by updatePaymentButton, which disables payment when no row is checked.
     */
    final void showNormalMode()
    {
        editButton.setText(getString(R.string.cart_edit));
        updateTotalPrice();
        paymentButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        priceLayout.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.GONE);
        setPaymentButtonEnabled(true);
        updatePaymentButton();
        // true only when the list is not empty and every item is checked for payment and available
        boolean flag = false;
        boolean flag1 = false;
        Iterator iterator = cartItems.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                flag = flag1;
                break;
            }
            CartDealItem cartdealitem = (CartDealItem)iterator.next();
            if(!cartdealitem.normalChecked || !cartdealitem.selectable)
                break;
            flag1 = true;
        } while(true);

        // Example: rows (checked, selectable) and (checked, not selectable) stop the loop at the
        // second row, so the select-all image shows off.
        allChecked = flag;
        setAllChecked(allChecked);
    }

    /**
     * Edit-mode counterpart of showNormalMode: hides payment and price, shows delete and the
     * selection label, and lets updateCompleteButton enable delete once any row is marked.
     */
    final void showCompleteMode()
    {
        editButton.setText(getString(R.string.cart_comlete));
        paymentButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.VISIBLE);
        priceLayout.setVisibility(View.GONE);
        selectLayout.setVisibility(View.VISIBLE);
        updateCompleteButton();
        // true only when the list is not empty and every item is checked for deletion and available
        boolean flag = false;
        boolean flag1 = false;
        Iterator iterator = cartItems.iterator();
        do
        {
            if(!iterator.hasNext())
            {
                flag = flag1;
                break;
            }
            CartDealItem cartdealitem = (CartDealItem)iterator.next();
            if(!cartdealitem.editChecked || !cartdealitem.selectable)
                break;
            flag1 = true;
        } while(true);

        completeChecked = flag;
        setCompleteChecked(completeChecked);
    }

    /**
     * When content is shown, editMode decides which bottom button appears; hiding leaves only the
     * empty-cart layout on screen.
     */
    final void setContentVisible(boolean flag)
    {
        if(flag)
        {
            noCartLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
            if(editMode == 0)
            {
                paymentButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
            }
            else
            {
                paymentButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
            }
        } else
        {
            bottomLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            noCartLayout.setVisibility(View.VISIBLE);
            paymentButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only flips the mode and redraws; the normalChecked and editChecked flags are left untouched,
     * so each mode finds its earlier selection again.
     */
    final void toggleEditMode()
    {
        if(editMode == 0)
        {
            editMode = 1;
            showCompleteMode();
        }
        else
        {
            editMode = 0;
            showNormalMode();
        }
    }

    /**
     * Status codes 620 and 604 get their own alerts. Other codes go to showStatusError, and 9999
     * is shown when error.networkResponse is null. The cart is then hidden and the stored count
     * set to 0.
     */
    final void onCartLoadError(VolleyError error)
    {
        if(error.networkResponse != null)
        {
            if(error.networkResponse.statusCode == 620)
                AlertUtil.showAlert(true, (BaseActivity) getBaseActivity(), getString(R.string.status_code_620));
            else if(error.networkResponse.statusCode == 604)
                AlertUtil.showAlert(true, (BaseActivity) getBaseActivity(), getString(R.string.status_code_604));
            else
                ApiClient.showStatusError((BaseActivity) getBaseActivity(), error.networkResponse.statusCode);
        }
        else
        {
            ApiClient.showStatusError((BaseActivity) getBaseActivity(), 9999);
        }
        setContentVisible(false);
        editButton.setVisibility(View.GONE);
        AppPrefs.getInstance().setLcartCount(0);
        // The badge refresh runs only in the root tab host; in a standalone cart activity only the
        // stored count changes.
        if((BaseActivity) getBaseActivity() instanceof RootFragmentActivity)
            ((RootFragmentActivity) (BaseActivity) getBaseActivity()).updateCartBadge();
    }

    /**
     * Copies each normalChecked, selectable row into an OrderItem, serialises the list with
     * JsonHelper.commonItemsJson and, when the JSON is non-empty, shows progress and posts
     * createOrder. The list is cleared first, so a second call carries nothing over from the
     * first.
     */
    final void purchaseCheckedItems()
    {
        checkedItems.clear();
        CartDealItem cartdealitem;
        for(Iterator iterator = cartItems.iterator(); iterator.hasNext();)
        {
            cartdealitem = (CartDealItem)iterator.next();
            if(cartdealitem.normalChecked && cartdealitem.selectable)
            {
                OrderItem orderitem = new OrderItem();
                orderitem.imageUrl = cartdealitem.imageUrl;
                orderitem.quantity = cartdealitem.quantity;
                orderitem.productId = cartdealitem.productId;
                orderitem.title = cartdealitem.title;
                // optionTitle must not be null. Option fields are copied only for items with an
                // option; otherwise they keep the OrderItem defaults.
                if(cartdealitem.optionTitle.length() != 0)
                {
                    // Option ids become strings by concatenation, e.g. 7 becomes "7".
                    orderitem.optionId = "" + cartdealitem.optionId;
                    orderitem.optionTypeId = "" + cartdealitem.optionTypeId;
                    orderitem.option = cartdealitem.optionTitle;
                }
                orderitem.priceCny = cartdealitem.priceCny;
                orderitem.priceUsd = cartdealitem.priceUsd;
                checkedItems.add(orderitem);
            }
        }

        String s = JsonHelper.commonItemsJson(checkedItems);
        // When the helper returns an empty string, no request is sent and an internal-error
        // message is shown instead.
        if(s.length() != 0)
        {
            progressView.show();
            cartService.createOrder(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), s, cartRefreshCallback, cartRefreshErrorCallback);
            // The statistics event is logged only when the order request was actually sent.
            BaiduStat.onEvent((BaseActivity) getBaseActivity(), "purchase", "NA");
        }
        else
        {
            MessageUtil.show((BaseActivity) getBaseActivity(), getString(R.string.status_code_internal_error));
        }
    }

    // collects the positions whose quantity exceeds the stock or the purchase limit
    final void collectOverLimitItems()
    {
        overLimitIndexes.clear();
        for(int i = 0; i < cartItems.size(); i++)
        {
            CartDealItem cartdealitem = (CartDealItem)cartItems.get(i);
            if(cartdealitem.optionTitle.length() != 0)
            {
                // The limit is the smaller of stock and orderLimit. For example, quantity 5 with
                // optionLimit 3 and orderLimit 10 is over the limit.
                if(cartdealitem.quantity > Math.min(cartdealitem.optionLimit, cartdealitem.orderLimit))
                    overLimitIndexes.add(Integer.valueOf(i));
            }
            else if(cartdealitem.quantity > Math.min(cartdealitem.noOptionLimit, cartdealitem.orderLimit))
            {
                // Without an option the cap is min(noOptionLimit, orderLimit); for example,
                // quantity 2 with noOptionLimit 1 and orderLimit 5 adds this index.
                overLimitIndexes.add(Integer.valueOf(i));
            }
        }
    }

    /**
     * Called once cartItems holds a fresh list. A non-empty list shows the content and the layout
     * of the current mode; an empty list shows the empty-cart layout and hides the edit button.
     */
    final void onCartLoaded()
    {
        cartAdapter.setItems(cartItems);
        if(cartItems.size() > 0)
        {
            editButton.setVisibility(View.VISIBLE);
            setContentVisible(true);
            if(editMode == 0)
            {
                updateTotalPrice();
                showNormalMode();
            }
            else
            {
                showCompleteMode();
            }
        }
        else
        {
            setContentVisible(false);
            editButton.setVisibility(View.GONE);
        }
        // In normal mode the select-all image is forced on whenever any row is selectable,
        // replacing the value showNormalMode derived; with no selectable row, an empty cart
        // included, the image is disabled.
        if(editMode == 0)
        {
            boolean hasAvailable = false;
            for(Iterator iterator = cartItems.iterator(); iterator.hasNext();)
            {
                if(((CartDealItem)iterator.next()).selectable)
                {
                    hasAvailable = true;
                    break;
                }
            }

            if(hasAvailable)
            {
                setAllChecked(true);
                selectAllImage.setEnabled(true);
            }
            else
            {
                selectAllImage.setEnabled(false);
            }
        }
        if((BaseActivity) getBaseActivity() instanceof RootFragmentActivity)
            ((RootFragmentActivity) (BaseActivity) getBaseActivity()).updateCartBadge();
    }

    final void hideContent()
    {
        setContentVisible(false);
    }

    /**
     * Sums quantity times priceUsd over checkedItems, so the result reflects the last
     * purchaseCheckedItems call; for example, 2 at "4.50" plus 1 at "1.00" gives "10.00".
     * Float.parseFloat throws on a price that is not a number.
     */
    final String getCheckedTotalUsd()
    {
        float f = 0.0F;
        OrderItem orderitem;
        for(Iterator iterator = checkedItems.iterator(); iterator.hasNext();)
        {
            orderitem = (OrderItem)iterator.next();
            float price = Float.parseFloat(orderitem.priceUsd);
            f = (float)orderitem.quantity * price + f;
        }

        return String.format("%.2f", new Object[] {
            Float.valueOf(f)
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // loaded is cleared so the first onResume after a new view reloads the cart.
        View view = layoutinflater.inflate(R.layout.fragment_cart, viewgroup, false);
        loaded = false;
        // The page name separates the standalone cart activity from the cart tab in statistics.
        if((BaseActivity) getBaseActivity() instanceof CartActivity)
            pageName = "cart";
        else
            pageName = "cartTab";
        selectLayout = (TextView) view.findViewById(R.id.select_layout);
        view.findViewById(R.id.cart_view_recommended_bt).setOnClickListener(new RecommendedClickListener(this));
        noCartLayout = (RelativeLayout) view.findViewById(R.id.no_cart_layout);
        noCartLayout.setOnTouchListener(new ConsumeTouchListener(this));
        hintLayout = (FrameLayout) view.findViewById(R.id.hint_layout);
        selectAllImage = (ImageView) view.findViewById(R.id.select_layout_image);
        selectAllImage.setOnClickListener(new SelectAllClickListener(this));
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        bottomLayout.setOnTouchListener(new BlockTouchListener(this));
        // The root tab host shows no back arrow; other hosts show it and attach a click listener.
        if((BaseActivity) getBaseActivity() instanceof RootFragmentActivity)
            view.findViewById(R.id.back_arrow).setVisibility(View.GONE);
        else
        {
            view.findViewById(R.id.back_arrow).setVisibility(View.VISIBLE);
            view.findViewById(R.id.back_arrow).setOnClickListener(new EditModeClickListener(this));
        }
        // The edit button stays hidden until onCartLoaded finds at least one row.
        editButton = (Button) view.findViewById(R.id.editBt);
        editButton.setText(getString(R.string.cart_edit));
        editButton.setVisibility(View.GONE);
        editButton.setOnClickListener(new RefreshClickListener(this));
        progressView = (CommonProgressV2) view.findViewById(R.id.progress);
        progressView.setTransparent();
        listView = (ListView) view.findViewById(R.id.listView);
        priceLayout = (RelativeLayout) view.findViewById(R.id.price_layout);
        totalPriceCny = (TextView) view.findViewById(R.id.cart_total_price_cny);
        totalPriceUsd = (TextView) view.findViewById(R.id.cart_total_price_usd);
        paymentButton = (FrameLayout) view.findViewById(R.id.cart_payment_bt);
        paymentButton.setOnClickListener(new DeleteClickListener(this));
        paymentLabel = (TextView) view.findViewById(R.id.cart_payment_tv);
        deleteButton = (Button) view.findViewById(R.id.cart_del_bt);
        deleteButton.setOnClickListener(new DialogClickListener(this));
        // Service, list and adapter exist only after this method has run, so every method that
        // touches them needs onCreateView to have run first.
        cartService = new ApiClient();
        cartItems = new CartItemList();
        cartAdapter = new CartDealAdapter((BaseActivity) getBaseActivity(), this);
        listView.setAdapter(cartAdapter);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    /**
     * Uses the same image as setAllChecked; only the flag it writes differs.
     */
    public final void setCompleteChecked(boolean flag)
    {
        completeChecked = flag;
        if(completeChecked)
            selectAllImage.setBackgroundResource(R.drawable.and_check_on);
        else
            selectAllImage.setBackgroundResource(R.drawable.and_check_off);
    }

    public final void setAllChecked(boolean flag)
    {
        allChecked = flag;
        if(allChecked)
            selectAllImage.setBackgroundResource(R.drawable.and_check_on);
        else
            selectAllImage.setBackgroundResource(R.drawable.and_check_off);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        StatService.onPageStart((BaseActivity) getBaseActivity(), pageName);
        // Only the first resume after a view is built, or after a detail view or the checkout was
        // opened, resets the mode and checks and reloads the cart. Later resumes only report the
        // page start.
        if(!loaded)
        {
            editMode = 0;
            completeChecked = false;
            allChecked = true;
            loaded = true;
            progressView.show();
            // List results go to loadCallback, and failures to refreshErrorCallback, which ends in
            // onCartLoadError.
            cartService.getCartList(AppPrefs.getInstance().getLoginType(), AppPrefs.getInstance().getPid(), loadCallback, refreshErrorCallback);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        StatService.onPageEnd((BaseActivity) getBaseActivity(), pageName);
        // collectOverLimitItems has to run again after a pause to rebuild these positions.
        overLimitIndexes.clear();
    }

    /**
     * Recomputes both totals, the checked count and selectedDealIds from the normalChecked,
     * selectable rows. Example: priceCny "9.90" with quantity 2 plus "5.00" with quantity 1 gives
     * 24.80 and a count of 2.
     */
    public final void updateTotalPrice()
    {
        selectedDealIds = "";
        float f = 0.0F;
        float f1 = 0.0F;
        int i = 0;
        CartDealItem cartdealitem;
        for(Iterator iterator = cartItems.iterator(); iterator.hasNext();)
        {
            cartdealitem = (CartDealItem)iterator.next();
            if(cartdealitem.normalChecked && cartdealitem.selectable)
            {
                f1 += Float.parseFloat(cartdealitem.priceCny) * (float)cartdealitem.quantity;
                f += Float.parseFloat(cartdealitem.priceUsd) * (float)cartdealitem.quantity;
                selectedDealIds = (new StringBuilder()).append(selectedDealIds).append(cartdealitem.itemId).append(",").toString();
                i++;
            }
        }

        // Drops the trailing comma, so "11,12," becomes "11,12"; with no row counted the string
        // stays empty.
        if(selectedDealIds.length() > 1)
            selectedDealIds = selectedDealIds.substring(0, selectedDealIds.length() - 1);
        // The payment string resource gets the checked-row count as its only format argument.
        paymentLabel.setText(String.format(((BaseActivity) getBaseActivity()).getString(R.string.payment), new Object[] {
            Integer.valueOf(i)
        }));
        totalPriceCny.setText(String.format("\uFFE5%.2f", new Object[] {
            Float.valueOf(f1)
        }));
        totalPriceUsd.setText(String.format("$%.2f", new Object[] {
            Float.valueOf(f)
        }));
    }

    /**
     * Delete is enabled as soon as one row is both editChecked and selectable; the loop stops at
     * that first match, and an empty list leaves delete disabled.
     */
    public final void updateCompleteButton()
    {
        boolean flag1 = false;
        Iterator iterator = cartItems.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            CartDealItem cartdealitem = (CartDealItem)iterator.next();
            if(!cartdealitem.editChecked || !cartdealitem.selectable)
                continue;
            flag1 = true;
            break;
        } while(true);
        if(flag1)
            setDeleteButtonEnabled(true);
        else
            setDeleteButtonEnabled(false);
    }

    /**
     * The same search using normalChecked, which drives the payment button.
     */
    public final void updatePaymentButton()
    {
        boolean flag1 = false;
        Iterator iterator = cartItems.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            CartDealItem cartdealitem = (CartDealItem)iterator.next();
            if(!cartdealitem.normalChecked || !cartdealitem.selectable)
                continue;
            flag1 = true;
            break;
        } while(true);
        if(flag1)
            setPaymentButtonEnabled(true);
        else
            setPaymentButtonEnabled(false);
    }

}
