/*
 * Drives the my-page tab: a vertical RecyclerView of MyPageMenu entries whose contents depend on
 * whether ApiConfig holds a non-empty token. onViewCreated creates the adapter and hides the
 * progress view. m() rebuilds the menu, refreshes the list and, when logged in, loads CustomerInfo
 * into the adapter. n() closes the myTab analytics page that m() opened. m() relies on
 * onViewCreated having already created the adapter.
 */
package global.wemakeprice.com.ui.tab_myPage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import c.am;

import cn.renrito.com.app.R;

import com.baidu.mobstat.StatService;

import global.wemakeprice.com.basemodule.ApiConfig;
import global.wemakeprice.com.basemodule.BaseActivity;
import global.wemakeprice.com.basemodule.BaseFragment;
import global.wemakeprice.com.basemodule.view.CommonProgressV2;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.CustomerInfo;

import java.util.ArrayList;

public class MyPageFragment extends BaseFragment {

    /**
     * Created in onViewCreated; m() rewrites its menuList and customerInfo.
     */
    MyPageListViewApapter adapter;

    @BindView(R.id.menu_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    CommonProgressV2 mProgress;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_mypage;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(((BaseActivity) b()));
        linearLayoutManager.a(LinearLayoutManager.VERTICAL);
        linearLayoutManager.d(0);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MyPageListViewApapter(((BaseActivity) b()));
        mRecyclerView.setAdapter(adapter);

        // The progress view is initialised, then hidden until m() starts a customer-info request.
        mProgress.init();
        mProgress.hide();
    }

    @Override
    public final void m() {
        super.m();
        StatService.onPageStart(((BaseActivity) b()), "myTab");

        // 按登录状态重建菜单
        MyPageListViewApapter menuAdapter = adapter;
        // A non-empty token counts as logged in.
        boolean isLogin = ApiConfig.getInstance().getToken().length() != 0;
        // The adapter's list is reused across calls, so each call starts from an empty list
        // instead of adding to the last menu.
        if (menuAdapter.menuList == null) {
            menuAdapter.menuList = new ArrayList<>();
        } else {
            menuAdapter.menuList.clear();
        }
        // Logged in gives seven entries, from account info through introduction. Logged out gives
        // five, starting with LOGIN, and leaves out account info, shipping and history.
        if (isLogin) {
            menuAdapter.menuList.add(MyPageMenu.ACCOUNT_INFO);
            menuAdapter.menuList.add(MyPageMenu.OUT_SHIPPING);
            menuAdapter.menuList.add(MyPageMenu.DIV);
            menuAdapter.menuList.add(MyPageMenu.HISTORY);
            menuAdapter.menuList.add(MyPageMenu.RECENT);
            menuAdapter.menuList.add(MyPageMenu.CS);
            menuAdapter.menuList.add(MyPageMenu.INTROCUNTION);
        } else {
            menuAdapter.menuList.add(MyPageMenu.LOGIN);
            menuAdapter.menuList.add(MyPageMenu.DIV);
            menuAdapter.menuList.add(MyPageMenu.RECENT);
            menuAdapter.menuList.add(MyPageMenu.CS);
            menuAdapter.menuList.add(MyPageMenu.INTROCUNTION);
        }
        // 通知列表刷新
        menuAdapter.a.a();

        // Customer info is fetched only when logged in. On failure the progress view is hidden and
        // the adapter keeps whatever customerInfo it held before.
        if (ApiConfig.getInstance().getToken().length() != 0) {
            mProgress.show();
            ApiWrapper.getInstance().getCustomerInfo(new ApiCallBack<>(new RequestListener<BaseData<CustomerInfo>>() {
                @Override
                public void onFailure(int errorCode, am<BaseData<CustomerInfo>> response) {
                    mProgress.hide();
                }

                @Override
                public void onSuccess(am<BaseData<CustomerInfo>> response) {
                    mProgress.hide();
                    MyPageListViewApapter mAdapter = adapter;
                    // The data from response.b is stored on the adapter, and the list is told to
                    // refresh again so the rows pick it up.
                    mAdapter.customerInfo = response.b.getData();
                    mAdapter.a.a();
                }
            }, (BaseActivity) b()));
        }
    }

    @Override
    public final void n() {
        super.n();
        StatService.onPageEnd(((BaseActivity) b()), "myTab");
    }

}
