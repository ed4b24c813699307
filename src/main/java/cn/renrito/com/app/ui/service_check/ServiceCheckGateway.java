package cn.renrito.com.app.ui.service_check;

import android.content.Intent;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;

public class ServiceCheckGateway {

	public static void show(BaseActivity act) {
		// Relies on the static isForeground flag kept by ServiceCheckActivity.
		if (ServiceCheckActivity.isForeground == false) { // 이미 열려있는 경우 추가로 열 필요 없다.

			Intent intent = new Intent(act, ServiceCheckActivity.class);
			// Clears the current task so the service check screen is left as the only activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			act.startActivity(intent);
			act.overridePendingTransition(R.anim.enter_from_bottom, R.anim.no_anime);
		}
	}
}
