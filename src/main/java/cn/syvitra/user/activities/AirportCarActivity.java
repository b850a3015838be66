/*
 * Lets the user set up an airport pickup or drop-off ride: choose the mode, a start and an end
 * point, a booking time and an optional flight number, then hand everything to
 * ConfirmOrderActivity. The airport side of the trip comes from a bottom-sheet list of the current
 * city's airports, which ApiService loads into mCityAirportInfo. The other side comes back from
 * ChoosePositionActivity through onActivityResult. orderType is the shared switch: it decides
 * which position field opens the airport list and which position variables a list pick fills.
 * Every path that sets a position or the time calls isShowNext, which moves on to the order page
 * once all three display fields hold text.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.CityAirportListAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.CityAirportInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CityAirportListPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.MathUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 接送机页面
 */
public class AirportCarActivity extends BaseActivity implements CityAirportListPresenter, AdapterView.OnItemClickListener {
    private static final String TAG = "AirportCarActivity";
    @Bind(R.id.airport_pickup_call_car)
    TextView mAirportPickupCallCar;
    @Bind(R.id.airport_drop_off_call_car)
    TextView mAirportDropOffCallCar;
    @Bind(R.id.appoint_call_car_time)
    TextView mAppointCallCarTime;
    @Bind(R.id.flight_number)
    EditText mFlightNumber;
    @Bind(R.id.start_position)
    TextView mStartPosition;
    @Bind(R.id.end_position)
    TextView mEndPosition;
    private String startPosition;
    private String appointmentTime;
    private String arrivePosition;
    /**
     * Start and arrive coordinates stay 0 until something sets them. Picker results that lack the
     * coordinate extras store -1 instead.
     */
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String startPositionDetail;
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    private String arrivePositionDetail;
    private CustomDatePicker mTimerPicker;
    /**
     * Holds "OT00003" for pickup or "OT00004" for drop-off once onCreate or a tab tap sets it. The
     * empty default matches neither, so both position fields open ChoosePositionActivity until a
     * mode is set.
     */
    private String orderType = "";
    private ListView airportListView;
    private Dialog airportDialog;
    private TextView cityAirName;
    private LinearLayout tipMessage;
    /**
     * The same list instance lives as long as the activity, and the adapter wraps it, so refilling
     * it in place is what updates the airport dialog.
     */
    private List<CityAirportInfo> mCityAirportInfo = new ArrayList<>();
    private CityAirportListAdapter cityAirportListAdapter;
    /**
     * Names the city whose airports are listed. It is read from the "cityName" preference at
     * creation and replaced when the user picks a city in CityPickerActivity.
     */
    private String cityName = "";
    /**
     * Only a start-position result or a pickup airport pick sets this. While it is false,
     * startConfirmOrderActivity overwrites the start with MainActivity's location fields.
     */
    private boolean isChoicePosition;//是否手动选取了出发地点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_car);
        ButterKnife.bind(this);
        ImageView back = (ImageView) findViewById(R.id.airportCarBack);
        ImageViewTintUtil.setImageViewTint(back);
        Intent intent = getIntent();
        if (intent != null) {
            String chosePostion = intent.getStringExtra("startPostion");
            // A missing flag defaults to true, so the screen opens in pickup mode.
            boolean isPickUp = intent.getBooleanExtra("isPickUp", true);
            SpannableStringBuilder builder = new SpannableStringBuilder(chosePostion);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.logo_color1));
            // The span colours all but the first 4 and last 3 characters, which fits the "您将从 X
            // 出发" form built in onActivityResult. For example, "您将从 T2 出发" has length 9, so the
            // span is 4..6 and covers just "T2". The offsets assume the extra uses that form.
            builder.setSpan(colorSpan, 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStartPosition.setText(builder);
            if (isPickUp) {
                orderType = "OT00003";
                mAirportPickupCallCar.setTextColor(getResources().getColor(R.color.logo_color1));
                mAirportDropOffCallCar.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
            } else {
                orderType = "OT00004";
                mAirportDropOffCallCar.setTextColor(getResources().getColor(R.color.logo_color1));
                mAirportPickupCallCar.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
            }
        }
        cityName = SharedPreferenceUtil.getString(this, "cityName");
        // The airport request starts at once, so the list is usually loaded before the dialog
        // opens. Results arrive in onCityAirportListRequestSuccess.
        ApiService.getAirportListAction(getCookieInfo(this), cityName, this);
    }

    @Override
    protected void onStart() {
        Log.v(TAG, "onStart");
        super.onStart();
        // The adapter is rebuilt on every onStart, but always over the same mCityAirportInfo list,
        // so data loaded earlier carries over. airportListDialog uses whichever adapter is current
        // when it opens.
        cityAirportListAdapter = new CityAirportListAdapter(this, mCityAirportInfo);
    }

    @OnClick({R.id.airport_pickup_call_car, R.id.airport_drop_off_call_car, R.id.appoint_call_car_time, R.id.start_position, R.id.end_position, R.id.airportCarBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.airport_pickup_call_car:
                // These two cases recolor the tabs and switch orderType to the chosen mode.
                orderType = "OT00003";
                mAirportPickupCallCar.setTextColor(getResources().getColor(R.color.logo_color1));
                mAirportDropOffCallCar.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                break;
            case R.id.airport_drop_off_call_car:
                orderType = "OT00004";
                mAirportDropOffCallCar.setTextColor(getResources().getColor(R.color.logo_color1));
                mAirportPickupCallCar.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
                break;
            case R.id.appoint_call_car_time:
                openChooseTimeView();
                break;
            case R.id.start_position:
                // In pickup mode the start is an airport, so it comes from the city's airport
                // list, not the map picker. The return also skips the fade transition below.
                if ("OT00003".equals(orderType)) {
                    airportListDialog();
                    return;
                }
                Intent startIntent = new Intent(this, ChoosePositionActivity.class);
                startIntent.setAction("ChooseStartPositionAction");
                // Request code StartPositionRequestCode means the start position in onActivityResult.
                startActivityForResult(startIntent, AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_position:
                // This mirrors the start case: in drop-off mode the destination is the airport.
                if ("OT00004".equals(orderType)) {
                    airportListDialog();
                    return;
                }
                Intent endIntent = new Intent(this, ChoosePositionActivity.class);
                endIntent.setAction("ChooseArrivePositionAction");
                // Request code ArrivePositionRequestCode means the arrival position in onActivityResult.
                startActivityForResult(endIntent, AppConstants.ArrivePositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.airportCarBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示所选城市的所有机场
     */
    private void airportListDialog() {
        // A new dialog is built on each call and kept in airportDialog, so onItemClick dismisses
        // the one now showing. The list, title and tip views are saved in fields so a later
        // airport-list response can refresh them.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        airportDialog = dialog;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_layout, null);
        airportListView = (ListView) contentView.findViewById(R.id.airportListView);
        cityAirName = (TextView) contentView.findViewById(R.id.cityAirName);
        tipMessage = (LinearLayout) contentView.findViewById(R.id.noDataLayout);
        Button cancelSelect = (Button) contentView.findViewById(R.id.cancelSelect);
        LinearLayout cityAirNameLayout = (LinearLayout) contentView.findViewById(R.id.cityAirNameLayout);
        cityAirNameLayout.setOnClickListener(cityAirNameClickListener);
        cancelSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        airportListView.setOnItemClickListener(this);
        // Because the dialog shares cityAirportListAdapter, airports that are already loaded show
        // at once.
        airportListView.setAdapter(cityAirportListAdapter);
        cityAirName.setText(cityName);
        dialog.setContentView(contentView);
        // These lines stretch the sheet to the full screen width. The params are read after
        // setContentView, once the dialog has attached the inflated view and given it params.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * 启动城市列表的点击事件
     */
    private View.OnClickListener cityAirNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.v(TAG, "cityAirNameClickListener()");
            // The city picked comes back in onActivityResult, which reloads the airport list.
            startActivityForResult(new Intent(AirportCarActivity.this, CityPickerActivity.class), AppConstants.CityAirportRequestCode);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "onActivityResult()");
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied whenever it carries data, whatever resultCode says. Coming back with
        // no data leaves the earlier choice in place.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                mEndPosition.setText(arrivePosition);
                isShowNext();
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                // The text is rebuilt with the same prefix and suffix, so the fixed offsets 4 and
                // length-3 colour exactly the place name.
                SpannableStringBuilder builder = new SpannableStringBuilder("您将从 " + startPosition + " 出发");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.logo_color1));
                builder.setSpan(colorSpan, 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStartPosition.setText(builder);
                isChoicePosition = true;
                isShowNext();
            }
        } else if (AppConstants.CityAirportRequestCode == requestCode) {
            if (data != null) {
                cityName = data.getStringExtra("cityName");
                // cityAirName is always set here, because this request starts only from the
                // airport dialog's city row. The new fetch then replaces the list through the
                // success callback.
                cityAirName.setText(cityName);
                ApiService.getAirportListAction(getCookieInfo(this), cityName, this);
            }
        }
    }

    /**
     * 出发地、目的地和预计出发时间都存在之后
     * 跳转到下单页面
     */
    private void isShowNext() {
        // The check tests the on-screen text, not the fields. mStartPosition is usually already
        // filled by onCreate, so the end position and the time are what hold it back. Any later
        // change that keeps all three filled opens the order page again.
        String startPositionStr = mStartPosition.getText().toString().trim();
        String endPostionStr = mEndPosition.getText().toString().trim();
        String appointTime = mAppointCallCarTime.getText().toString().trim();
        Log.v(TAG, "isShowNext()=appointTime=" + appointTime + ",start=" + startPositionStr + ",end=" + endPostionStr);
        if (!TextUtils.isEmpty(startPositionStr) && !TextUtils.isEmpty(endPostionStr) && !TextUtils.isEmpty(appointTime)) {
            startConfirmOrderActivity();
        }
    }

    /**
     * 弹出预约用车的时间
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        long currentTime = System.currentTimeMillis();
        // The bookable window runs from the current time to 00:00 on the date that getSevendate
        // returns.
        final String lastBookableDate = DateFormatUtils.getSevendate();
        String beginTime = DateFormatUtils.long2Str(currentTime, true) + ":00";
        String endTime = lastBookableDate + " 00:00";
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mAppointCallCarTime.setText(DateFormatUtils.long2Str(timestamp, true));
                // The field keeps the displayed text with ":00" appended, the same form as
                // beginTime. This value, not the text view, is sent as departureTime.
                appointmentTime = DateFormatUtils.long2Str(timestamp, true) + ":00";
                isShowNext();
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime2(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
        // The picker opens at the current time, the start of the window.
        mTimerPicker.show(beginTime);
    }

    /**
     * 城市接机的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mCityAirportInfo directly, which works because the adapter wraps that
        // same list. The empty check keeps get() from running on an empty list. Airport picks set
        // the name and coordinates but no detail text. The latitude and longitude strings are
        // converted by MathUtils.transStrToDouble.
        if (mCityAirportInfo != null && mCityAirportInfo.size() > 0) {
            if ("OT00004".equals(orderType)) {
                arrivePosition = mCityAirportInfo.get(position).getAirportName();
                arrivePositionLatitude = MathUtils.transStrToDouble(mCityAirportInfo.get(position).getAirportLat());
                arrivePositionLongitude = MathUtils.transStrToDouble(mCityAirportInfo.get(position).getAirportLng());
                SpannableStringBuilder builder = new SpannableStringBuilder("您将从 " + arrivePosition + " 出发");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.logo_color1));
                builder.setSpan(colorSpan, 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEndPosition.setText(builder);
            }
            if ("OT00003".equals(orderType)) {
                startPosition = mCityAirportInfo.get(position).getAirportName();
                startPositionLatitude = MathUtils.transStrToDouble(mCityAirportInfo.get(position).getAirportLat());
                startPositionLongitude = MathUtils.transStrToDouble(mCityAirportInfo.get(position).getAirportLng());
                SpannableStringBuilder builder = new SpannableStringBuilder("您将从 " + startPosition + " 出发");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.logo_color1));
                builder.setSpan(colorSpan, 4, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mStartPosition.setText(builder);
                // A pickup airport counts as a chosen start, so the current-location fallback is
                // skipped.
                isChoicePosition = true;
            }
            // The dialog is dismissed before isShowNext, so it is already closed if the order page
            // opens.
            airportDialog.dismiss();
            isShowNext();
        }
    }

    /**
     * 启动下单页面
     */
    private void startConfirmOrderActivity() {
        Log.v(TAG, "startConfirmOrderActivity()isChoicePosition=" + isChoicePosition);
        // With no manual start, the start name, detail and coordinates all come from
        // MainActivity's static fields, replacing any earlier start values.
        if (!isChoicePosition) {
            startPosition = MainActivity.mSimpleAddr;
            startPositionDetail = MainActivity.mDetailAddr;
            startPositionLatitude = MainActivity.mLatitude;
            startPositionLongitude = MainActivity.mLongitude;
        }
        // The intent bundles both trip ends, the mode, the flight number and the time, plus city
        // and service values read from MainActivity's static fields.
        Intent confirmOrderIntent = new Intent();
        confirmOrderIntent.putExtra("startPosition", startPosition);
        confirmOrderIntent.putExtra("startPositionDetail", startPositionDetail);
        confirmOrderIntent.putExtra("startPositionLatitude", startPositionLatitude);
        confirmOrderIntent.putExtra("startPositionLongitude", startPositionLongitude);
        confirmOrderIntent.putExtra("openCityId", MainActivity.openCityId);
        confirmOrderIntent.putExtra("serviceTypeId", MainActivity.serviceTypeId);
        confirmOrderIntent.putExtra("arrivePosition", arrivePosition);
        confirmOrderIntent.putExtra("arrivePositionDetail", arrivePositionDetail);
        confirmOrderIntent.putExtra("arrivePositionLatitude", arrivePositionLatitude);
        confirmOrderIntent.putExtra("arrivePositionLongitude", arrivePositionLongitude);
        confirmOrderIntent.putExtra("orderType", orderType);
        // The flight number is optional, so it is sent trimmed even when empty.
        confirmOrderIntent.putExtra("planeNumber", mFlightNumber.getText().toString().trim());
        confirmOrderIntent.putExtra("departureTime", appointmentTime);
        confirmOrderIntent.putExtra("serviceTypeName", MainActivity.serviceTypeName);
        confirmOrderIntent.setClass(this, ConfirmOrderActivity.class);
        startActivity(confirmOrderIntent);
    }

    /**
     * 获取到所有的城市接机列表之后
     */
    @Override
    public void onCityAirportListRequestSuccess(List<CityAirportInfo> cityAirportInfos) {
        Log.v(TAG, "onCityAirportListRequestSuccess=cityAirportInfo" + cityAirportInfos);
        // The list is cleared and refilled in place, so the adapter's reference to it stays valid.
        // Assigning a new list would leave the adapter showing the old one.
        mCityAirportInfo.clear();
        mCityAirportInfo.addAll(cityAirportInfos);
        // 机场列表弹窗尚未打开时这些控件还不存在
        if (tipMessage != null && airportListView != null) {
            // A successful load hides the no-data tip and shows the list, even when the list that
            // came back is empty.
            tipMessage.setVisibility(View.GONE);
            airportListView.setVisibility(View.VISIBLE);
            cityAirportListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCityAirportListRequestFailure(String error) {
        // On failure only a toast is shown, and the list keeps its previous contents.
        showToast(error);
    }

    /**
     * This callback and the three request callbacks below do nothing on this screen.
     */
    @Override
    public void onReLogin(String loginFailureMessage) {

    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }
}
