/*
 * A screen that shows one fixed web page chosen by the int extra extra_code, with a title, a back
 * arrow, back and forward buttons for the page history and a spinner shown while loading. onCreate
 * sets the layout itself, since the inherited getLayoutId returns 0, picks the title, address and
 * page key from the code, then attaches the page and chrome clients. The page key names the page
 * for StatService, started in onResume and ended in onPause.
 */
package cn.renrito.com.app.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.purchaseHistory.PurchaseHistoryDetailActivity;

import com.baidu.mobstat.StatService;

/**
 * 웹뷰 액티비티 클래스
 */
public class WebViewActivity extends BaseActivity {
	
	// ------------------------------------------------------------------
	// <내부변수>
	// ------------------------------------------------------------------

	/**
	 * 프로그레스바(스피너)
	 */
	CommonProgressV1 progress;
	
	/**
	 * 페이지 이름
	 */
	private String pageKey = "";
	
	// ------------------------------------------------------------------
	// <편의 함수>
	// ------------------------------------------------------------------

	/**
	 * 웹뷰 앞/뒤 이동 버튼 설정
	 */
	static void updateNavigation(WebViewActivity activity, WebView webView) {
		// Called with the current web view, it rebinds both buttons and enables each only while
		// the view has history in that direction.
		FrameLayout nav = (FrameLayout) activity.findViewById(R.id.nav);
		ImageButton backButton = (ImageButton) nav.findViewById(R.id.nav_back);
		backButton.setOnClickListener(new WebBackClickListener(activity, webView));
		ImageButton forwardButton = (ImageButton) nav.findViewById(R.id.nav_fwd);
		forwardButton.setOnClickListener(new WebForwardClickListener(activity, webView));
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
	}
	
	// ------------------------------------------------------------------
	// <오버라이드 함수>
	// ------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		CustomWebView webView = (CustomWebView) findViewById(R.id.webview);
		TextView title = (TextView) findViewById(R.id.title);
		View backArrow = findViewById(R.id.back_arrow);
		backArrow.setOnClickListener(new BackArrowClickListener(this));
		
		// <프로그레스>
		progress = (CommonProgressV1) findViewById(R.id.progress);
		// Fades the spinner in over 300 ms before any page starts loading.
		progress.show(true);

		// <페이지 로드>
		Bundle extras = getIntent().getExtras();
		// No extras at all gives -1 and the default site page; extras without extra_code give 0,
		// since Bundle.getInt falls back to 0, which is the FAQ page.
		int urlType = extras != null ? extras.getInt("extra_code") : -1;
		
		switch (urlType) {
		case 1:
			title.setText(getResources().getString(R.string.introduce_agreement));
			webView.loadUrl("http://www.shop.example/app-agreement");
			pageKey = "agreement";
			break;
		case 4:
			title.setText(getResources().getString(R.string.cs_delivery_policy));
			
			String appGuideUrl = "http://www.shop.example/app-customer-guide";;
			// extras cannot be null here, as code 4 came from it. Pay type epass adds the query
			// ?epass, alipaycrossborder_payment adds ?crossborder, and any other or missing type
			// keeps the plain guide address.
			if (extras.getString(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE) != null) {
				if (extras.getString(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE).equals("epass")) {
					appGuideUrl += "?epass";
				}
				else if (extras.getString(PurchaseHistoryDetailActivity.EXTRA_PAY_TYPE).equals("alipaycrossborder_payment")) {
					appGuideUrl += "?crossborder";
				} 
			}
			webView.loadUrl(appGuideUrl);
			pageKey = "delivery";
			break;
		case 0:
			title.setText(getResources().getString(R.string.cs_faq));
			webView.loadUrl("http://www.shop.example/app-customer-faq");
			pageKey = "faq";
			break;
		case 5:
			title.setText(getResources().getString(R.string.introduce_wmp));
			webView.loadUrl("http://www.shop.example/app-about-us");
			pageKey = "aboutWeb";
			break;
		case 7:
			title.setText(getResources().getString(R.string.introduce_policy));
			webView.loadUrl("http://www.shop.example/app-privacy-policy");
			pageKey = "privacy";
			break;
		case 6:
			title.setText(getResources().getString(R.string.introduce_weibo));
			webView.loadUrl("http://www.weibo.com/examplestore");
			pageKey = "weibo";
			break;
		case 8:
			title.setText(getResources().getString(R.string.epass_payment_method2));
			webView.loadUrl("http://www.shop.example/app_intro_epass");
			pageKey = "introEpass";
			break;
		default:
			title.setText(getResources().getString(R.string.app_name));
			webView.loadUrl("http://www.shop.example");
			pageKey = "cnSite";
			break;
		}

		// <웹뷰 설정>
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebChromeHandler(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// pageKey was fixed in onCreate, so start and end are reported under the same name.
		StatService.onPageEnd(this, pageKey);
	}

	@Override
	public void onResume() {
		// super.onResume first runs the inherited event check, which may start another screen.
		super.onResume();
		StatService.onPageStart(this, pageKey);
	}

}
