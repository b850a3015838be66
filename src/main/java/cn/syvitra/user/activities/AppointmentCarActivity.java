/*
 * Collects the departure time, start point and destination for a booked ride, then opens
 * ConfirmOrderActivity with them. The time picker opens on start until a time exists. Tapping the
 * start or end view launches ChoosePositionActivity for a result, and onActivityResult stores the
 * returned address and coordinates, updates the text and calls isShowNext. That check launches
 * confirmation once all three text views are non-empty. A start point never chosen here is
 * replaced by MainActivity's static location, and the city and service type always come from
 * MainActivity.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

/**
 * 创业者约车选择时间界面
 */
public class AppointmentCarActivity extends BaseActivity {
    private static final String TAG = AppointmentCarActivity.class.getSimpleName();

    @Bind(R.id.appointCarBack)
    ImageView mAppointCarBack;
    @Bind(R.id.appoint_call_car_time)
    TextView mAppointCallCarTime;
    /**
     * Set only by the picker callback, as the picked minute with ":00" appended; while it is
     * empty, onStart reopens the picker.
     */
    private String appointmentTime;

    @Bind(R.id.start_position)
    TextView mStartPosition;
    @Bind(R.id.end_position)
    TextView mEndPosition;
    private String startPosition;//出发地地址简述
    private String startPositionDetail;//出发地地址详细
    private double startPositionLatitude;//出发地纬度
    private double startPositionLongitude;//出发地经度

    private String arrivePosition;//目的地地址
    private String arrivePositionDetail;//目的地详细地址
    private double arrivePositionLatitude;//目的地纬度
    private double arrivePositionLongitude;//目的地经度

