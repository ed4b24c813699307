/*
 * Shows one review in full: author, date, product title, images, text and tags, with buttons to go
 * back, delete it, or open the author's profile or the product. onCreate gets the review in one of
 * two ways: as JSON in the "data" extra, parsed at once, or by id from "review_id" through a
 * network call. Either way, bindReview then fills the views. reviewData stays null until that
 * point, so the profile and product buttons do nothing while a load is pending. imagePaths is
 * built at the end of bindReview and read by each image's click handler to open the image viewer.
 */
package global.wemakeprice.com.ui.tab_review;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CustomToast;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.ui.detailView.DetailViewActivity;
import cn.renrito.com.app.util2.CommonUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import global.wemakeprice.com.data.DataHelper;
import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ReviewData;
import global.wemakeprice.com.network.model.ReviewImage;
import global.wemakeprice.com.ui.custom_views.ConfirmClickListener;
import global.wemakeprice.com.ui.custom_views.ImageViewerActivity;
import global.wemakeprice.com.ui.profile.ProfileActivity;

import java.util.ArrayList;

import retrofit2.Response;

public class ReviewDetailActivity extends BaseActivity {
    /**
     * Created after both branches of onCreate, including those that call finish, and closed in
     * onDestroy.
     */
    DataHelper resourceCloser;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.del_bt)
    ImageView mDelBt;

    @BindView(R.id.id_text)
    TextView mIdText;

    @BindView(R.id.date_text)
    TextView mDateText;

    @BindView(R.id.image_layout)
    LinearLayout mImageLayout;

    @BindView(R.id.contents)
    TextView mContents;

    @BindView(R.id.tag_layout)
    LinearLayout mTagLayout;

    // public: the delete dialog's ConfirmClickListener (custom_views) reads them
    @BindView(R.id.progress)
    public CommonProgressV2 mProgress;

    public ReviewData reviewData;

    /**
     * It is built after the image cells, but the cells read it only when tapped, by which time
     * bindReview has returned.
     */
    ArrayList<String> imagePaths;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_review_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "data" extra takes priority over "review_id". Without it, the screen shows the
        // progress view and waits for the network.
        if (getIntent().getStringExtra("data") == null) {
            mProgress.reset();
            mProgress.show();
            // 0 is the default passed to getIntExtra, so a missing id and an id of 0 both close
            // the screen with the error toast.
            if (getIntent().getIntExtra("review_id", 0) != 0) {
                ApiWrapper.getInstance().getDetailReview(getIntent().getIntExtra("review_id", 0), new ApiCallBack<BaseData<ReviewData>>(new RequestListener<BaseData<ReviewData>>() {
                    @Override
                    public final void onFailure(int code, Response<BaseData<ReviewData>> response) {
                        mProgress.hide();
                        CustomToast.show(getContext(), getString(R.string.status_code_common));
                        finish();
                    }

                    @Override
                    public final void onSuccess(Response<BaseData<ReviewData>> response) {
                        mProgress.hide();
                        reviewData = response.body().getData();
                        bindReview();
                    }
                }, this));
            } else {
                CustomToast.show(getContext(), getString(R.string.status_code_common));
                finish();
            }
        } else {
            mProgress.hide();
            // reviewData must be set before bindReview, which reads it without a null check. Gson
            // leaves fields absent from the JSON at their defaults.
            reviewData = new Gson().fromJson(getIntent().getStringExtra("data"), ReviewData.class);
            bindReview();
        }

        resourceCloser = new DataHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resourceCloser.close();
    }

    /**
     * Receives clicks from the four views wired in ReviewDetailActivity_ViewBinding. Delete asks
     * for confirmation first and hands the work to ConfirmClickListener.
     */
    @OnClick({R.id.back_arrow, R.id.del_bt, R.id.go_to_profile, R.id.go_to_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_arrow:
                finish();
                break;
            case R.id.del_bt:
                // The dialog is shown only while the activity is not finishing. Cancel has no
                // listener, so it only closes the dialog.
                if (this != null && !isFinishing()) {
                    new AlertDialog.Builder(this).setMessage(getString(R.string.review_del))
                            .setPositiveButton(getString(R.string.confirm), new ConfirmClickListener(this))
                            .setNegativeButton(getString(R.string.cancel), null).show();
                }
                break;
            case R.id.go_to_profile:
                // reviewData is null until a network load succeeds, so these taps are ignored
                // until then.
                if (reviewData == null) {
                    break;
                }
                startActivity(new Intent(this, ProfileActivity.class)
                        .putExtra("customer_id", reviewData.getCustomerId())
                        .putExtra("customer_name", reviewData.getCustomerName()));
                break;
            case R.id.go_to_deal:
                if (reviewData == null) {
                    break;
                }
                startActivity(new Intent(this, DetailViewActivity.class)
                        .putExtra("deal_id", reviewData.getProductId())
                        .putExtra("from", 0));
                break;
            default:
                break;
        }
    }

    /**
     * Expects reviewData to be set and the view fields to be bound. Image cells are added to
     * mImageLayout without removing earlier ones, so each call adds another full set.
     */
    final void bindReview() {
        // The delete button stays as laid out only when the review is the user's own.
        if (!reviewData.isMine()) {
            mDelBt.setVisibility(View.GONE);
        }
        mIdText.setText(reviewData.getCustomerName());
        try {
            // createdAt is a string that must parse as a long. If it does not, the date shows a
            // single space.
            mDateText.setText(CommonUtil.formatDate(Long.parseLong(reviewData.getCreatedAt()), 0, true));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mDateText.setText(" ");
        }
        mTitle.setText(reviewData.getProductName());

        for (int i = 0; i < reviewData.getReviewImages().size(); i++) {
            LinearLayout imageLayout = mImageLayout;
            // Inflated with a null parent, so layout params on the cell's root are ignored. The
            // image's own params, which sit inside the cell, are still read and changed below.
            final LinearLayout imageHolder = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.cell_review_image, null);
            ResizableImageView imageView = (ResizableImageView) imageHolder.findViewById(R.id.img);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // One image spans the screen minus two gutters; several each take the screen minus
            // three. Example: a 1080 px screen with deal_grid_div of 10 px gives 1060 px for one
            // image and 1050 px for each of several. The height is then set equal to the width, so
            // each image is square.
            if (reviewData.getReviewImages().size() == 1)
                params.width = CommonUtil.getScreenSize(this).x - getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) * 2;
            else
                params.width = CommonUtil.getScreenSize(this).x - getResources().getDimensionPixelOffset(R.dimen.deal_grid_div) * 3;
            params.height = params.width;
            imageView.setLayoutParams(params);
            Glide.with(this).load(reviewData.getReviewImages().get(i).getPath())
                    .dontAnimate().error(R.drawable.and_temp_detail).placeholder(R.drawable.and_temp_detail)
                    .thumbnail(0.1f).dontTransform().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            // Copied into a final local so each click handler keeps its own index into imagePaths.
            final int position = i;
            imageHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    startActivity(new Intent(getContext(), ImageViewerActivity.class)
                            .putStringArrayListExtra("extra_image_list", imagePaths)
                            .putExtra("extra_position", position));
                }
            });
            imageLayout.addView(imageHolder);
        }

        mContents.setText(reviewData.getContents());
        if (reviewData.getTags() != null) {
            new TagHelper().addTags(this, reviewData.getTags(), mTagLayout);
        }

        // Filled in the same order as the image cells, so the position sent to the viewer matches
        // the tapped image.
        imagePaths = new ArrayList<>();
        for (ReviewImage image : reviewData.getReviewImages()) {
            imagePaths.add(image.getPath());
        }
    }

}
