/*
 * Lets the user choose why an order is being cancelled and submit that choice. initData reads the
 * order id, the charge type and a parcelable reason info from the launching intent, fills the list
 * with its reasons and preselects the first reason as desc. Tapping a row replaces desc and
 * highlights only that row, and confirm sends orderId and desc through ApiService with this
 * activity as the callback. The callback shows a loading dialog during the request, returns to
 * MainActivity on success, or clears the login and opens LoginActivity when a re-login is
 * required.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.CancelReasonAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CancelOrderReason;
import cn.syvitra.user.entity.CancelOrderReasonInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写取消订单原因
 */
public class CancelOrderReasonActivity extends BaseActivity implements
		CancelOrderPresenter {
	
	public static final String TAG = CancelOrderReasonActivity.class.getSimpleName();
	
	@Bind(R.id.cancelOrderReasonDesc)
	TextView mCancelOrderReasonDesc;
	
	@Bind(R.id.cancelOrderReasonListView)
	ListView mCancelOrderReasonListView;
	
	@Bind(R.id.cancelOrderReasonDescLayout)
	LinearLayout mCancelOrderReasonDescLayout;
	
	private String orderId;
	private String cancelDialogInfo;
	/**
	 * Reason text sent on confirm; it starts as the first reason so confirm works without any tap.
	 */
	private String desc;
	private String orderState, orderType;
	private int chargeType;

	private CancelOrderReasonInfo reasonInfo;

	private List<CancelOrderReason> reasonList = new ArrayList<>();

	private LoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_order_reason);
		ButterKnife.bind(this);
		// The back icon is looked up here because it has no bound field.
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.cancelOrderReasonBack));
		initData();
	}

	private void initData() {
		dialog = new LoadingDialog(this);
		Intent cancelDataIntent = getIntent();
		orderId = cancelDataIntent.getStringExtra("orderId");
		cancelDialogInfo = cancelDataIntent.getStringExtra("cancelDialogInfo");
		orderState = cancelDataIntent.getStringExtra("orderState");
		orderType = cancelDataIntent.getStringExtra("orderType");
		chargeType = cancelDataIntent.getIntExtra("chargeType", 0);
		Log.v(TAG, "orderId" + orderId);
		reasonInfo = cancelDataIntent
				.getParcelableExtra("reasonInfo");
		// The intent must carry reasonInfo with at least one reason, since get(0) supplies the
		// default desc.
		reasonList = reasonInfo.getResonList();
		desc = reasonList.get(0).getReasonDesc();
		mCancelOrderReasonListView.setAdapter(new CancelReasonAdapter(this,
				reasonList));

		// Each non-zero value below overwrites the message, so realTime wins over realPay, which
		// wins over costTotal. For example, costTotal 5, realPay 10 and realTime 0 leave the tip2
		// text.
		if (reasonInfo.isFrame()) {

			float exCost = reasonInfo.getCostTotal();
			if (exCost != 0) {
				cancelDialogInfo = String
						.format(getResources().getString(R.string.cancel_dialog_tip1),
						String.valueOf(reasonInfo
								.getExceedTime()),
								String.valueOf(reasonInfo
										.getCostTotal()));
			}

			float orderPay = reasonInfo.getRealPay();
			if (orderPay != 0) {
				cancelDialogInfo = String.format(getResources().getString(R.string.cancel_dialog_tip2),
						getChargeTypeDesc(chargeType),
						String.valueOf(reasonInfo.getRealPay()));
			}

			int orderTime = reasonInfo.getRealTime();
			if (orderTime != 0) {
				cancelDialogInfo = String
						.format(getResources().getString(R.string.cancel_dialog_tip3),
						String.valueOf(reasonInfo.getRealTime()),
						getChargeTypeDesc(chargeType),
						String.valueOf(reasonInfo.getRealPay()));
			}
		}


		// The description block is made visible only when there is text; Html.fromHtml lets the
		// tip strings carry markup.
		if(!StringUtils.isEmpty(cancelDialogInfo)){
			mCancelOrderReasonDescLayout.setVisibility(View.VISIBLE);
			mCancelOrderReasonDesc.setText(Html.fromHtml(cancelDialogInfo));
		}
	}

	@OnClick({ R.id.cancelOrderReasonBack,R.id.cancelOrderReasonConfirm })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancelOrderReasonBack:
			finish();
			break;
		case R.id.cancelOrderReasonConfirm:
			// desc holds either the default first reason or the last tapped one.
			ApiService.getCoustomerCancelOrderAction(getCookieInfo(this), orderId, desc, this);
			break;
		}
	}

	@OnItemClick(R.id.cancelOrderReasonListView)
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Position indexes the list; the tapped row itself is the view that gets highlighted.
		desc = reasonList.get(position).getReasonDesc();
		// Everything is reset before the tapped row is highlighted, so only one row stays marked.
		clearAllViewBackground(parent.getChildCount(), parent);
		view.setBackgroundResource(
				R.drawable.cancel_reason_selected_background);
		((TextView) view.findViewById(R.id.reasonDesc))
				.setTextColor(getResources().getColor(
						R.color.dialog_confirm_button_color));
	}

	/**
	 * getChildCount covers only the row views currently attached, and every row must contain a
	 * reasonDesc TextView.
	 */
	protected void clearAllViewBackground(int count, AdapterView<?> parent) {
		for (int i = 0; i < count; i++) {
			parent.getChildAt(i).setBackgroundResource(
					R.drawable.cancel_reason_normal_background);
			((TextView) parent.getChildAt(i).findViewById(R.id.reasonDesc))
					.setTextColor(getResources().getColor(
							R.color.normal_text_color));
		}
	}

	@Override
	public void onRequestStart() {
		dialog.show();
	}

	@Override
	public void onRequestError(String errorMsg) {
		// The error text is ignored, and a generic connection message is shown instead.
		showToast(getResources().getString(R.string.server_connection_error));
	}

	@Override
	public void onRequestFinish() {
		dialog.dismiss();
	}

	@Override
	public void onCancelOrderSuccess() {
		// On success this screen closes and the main screen opens.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onCancelOrderFailure() {
		showToast("取消订单失败");
	}

	@Override
	public void onReLogin(String errCode) {
		// Shows the mapped error code, clears the login state, then sends the user to log in.
		showToast(errorCodeToString(errCode));
		ExitLoginSuccess(this);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}
	
	private String getChargeTypeDesc(int type) {
		// Type 0 gets the first label, and every other value gets the second.
		return type == 0 ? "起步价" : "套餐价";
	}
}
