/*
 * Shows a bottom sheet for choosing product options and quantity before adding to cart, paying or
 * ordering. onCreate reads the option list, tier names, price, title, stock and sale limits and a
 * mode string from intent extras. It then sets up up to three tier tabs, the quantity stepper and
 * one of two footers. On first resume the panel and dimmed background animate in. Closing animates
 * them out and posts a delayed message to handler; handleMessage then calls finishWithResult,
 * which returns the tier indices, quantity and option text. The transitioning flag keeps a second
 * close from queuing another finish while the first is pending.
 */
package cn.renrito.com.app.ui.detailView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.ActivityHandler;
import cn.renrito.com.app.ui.common.AlertUtil;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.MessageCallback;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.detailView.model.OptionItem;
import cn.renrito.com.app.util2.CommonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class OptionActivity extends BaseActivity implements MessageCallback {

	/**
	 * These values are passed as the state argument of updateTierState. 0 highlights the tab and
	 * enables it, 1 greys it out and disables it, and 2 leaves it enabled on the off background.
	 */
	private final int tierOneState = 0;
	private final int tierTwoState = 1;
    private final int tierThreeState = 2;

    private final int tierOneSelected = 0;
    private final int tierTwoSelected = 1;

    private final int tierOneDefault = 0;
    private final int tierTwoDefault = 1;
    private final int tierThreeDefault = 2;

    /**
     * onCreate reads this to choose which tab background is drawn as highlighted.
     */
    private int selectedTier = tierOneDefault;

    /**
     * Each index starts at -1 and is returned as the tier1Idx, tier2Idx and tier3Idx extras.
     */
    int tier1Index = -1;
    int tier2Index = -1;
    int tier3Index = -1;

	/**
	 * changeCount compares the count against min(orderLimit, stockQty) while options is non-empty.
	 */
	int orderLimit;
	/**
	 * Makes the panel's enter animation run only on the first onResume, not after returning from
	 * another screen.
	 */
	private boolean firstResume = true;
	/**
	 * Set true when a close starts and cleared in handleMessage, so repeated back presses during
	 * the 300 ms delay post only one finish message.
	 */
	private boolean transitioning = false;

	/**
	 * Decides whether the footer buttons work and whether a plain close returns RESULT_OK or
	 * RESULT_CANCELED.
	 */
	private boolean purchasable = false;

	ArrayList<OptionItem> options;
	OptionAdapter optionAdapter;
	ArrayList<String> tiers;
	int maxSaleQty;
	int stockQty;
	String priceValue;
	String type;
	/**
	 * Set to tiers.size() - 1, so -1 means the product has no option tiers.
	 */
	int lastTierIndex;
	ListView optionListView;

	private FrameLayout optionMain;
    private ImageView tier1Image;
    private ImageView tier2Image;
    private ImageView tier3Image;
    private ImageView tier1Bg;
    private ImageView tier2Bg;
    private ImageView tier3Bg;
	private View optionLayoutDummy;
	private LinearLayout optionLayout;
	LinearLayout optionListLayout;
	TextView priceText;
	TextView selectedOptionText;
    TextView tier1Text;
    TextView tier2Text;
    TextView tier3Text;
    TextView tierSelectText;
    private ImageView countMinus;
    private ImageView countPlus;
	TextView countText;
    private FrameLayout tier1Layout;
    private FrameLayout tier2Layout;
    private FrameLayout tier3Layout;
	private Button paymentButton;
    private Button okButton;
	private TextView addCartText;
	private View addCartButton;
	private View optionActBg;
	private String thumbnailUrl;
	/**
	 * The delayed messages posted here use what codes 0, 1 and 2, which match the cases in
	 * handleMessage.
	 */
	private ActivityHandler handler = new ActivityHandler(this);
	private String title = "";

	ResizableImageView thumbNail;
    ImageView expandedImage;
    Animator runningAnimator;
    /**
     * Duration in milliseconds of the thumbnail zoom animation.
     */
    int animDuration = 200;

    private void showExceedMessage(int exceedType) {
        // An exceedType other than 0 or 1 shows an alert with an empty message.
        String exceedMessage = "";
        if(exceedType == 0){
            exceedMessage =  getString(R.string.exceed_max_count);
        } else if(exceedType == 1){
            exceedMessage =  getString(R.string.exceed_max_count_option);
        }
        AlertUtil.showAlert(false,this,exceedMessage);
    }

	/**
	 * Sets the tab given by tier (0 to 2) to one of the three tier states. Any other tier or state
	 * value changes nothing.
	 */
	void updateTierState(int tier, int state) {
		if (state == tierOneState) {
			switch (tier) {
			case 0:
				tier1Bg.setBackgroundResource(R.drawable.and_bg_on);
				tier1Image.setImageResource(R.drawable.and_option_1);
				tier1Text.setTextColor(0xff3c3c3c);
				tier1Layout.setEnabled(true);
				break;
			case 1:
				tier2Bg.setBackgroundResource(R.drawable.and_bg_on);
				tier2Image.setImageResource(R.drawable.and_option_1);
				tier2Text.setTextColor(0xff3c3c3c);
				tier2Layout.setEnabled(true);
				break;
			case 2:
				tier3Bg.setBackgroundResource(R.drawable.and_bg_on);
				tier3Image.setImageResource(R.drawable.and_option_1);
				tier3Text.setTextColor(0xff3c3c3c);
				tier3Layout.setEnabled(true);
				break;
			default:
				break;
			}
		} else if (state == tierTwoState) {
			switch (tier) {
			case 0:
				tier1Bg.setBackgroundResource(R.drawable.and_bg_off);
				tier1Image.setImageResource(R.drawable.and_option_3);
				tier1Text.setTextColor(0xffb4b4b4);
				tier1Layout.setEnabled(false);
				break;
			case 1:
				tier2Bg.setBackgroundResource(R.drawable.and_bg_off);
				tier2Image.setImageResource(R.drawable.and_option_3);
				tier2Text.setTextColor(0xffb4b4b4);
				tier2Layout.setEnabled(false);
				break;
            case 2:
                tier3Bg.setBackgroundResource(R.drawable.and_bg_off);
                tier3Image.setImageResource(R.drawable.and_option_3);
                tier3Text.setTextColor(0xffb4b4b4);
                tier3Layout.setEnabled(false);
                break;
			default:
				break;
			}
		} else if (state == tierThreeState) {
			switch (tier) {
			case 0:
				tier1Bg.setBackgroundResource(R.drawable.and_bg_off);
				tier1Image.setImageResource(R.drawable.and_option_2);
				tier1Text.setTextColor(0xff3c3c3c);
				tier1Layout.setEnabled(true);
				break;
			case 1:
				tier2Bg.setBackgroundResource(R.drawable.and_bg_off);
				tier2Image.setImageResource(R.drawable.and_option_2);
				tier2Text.setTextColor(0xff3c3c3c);
				tier2Layout.setEnabled(true);
				break;
            case 2:
                tier3Bg.setBackgroundResource(R.drawable.and_bg_off);
                tier3Image.setImageResource(R.drawable.and_option_2);
                tier3Text.setTextColor(0xff3c3c3c);
                tier3Layout.setEnabled(true);
                break;
			default:
				break;
			}
		}
	}

	// Zoom the thumbnail into the expanded image view
	void zoomImageFromThumb(View thumbView) {
		if (runningAnimator != null) {
			// Cancels any zoom still running, so two animators never drive the expanded image at
			// once.
			runningAnimator.cancel();
		}
		expandedImage = (ImageView) findViewById(R.id.expanded_image);
		// The expanded view takes the thumbnail's current drawable, so it shows whatever Glide has
		// loaded so far, placeholder included.
		expandedImage.setImageDrawable(thumbNail.getDrawable());

		Rect startBounds = new Rect();
		Rect finalBounds = new Rect();
		Point globalOffset = new Point();
		thumbView.getGlobalVisibleRect(startBounds);
		findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
		// Subtracting the container's global offset puts both rectangles in the container's
		// coordinates, which the X and Y animations below use.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Keep the aspect ratio of the start bounds equal to the final bounds
		float startScale;
		// Widens or heightens the start rectangle to match the final aspect ratio. Example: final
		// 1080x1920 (ratio 0.56) and start 200x200 (ratio 1) take the else branch. There
		// startScale = 200/1080 ≈ 0.185 and deltaHeight = (1920*0.185 - 200)/2 ≈ 78, so the start
		// grows to about 200x356.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float deltaWidth = (finalBounds.width() * startScale - startBounds.width()) / 2.0f;
			startBounds.left = (int) (startBounds.left - deltaWidth);
			startBounds.right = (int) (deltaWidth + startBounds.right);
		} else {
			startScale = (float) startBounds.width() / finalBounds.width();
			float deltaHeight = (finalBounds.height() * startScale - startBounds.height()) / 2.0f;
			startBounds.top = (int) (startBounds.top - deltaHeight);
			startBounds.bottom = (int) (deltaHeight + startBounds.bottom);
		}

		// Hides the thumbnail so only the growing copy is seen during the zoom.
		thumbView.setAlpha(0.0f);
		expandedImage.setVisibility(View.VISIBLE);
		// A top-left pivot makes scaling grow from the corner that the X and Y animations place.
		expandedImage.setPivotX(0.0f);
		expandedImage.setPivotY(0.0f);

		AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(expandedImage, View.X, new float[]{startBounds.left, finalBounds.left}))
				.with(ObjectAnimator.ofFloat(expandedImage, View.Y, new float[]{startBounds.top, finalBounds.top}))
				.with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, new float[]{startScale, 1.0f}))
				.with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, new float[]{startScale, 1.0f}));
		set.setDuration(animDuration);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new ClearAnimatorListener(this));
		set.start();
		// Kept so a later zoom can cancel it at the top of this method.
		runningAnimator = set;

		// The listener receives the adjusted start bounds and scale computed above, along with the
		// thumbnail view.
		expandedImage.setOnClickListener(new ZoomToRectClickListener(this, startBounds, startScale, thumbView));
	}

	// Increase or decrease the quantity within the allowed limits
	void changeCount(boolean increase) {
		// The limits are checked by string comparison against the displayed count. Example: with
		// options empty, stockQty 3 and maxSaleQty 5, pressing plus at "3" shows the option-limit
		// alert, so 5 is never reached.
		if (increase) {
			if (countText.getText().toString().equals("" + Math.min(orderLimit, stockQty))
					&& options.size() != 0) {
				showExceedMessage(1);
			} else if (countText.getText().toString().equals("" + stockQty) && options.size() == 0) {
				showExceedMessage(1);
			} else if (countText.getText().toString().equals("" + maxSaleQty)) {
				showExceedMessage(0);
			} else {
				countText.setText(String.format("%d",
						Integer.valueOf(Integer.parseInt(countText.getText().toString()) + 1)));
			}
		} else if (!countText.getText().toString().equals("1")) {
			countText.setText(String.format("%d",
					Integer.valueOf(Integer.parseInt(countText.getText().toString()) - 1)));
		}
	}

	void loadThumbnail(String strUrl) {
		this.thumbnailUrl = strUrl;

		// Both target dimensions use the x of CommonUtil.getScreenSize, giving a square.
		// thumbnail(0.1f) shows a 10% size preview first, and DiskCacheStrategy.ALL caches both
		// the source and the resized result.
		Glide.with(this)
				.load(this.thumbnailUrl)
				.error(R.drawable.and_temp_thumb)
				.placeholder(R.drawable.and_temp_thumb)
				.dontAnimate().override(CommonUtil.getScreenSize(this).x, CommonUtil.getScreenSize(this).x).dontTransform()
				.thumbnail(0.1f)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(this.thumbNail);
	}

    // Close the options panel
	void closeOptionPanel(boolean afterAdding, boolean addCart) {

		if (optionListLayout.getVisibility() == View.VISIBLE) {
			// The option list is hidden first so the panel animates out showing its normal layout.
			setOptionListVisible(false);
		}

		if (!transitioning) {

			transitioning = true;
			animateOptionPanel(false);

			if (afterAdding) {
				if (addCart) {
                    // The 300 ms delay lets the exit animation play before the activity finishes.
                    // afterAdding with addCart posts 0, afterAdding without addCart posts 2, and a
                    // plain close posts 1.
                    handler.sendEmptyMessageDelayed(0, 300);
				} else {
                    handler.sendEmptyMessageDelayed(2, 300);
				}
			} else {
                handler.sendEmptyMessageDelayed(1, 300);
			}
		}
	}

	private void finishWithResult(boolean afterAdding, boolean addCart) {
		// The launching intent is reused as the result data, so its original extras are returned
		// as well.
		Intent data = getIntent();
		data.putExtra("tier1Idx", tier1Index);
		data.putExtra("tier2Idx", tier2Index);
		data.putExtra("tier3Idx", tier3Index);
		data.putExtra("qty", Integer.parseInt(countText.getText().toString()));

		if (purchasable) {
			data.putExtra("option_str", selectedOptionText.getText()
					.toString());
		} else {
			// The text returned when not purchasable depends on tiers: please_select_option2 when
			// there are none, please_select_option otherwise.
			if (lastTierIndex == -1) {
				data.putExtra("option_str",
						getString(R.string.please_select_option2));
			} else {
				data.putExtra("option_str",
						getString(R.string.please_select_option));
			}
		}

		if (afterAdding) {
			if (addCart) {
				// Result codes 4 and 5 mark a finish after adding. A plain close returns OK or
				// CANCELED depending on purchasable.
				setResult(4, data);
			} else {
				setResult(5, data);
			}
		} else {
			if (purchasable) {
				setResult(Activity.RESULT_OK, data);
			} else {
				setResult(Activity.RESULT_CANCELED, data);
			}
		}

		finishAnimated(false);
		// Passing 0 and 0 turns off the window transition, because the panel has already animated
		// out.
		overridePendingTransition(0, 0);

	}

	private void animateOptionPanel(boolean enter) {

		if (enter) {
			Animation fadein = AnimationUtils.loadAnimation(this,
					R.anim.option_fade_in);
			// setFillAfter keeps each animation's end state, so the background stays faded and the
			// panel stays where its animation ends.
			fadein.setFillAfter(true);
			optionActBg.startAnimation(fadein);

			Animation optionEnterAnimationb = AnimationUtils.loadAnimation(
					this, R.anim.enter_option_from_bottom);
			optionEnterAnimationb.setFillAfter(true);
			optionMain.startAnimation(optionEnterAnimationb);
		} else {
			Animation fadein = AnimationUtils.loadAnimation(this,
					R.anim.option_fade_out);
			fadein.setFillAfter(true);
			optionActBg.startAnimation(fadein);

			Animation optionOutAnimationb = AnimationUtils.loadAnimation(this,
					R.anim.out_option_to_bottom);
			optionOutAnimationb.setFillAfter(true);
			optionMain.startAnimation(optionOutAnimationb);
		}
	}

	final void setOptionListVisible(boolean visible) {
		if (visible) {
			optionLayoutDummy.setVisibility(View.VISIBLE);
			optionListLayout.setVisibility(View.VISIBLE);
			optionLayout.setVisibility(View.GONE);
			// While the list is open the footer buttons stop taking clicks, so taps can't add or
			// pay behind it.
			addCartButton.setClickable(false);
			paymentButton.setClickable(false);
			okButton.setClickable(false);
		} else {
			optionLayoutDummy.setVisibility(View.GONE);
			optionListLayout.setVisibility(View.GONE);
			optionLayout.setVisibility(View.VISIBLE);
			addCartButton.setClickable(true);
			paymentButton.setClickable(true);
			okButton.setClickable(true);
		}
	}

	final void setPurchasable(boolean toPurchasable) {
		// setPurchasable is the only place in the shown code that assigns this flag, and it also
		// restyles every control that depends on it.
		purchasable = toPurchasable;

		addCartButton.setEnabled(toPurchasable);
		paymentButton.setEnabled(toPurchasable);
		okButton.setEnabled(toPurchasable);

		if (toPurchasable) {
			addCartButton.setBackgroundResource(R.drawable.add_cart_bt_selector);
			paymentButton.setBackgroundResource(R.drawable.cart_bt_selector);
			okButton.setBackgroundResource(R.drawable.cart_bt_selector);
			addCartText.setTextColor(0xffe40520);
		} else {
			addCartButton
					.setBackgroundResource(R.drawable.and_buycart_disable);
			paymentButton.setBackgroundResource(R.color.cart_bt_pressed);
			okButton.setBackgroundResource(R.color.footer_bt_dim);
			addCartText.setTextColor(0xffb4b4b4);
		}

		// quantity
		if (toPurchasable) {
			countMinus.setBackgroundResource(R.drawable.and_ea_minus);
			countPlus.setBackgroundResource(R.drawable.and_ea_plus);
			countText.setBackgroundResource(R.drawable.and_ea_bg);
			countMinus.setEnabled(true);
			countPlus.setEnabled(true);
			countText.setTextColor(0xff3c3c3c);
		} else {
			countMinus.setBackgroundResource(R.drawable.and_ea_minus_off);
			countPlus.setBackgroundResource(R.drawable.and_ea_plus_off);
			countText.setBackgroundResource(R.drawable.and_ea_bg_off);
			countMinus.setEnabled(false);
			countPlus.setEnabled(false);
			countText.setTextColor(0xffb4b4b4);
		}
		// Each call resets the quantity to 1, whichever way the flag changes.
		countText.setText("1");
	}

	/* (non-Javadoc)
	 * @see cn.renrito.com.app.ui.common.MessageCallback#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:	this.finishWithResult(true, true);
				break;
			// The addCart argument is ignored here, because finishWithResult only reads it when
			// afterAdding is true.
			case 1: this.finishWithResult(false, true);
				break;
			case 2: this.finishWithResult(true, false);
				break;
		}
        // Cleared after every message, even an unknown what code, so a later close can run again.
        this.transitioning = false;
	}

	@Override
	public void onBackPressed() {
        // Back handling order: a visible zoomed image is closed first by clicking it, then an open
        // option list is hidden, and only after that does the panel close without adding.
        if (expandedImage != null && expandedImage.getVisibility() == View.VISIBLE) {
            expandedImage.performClick();
        }
        else if (this.optionListLayout.getVisibility() == View.VISIBLE) {
			this.setOptionListVisible(false);
        } else {
			this.closeOptionPanel(false, true);
        }
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_option);

		// The extras are read under the keys "datas" and "tities" with raw casts, so a wrong type
		// only fails later on use.
		this.options = (ArrayList) this.getIntent().getSerializableExtra("datas");
		this.tiers = (ArrayList) this.getIntent().getSerializableExtra("tities");
		this.thumbnailUrl = this.getIntent().getStringExtra("thumbnail");
		this.priceValue = this.getIntent().getStringExtra("price");
		this.title = this.getIntent().getStringExtra("title");
		this.maxSaleQty = this.getIntent().getIntExtra("maxSaleQty", 1);
		this.stockQty = this.getIntent().getIntExtra("stockQty", 1);
		this.type = this.getIntent().getStringExtra("type");
		// A missing "tities" extra makes tiers null and this line throws.
		this.lastTierIndex = this.tiers.size() - 1;

		this.thumbNail = (ResizableImageView) this.findViewById(R.id.thumb_nail);
		this.thumbNail.setOnClickListener(new OptionImageClickListener(this));

		this.countMinus = (ImageView) this.findViewById(R.id.count_minus);
		this.countMinus.setOnClickListener(new ClosePanelClickListener(this));
		this.countPlus = (ImageView) this.findViewById(R.id.count_plus);
		this.countPlus.setOnClickListener(new OpenPanelClickListener(this));
		this.countText = (TextView) this.findViewById(R.id.count_text);
		this.countText.setText("1");

		this.priceText = (TextView) this.findViewById(R.id.price);
		this.priceText.setText((String.format("约￥%s", this.priceValue)));

		this.selectedOptionText = (TextView) this.findViewById(R.id.selected_option);

		// With no tiers the product title is shown instead of a prompt to pick an option.
		if (this.lastTierIndex == -1) {
			this.selectedOptionText.setText(this.title);
		} else {
			this.selectedOptionText.setText(this.getString(R.string.please_select_option));
		}

		this.optionListView = (ListView) this.findViewById(R.id.option_listview);
		this.optionLayoutDummy = this.findViewById(R.id.option_layout_dummy);
		this.optionLayout = (LinearLayout) this.findViewById(R.id.option_layout);
		this.optionListLayout = (LinearLayout) this.findViewById(R.id.option_list_layout);
		this.optionListLayout.setOnClickListener(new HidePanelClickListener(this));

		this.tier1Layout = (FrameLayout) this.findViewById(R.id.tier1_layout);
		this.tier1Layout.setOnClickListener(new FirstLevelTabClickListener(this));
		this.tier2Layout = (FrameLayout) this.findViewById(R.id.tier2_layout);
		this.tier2Layout.setOnClickListener(new SecondLevelTabClickListener(this));
        this.tier3Layout = (FrameLayout) this.findViewById(R.id.tier3_layout);
        this.tier3Layout.setOnClickListener(new ThirdLevelTabClickListener(this));

		this.tier1Text = (TextView) this.findViewById(R.id.tier1_text);
		this.tier2Text = (TextView) this.findViewById(R.id.tier2_text);
        this.tier3Text = (TextView) this.findViewById(R.id.tier3_text);
		this.tierSelectText = (TextView) this.findViewById(R.id.tier_select_text);

		this.tier1Image = (ImageView) this.findViewById(R.id.tier1_image);
		this.tier2Image = (ImageView) this.findViewById(R.id.tier2_image);
        this.tier3Image = (ImageView) this.findViewById(R.id.tier3_image);
		this.tier1Bg = (ImageView) this.findViewById(R.id.tier1_bg);
		this.tier2Bg = (ImageView) this.findViewById(R.id.tier2_bg);
        this.tier3Bg = (ImageView) this.findViewById(R.id.tier3_bg);

		this.addCartButton = this.findViewById(R.id.add_cart_bt);
		addCartButton.setOnClickListener(new CartButtonClickListener(this));
		this.paymentButton = (Button) this.findViewById(R.id.payment_bt);
		paymentButton.setOnClickListener(new PaymentButtonClickListener(this));
		this.okButton = (Button) this.findViewById(R.id.ok_bt);
		okButton.setOnClickListener(new OrderButtonClickListener(this));

		this.addCartText = (TextView) this.findViewById(R.id.add_cart_text);

		// The "add_cart" and "payment" modes use footer_layout2, and every other mode uses
		// footer_layout. A null type throws here.
		if (this.type.equals("add_cart") || this.type.equals("payment")) {
			this.findViewById(R.id.footer_layout).setVisibility(View.GONE);
			this.findViewById(R.id.footer_layout2).setVisibility(View.VISIBLE);
		} else {
			this.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
			this.findViewById(R.id.footer_layout2).setVisibility(View.GONE);
		}

		// Shows one tab per tier name. The first tab starts enabled and the later ones start
		// disabled. A tier count above 3 matches no case and leaves the tabs as the layout defines
		// them.
		switch (this.tiers.size()) {
		case 0:
			this.tier1Layout.setVisibility(View.GONE);
			this.tier2Layout.setVisibility(View.GONE);
            this.tier3Layout.setVisibility(View.GONE);
			break;
		case 1:
			this.tier2Layout.setVisibility(View.GONE);
            this.tier3Layout.setVisibility(View.GONE);
			this.tier1Text.setText((CharSequence) this.tiers.get(0));
			this.updateTierState(0, tierOneState);
			break;
		case 2:
            this.tier3Layout.setVisibility(View.GONE);
			this.tier1Text.setText((CharSequence) this.tiers.get(0));
			this.tier2Text.setText((CharSequence) this.tiers.get(1));
			this.updateTierState(0, tierOneState);
			this.updateTierState(1, tierTwoState);
			break;
		case 3:
            this.tier1Text.setText((CharSequence) this.tiers.get(0));
            this.tier2Text.setText((CharSequence) this.tiers.get(1));
            this.tier3Text.setText((CharSequence) this.tiers.get(2));
            this.updateTierState(0, tierOneState);
            this.updateTierState(1, tierTwoState);
            this.updateTierState(2, tierTwoState);
			break;
		}

        // Highlights the selectedTier tab and sets the tab image backgrounds. Case 2 falls through
        // into default, which does nothing.
        int tier = selectedTier;

        this.tier1Bg.setBackgroundResource(R.drawable.and_bg_off);
        this.tier2Bg.setBackgroundResource(R.drawable.and_bg_off);
        this.tier3Bg.setBackgroundResource(R.drawable.and_bg_off);

        switch (tier) {
            case 0:
                this.tier1Bg.setBackgroundResource(R.drawable.and_bg_on);
                this.tier1Image.setBackgroundResource(R.drawable.and_option_1);
                this.tier2Image.setBackgroundResource(R.drawable.and_option_3);
                this.tier3Image.setBackgroundResource(R.drawable.and_option_3);
                break;
            case 1:
                this.tier2Bg.setBackgroundResource(R.drawable.and_bg_on);
                this.tier1Image.setBackgroundResource(R.drawable.and_option_2);
                this.tier2Image.setBackgroundResource(R.drawable.and_option_1);
                this.tier3Image.setBackgroundResource(R.drawable.and_option_3);
                break;
            case 2:
                this.tier3Bg.setBackgroundResource(R.drawable.and_bg_on);
                this.tier1Image.setBackgroundResource(R.drawable.and_option_2);
                this.tier2Image.setBackgroundResource(R.drawable.and_option_2);
                this.tier3Image.setBackgroundResource(R.drawable.and_option_1);
            default:
                break;
        }

			// A product with no tiers can be bought at once. Otherwise the buttons and quantity
			// stay locked until purchasable is set again.
			if(this.tiers.size() == 0) {
				this.setPurchasable(true);
			} else {
				this.setPurchasable(false);
			}

		// These two views are first used by animateOptionPanel in onResume, which runs after
		// onCreate, so looking them up here is early enough.
		this.optionActBg = this.findViewById(R.id.option_act_bg);
		this.optionMain = (FrameLayout) this.findViewById(R.id.option_main);

		this.findViewById(R.id.close_bt).setOnClickListener(new AddToCartClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.firstResume) {
			this.firstResume = false;
			// The enter animation runs once, so coming back from another screen doesn't slide the
			// panel in again.
			this.animateOptionPanel(true);
		}
		// A load is requested only while the thumbnail has no drawable.
		if (this.thumbNail.getDrawable() == null) {
			this.loadThumbnail(this.thumbnailUrl);
		}
	}
}
