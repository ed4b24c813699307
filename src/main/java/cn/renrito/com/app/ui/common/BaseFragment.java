/*
 * A base support-library fragment that inflates and ButterKnife-binds a subclass's layout, cancels
 * NetworkManager requests when it stops or detaches, and clears its child fragment manager on
 * detach.
 */
package cn.renrito.com.app.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.renrito.com.app.api.NetworkManager;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {

	/**
	 * The fragment's layout, inflated with its views bound (ButterKnife) in onCreateView; 0 for a
	 * fragment that makes its own view.
	 */
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getLayoutId() == 0) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		View view = inflater.inflate(getLayoutId(), container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		NetworkManager.getInstance().cancelAll();

		try {
			// Clears the private child-manager field through reflection; any failure, such as a
			// renamed field, is rethrown unchecked from onDetach.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);

			childFragmentManager.set(this, null);

		} catch (Exception e) {      // RuntimeException으로 감싸서 exception을 던짐
			throw new RuntimeException(e);
		}
	}


	public BaseActivity getBaseActivity()
	{
		// The cast throws if the host is not a BaseActivity, and getActivity returns null when the
		// fragment is not attached.
		return (BaseActivity)getActivity();
	}

	@Override
	public void onStop() {
		super.onStop();

		NetworkManager.getInstance().cancelAll();
	}
}
