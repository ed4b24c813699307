/*
 * Hosts the main screen: a four-cell bottom menu that switches tab fragments from
 * TabFragmentProvider inside R.id.menu_layout. Cell taps, back presses, delayed selectTab calls
 * and login or cart results all end in onTabChanged or updateTabSelection. These compare
 * currentTab with previousTab to remove the old fragment, add the new one and redraw the cell
 * icons from MenuIconCache. The home fragment is added on the first onResume and stays attached
 * underneath, while other tabs are layered over it and removed when left. StatService page timing
 * for the home tab starts and ends as the user enters and leaves it, and stale tab data sends the
 * user to IntroActivity instead.
 */
package cn.renrito.com.app.ui.root;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.alipay.login.LoginListener;
import cn.renrito.com.app.alipay.login.LoginListenerHolder;
import cn.renrito.com.app.api.ApiClient;
import cn.renrito.com.app.baidu.push.PushStarter;
import cn.renrito.com.app.util2.PermissionList;
import cn.renrito.com.app.util2.PermissionRequestListener;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.ui.event_ui.EventRedirectState;
import cn.renrito.com.app.ui.home.HomeFragment;
import cn.renrito.com.app.ui.home.TabCache;
import cn.renrito.com.app.ui.home.TabFragmentProvider;
import cn.renrito.com.app.ui.intro.IntroActivity;
import cn.renrito.com.app.ui.item_list_layout.ItemListActivity;
import cn.renrito.com.app.ui.share.GoToSeeDialogActivity;
import cn.renrito.com.app.ui.tab_cart.CartNavigator;
import cn.renrito.com.app.ui.common.ToastUtil;
import cn.renrito.com.app.util.AppPrefs;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

public class RootFragmentActivity extends BaseActivity implements View.OnClickListener, LoginListener, TabSelectionListener {

    private LinearLayout bottomMenuLayout;

    private RelativeLayout cell1Layout;
    private RelativeLayout cell2Layout;
    private RelativeLayout cell3Layout;
    private RelativeLayout cell4Layout;

    private FrameLayout cartCountCircle;
    private TextView cartCountText;

    /**
     * Set by the first back press on the home tab and cleared 2 seconds later; a second press
     * while it is set finishes the activity.
     */
    boolean exitPending = false;

    /**
     * Index of the shown tab, stored as a RootTabs constant minus one; it is -1 until the first
     * onResume shows home.
     */
    public int currentTab = -1;
    /**
     * Tab shown before the latest change; onTabChanged compares it with currentTab to decide which
     * fragments to remove and add.
     */
    private int previousTab = -1;

    /**
     * True while a StatService page for homeTab has been started and not yet ended.
     */
    private boolean homeTabTracked;

