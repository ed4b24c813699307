package cn.renrito.com.app.ui.common;

import android.support.v4.app.Fragment;

import cn.renrito.com.app.api.NetworkManager;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {
	@Override
	public void onDetach() {
		super.onDetach();

		// Requests are cancelled here as well as in onStop.
		NetworkManager.getInstance().cancelAll();

		// Any reflection failure, such as the field being absent, is rethrown unchecked, so
		// onDetach crashes.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);

			childFragmentManager.set(this, null);

		} catch (Exception e) {      // RuntimeException으로 감싸서 exception을 던짐
			throw new RuntimeException(e);
		}
	}


	public BaseActivity getBaseActivity()
	{
		return (BaseActivity)getActivity();
	}

	@Override
	public void onStop() {
		super.onStop();

		NetworkManager.getInstance().cancelAll();
	}
}
