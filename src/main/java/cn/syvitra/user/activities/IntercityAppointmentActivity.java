/*
 * Shows a driver's intercity trip that arrives in the Intent and lets the passenger book seats on
 * it. onCreate reads the IntercityDriverOrderInfo, and initData fills the labels and prefills
 * pickup, drop-off, head count and remarks from it. Tapping a position opens
 * ChoosePositionActivity for a result, and onActivityResult replaces that point's address text and
 * coordinates. Saving checks the head count against the free seats, builds an
 * IntercityCustomerOrderInfo from the views and coordinate fields, submits it with this activity
 * as the callback receiver, and finishes. On success the driver order list is requested again; on
 * failure the message is shown.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.entity.IntercityCustomerOrderInfo;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.fragment.IntercityCallCarFragment;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.IntercityCustomerOrderPresenter;
import cn.syvitra.user.utils.DateUtils;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 预约订单生成的订单 */

public class IntercityAppointmentActivity extends BaseActivity implements IntercityCustomerOrderPresenter{
	public static final String TAG = "IntercityAppointmentActivity";
	@Bind(R.id.intercityBackBtn) ImageView intercityBackBtn;
	@Bind(R.id.start_location2)
	TextView startLocation2;
	@Bind(R.id.end_location2)
	TextView endLocation2;
	@Bind(R.id.start_position)
	TextView startPosition;
	@Bind(R.id.end_position)
	TextView endPosition;
	@Bind(R.id.customer_number)
	EditText customerNumber;
	@Bind(R.id.customer_remarks)
	EditText customerRemarks;
	@Bind(R.id.latestDepartureTime)
	TextView latestDepartureTime;
	@Bind(R.id.departureDate)
	TextView departureDate;
	@Bind(R.id.expectCost)
	TextView expectCost;
	@Bind(R.id.freeSeats)
	TextView freeSeats;
	@Bind(R.id.saveOrder)
	ImageView saveOrder;


