/*
 * Taxi-call panel: the user picks a start and a destination through ChoosePositionActivity, and
 * once both position texts are non-empty it opens ConfirmOrderActivity. The order carries names
 * and coordinates plus city and service values read from MainActivity's static fields. It also
 * manages a coupon panel. When the user is logged in, it asks ApiService on view creation and on
 * every resume whether a coupon can be grabbed. The GrabCouponPresenter callbacks then toggle the
 * panel, show the grab result and show or dismiss a loading dialog. Vertical swipes over the
 * bottom area open or close the panel. getInstance hands out one shared instance, so chosen
 * positions and flags persist while that instance is reused.
 */
package cn.syvitra.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.AirportCarActivity;
import cn.syvitra.user.activities.AppointmentCarActivity;
import cn.syvitra.user.activities.ChoosePositionActivity;
import cn.syvitra.user.activities.ConfirmOrderActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.GrabCouponPresenter;
import cn.syvitra.user.utils.TranslationAnimUtils;
import cn.syvitra.user.views.datepicker.CustomDatePicker;

import java.math.BigDecimal;
import java.util.HashMap;

public class TaxiCarCallFragment extends BaseFragment implements View.OnTouchListener, GrabCouponPresenter {
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed object once another thread has published it.
     */
    private static volatile TaxiCarCallFragment mSingleInstance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static TaxiCarCallFragment getInstance() {
        if (mSingleInstance == null) {
            synchronized (TaxiCarCallFragment.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new TaxiCarCallFragment();
                }
            }
        }
        return mSingleInstance;
    }

    private static final String TAG = TaxiCarCallFragment.class.getSimpleName();

    @Bind(R.id.start_position)
    public TextView startPositionView;//起始位置
    @Bind(R.id.end_position)
    TextView endPositionView;//终点位置
    @Bind(R.id.bottom_layout)
    public LinearLayout bottomNextLayout;//继续按钮布局
    @Bind(R.id.start_pos_layout)
    LinearLayout startPosLayout;//起始位置布局
    @Bind(R.id.end_pos_layout)
    LinearLayout endPosLayout;//终止位置布局
    @Bind(R.id.bg_grab_coupon_title)
    LinearLayout bgGrabCouponTitle;
    @Bind(R.id.bg_grab_coupon)
    LinearLayout bgGrabCoupon;
    @Bind(R.id.bottom_all_layout)
    LinearLayout bottomAllLayout;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @Bind(R.id.grab)
    TextView grab;
    @Bind(R.id.grabTitle)
    ImageView grabTitle;

    /**
     * Every handled click first needs a login; without one the login screen opens and the clicked
     * action is dropped, not queued.
     */
    @OnClick({R.id.a_key_called_car, R.id.appointment_call_car, R.id.airport_pickup_call_car, R.id.airport_drop_off_call_car, R.id.start_position, R.id.end_position, R.id.bg_grab_coupon_title, R.id.grab})
    public void onClick(View view) {
        if (!isLogin(mContext)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // Read before the switch so the appointment and pickup branches pass along the current
        // text; after a start has been picked this is the whole styled sentence built in
        // onActivityResult, not just the place name.
        String lastStartPosition = startPositionView.getText().toString().trim();

        switch (view.getId()) {
            case R.id.start_position:
                Intent startIntent = new Intent(mContext, ChoosePositionActivity.class);
                // The action string tells ChoosePositionActivity which position is being chosen.
                startIntent.setAction("ChooseStartPositionAction");
                // Request code StartPositionRequestCode must match the start branch in onActivityResult; ArrivePositionRequestCode matches the
                // arrival branch.
                startActivityForResult(startIntent, AppConstants.StartPositionRequestCode);
                //跳转到下一个Activity时产生渐变动画
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_position:
                Intent endIntent = new Intent(mContext, ChoosePositionActivity.class);
                endIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(endIntent, AppConstants.ArrivePositionRequestCode);
                //跳转到下一个Activity时产生渐变动画
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Opening the panel first resets the grab button to its untouched look inside
            // showOrHindeAnimation, so a previous success or failure is not shown again.
            case R.id.bg_grab_coupon_title:
                bgGrabCoupon.setVisibility(View.VISIBLE);
                showOrHindeAnimation();
                break;
            case R.id.grab:
                // The result returns through onGrabCouponSuccess or onGrabCouponFailure, while
                // onRequestStart and onRequestFinish drive the loading dialog around the request.
                ApiService.grabCouponAction(getCookieInfo(mContext), getCustomerId(mContext), this);
                break;
            case R.id.a_key_called_car://一键呼车
                Intent intentCallCar = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number from the string resource
                // filled in; the user still has to place the call.
                intentCallCar.setData(Uri.parse("tel:" + getResources().getString(R.string.call_car_phone)));
                startActivity(intentCallCar);
                break;

            case R.id.appointment_call_car://预约用车
                Intent appointment = new Intent(mContext,AppointmentCarActivity.class);
                // The extra key is spelled "startPostion", and the receiving activities must read
                // exactly that key.
                appointment.putExtra("startPostion",lastStartPosition);
                startActivity(appointment);
                break;
            case R.id.airport_pickup_call_car://接机
                Intent pickUpIntent = new Intent(mContext,AirportCarActivity.class);
                pickUpIntent.putExtra("isPickUp",true);
                pickUpIntent.putExtra("startPostion",lastStartPosition);
                startActivity(pickUpIntent);
                break;
            case R.id.airport_drop_off_call_car://送机
                showToast("功能建设中!");
                break;
        }
    }

    @Bind(R.id.grabTips)
    TextView mGrabTips;
    @Bind(R.id.appointment_call_car)
    TextView mAppointmentCallCar;
    @Bind(R.id.airport_pickup_call_car)
    TextView mAirportPickupCallCar;
    @Bind(R.id.airport_drop_off_call_car)
    TextView mAirportDropOffCallCar;

    @Bind(R.id.a_key_alarm)
    public Button aKeyAlarm;
    @Bind(R.id.myLocation)
    public Button myLocation;

    public String orderType;
    private String appointmentTime;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same query runs again in onResume, so the coupon title is refreshed both on first
        // display and after returning from other screens.
        if (isLogin(mContext)) {
            ApiService.getIsGrabAction(getCookieInfo(mContext), getCustomerId(mContext), this);
        }
    }

    private LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made on every onCreate: the singleton is reused, and the dialog must belong to the
        // activity that hosts it now.
        dialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_taxi_car_call, container, false);
        // Must run before the lines below, which read mGrabTips, bottomAllLayout and
        // bgGrabCouponTitle from the bound fields.
        ButterKnife.bind(this, view);

        // The font is read from the assets folder on each view creation; createFromAsset throws if
        // that file is not packaged.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/FZSKJWGB10.TTF");
        mGrabTips.setTypeface(typeface);
        // Both views share one onTouch handler and therefore the same stored touch coordinates.
        bottomAllLayout.setOnTouchListener(this);
        bgGrabCouponTitle.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields when the view is torn down; onCreateView binds them again on the
        // next creation.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin(mContext)) {
            ApiService.getIsGrabAction(getCookieInfo(mContext), getCustomerId(mContext), this);
        }
    }

    /**
     * Start values come either from a chosen place in onActivityResult or, when none was chosen,
     * from MainActivity's current location in startConfirmOrderActivity.
     */
    private String startPosition;//用户选择的起始位置
    private String startPositionDetail;
    private double startPositionLatitude;//用户选择的起始位置纬度
    private double startPositionLongitude;//用户选择的起始位置经度
    private String arrivePosition;//目的地位置
    private String arrivePositionDetail;//目的地位置
    private double arrivePositionLatitude;//目的地位置纬度
    private double arrivePositionLongitude;//目的地位置经度
    private String contactsPhone;//联系人电话
    private String contactsName;//联系人姓名
    private String contactMessage;//联系人留言
    private String mLati;
    private String mLongi;
    private CustomDatePicker mTimerPicker;
    /**
     * Set only when a start result arrives and never cleared in this class, so on the shared
     * instance later orders keep using that picked start instead of MainActivity's location.
     */
    public boolean isChoicePosition=false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                // Missing coordinates fall back to -1, which is then passed on unchanged to the
                // confirm screen.
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                endPositionView.setText(arrivePosition);
                Log.v(TAG, "arrivePosition=" + arrivePosition);
                // Runs after each result, so choosing the second position immediately opens the
                // confirm screen when the other text is already filled.
                isShowNext();
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                isChoicePosition = true;
                //获取选择的起始地点
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);

                // 设置字符串颜色
                SpannableStringBuilder builder = new SpannableStringBuilder("您将从 " + startPosition + " 出发");
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.logo_color1));
                // The span covers exactly the place name: the prefix "您将从 " is 4 characters and
                // the suffix " 出发" is 3. For a name "A站" the text is 9 characters long and the
                // span runs from 4 to 6.
                builder.setSpan(yellowSpan, 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startPositionView.setText(builder);

                isShowNext();
            }
        }


    }

    @Override
    public void onGrabCouponSuccess(HashMap<String, BigDecimal> successDataMap) {
        // A null map leaves the button in its previous look.
        if (successDataMap != null) {
            grabTitle.setImageResource(R.drawable.text_grab_success);
            grab.setBackgroundResource(R.drawable.grab_coupon_success);
            BigDecimal couponTypeDenomination = successDataMap.get("couponTypeDenomination");
            // Trailing zeros are dropped, so 20.00 shows as 20 and 20.50 as 20.5. A missing key
            // gives null and fails here.
            couponTypeDenomination = couponTypeDenomination.stripTrailingZeros();
            grab.setText(couponTypeDenomination.toPlainString() + "元");
        }
    }

    @Override
    public void onGrabCouponFailure() {
        grabTitle.setImageResource(R.drawable.text_grab_fail);
        grab.setBackgroundResource(R.drawable.grab_coupon_fail);
        // The text is cleared so that only the failure image and background remain.
        grab.setText("");
    }

    @Override
    public void onIsGrabSuccess(Boolean isGrab) {
        // isGrab is a Boolean that is unboxed here, so a null value throws instead of hiding the
        // title.
        if (isGrab) {
            bgGrabCouponTitle.setVisibility(View.VISIBLE);
        } else {
            bgGrabCouponTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsGrabFailure() {
        // A failed query hides the panel as well as its title, so no coupon UI remains on screen.
        bgGrabCouponTitle.setVisibility(View.GONE);
        bgGrabCoupon.setVisibility(View.GONE);
    }

    /**
     * 两个位置都选择了则跳转到确认订单页面
     */
    private void isShowNext() {
        // Tests the shown texts, not the stored position fields, so any non-empty start text
        // counts, including text set from outside through the public field.
        String startPos = startPositionView.getText().toString().trim();
        String arrPos = endPositionView.getText().toString().trim();
        if (!TextUtils.isEmpty(startPos) && !TextUtils.isEmpty(arrPos)) {
            startConfirmOrderActivity();
        }
    }

    //手指开始触摸屏幕的点的坐标
    private float mPosX, mPosY;
    //手指从按下到离开屏幕时手指所在位置的坐标
    private float mCurPosX, mCurPosY;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // DOWN stores the start point and MOVE the latest point; UP compares their vertical
        // distance against 25 pixels.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = motionEvent.getX();
                mPosY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = motionEvent.getX();
                mCurPosY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Downward swipe, for example from y=300 down to y=340 (+40), hides the panel;
                // upward from 300 to 260 (-40) shows it; moves of 25 pixels or less do nothing.
                if ((mCurPosY - mPosY) > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                    // Both directions act only while the title strip is visible, that is, while
                    // the server reports that a coupon can be grabbed.
                    if (bgGrabCouponTitle.getVisibility() != View.GONE) {
                        bgGrabCoupon.setVisibility(View.GONE);
                    }
                } else if ((mCurPosY - mPosY) < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                    if (bgGrabCouponTitle.getVisibility() != View.GONE) {
                        bgGrabCoupon.setVisibility(View.VISIBLE);
                        showOrHindeAnimation();
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the views' own click handling, such as
        // the coupon title click, still runs.
        return false;
    }

    /**
     * Resets the title image, button background and text to the initial grab state, then slides
     * bottomAllLayout with TranslationAnimUtils, passing 2000, false and 25 as given.
     */
    public void showOrHindeAnimation() {
        grabTitle.setImageResource(R.drawable.text_grab_title);
        grab.setBackgroundResource(R.drawable.btn_grab);
        grab.setText("");
        TranslationAnimUtils mTranslation = new TranslationAnimUtils(bottomAllLayout, 2000);
        mTranslation.showTranslation(false, 25);
    }

    private void startConfirmOrderActivity(){
        Log.v(TAG, "startConfirmOrderActivity()");

        // Without a picked start, MainActivity's static current-location values are copied in as
        // the start.
        if (!isChoicePosition) {
            startPosition = MainActivity.mSimpleAddr;
            startPositionDetail = MainActivity.mDetailAddr;
            startPositionLatitude = MainActivity.mLatitude;
            startPositionLongitude = MainActivity.mLongitude;

        }

        Intent intent = new Intent();
        intent.putExtra("startPosition", startPosition);
        intent.putExtra("startPositionDetail", startPositionDetail);
        intent.putExtra("startPositionLatitude", startPositionLatitude);
        intent.putExtra("startPositionLongitude", startPositionLongitude);
        intent.putExtra("openCityId", MainActivity.openCityId);
        intent.putExtra("serviceTypeId",MainActivity.serviceTypeId);
        intent.putExtra("arrivePosition", arrivePosition);
        intent.putExtra("arrivePositionDetail", arrivePositionDetail);
        intent.putExtra("arrivePositionLatitude", arrivePositionLatitude);
        intent.putExtra("arrivePositionLongitude", arrivePositionLongitude);
        intent.putExtra("orderType", "OT00001");
        intent.putExtra("departureTime", appointmentTime);
        intent.putExtra("serviceTypeName", MainActivity.serviceTypeName);
        intent.setClass(mContext,ConfirmOrderActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onReLogin(String str) {

    }

    /**
     * Shows the dialog only when it is not already showing, so overlapping requests do not open it
     * twice; the error and finish callbacks both dismiss it.
     */
    @Override
    public void onRequestStart() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRequestError(String desc) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
