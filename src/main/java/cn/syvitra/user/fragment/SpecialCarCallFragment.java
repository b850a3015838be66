/*
 * Provides one shared fragment for calling a special car. Users who are logged in can pick a start
 * point and a destination, open appointment or airport drop-off booking, or dial a call number;
 * users who are not logged in are sent to the login screen. Picks from ChoosePositionActivity come
 * back through onActivityResult, which stores names, details and coordinates in fields and fills
 * the two text views. Once both views hold text, isShowNext opens ConfirmOrderActivity with those
 * fields and with city and service values read from MainActivity. If no start was ever picked, the
 * start data is taken from MainActivity's current location fields instead.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.syvitra.user.views.datepicker.CustomDatePicker;

public class SpecialCarCallFragment extends BaseFragment {
    private static final String TAG = SpecialCarCallFragment.class.getSimpleName();
    /**
     * getInstance fills this field once and then returns the same fragment, so the position fields
     * and isChoicePosition persist for as long as the class stays loaded.
     */
    private static volatile SpecialCarCallFragment mSingleInstance;
    @Bind(R.id.start_position)
    public TextView startPositionView;
    @Bind(R.id.end_position)
    TextView endPositionView;
    @Bind(R.id.appointment_call_car)
    TextView appointmentCallCar;
    @Bind(R.id.airport_pickup_call_car)
    TextView airportPickupCallCar;
    @Bind(R.id.airport_drop_off_call_car)
    TextView airportDropOffCallCar;
    @Bind(R.id.a_key_alarm)
    public Button aKeyAlarm;
    @Bind(R.id.myLocation)
    public Button myLocation;

    private LoadingDialog dialog;
    private CustomDatePicker mTimerPicker;

    /**
     * These fields are set by onActivityResult and read by startConfirmOrderActivity.
     */
    private String arrivePosition, startPosition, startPositionDetail, arrivePositionDetail, planeNumber;
    /**
     * A coordinate is -1 when the result intent lacked that extra.
     */
    private double startPositionLatitude, startPositionLongitude, arrivePositionLatitude, arrivePositionLongitude;
    public String orderType;
    /**
     * Becomes true after a start point is picked. Nothing shown sets it back to false, so later
     * confirmations keep using the picked start and not the current location.
     */
    public boolean isChoicePosition = false;

    public static SpecialCarCallFragment getInstance() {
        if (mSingleInstance == null) {
            synchronized (SpecialCarCallFragment.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new SpecialCarCallFragment();
                }
            }
        }

        return mSingleInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created only if none exists. With a shared instance, a later onCreate
        // keeps the first dialog, along with the context it was built with.
        if (dialog == null) dialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_car_call, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        Log.v(TAG, "onDestroyView()");
        super.onDestroyView();
        // Clears the bound view fields after the view hierarchy is torn down. Those fields must
        // not be used again until onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @OnClick({R.id.start_position, R.id.end_position, R.id.appointment_call_car, R.id.airport_pickup_call_car, R.id.airport_drop_off_call_car, R.id.a_key_called_car})
    public void onClick(View view) {
        // The login check comes before the switch, so every listed button, including the call
        // button, first sends a user who is not logged in to LoginActivity and does nothing else.
        if (!isLogin(mContext)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        // This local variable takes the place of the startPosition field inside onClick. It holds
        // the visible text of the start view, which after a pick is the full sentence around the
        // place name, not just the name.
        String startPosition = startPositionView.getText().toString().trim();
        switch (view.getId()) {
            case R.id.start_position:
                Intent chooseStartIntent = new Intent(mContext, ChoosePositionActivity.class);
                chooseStartIntent.setAction("ChooseStartPositionAction");
                // Request code StartPositionRequestCode marks a start-position result and ArrivePositionRequestCode a destination result in
                // onActivityResult; change both places together.
                startActivityForResult(chooseStartIntent, AppConstants.StartPositionRequestCode);
                // Replaces the window animation for the transition just started with a fade in and
                // fade out.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_position:
                Intent chooseIntent = new Intent(mContext, ChoosePositionActivity.class);
                chooseIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(chooseIntent, AppConstants.ArrivePositionRequestCode);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.appointment_call_car:
                Intent appointmentIntent = new Intent(mContext, AppointmentCarActivity.class);
                appointmentIntent.putExtra("startPostion", startPosition);
                startActivity(appointmentIntent);
                break;
            case R.id.airport_pickup_call_car:
                // The pickup button only shows a toast and opens nothing.
                showToast("功能建设中...");
                break;
            case R.id.airport_drop_off_call_car:
                Intent intent = new Intent(mContext, AirportCarActivity.class);
                // The drop-off button passes isPickUp as false.
                intent.putExtra("isPickUp", false);
                intent.putExtra("startPostion", startPosition);
                startActivity(intent);
                break;
            case R.id.a_key_called_car:
                // ACTION_DIAL opens the dialer with the number filled in from the call_car_phone
                // string resource. It does not place the call, so no call permission is needed.
                Intent i = new Intent(Intent.ACTION_DIAL);
                String number = getResources().getString(R.string.call_car_phone);
                i.setData(Uri.parse("tel:" + number));
                startActivity(i);
        }

    }

    /**
     * @desc 接收选择的出发地或目的地
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data decide what happens here. resultCode is not
        // checked, so any return that carries data updates the fields.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
                endPositionView.setText(arrivePosition);
                // Whichever of the two picks completes the pair opens the confirm screen at once.
                // For example, if a start is already shown and a destination is then picked, this
                // call launches ConfirmOrderActivity.
                isShowNext();
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data == null) return;
            startPosition = data.getStringExtra("startPosition");
            startPositionDetail = data.getStringExtra("startPositionDetail");
            startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
            startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
            // The prefix before the name is 4 characters long and the suffix after it is 3, so the
            // span from 4 to length minus 3 colours exactly the place name. For example, a
            // 3-character name gives a string of 10 characters and a span covering characters 4 to
            // 7.
            SpannableStringBuilder style = new SpannableStringBuilder("您将从 " + startPosition + " 出发");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logo_color1)), 4, style.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            startPositionView.setText(style);
            // Tells startConfirmOrderActivity to send the picked start and not MainActivity's
            // location.
            isChoicePosition = true;
            isShowNext();
        }
    }

    /**
     * @desc 出发地和目的地都不为空时跳转到确认行程页面
     */
    private void isShowNext() {
        // This test reads the text views, not the fields. If the start view already shows text
        // while no start was ever picked, a destination pick alone is enough to proceed, and the
        // start falls back to MainActivity's location.
        String start = startPositionView.getText().toString().trim();
        String end = endPositionView.getText().toString().trim();
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            startConfirmOrderActivity();
        }
    }

    /**
     * @desc 跳转到确认行程页面
     */
    private void startConfirmOrderActivity() {
        // With no pick, all four start values come from MainActivity's static fields at this
        // moment, so they reflect whatever location MainActivity last stored.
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

        // City id, service type id and service type name are read from MainActivity at launch
        // time, not stored in this fragment.
        intent.putExtra("openCityId", MainActivity.openCityId);
        intent.putExtra("serviceTypeId", MainActivity.serviceTypeId);
        intent.putExtra("arrivePosition", arrivePosition);
        intent.putExtra("arrivePositionDetail", arrivePositionDetail);
        intent.putExtra("arrivePositionLatitude", arrivePositionLatitude);
        intent.putExtra("arrivePositionLongitude", arrivePositionLongitude);
        // Every order started here carries the fixed type OT00001, whatever the orderType field
        // holds.
        intent.putExtra("orderType", "OT00001");
        intent.putExtra("serviceTypeName", MainActivity.serviceTypeName);
        intent.setClass(mContext, ConfirmOrderActivity.class);
        // Started through mContext without a request code, so nothing from ConfirmOrderActivity
        // returns to this fragment's onActivityResult.
        mContext.startActivity(intent);
    }
}