    /**
     * Removes the fragment of the given tab. When currentTab is already home and addBackStack is
     * false, the removed tab slides out to the right. On the back-press path (addBackStack true)
     * it drops out to the bottom. Between two non-home tabs there is no animation. Any exception
     * from building or committing the transaction is printed and ignored, so the caller continues
     * its tab update.
     */
    private void switchFragment(int index, boolean addBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentTab == RootTabs.HOME - 1 && !addBackStack) {
                transaction.setCustomAnimations(0, R.anim.tab_out_to_right);
            } else {
                if (addBackStack) {
                    transaction.setCustomAnimations(0, R.anim.out_to_bottom);
                }
            }
            transaction.remove(TabFragmentProvider.getInstance().getFragment(index));
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the tab's fragment to the menu_layout container, sliding it in from the right only when
     * the previous tab was home.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previousTab == RootTabs.HOME - 1) {
            transaction.setCustomAnimations(R.anim.tab_enter_from_right, 0);
        }
        transaction.add(R.id.menu_layout, TabFragmentProvider.getInstance().getFragment(index));
        transaction.commit();
    }

    /**
     * onClick uses this to block all four cells for 400 ms after a tap.
     */
    private void setTabsClickable(boolean clickable) {
        cell1Layout.setClickable(clickable);
        cell2Layout.setClickable(clickable);
        cell3Layout.setClickable(clickable);
        cell4Layout.setClickable(clickable);
    }

    /**
     * Deselects every cell, then selects one cell and sets all four icons. The cell is found in
     * two steps: RootTabs.cellOrder() maps the index to a tab value, and TabSwitchMap.CASES maps
     * that value minus one to a case number from 1 to 4. A value with no entry in CASES reads 0
     * and falls to default, which selects the home cell. The cart badge background is chosen
     * separately, from the raw index.
     */
    private void updateTabSelection(int index) {
        cell1Layout.setSelected(false);
        cell2Layout.setSelected(false);
        cell3Layout.setSelected(false);
        cell4Layout.setSelected(false);

        final int[] order = RootTabs.cellOrder();
        switch (TabSwitchMap.CASES[order[index] - 1]) {
            // home
            case 1:
                cell1Layout.setSelected(true);
                updateCell1Icon(true);
                updateCell2Icon(false);
                updateCell3Icon(false);
                updateCell4Icon(false);
                break;

            // search
            case 2:
                cell2Layout.setSelected(true);
                updateCell1Icon(false);
                updateCell2Icon(true);
                updateCell3Icon(false);
                updateCell4Icon(false);
                break;

            // cart
            case 3:
                cell3Layout.setSelected(true);
                updateCell1Icon(false);
                updateCell2Icon(false);
                updateCell3Icon(true);
                updateCell4Icon(false);
                break;

            // my page
            case 4:
                cell4Layout.setSelected(true);
                updateCell1Icon(false);
                updateCell2Icon(false);
                updateCell3Icon(false);
                updateCell4Icon(true);
                break;

            default:
                cell1Layout.setSelected(true);
                updateCell1Icon(true);
                updateCell2Icon(false);
                updateCell3Icon(false);
                updateCell4Icon(false);
                break;
        }

        // 선택된 탭에 따라 장바구니 말풍선 배경 변경
        if (index == RootTabs.CART - 1) {
            cartCountCircle.setBackgroundResource(R.drawable.and_menu03_ea_on);
        } else {
            cartCountCircle.setBackgroundResource(R.drawable.and_menu03_ea_off);
        }
    }

    /**
     * Shows the cached bitmap for cell 1 in the requested state, or the bundled on or off drawable
     * while that bitmap is still null. The image view is looked up again on every call.
     */
    private void updateCell1Icon(boolean selected) {
        ImageView cellImage = (ImageView) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell1_image);
        if (selected) {
            if (MenuIconCache.getInstance().cell1SelectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell1SelectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu01_on);
            }
        } else {
            if (MenuIconCache.getInstance().cell1UnselectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell1UnselectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu01_off);
            }
        }
    }

    /**
     * Same rule as updateCell1Icon, applied to cell 2.
     */
    private void updateCell2Icon(boolean selected) {
        ImageView cellImage = (ImageView) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell2_image);
        if (selected) {
            if (MenuIconCache.getInstance().cell2SelectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell2SelectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu02_on);
            }
        } else {
            if (MenuIconCache.getInstance().cell2UnselectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell2UnselectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu02_off);
            }
        }
    }

    /**
     * Same rule as updateCell1Icon, applied to cell 3.
     */
    private void updateCell3Icon(boolean selected) {
        ImageView cellImage = (ImageView) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell3_image);
        if (selected) {
            if (MenuIconCache.getInstance().cell3SelectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell3SelectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu03_on);
            }
        } else {
            if (MenuIconCache.getInstance().cell3UnselectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell3UnselectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu03_off);
            }
        }
    }

    /**
     * Same rule as updateCell1Icon, applied to cell 4.
     */
    private void updateCell4Icon(boolean selected) {
        ImageView cellImage = (ImageView) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell4_image);
        if (selected) {
            if (MenuIconCache.getInstance().cell4SelectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell4SelectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu04_on);
            }
        } else {
            if (MenuIconCache.getInstance().cell4UnselectedIcon != null) {
                cellImage.setImageBitmap(MenuIconCache.getInstance().cell4UnselectedIcon);
            } else {
                cellImage.setImageResource(R.drawable.and_menu04_off);
            }
        }
    }

    /**
     * Must run after currentTab and previousTab have both been set. Leaving a non-home tab removes
     * it, then adds the new tab unless the new tab is home, which is still attached. Leaving home
     * only adds the new tab on top. Selection and icons are redrawn even when the tab did not
     * change, so tapping the current cell refreshes its icons.
     */
    private void onTabChanged() {
        if (previousTab != currentTab) {
            if (previousTab != RootTabs.HOME - 1) {
                switchFragment(previousTab, false);
                if (currentTab != RootTabs.HOME - 1) showFragment(currentTab);
            } else {
                showFragment(currentTab);
            }

            // Ends the homeTab page when moving to a tab other than 0 while the page is open. On
            // return to home the page restarts through checkIntroAndTrack, which may leave for
            // IntroActivity instead.
            if (currentTab != 0 && homeTabTracked) {
                homeTabTracked = false;
                StatService.onPageEnd(RootFragmentActivity.this, "homeTab");
            } else if (currentTab == RootTabs.HOME - 1 && !homeTabTracked) {
                homeTabTracked = true;
                checkIntroAndTrack();
            }
        }
        updateTabSelection(currentTab);
    }

    /**
     * Programmatic tab switch used by selectTab, onResult and onActivityResult. Choosing home also
     * resets HomeFragment to its first inner tab; the cast throws ClassCastException unless the
     * provider's home fragment is a HomeFragment.
     */
    public final void setCurrentTab(int tab) {
        previousTab = currentTab;
        currentTab = tab;
        onTabChanged();
        if (tab == RootTabs.HOME - 1) ((HomeFragment) TabFragmentProvider.getInstance().getFragment(RootTabs.HOME - 1)).resetToFirstTab();
    }

    @Override
    public final void selectTab(final int tabIndex) {
        // Defers setCurrentTab by 300 ms on the activity's scheduler; the index is declared final
        // so the Runnable can capture it.
        scheduler.postDelayed(new Runnable() {
            public final void run() {
                setCurrentTab(tabIndex);
            }
        }, 300L);
    }

    @Override
    public final void onResult() {
        // LoginListener callback, registered when the cart cell is tapped; it shows the cart tab.
        setCurrentTab(RootTabs.CART - 1);
    }

    /**
     * 장바구니 아이템 표시
     */
    public final void updateCartBadge() {

        // The badge is hidden when there is no stored pid or the cart count is 0, and INVISIBLE
        // keeps its space in the layout. For a count of 3, the text reads "3".
        if (AppPrefs.getInstance().getPid().length() == 0 || AppPrefs.getInstance().getLcartCount() == 0) {
            cartCountCircle.setVisibility(View.INVISIBLE);

        } else {
            // 보여주기
            cartCountCircle.setVisibility(View.VISIBLE);

            // 카운트 표시
            cartCountText.setText(String.format("%d", AppPrefs.getInstance().getLcartCount()));
        }
    }

    public final void checkIntroAndTrack() {
        TabCache tabCache = TabCache.getInstance();
        // Intro is due when lastUpdated is 0 or more than 12 hours old: 12 * 3600 * 1000 =
        // 43,200,000 ms, which fits in an int.
        boolean shouldShowIntro = tabCache.lastUpdated == 0 || System.currentTimeMillis() - tabCache.lastUpdated > 12 * 3600 * 1000;

        if (shouldShowIntro) {
            // Replaces the root screen with IntroActivity using a fade and finishes this activity,
            // so no homeTab page is started.
            startActivityAnimated(new Intent(RootFragmentActivity.this, IntroActivity.class), false);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finishAnimated(false);
        } else {
            StatService.onPageStart(RootFragmentActivity.this, "homeTab");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK selects the cart tab; every other result is ignored
        // here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setCurrentTab(RootTabs.CART - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // On home, the first press shows a toast and arms exitPending, and a second press within 2
        // seconds finishes the activity.
        if (currentTab == RootTabs.HOME - 1) {
            if (exitPending) {
                finishAnimated(false);
            } else {
                exitPending = true;
                ToastUtil.show(this, getString(R.string.back_pressed_exit));
                scheduler.postDelayed(new Runnable() {
                    public final void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
        } else {
            // From any other tab, that tab's fragment drops out to the bottom and home is set
            // directly rather than through setCurrentTab, so HomeFragment is not reset to its
            // first inner tab. Tracking then restarts through checkIntroAndTrack.
            switchFragment(currentTab, true);
            currentTab = RootTabs.HOME - 1;
            updateTabSelection(currentTab);
            homeTabTracked = true;
            checkIntroAndTrack();
        }
    }

    @Override
    public void onClick(View view) {

        // Saved before currentTab changes, so onTabChanged knows which fragment to remove.
        previousTab = currentTab;

        int id = view.getId();
        switch (id) {
            case R.id.bottom_menu_layout_cell1:
                currentTab = RootTabs.HOME - 1;
                break;

            case R.id.bottom_menu_layout_cell2:
                currentTab = RootTabs.SEARCH - 1;
                break;

            case R.id.bottom_menu_layout_cell3:
                // The cart cell does not switch tabs here. It registers this activity for the
                // login callback and hands off to CartNavigator; the cart tab appears only if
                // onResult or onActivityResult later selects it. Returning early also skips the
                // 400 ms tap lock.
                LoginListenerHolder.setListener(this);
                CartNavigator.handleRequest(RootFragmentActivity.this, CartNavigator.REQUEST_HOME);
                return;

            case R.id.bottom_menu_layout_cell4:
                currentTab = RootTabs.MY_PAGE - 1;
                break;

            default:
                currentTab = RootTabs.HOME - 1;
                break;
        }

        // Blocks further cell taps for 400 ms, so a quick second tap cannot start another switch
        // before this one finishes.
        setTabsClickable(false);
        scheduler.postDelayed(new Runnable() {
            public final void run() {
                setTabsClickable(true);
            }
        }, 400L);

        onTabChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Registers this activity so other code can call selectTab through RootListenerHolder;
        // onDestroy clears the registration.
        RootListenerHolder.setListener(this);

        bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);

        cell1Layout = (RelativeLayout) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell1);
        cell2Layout = (RelativeLayout) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell2);
        cell3Layout = (RelativeLayout) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell3);
        cell4Layout = (RelativeLayout) bottomMenuLayout.findViewById(R.id.bottom_menu_layout_cell4);

        cartCountCircle = (FrameLayout) bottomMenuLayout.findViewById(R.id.cart_count_circle);
        cartCountText = (TextView) bottomMenuLayout.findViewById(R.id.cart_count_tv);

        cell1Layout.setOnClickListener(this);
        cell2Layout.setOnClickListener(this);
        cell3Layout.setOnClickListener(this);
        cell4Layout.setOnClickListener(this);

        // 권한이 모두 있으면 푸시 시작, 없으면 권한 요청 다이얼로그 표시
        PermissionList permissionList = new PermissionList();
        boolean flag;
        // Checks the first three entries of PermissionList. If all are granted, push starts now.
        // Otherwise a non-cancelable dialog hands the list to PermissionRequestListener on
        // confirm, and push can start later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permissionList.permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissionList.permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissionList.permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage(getString(R.string.request_permission))
                    .setPositiveButton(getString(R.string.confirm), new PermissionRequestListener(permissionList, this)).show();
            flag = false;
        }
        if (flag) PushStarter.startPush(this);

        /*
         * 통계를 위한 부분
         */

        /* 통계 이름을 세팅한다. */
        StatService.setAppKey("YOUR_BAIDU_MOBSTAT_APP_KEY");

        /* 애플리케이션에서 사용할 채널을 설정한다 */
        StatService.setAppChannel(this, "yingyongbao", true);

        /*
         * 세션의 기본 실행 체크 시간을 설정한다.
         */
        StatService.setSessionTimeOut(30);
        StatService.setOn(RootFragmentActivity.this, 1);

        /* 기본 로그를 데이터 전송 지연 상태로 설정한다. 물론 즉시 전송할 수도 있다. */
        StatService.setLogSenderDelayed(1);

        /* 동기화 데이터 전송 전략 setSendLogStrategy */
        StatService.setSendLogStrategy(this, SendStrategyEnum.SET_TIME_INTERVAL, 1, false);

        // 디버그 옵션 : 해제
        StatService.setForTv(this, false);
        StatService.setDebugOn(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from both static listener holders, so neither still references it
        // after destruction.
        LoginListenerHolder.clearListener();
        RootListenerHolder.clearListener();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        try {
            switch (requestCode) {
                case 1: {
                    // For request code 1, push starts with the application context only when the
                    // first three results are all granted. Any exception in this method is printed
                    // and swallowed.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        PushStarter.startPush(getApplicationContext());
                    }
                    return;
                }

                default: {
                    // Any other request code goes to the default handling.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // currentTab is still -1 only on the first resume, so this block runs once per activity
        // instance. It shows the home fragment, opens the homeTab page, logs in and handles any
        // pending event redirect.
        if (currentTab == -1) {
            currentTab = RootTabs.HOME - 1;
            homeTabTracked = true;
            StatService.onPageStart(RootFragmentActivity.this, "homeTab");
            showFragment(currentTab);
            updateTabSelection(currentTab);

            new ApiClient().login(this);
            HomeFragment homeFragment = null;
            // When the activity was opened by an ACTION_VIEW intent, the home fragment reloads its
            // data.
            if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                homeFragment = (HomeFragment) TabFragmentProvider.getInstance().getFragment(RootTabs.HOME - 1);
                homeFragment.loadData(true);
            }

            Intent intent = null;
            // LaunchRouter sets targetType to 0 when the clipboard text matched, and that value
            // opens GoToSeeDialogActivity over this screen. Otherwise a deal id takes precedence
            // over a category id.
            if (EventRedirectState.targetType == 0) {
                intent = new Intent(RootFragmentActivity.this, GoToSeeDialogActivity.class);
                startActivityAnimated(intent, false);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                if (EventRedirectState.dealId.length() != 0) {
                    intent = new Intent(RootFragmentActivity.this, DetailViewActivity.class);
                    intent.putExtra("deal_id", EventRedirectState.dealId);
                    intent.putExtra("image_first", true);
                    intent.putExtra("from", 0);
                    intent.putExtra("is_event", true);
                } else if (EventRedirectState.categoryId.length() != 0) {
                    intent = new Intent(RootFragmentActivity.this, ItemListActivity.class);
                    intent.putExtra(ItemListActivity.EXTRA_CATEGORY_ID, EventRedirectState.categoryId);
                    intent.putExtra("is_event", true);
                }

                if (intent != null) {
                    startActivityAnimated(intent, false);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                // Runs on this branch whether or not an id was set.
                EventRedirectState.clearRedirect();
            }
        } else {
            // Every later resume only refreshes the cart badge.
            updateCartBadge();
        }
    }
}