	/**
	 * Hold the address name and detail text returned by the position picker, stored per end in
	 * onActivityResult.
	 */
	private String arrivePosition, arrivePositionDetail, getOnPosition, startPositionDetail;
	public IntercityDriverOrderInfo driverOrder;
	/**
	 * Coordinates in plain degrees. Both initData and onActivityResult write them, and
	 * saveIntercityCusOrder scales them back to ints.
	 */
	private double startPositionLatitude, startPositionLongitude,arrivePositionLatitude,arrivePositionLongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intercity_appointment);
		ButterKnife.bind(this);
		// Precondition: the launching Intent must carry a Parcelable under "IntercityDriverOrder",
		// because initData dereferences driverOrder immediately.
		driverOrder = getIntent().getExtras().getParcelable("IntercityDriverOrder");
		initData();
	}
	//数据初始化赋值
	private void initData() {
		startLocation2.setText(driverOrder.getLineStartingPoint());
		endLocation2.setText(driverOrder.getLineEndpoint());

		// The latest departure time arrives as "yyyy-MM-dd HH:mm:ss" and is shown as hours and
		// minutes only. For example, a value ending in " 08:30:00" shows as "08:30".
		SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
		Date date = DateUtils.getDateByFormat(driverOrder.getLatestDepartureTime(), "yyyy-MM-dd HH:mm:ss");
		String latestDepT = format.format(date);
		latestDepartureTime.setText(latestDepT);

		long currentTime = System.currentTimeMillis();
		// The day gap from now picks the date label: 0, 1 and 2 map to the words for today,
		// tomorrow and the day after tomorrow. Any other result shows month and day in the MM月dd日
		// pattern.
		int compareResult = DateUtils.isIntervalCurrent(currentTime, date.getTime());
		String dpDate;
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
		switch (compareResult) {
			case 0:
				dpDate = "今天";
				break;
			case 1:
				dpDate = "明天";
				break;
			case 2:
				dpDate = "后天";
				break;
			default:
				dpDate = dateFormat.format(date);
		}
		departureDate.setText(dpDate);

		// Price and free seats are shown with their Chinese label and unit. The free-seat number
		// is the same one onClick checks the head count against.
		expectCost.setText("单价：" + driverOrder.getExpectCost() + "元");
		freeSeats.setText("可预订：" + driverOrder.getFreeSeats() + "座");

		Log.v(TAG,"driverOrder== "+driverOrder);

		// The address views are overwritten only when the booking has a non-empty address, so
		// otherwise the layout's own text stays.
		if (!StringUtils.isEmpty(driverOrder.getOrderBeginAddress())) startPosition.setText(driverOrder.getOrderBeginAddress()); // 乘车人上车点
		if (!StringUtils.isEmpty(driverOrder.getOrderTargetAddress())) endPosition.setText(driverOrder.getOrderTargetAddress()); // 乘车人下车点
		// The booking's points (int degrees times 1E6) are sent again unless the user picks new ones.
		startPositionLatitude = driverOrder.getOrderBeginAddressLatitude() / 1E6;
		startPositionLongitude = driverOrder.getOrderBeginAddressLongitude() / 1E6;
		arrivePositionLatitude = driverOrder.getOrderTargetAddressLatitude() / 1E6;
		arrivePositionLongitude = driverOrder.getOrderTargetAddressLongitude() / 1E6;
		// A people number of 0 counts as unset and leaves the input empty.
		if (driverOrder.getPeopleNumber() != 0) customerNumber.setText(String.valueOf(driverOrder.getPeopleNumber())); // 乘车人数
		if (!StringUtils.isEmpty(driverOrder.getPassengerMessage())) customerRemarks.setText(driverOrder.getPassengerMessage()); // 乘车人备注
	}

	@OnClick({R.id.intercityBackBtn, R.id.start_position, R.id.end_position, R.id.saveOrder})
	public void onClick(View view) {
		// One handler serves all four clickable views, each told apart by its id.
		switch (view.getId()) {
			case R.id.intercityBackBtn:
				finish();
				break;

//上车地点
			case R.id.start_position:
				Intent startIntent = new Intent(IntercityAppointmentActivity.this,
						ChoosePositionActivity.class);
				// Only the action string and the request code differ between this branch and the
				// drop-off branch.
				startIntent.setAction("ChooseStartPositionAction");
				// Request code StartPositionRequestCode must match the start-position branch in onActivityResult.
				startActivityForResult(startIntent, AppConstants.StartPositionRequestCode);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
//下车地点
			case R.id.end_position:
				Intent arriveIntent = new Intent(IntercityAppointmentActivity.this,
						ChoosePositionActivity.class);
				arriveIntent.setAction("ChooseArrivePositionAction");
				// Request code ArrivePositionRequestCode must match the arrive-position branch in onActivityResult.
				startActivityForResult(arriveIntent, AppConstants.ArrivePositionRequestCode);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;

//保存订单
			case  R.id.saveOrder:
				//乘车人数不能为空，且不能超过可预订座位数
				String number = customerNumber.getText().toString().trim();
				// A blank entry stops here with a toast, so the parse below never sees an empty
				// string.
				if (TextUtils.isEmpty(number)){
					showToast(getResources().getString(R.string.peopleNumber_not_null));
					return;
				}
				int num = Integer.valueOf(number);
					int mfreeSeats = driverOrder.getFreeSeats();//司机发来的可以乘坐的座位数
			// Example: with 3 free seats, an entry of 4 shows the over-limit toast and the screen
			// stays open, while an entry of 3 goes on to submit.
			if(num > mfreeSeats) {
					showToast(getResources().getString(R.string.peopleNumber_not_over));
				return;
				}
				// The order is built from the current view text before finish runs, so the values
				// are read while the views are still bound.
				saveIntercityCusOrder();
				finish();
				break;
			default:
				break;
		}
	}
	// 生成时提交订单信息到服务器
	private void saveIntercityCusOrder() {
		// Coordinates are sent as int degrees times 1E6, and the cast truncates, e.g. 116.3974
		// becomes 116397400. A point never picked is sent as the booking's, 0 for a new booking. A
		// pick with no coordinate extra is sent as -1000000.
		IntercityCustomerOrderInfo customerOrder = new IntercityCustomerOrderInfo();
		// Each setter returns the order object, so the whole request is filled in one chain. The
		// people number is parsed again from the same text onClick has just validated.
		customerOrder.setDriverOrderId(driverOrder.getDriverOrderId()) //司机订单ID
		.setCustomerId(this.getCustomerId(this)) // 乘客编号
		.setOrderBeginAddressLongitude((int) (startPositionLongitude * 1E6)) //乘客上车点经度
		.setOrderBeginAddressLatitude((int) (startPositionLatitude * 1E6)) //乘客上车点维度
		.setOrderBeginAddress(startPosition.getText().toString().trim()) //乘车人上车点地址
		.setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1E6)) //乘客下车点经度
		.setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1E6)) //乘客下车点维度
		.setOrderTargetAddress(endPosition.getText().toString().trim()) //乘车人下车点
		.setPeopleNumber(Integer.valueOf(customerNumber.getText().toString().trim())) //乘车人数
		.setPassengerMessage(customerRemarks.getText().toString().trim()); //乘车人备注

		Log.v("intercitySubmitOrder","IntercityCustomerOrder=="+customerOrder.toString());
		// Passing this registers the activity as the receiver of the success and failure callbacks
		// below.
		ApiService.intercitySubmitOrder(getCookieInfo(this), customerOrder, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are matched on the request code only, and resultCode is not checked. When data
		// is null, the earlier text and coordinates stay as they were.
		if (requestCode == AppConstants.ArrivePositionRequestCode) {
			if (data != null) {
				arrivePosition = data.getStringExtra("arrivePosition");
				arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
				// A missing coordinate extra defaults to -1 degrees.
				arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
				arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
				endPosition.setText(arrivePosition);
			}
		} else if (AppConstants.StartPositionRequestCode == requestCode) {
			if (data != null) {
				getOnPosition = data.getStringExtra("startPosition");
				startPositionDetail = data.getStringExtra("startPositionDetail");
				startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
				startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
				startPosition.setText(getOnPosition);
			}

		}
	}
	@Override
	public void onIntercityCustomerOrderRequestSuccess(IntercityCustomerOrderInfo order) {
		ApiService.getIntercityDriverOrderByCustomerId(getCookieInfo(this), getCustomerId(this),
				SharedPreferenceUtil.getString(this, "mLongitude"),
				SharedPreferenceUtil.getString(this, "mLatitude"),
				IntercityCallCarFragment.getInstance());//更新订单列表
		showToast(getResources().getString(R.string.intercity_save_order));
	}
	@Override
	public void onIntercityCustomerOrderRequestFailure(String failureMessage) {
		showToast(failureMessage);
	}
	/**
	 * This and the three callbacks below are empty, so request start, error, finish and re-login
	 * cause no UI change on this screen.
	 */
	@Override
	public void onRequestStart() {

	}
	@Override
	public void onRequestError(String errorMessage) {

	}
	@Override
	public void onRequestFinish() {

	}
	@Override
	public void onReLogin(String errorMessage) {

	}
}