    /**
     * 记录是否选择了出发地
     */
    private boolean isChoicePosition = false;
    /**
     * Rebuilt on every openChooseTimeView call; only the latest instance is kept.
     */
    private CustomDatePicker mTimerPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoinment_car);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.appointCarBack));
        Intent intent = getIntent();
        if (intent != null) {
            String startPosition = intent.getStringExtra("startPostion");
            SpannableStringBuilder Style = new SpannableStringBuilder(startPosition);
            // Colours only the address, assuming the extra has the shape built in
            // onActivityResult: the four-character prefix "您将从 " and the three-character suffix "
            // 出发". For a 3-character address the text is 10 long and the span covers indices 4 to
            // 7.
            Style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logo_color1)), 4, Style.length() - 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStartPosition.setText(Style);
        }
    }

    @Override
    protected void onStart() {
        Log.v(TAG, "onStart");
        super.onStart();
        // onStart also runs on return from ChoosePositionActivity, so the picker reappears after a
        // position is chosen if no time has been set yet.
        if (TextUtils.isEmpty(appointmentTime)) {
            openChooseTimeView();
        }
    }

    @OnClick({R.id.appointCarBack, R.id.appoint_call_car_time, R.id.end_position, R.id.start_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.appointCarBack://返回
                finish();
                break;
            case R.id.appoint_call_car_time://选择叫车的时间
                openChooseTimeView();

                break;
            case R.id.end_position://目的地地址 跳到选择目的地地址界面
                Intent chooseArrivePositionIntent = new Intent(this, ChoosePositionActivity.class);
                chooseArrivePositionIntent.setAction("ChooseArrivePositionAction");
                // Request code ArrivePositionRequestCode marks a destination result; onActivityResult depends on it.
                startActivityForResult(chooseArrivePositionIntent, AppConstants.ArrivePositionRequestCode);
                // Fade animations replace the default transition into the position screen.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.start_position://出发地址 跳到选择出发地址
                Intent chooseStartPositionIntent = new Intent(this, ChoosePositionActivity.class);
                chooseStartPositionIntent.setAction("ChooseStartPositionAction");
                // Request code StartPositionRequestCode marks a start-position result.
                startActivityForResult(chooseStartPositionIntent, AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, and any non-null data is accepted;
        // missing coordinates read as -1.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                mEndPosition.setText(arrivePosition);
                // A new destination or start point can complete the form and trigger confirmation;
                // picking a time alone cannot, since the picker callback never calls isShowNext.
                isShowNext();
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                // Rebuilds the same prefix and suffix that the span indices below, and those in
                // onCreate, rely on.
                SpannableStringBuilder Style = new SpannableStringBuilder("您将从 " + startPosition + " 出发");
                Style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logo_color1)), 4, Style.length() - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStartPosition.setText(Style);
                // Marks the start point as chosen here, so startConfirmOrderActivity keeps these
                // values instead of MainActivity's.
                isChoicePosition = true;
                isShowNext();
            }
        }
    }

    /**
     * 出发地、目的地和时间都已填写时进入确认订单
     */
    private void isShowNext() {
        // Reads the displayed text, not the fields. The start view is filled in onCreate, so it is
        // usually non-empty before any choice is made.
        String startPosition = mStartPosition.getText().toString().trim();
        String arrivePosition = mEndPosition.getText().toString().trim();
        String appointTime = mAppointCallCarTime.getText().toString().trim();
        Log.v(TAG, "isShowNext()=appointTime=" + appointTime + ",start=" + startPosition + ",end=" + arrivePosition);
        if (!TextUtils.isEmpty(startPosition) && !TextUtils.isEmpty(arrivePosition)
                && !TextUtils.isEmpty(appointTime)) {
            startConfirmOrderActivity();
        }

    }

    private void startConfirmOrderActivity() {
        Log.v(TAG, "startConfirmOrderActivity()isChoicePosition=" + isChoicePosition);
        if (!isChoicePosition) {
            // 出发地址 经纬度 改为 首页提供的地址经纬度
            startPosition = MainActivity.mSimpleAddr;
            startPositionDetail = MainActivity.mDetailAddr;
            startPositionLatitude = MainActivity.mLatitude;
            startPositionLongitude = MainActivity.mLongitude;
        }
        Intent confirmOrderIntent = new Intent();
        confirmOrderIntent.putExtra("startPosition", startPosition);//出发地址
        confirmOrderIntent.putExtra("startPositionDetail", startPositionDetail);//出发地址详细
        confirmOrderIntent.putExtra("startPositionLatitude", startPositionLatitude);//出发地址经纬度
        confirmOrderIntent.putExtra("startPositionLongitude", startPositionLongitude);
        // City and service type always come from MainActivity's statics, whether or not the start
        // point was chosen here.
        confirmOrderIntent.putExtra("openCityId", MainActivity.openCityId);
        confirmOrderIntent.putExtra("serviceTypeId", MainActivity.serviceTypeId);
        confirmOrderIntent.putExtra("arrivePosition", arrivePosition);//目的地地址
        confirmOrderIntent.putExtra("arrivePositionDetail", arrivePositionDetail);//目的地地址详细地址
        confirmOrderIntent.putExtra("arrivePositionLatitude", arrivePositionLatitude);//目的经纬度
        confirmOrderIntent.putExtra("arrivePositionLongitude", arrivePositionLongitude);
        confirmOrderIntent.putExtra("orderType", "OT00002");//代表约车进来的
        // Carries the ":00"-padded appointmentTime, not the minute-precision text shown in the
        // time view.
        confirmOrderIntent.putExtra("departureTime", appointmentTime);
        // 下单车型的名称
        confirmOrderIntent.putExtra("serviceTypeName", MainActivity.serviceTypeName);
        confirmOrderIntent.setClass(this, ConfirmOrderActivity.class);
        // This screen is not finished, so returning from confirmation lands here with the previous
        // choices intact.
        startActivity(confirmOrderIntent);
    }

    /**
     * 打开选择时间约车时间的界面
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        // The picker's range runs from the current minute, padded with ":00" seconds, to 00:00 on
        // the date that getSevendate returns.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true) + ":00";
        // 结束时间
        String endTime = DateFormatUtils.getSevendate() + " 00:00";
        mTimerPicker = new CustomDatePicker(this,//
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // The view shows the minute-precision string, while appointmentTime stores
                        // the same value with ":00" added, matching the format of beginTime.
                        mAppointCallCarTime.setText(DateFormatUtils.long2Str(timestamp, true));
                        appointmentTime = DateFormatUtils.long2Str(timestamp, true) + ":00";
                    }
                }, beginTime, endTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime2(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
        // Opens with the current time preselected.
        mTimerPicker.show(beginTime);
    }

}
