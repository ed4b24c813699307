/*
 * Runs the screen for writing a product review: the user picks a purchased order from a paged
 * list, writes at least 10 characters of text, adds up to nine cropped photos and optional tags,
 * then submits. Picked images go through an external chooser, then the crop view, then get scaled
 * so the long side is at most maxImageSize and are kept in selectedBitmaps, which the photo grid
 * adapter shares. Submitting sends the text, tags and the first JPEG in one request; the returned
 * review id is then used to upload the remaining photos one at a time, each success callback
 * starting the next. uploadIndex, reviewId and resumeImageUpload carry that chain across callbacks
 * and let a failed image upload be resumed from the same photo on the next submit tap.
 */
package global.wemakeprice.com.ui.tab_review.write;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrito.com.app.R;
import cn.renrito.com.app.ui.common.BaseActivity;
import cn.renrito.com.app.ui.common.CommonProgressV2;
import cn.renrito.com.app.ui.common.CustomToast;
import cn.renrito.com.app.ui.common.ResizableImageView;
import cn.renrito.com.app.util2.CommonUtil;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import global.wemakeprice.com.network.ApiCallBack;
import global.wemakeprice.com.network.ApiWrapper;
import global.wemakeprice.com.network.ProgressRequestBody$UploadCallbacks;
import global.wemakeprice.com.network.RequestListener;
import global.wemakeprice.com.network.model.BaseData;
import global.wemakeprice.com.network.model.ItemListData;
import global.wemakeprice.com.network.model.WriteReviewReturnData;
import global.wemakeprice.com.ui.tab_review.ReviewDetailActivity;
import global.wemakeprice.com.ui.tab_review.TagHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WriteReviewActivity extends BaseActivity implements CropImageView.OnCropImageCompleteListener {
    @BindView(R.id.image)
    ResizableImageView mSelectedImage;
    @BindView(R.id.title)
    TextView mSelectedTitle;
    @BindView(R.id.order_num)
    TextView mSelectedOrderNum;
    @BindView(R.id.option_title)
    TextView mSelectedOptionTitle;
    @BindView(R.id.buy_item_layout)
    RelativeLayout mBuyItemLayout;
    @BindView(R.id.orders_recycler_view)
    RecyclerView mOrdersRecyclerView;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.pic_recycler)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.ok_bt)
    Button mOkBt;
    @BindView(R.id.add_pic_bt)
    FrameLayout mAddPicBt;
    @BindView(R.id.crop_layout)
    LinearLayout mCropLayout;
    @BindView(R.id.crop_view)
    CropImageView mCropView;
    @BindView(R.id.review_edit_text)
    EditText mReviewEditText;
    @BindView(R.id.review_edit_text_count)
    TextView mReviewEditTextCount;
    @BindView(R.id.review_edit_text_hint)
    TextView mReviewEditTextHint;
    @BindView(R.id.buy_list_layout)
    FrameLayout mBuyListLayout;
    @BindView(R.id.one_to_one)
    ImageView mCropOneToOne;
    @BindView(R.id.free)
    ImageView mCropFree;
    @BindView(R.id.prog)
    CommonProgressV2 mProgress;
    @BindView(R.id.tag_layout)
    LinearLayout mTagLayout;

    /**
     * Bitmaps ready for upload, in display and upload order; the same list is handed to the photo
     * grid adapter, so it must be changed in place and the adapter notified.
     */
    List<Bitmap> selectedBitmaps;
    private CropImageAdapter imageAdapter;
    private TagHelper tagHelper;
    OrdersListAdapter ordersAdapter;
    /**
     * Limit in pixels for the longer side of a cropped image; larger crops are scaled down to it
     * in onCropImageComplete.
     */
    final int maxImageSize = 960;
    /**
     * JPEG quality passed to Bitmap.compress for every uploaded image.
     */
    final int jpegQuality = 90;
    /**
     * Current tags, round-tripped through the tag dialog as a single string and sent to the server
     * comma-joined.
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Horizontal 0–100 dialog that shows per-image upload progress; it is not cancelable, so the
     * user cannot leave while an upload is running.
     */
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_review;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 처음 화면 세팅 - 화면 비율대로 크기 맞추기
        LinearLayout.LayoutParams scrollViewParams = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
        // Scroll area height is the full screen height minus a fixed dimen offset and the
        // navigation bar height, so the form fits the visible area.
        scrollViewParams.height = CommonUtil.getScreenSize(this).y
                - getResources().getDimensionPixelOffset(R.dimen.write_review_scroll_view_height_offset)
                - CommonUtil.getNavigationBarHeight(this);
        mScrollView.setLayoutParams(scrollViewParams);

        // init crop view
        mCropView.setAutoZoomEnabled(false);
        // Cropped results come back asynchronously through onCropImageComplete on this activity.
        mCropView.setOnCropImageCompleteListener(this);
        // The crop view will not yield a result smaller than 320 × 320.
        mCropView.setMinCropResultSize(320, 320);

        // init adapters
        selectedBitmaps = new ArrayList<>();
        imageAdapter = new CropImageAdapter(this, selectedBitmaps);

        // Three-column vertical grid of the selected photos.
        mPicRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mPicRecyclerView.setAdapter(imageAdapter);

        tagHelper = new TagHelper();

        // 후기 edittext
        mReviewEditText.addTextChangedListener(new ReviewTextWatcher(this));
        // Caps the review at 1000 characters; the 10-character minimum is checked in
        // updateSubmitState.
        mReviewEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1000)});

        mProgress.init();
        mProgress.hide();

        // 구매목록 화면 top margin 조정
        FrameLayout.LayoutParams FLp = (FrameLayout.LayoutParams) mOrdersRecyclerView.getLayoutParams();
        FLp.topMargin = getResources().getDimensionPixelOffset(R.dimen.review_order_list_top_margin);
        FLp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.review_order_list_bot_margin);
        mOrdersRecyclerView.setLayoutParams(FLp);

        // order layout set
        mOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loads the next page of orders as the list is scrolled; loadingOrders stops a second
        // request while one is in flight.
        mOrdersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Index of the first visible row, used to tell how close the user is to the end of
                // the loaded rows.
                int pastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (itemList != null) {
                    int listSize = itemList.getList().size();

                    int REQUEST_TOLERANCE = 14;
                    // Fires only when the row count equals first visible index plus 14 exactly,
                    // e.g. with 20 loaded rows the next page is asked for when row 6 becomes the
                    // first visible one.
                    if (listSize == pastVisible + REQUEST_TOLERANCE && !loadingOrders) {
                        loadingOrders = true;
                        ApiWrapper.getInstance().getOrdersForReview(ordersPage, ordersCallback);
                    }
                }
            }
        });

        // 리뷰 작성 중 알려주는 progress dialog
        progressDialog = new ProgressDialog(this);
        // Upload progress is reported as a percentage, so the dialog range is 0–100.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);

        // 처음에는 선택된 거 없으니 비활성화, 이후 itemIndex, image, text 검사
        mOkBt.setEnabled(false);
        // Starts disabled because no order, text or image is selected yet; updateSubmitState
        // re-enables it.
        mOkBt.setBackgroundColor(ContextCompat.getColor(this, R.color.wmp_disable_gray));
    }

    /**
     * Recomputes the submit button and add-photo button state from the current text, images and
     * selected order; called after each image is added.
     */
    public final void updateSubmitState() {
        /**
         * Note: 우선 text 10자 이상, 선택된 큰 이미지, 선택된 itemIndex 있을 때만 submit 보이게함.
         */
        boolean enableCond = mReviewEditText.getText().toString().length() >= 10
                && selectedBitmaps.size() > 0 && selectedItemIndex != -1;
        // For example 12 characters, one photo and an order at index 0 enable the button; 9
        // characters keep it gray whatever else is set.
        if (enableCond) {
            mOkBt.setBackgroundResource(R.drawable.cart_bt_selector);
            mOkBt.setEnabled(true);
        } else {
            mOkBt.setEnabled(false);
            mOkBt.setBackgroundColor(ContextCompat.getColor(this, R.color.wmp_disable_gray));
        }

        // 사진 총 9장까지 가능하도록 제한
        if (selectedBitmaps.size() == 9) mAddPicBt.setVisibility(View.GONE);
        else mAddPicBt.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards each upload's percentage to the dialog; the bar is reset to 0 before each image in
     * the chain.
     */
    ProgressRequestBody$UploadCallbacks uploadCallbacks = new ProgressRequestBody$UploadCallbacks() {
        @Override
        public void onProgressUpdate(long uploaded, long total, int percentage) {
            progressDialog.setProgress(percentage);
        }
    };

    // multi upload 에 쓰이는 index
    int uploadIndex = 0;
    // 리뷰 post 시 받은 id
    int reviewId;
    // 리뷰는 올라갔지만 이미지 업로드가 중간에 멈춘 상태
    private boolean resumeImageUpload = false;

    // 이미지를 압축하는 함수
    private byte[] compressImage(int index) {
        // Encodes the bitmap at the given index of selectedBitmaps as JPEG into a fresh in-memory
        // buffer; the index must be valid or get throws.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compression does not resize; scaling already happened when the image was added.
        selectedBitmaps.get(index).compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream);
        return stream.toByteArray();
    }

    // 작성된 리뷰 상세 화면으로 이동
    private void startReviewDetail() {
        // Opens the detail screen for the new review using the id saved from the review post
        // response.
        Intent intent = new Intent(this, ReviewDetailActivity.class);
        intent.putExtra("review_id", reviewId);
        startActivity(intent);
        // The dialog is dismissed before finish so it does not outlive the activity window.
        progressDialog.dismiss();
        finish();
    }

    /**
     * Handles the response to the review post, which also carried the first image; on success the
     * id is stored and, if more photos exist, the chain of single-image uploads starts.
     */
    private ApiCallBack<BaseData<WriteReviewReturnData>> reviewCallback = new ApiCallBack<>(new RequestListener<BaseData<WriteReviewReturnData>>() {
        @Override
        public void onSuccess(Response<BaseData<WriteReviewReturnData>> response) {
            // reviewId is needed by every later image upload and by the detail screen.
            reviewId = response.body().getData().getReviewId();

            // With one photo the only image already went with the review, so the flow ends here.
            if (selectedBitmaps.size() == 1) {
                progressDialog.hide();
                startReviewDetail();
            } else {
                // Moves from image 0, sent with the review, to image 1; with three photos the
                // message then reads "2 / 3".
                uploadIndex++;
                progressDialog.setMessage(getString(R.string.upload_img) + (uploadIndex + 1) + " / " + selectedBitmaps.size());
                progressDialog.setProgress(0);

                // 다음 이미지 업로드
                ApiWrapper.getInstance().uploadImage(reviewId, compressImage(uploadIndex), imageCallback, uploadCallbacks);
            }
        }

        @Override
        public void onFailure(int statusCode, Response<BaseData<WriteReviewReturnData>> errorResponse) {
            // The review was not created, so uploadIndex stays as is and the next submit tap posts
            // the whole review again.
            progressDialog.hide();

            // Status 641 gets its own message; any other code shows the generic error.
            switch (statusCode) {
            case 641:
                CustomToast.show(WriteReviewActivity.this,
                        getString(R.string.status_code_641));
                break;
            default:
                CustomToast.show(WriteReviewActivity.this,
                        getString(R.string.status_code_common));
                break;
            }
        }
    }, this);

    /**
     * Handles each single-image upload after the review exists; each success uploads the next
     * index until the last one, then opens the review detail.
     */
    ApiCallBack<BaseData<WriteReviewReturnData>> imageCallback = new ApiCallBack<>(new RequestListener<BaseData<WriteReviewReturnData>>() {
        @Override
        public void onSuccess(Response<BaseData<WriteReviewReturnData>> response) {
            // Last index reached, e.g. with 3 photos the chain ends when uploadIndex is 2.
            if (selectedBitmaps.size() - 1 == uploadIndex) {
                progressDialog.hide();
                startReviewDetail();
            } else {
                // Advances to the next photo; the message is 1-based, so uploadIndex 2 of 4 shows
                // "3 / 4".
                uploadIndex++;
                progressDialog.setMessage(getString(R.string.upload_img) + (uploadIndex + 1) + " / " + selectedBitmaps.size());
                progressDialog.setProgress(0);

                // 다음 이미지 업로드
                ApiWrapper.getInstance().uploadImage(reviewId, compressImage(uploadIndex), imageCallback, uploadCallbacks);
            }
        }

        @Override
        public void onFailure(int statusCode, Response<BaseData<WriteReviewReturnData>> errorResponse) {
            // If an image fails after the review was posted, the remaining photos are not sent
            // until submit is tapped again, and the screen stays open.
            resumeImageUpload = true;
            progressDialog.hide();

            switch (statusCode) {
            case 641:
                CustomToast.show(WriteReviewActivity.this,
                        getString(R.string.status_code_641));
                break;
            default:
                CustomToast.show(WriteReviewActivity.this,
                        getString(R.string.status_code_common));
                break;
            }
        }
    }, this);

    /**
     * Every id listed here is routed to the single switch below; an id with no matching case does
     * nothing.
     */
    @OnClick({
            2131361901,
            2131361986,
            2131362032,
            2131362033,
            2131362038,
            2131362039,
            2131362041,
            2131362042,
            2131362043,
            2131362026,
            2131362027,
            2131362037,
            2131362040
    })
    public void onClick(View view) {
        // Dispatches on the clicked view's id; several buttons belong to the crop overlay and only
        // matter while it is visible.
        switch(view.getId()) {
        case R.id.add_pic_bt:     // 이미지 추가하기
            // Builds one chooser from all camera and gallery intents, with request code 200 so
            // onActivityResult sends the result to the crop view.
            String pickTitle = getString(R.string.pick_image_intent_chooser_title);
            List<Intent> intentList = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            List<Intent> captureIntents = CropImage.getCameraIntents(this, packageManager);
            intentList.addAll(captureIntents);

            // Gallery intents use GET_CONTENT first; PICK is only tried when no app handles
            // GET_CONTENT.
            List<Intent> galleryIntents = CropImage.getGalleryIntents(packageManager, "android.intent.action.GET_CONTENT", false);
            List<Intent> pickIntents = galleryIntents.size() == 0
                    ? CropImage.getGalleryIntents(packageManager, "android.intent.action.PICK", false) : galleryIntents;
            intentList.addAll(pickIntents);

            Intent mainIntent;
            // With no handler at all an empty Intent is used so the chooser can still be created.
            if (intentList.isEmpty()) {
                mainIntent = new Intent();
            } else {
                // The last intent becomes the chooser's main target and is removed from the list
                // so it is not offered twice.
                mainIntent = intentList.get(intentList.size() - 1);
                intentList.remove(intentList.size() - 1);
            }

            Intent chooserIntent = Intent.createChooser(mainIntent, pickTitle);
            // The remaining intents are offered as extra chooser entries.
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentList.toArray(new Parcelable[intentList.size()]));
            startActivityForResult(chooserIntent, 200);

            break;
        case R.id.cancel: // 이미지 자르기 - 취소
            hideCropper();
            break;
        case R.id.rotate: // 이미지 자르기 - 회전
            // Each tap turns the image by 90 degrees.
            mCropView.rotateImage(90);
            break;
        case R.id.crop_ok: // 이미지 자르기 - 완료
            // The result arrives later in onCropImageComplete, which hides the cropper and stores
            // the image.
            mCropView.getCroppedImageAsync();
            break;
        case R.id.back_arrow:    // 뒤로가기
            handleBack();
            break;
        case R.id.ok_bt:    // 작성완료
            // After a failed image upload the review already exists, so submit resumes with the
            // same photo that failed instead of posting a new review.
            if (resumeImageUpload) {
                resumeImageUpload = false;
                progressDialog.setProgress(0);
                progressDialog.setMessage(getString(R.string.upload_img) + (uploadIndex + 1) + " / " + selectedBitmaps.size());
                progressDialog.show();
                // Resends the photo at uploadIndex under the stored reviewId; success continues
                // the normal chain in imageCallback.
                ApiWrapper.getInstance().uploadImage(reviewId, compressImage(uploadIndex), imageCallback, uploadCallbacks);
                break;
            }
            // A fresh submit starts the image sequence at the first photo, which goes out in the
            // same request as the review.
            uploadIndex = 0;
            // Uses the order at selectedItemIndex; the button is only enabled once an order is
            // selected, so the index is not -1 here.
            ApiWrapper.getInstance().uploadReview(itemList.getList().get(selectedItemIndex).getItemId(),
                    mReviewEditText.getText().toString(),
                    tagHelperGetTagsToComma(),
                    compressImage(uploadIndex),
                    reviewCallback,
                    uploadCallbacks);
            progressDialog.setProgress(0);
            // The first step always covers image 1 of the total.
            progressDialog.setMessage("Uploading... ... 1 / " + selectedBitmaps.size());
            progressDialog.show();
            break;
        case R.id.buy_list_layout:
        case R.id.buy_item_layout:   // 구매내역 선택
            // Tapping either the header or the list area toggles the orders list; opening it
            // reloads from page 0 instead of reusing earlier pages.
            if (mOrdersRecyclerView.getVisibility() == View.GONE) {
                mBuyItemLayout.setBackgroundResource(R.drawable.review_write_list_selector);
                mProgress.show();
                ordersPage = 0;
                // Marked as loading so the scroll listener cannot start a second page request
                // before page 0 arrives.
                loadingOrders = true;
                ApiWrapper.getInstance().getOrdersForReview(ordersPage, ordersCallback);
            } else {
                // Closing only hides the list; loaded orders and the selection are kept.
                mBuyItemLayout.setBackgroundResource(R.drawable.and_couponbox2);
                mOrdersRecyclerView.setVisibility(View.GONE);
            }
            break;
        case R.id.add_tag_bt:     // 태그 추가하기
            Intent intent = new Intent(this, TagDialogActivity.class);
            // Existing tags are passed as one string so the dialog can show and edit them; the
            // result returns through request code 0.
            intent.putExtra("tag", TagHelper.toTagString(tags));
            startActivityForResult(intent, 0);
            break;
        case R.id.one_to_one:
        case R.id.free:
            if (view.getId() == R.id.one_to_one) {
                // One-to-one mode locks the crop frame to a square; free mode removes the lock and
                // keeps the last ratio unfixed.
                mCropView.setAspectRatio(1, 1);

                mCropView.setFixedAspectRatio(true);
                mCropView.setFixedAspectRatio(true);

                mCropOneToOne.setImageResource(R.drawable.and_cropoto_on);
                mCropFree.setImageResource(R.drawable.and_cropfree_off);
            } else {
                mCropView.setFixedAspectRatio(false);
                mCropOneToOne.setImageResource(R.drawable.and_cropoto_off);
                mCropFree.setImageResource(R.drawable.and_cropfree_on);
            }
            break;
        }
    }

    // tag 구조 바꾸기 - tags list 형태를 comma 로 구분된 String 으로 변환
    private String tagHelperGetTagsToComma() {
        // Joins tags with commas, e.g. ["a", "b"] becomes "a,b,", then the trailing comma is cut
        // to give "a,b".
        String ret = "";
        for (String tag : tags) {
            ret += tag + ",";
        }

        // An empty tag list leaves the string empty, so no substring is taken.
        if (ret.length() != 0)
            ret = ret.substring(0, ret.length() - 1);  // 제일 마지막 comma 삭제

        return ret;
    }

    /**
     * 이미지 crop view 숨기는 함수
     */
    private void hideCropper() {
        // Clearing the image frees the loaded picture so the next pick starts from a blank crop
        // view.
        mCropLayout.setVisibility(View.GONE);
        mCropView.clearImage();
    }

    /**
     * 뒤로가기 버튼을 눌렀을때 처리
     */
    private void handleBack() {
        // Clears the crop image in every case, even when only the orders list is being closed.
        mCropView.clearImage();

        // Back closes the innermost layer first: the orders list, then the cropper, and only then
        // asks whether to leave.
        if (mOrdersRecyclerView.getVisibility() == View.VISIBLE) {
            mBuyItemLayout.setBackgroundResource(R.drawable.and_couponbox2);
            mOrdersRecyclerView.setVisibility(View.GONE);
        } else if (mCropLayout.getVisibility() == View.VISIBLE) {
            mCropLayout.setVisibility(View.GONE);
        } else {
            // exit
            if (this == null || isFinishing()) return;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.write_review_exit));
            builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaving without submitting reports RESULT_CANCELED to the caller.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    /**
     * Scales the crop so its longer side is at most maxImageSize, appends it to selectedBitmaps
     * and refreshes the grid and submit state.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        hideCropper();
        int height, width;    // 이미지 몇으로 해야하는지
        // Width and height equal to 0 act as a flag meaning "use the bitmap as is".
        if (result.getBitmap().getWidth() > result.getBitmap().getHeight()) {
            if (result.getBitmap().getWidth() > maxImageSize) {
                // Here height holds the output width and width holds the output height, matching
                // the order they are passed to createScaledBitmap; e.g. a 1920 × 1080 crop gives
                // height 960 and width 960 × 1080 / 1920 = 540, so 960 × 540.
                height = maxImageSize;
                width = maxImageSize * result.getBitmap().getHeight() / result.getBitmap().getWidth();
            } else {
                height = width = 0;
            }
        } else if (result.getBitmap().getWidth() == result.getBitmap().getHeight()) {
            // A square larger than the limit becomes maxImageSize on both sides.
            if (result.getBitmap().getWidth() > maxImageSize) {
                height = width = maxImageSize;
            } else {
                height = width = 0;
            }
        } else {
            if (result.getBitmap().getHeight() > maxImageSize) {
                // For a portrait crop of 1080 × 1920, width gets 960 and height gets 960 × 1080 /
                // 1920 = 540, giving a 540 × 960 output.
                width = maxImageSize;
                height = maxImageSize * result.getBitmap().getWidth() / result.getBitmap().getHeight();;
            } else {
                height = width = 0;
            }
        }

        // 이미지 사이즈가 960을 넘지 않으면 그냥 그대로 이미지 사용함
        if (height == 0 && width == 0) {
            // Crops whose longer side is 960 or less are added unscaled.
            selectedBitmaps.add(result.getBitmap());
        } else {
            // Filtering is on, so downscaled photos are smoothed.
            selectedBitmaps.add(Bitmap.createScaledBitmap(result.getBitmap(), height, width, true));
        }

        // Only the new last cell is inserted, since images are always appended at the end.
        imageAdapter.notifyItemInserted(selectedBitmaps.size() - 1);
        // Re-checks the submit button and hides the add button once nine photos are held.
        updateSubmitState();
    }

    /**
     * Request code 0 is the tag dialog and 200 is the image chooser; any other code with RESULT_OK
     * goes to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The dialog returns the edited tags as one string, which is parsed against the
                // current list.
                String receivedTag = data.getStringExtra("tag");
                tags = TagHelper.parseTags(receivedTag, tags);

                // Tag views are rebuilt from scratch so removed tags disappear.
                mTagLayout.removeAllViews();
                tagHelper.addTags(this, tags, mTagLayout);
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 200:
                        // The result is treated as a camera capture unless the returned intent
                        // carries a data Uri and an action other than image capture.
                        boolean isCamera = true;
                        if (data != null && data.getData() != null) {
                            String action = data.getAction();
                            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                        }
                        // Camera shots are read from the output Uri that CropImage set up for the
                        // capture; gallery picks use the returned Uri.
                        Uri imageUri = isCamera || data.getData() == null ? CropImage.getCaptureImageOutputUri(this) : data.getData();

                        // Shows the crop overlay and loads the picture in the background; nothing
                        // is added until the crop is confirmed.
                        mCropLayout.setVisibility(View.VISIBLE);
                        mCropView.setImageUriAsync(imageUri);
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }
            }
        }
    }

    /**
     * The system back key follows the same layered closing as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    // ---------------------------------------------------------------------------------------------
    // option list
    // ---------------------------------------------------------------------------------------------
    int ordersPage;
    /**
     * True while an orders request is in flight; cleared on both success and failure so paging can
     * continue.
     */
    boolean loadingOrders = false;

    /**
     * Orders loaded so far, across all pages; replaced on page 0 and appended to afterwards.
     */
    ItemListData itemList;
    /**
     * Position in itemList of the chosen order; -1 means none, which keeps submit disabled.
     */
    int selectedItemIndex = -1;
    /**
     * Receives one page of orders for the review list; page 0 replaces the data, later pages are
     * appended, and ordersPage is advanced after each success.
     */
    ApiCallBack<BaseData<ItemListData>> ordersCallback = new ApiCallBack<>(new RequestListener<BaseData<ItemListData>>() {
        @Override
        public void onSuccess(Response<BaseData<ItemListData>> response) {
            // Cleared first so the scroll listener can ask for the next page.
            loadingOrders = false;
            if (ordersPage == 0) {
                itemList = response.body().getData();
                // Dropping the adapter forces a new one bound to the new itemList object, since
                // the old adapter still points at the previous list.
                ordersAdapter = null;
            } else {
                // Later pages are added to the existing list, which the current adapter already
                // shares.
                itemList.getList().addAll(response.body().getData().getList());
            }

            // An empty first page shows a toast and leaves the list hidden.
            if (ordersPage == 0 && itemList.getList().size() == 0) {
                CustomToast.show(WriteReviewActivity.this, getString(R.string.review_no_reviews));
            } else {
                // The list fades in over 300 ms only the first time it appears; later pages are
                // added without animating.
                if (mOrdersRecyclerView.getVisibility() == View.GONE) {
                    AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                    anim.setDuration(300);
                    mOrdersRecyclerView.setVisibility(View.VISIBLE);
                    mOrdersRecyclerView.setAnimation(anim);
                }
            }

            // An adapter is created only when none exists, that is after page 0, and reused for
            // later pages.
            if (ordersAdapter == null) {
                ordersAdapter = new OrdersListAdapter(WriteReviewActivity.this, itemList);
                mOrdersRecyclerView.setAdapter(ordersAdapter);
            }
            // Full refresh because a page can add many rows at once.
            ordersAdapter.notifyDataSetChanged();

            // Counts successful pages only, so a failed request is retried with the same page
            // number.
            ordersPage++;
            mProgress.hide();
        }

        @Override
        public void onFailure(int statusCode, Response<BaseData<ItemListData>> errorResponse) {
            // The page number is not advanced, so the next scroll trigger or toggle asks for the
            // same page again.
            loadingOrders = false;
            mProgress.hide();
        }
    }, this);


}
