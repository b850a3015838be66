/*
 * Loads one month of the user's trips page by page through ApiService and lets the user tick trips
 * to invoice. The activity passes itself to ApiService, which reports back through the presenter
 * callbacks. A page-1 result replaces the list and resets the selection, while later pages are
 * appended. Row taps and the select-all box keep the count, the total and the order ids in step.
 * The next button checks the total, joins the ids with commas and opens InvoiceInfoActivity. Until
 * one history-invoice request succeeds, each click also asks for earlier invoices, and the first
 * one returned is passed on as pre-filled data.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.InvoiceJourneyAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.BillByJourneyPresenter;
import cn.syvitra.user.presenter.HistoryBillListPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick trips for one month and carries their total and order ids on to
 * InvoiceInfoActivity. The selection lives in four parallel pieces: checkedPosition, mCheckedOrderIds, the
 * adapter's checkBoxMap, and the checkedItemNumber and totalMoney pair. Every path that changes
 * one of them must change all of them.
 */
public class InvoiceByJourneyActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, BillByJourneyPresenter,
		HistoryBillListPresenter {
	private static final String TAG = InvoiceByJourneyActivity.class
			.getSimpleName();
	@Bind(R.id.invoiceByJourneyListView)
	PullToRefreshListView mInvoiceByJourneyListView;
	@Bind(R.id.invoiceByJourneyTotalMoneyInfo)
	TextView mInvoiceByJourneyTotalMoneyInfo;
	@Bind(R.id.invoiceByJourneySelectTime)
	TextView mInvoiceByJourneySelectTime;
	@Bind(R.id.allSelectJourney)
	CheckBox mAllSelectJourney;
	@Bind(R.id.invoiceByJourneyNextPage)
	TextView mInvoiceByJourneyNextPage;
	@Bind(R.id.noDataLayout)
	LinearLayout mNoDataLayout;
	/**
	 * checkedItemNumber and totalMoney fill the invoice_journey_active string. totalMoney is
	 * rounded to two decimals after every change.
	 */
	private int checkedItemNumber = 0;// 已选择的个数
	private float totalMoney = 0.00f;// 已选择金额
	private CustomDatePicker mTimerPicker;
	private InvoiceJourneyAdapter mAdapter;
	private ListView refreshableView;
	/**
	 * Rows here are indexed from 0. Those indices are the keys of mCheckedOrderIds and, as
	 * strings, the entries of checkedPosition.
	 */
	private List<OrderDetailInfo> mList = new ArrayList<>();
	/**
	 * pageIndex starts at 1. Choosing a month sets it back to 1, and a page-1 result replaces
	 * mList instead of adding to it.
	 */
	private int pageIndex = 1;
	List<OrderDetailInfo> orderInfoList;
	/**
	 * Positions are stored as strings, so remove(String) removes by value, not by index.
	 */
	private List<String> checkedPosition = new ArrayList<>();
	private LoadingDialog mDialog;
	/**
	 * The ids are joined in HashMap iteration order, which need not match the list order.
	 */
	private Map<Integer, String> mCheckedOrderIds = new HashMap<>();
	private String orderIdStr;
	/**
	 * The "yyyy-MM" form is what the requests send. The label on screen uses a separate display
	 * format.
	 */
	private String selectTime="";
	/**
	 * isFirst stays true until the history invoice list comes back successfully.
	 */
	private boolean isFirst = true;
	/**
	 * Starts empty and is replaced only by the first entry of a non-empty history list.
	 */
	private InvoiceInfo invoiceInfo = new InvoiceInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_by_journey);
		// Binding must come before initListView and initData, because both use the bound views.
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceByJourneyBack));
		initListView();
		// The result callbacks use mAdapter, which onStart creates.
		initData();
	}

	@Override
	protected void onStart() {
		Log.v(TAG, "onStart()");
		super.onStart();
		// A new adapter is built on each onStart from mList and checkedPosition and wrapped in an
		// alpha-in animation adapter.
		mAdapter = new InvoiceJourneyAdapter(InvoiceByJourneyActivity.this,
				mList, checkedPosition);
		mInvoiceByJourneyListView.setAdapter(AnimationAdapterUtil
				.getAlphaInAnimationAdapter(mAdapter,
						mInvoiceByJourneyListView.getRefreshableView()));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		Log.v(TAG, "onDestroy()");
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	private void initData() {
		Log.v(TAG, "initData()");
		mDialog = new LoadingDialog(this);
		// The same current month is formatted twice: once for the label and once as the "yyyy-MM"
		// value for the request.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
		String format2 = format.format(new Date());
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
		selectTime = format1.format(new Date());
		mInvoiceByJourneySelectTime.setText(format2);
		String info = String.format(
				getResources().getString(R.string.invoice_journey_active),
				checkedItemNumber, totalMoney);
		mInvoiceByJourneyTotalMoneyInfo.setText(Html.fromHtml(info));
		ApiService.getHistoryTripListAction(getCookieInfo(this),
				getCustomerId(this), pageIndex + "",selectTime, this);
	}

	private void initListView() {
		Log.v(TAG, "initListView()");
		mInvoiceByJourneyListView.setOnItemClickListener(this);
		// Only pulling from the end is enabled, so the pull-down callback does nothing but log.
		mInvoiceByJourneyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mInvoiceByJourneyListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					// 下拉加载
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Log.v(TAG, "onPullDownToRefresh()");
					}

					@Override
					// 上拉加载
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Log.v(TAG, "onPullUpToRefresh()");
						ILoadingLayout rfrLayout = mInvoiceByJourneyListView
								.getLoadingLayoutProxy(false, true);
						rfrLayout.setLastUpdatedLabel("刚刚");
						rfrLayout.setPullLabel("上拉可以加载");
						rfrLayout.setRefreshingLabel("正在加载...");
						rfrLayout.setReleaseLabel("释放加载更多");

						// The page number goes up before the request. The failure and error
						// callbacks step it back when nothing arrives.
						pageIndex = pageIndex + 1;
						ApiService.getHistoryTripListAction(getCookieInfo(InvoiceByJourneyActivity.this), getCustomerId(InvoiceByJourneyActivity.this),
								pageIndex + "",selectTime, InvoiceByJourneyActivity.this);
					}
				});
		mInvoiceByJourneyListView.setOnItemClickListener(this);
	}

	@OnClick({ R.id.invoiceByJourneyBack, R.id.invoiceByJourneyTimeLayout,
			R.id.allSelectJourney, R.id.invoiceByJourneyNextPage })
	public void onClick(View view) {
		Log.v(TAG, "onClick()viewId=" + view.getId());
		// Every button, back included, first sends a logged-out user to the login screen.
		if (!isLogin(this)) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// This runs on any click until a history request succeeds, so the back button also sends
		// one.
		if(isFirst){
			ApiService.getHistoryInvoiceListAction(getCookieInfo(this),getCustomerId(this),pageIndex+"",selectTime, this);
		}
		switch (view.getId()) {
		case R.id.invoiceByJourneyBack:
			finish();
			break;
		case R.id.invoiceByJourneyTimeLayout:
			openChooseTimeView();
			break;
		case R.id.allSelectJourney:
			selectAllJourney(mAllSelectJourney.isChecked());
			break;
		case R.id.invoiceByJourneyNextPage:
			// The total must be above 0 and below 1000. For example, 999.99 passes, but 0 and 1000
			// are refused.
			if(totalMoney<=0){
				showToast("开票金额为0");
				return;
			}
			if(totalMoney>=1000){
				showToast("开票金额不能超过1000元");
				return;
			}
			StringBuilder stringBuilder = new StringBuilder();
			// Ids "A" and "B" give "A,B,", and the trailing comma is cut to leave "A,B". With no
			// ids, orderIdStr becomes null.
			if (mCheckedOrderIds != null) {
				for (String next : mCheckedOrderIds.values()) {
					stringBuilder.append(next);
					stringBuilder.append(",");
				}
				if (stringBuilder.toString().length()==0) {
					orderIdStr=null;
				} else {
					orderIdStr = stringBuilder.toString().substring(0,
							stringBuilder.toString().length() - 1);
				}
			}
			Intent intent = new Intent(this, InvoiceInfoActivity.class);
			intent.setAction("InvoiceByJourneyAction");
			// The total goes on as a float extra, with the id string and the pre-filled invoice
			// info beside it.
			intent.putExtra("invoiceTotalMoney", totalMoney);
			intent.putExtra("orderIdStr", orderIdStr);
			intent.putExtra("invoicePreInfo", invoiceInfo);
			startActivity(intent);
			break;
		}
	}

	private void openChooseTimeView() {
		Log.v(TAG, "openChooseTimeView()");
		// The picker runs from the date DateFormatUtils.getMonthsAgo(12) returns up to today.
		String beginTime=DateFormatUtils.getMonthsAgo(12)+" 00:00";
		// The end of the picker range is today at 00:00, and the picker opens on that date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String format2 = format.format(new Date());
		String endTime = format2 + " 00:00";
		Log.v(TAG, "beginTime=" + beginTime);
		Log.v(TAG, "endTime=" + endTime);
		mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
			@Override
			public void onTimeSelected(long timestamp) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
				String format2 = format.format(new Date(timestamp));
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
				// Setting pageIndex back to 1 makes the success callback replace the list and
				// clear the selection.
				selectTime = format1.format(new Date(timestamp));
				mInvoiceByJourneySelectTime.setText(format2);
				pageIndex=1;
				ApiService.getHistoryTripListAction(getCookieInfo(InvoiceByJourneyActivity.this), getCustomerId(InvoiceByJourneyActivity.this),
						pageIndex + "",selectTime, InvoiceByJourneyActivity.this);
			}
		}, beginTime, endTime);
		mTimerPicker.setCancelable(true);
		mTimerPicker.setCanShowMonth(false);
		mTimerPicker.setScrollLoop(true);
		mTimerPicker.setCanShowAnim(true);
		mTimerPicker.show(endTime);
	}

	/**
	 * All four selection stores are reset first. Then either every row is selected or every row's
	 * box is set to false.
	 */
	private void selectAllJourney(boolean isChecked) {
		totalMoney = 0.00f;
		mCheckedOrderIds.clear();
		checkedPosition.clear();
		checkedItemNumber = 0;
		if (isChecked) {
			// The adapter's map is cleared only when selecting. When deselecting, each index is
			// overwritten with false instead.
			mAdapter.checkBoxMap.clear();
			int index=0;
			for (OrderDetailInfo journeyInfo : mList) {
				// Example: rows of 12.5 and 30 give a total of 42.5, a count of 2 and positions
				// "0" and "1".
				totalMoney = totalMoney + journeyInfo.getRealPayTotal();
				mCheckedOrderIds.put(index, journeyInfo.getOrderId());
				checkedPosition.add(index + "");
				mAdapter.checkBoxMap.put(index, isChecked);
				index++;
			}
			checkedItemNumber = mList.size();
		}else{
			int index=0;
			for(OrderDetailInfo journeyInfo : mList){
				mAdapter.checkBoxMap.put(index, isChecked);
				index++;
			}
		}
		mAdapter.notifyDataSetChanged();
		// Formatting with "#.##" and parsing the result back removes float drift. For example,
		// 42.499996 becomes "42.5" and then 42.5f.
		DecimalFormat df=new DecimalFormat("#.##");
		totalMoney=Float.valueOf(df.format(totalMoney));
		String info = String.format(
				getResources().getString(R.string.invoice_journey_active),
				checkedItemNumber, totalMoney);
		mInvoiceByJourneyTotalMoneyInfo.setText(Html.fromHtml(info));
		initNextPageBackground();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The code treats position as one past the mList index, so every lookup here subtracts 1.
		InvoiceJourneyAdapter.ViewHolder holder = (InvoiceJourneyAdapter.ViewHolder) view
				.getTag();
		// The box's new state decides whether the row's amount is added or subtracted.
		// checkedPosition is toggled separately, by whether it already holds the position.
		holder.mItemInvoiceJourneyCheckBox.toggle();
		mAdapter.checkBoxMap.put(position - 1,
				holder.mItemInvoiceJourneyCheckBox.isChecked());
		if (checkedPosition.contains((position - 1) + "")) {
			checkedPosition.remove((position - 1) + "");
		} else {
			checkedPosition.add((position - 1) + "");
		}

		if (holder.mItemInvoiceJourneyCheckBox.isChecked()) {
			checkedItemNumber = checkedItemNumber + 1;// 行程个数
			// Example: with 30 selected, ticking a row of 12.5 raises the count by 1 and the total
			// to 42.5.
			totalMoney = totalMoney + mList.get(position - 1).getRealPayTotal();
			mCheckedOrderIds.put(position - 1, mList.get(position - 1).getOrderId());
		} else {
			checkedItemNumber = checkedItemNumber - 1;// 行程个数
			totalMoney = totalMoney - mList.get(position - 1).getRealPayTotal();
			mCheckedOrderIds.remove(position - 1);
		}
		Log.v(TAG, "选择行程个数=" + checkedItemNumber);
		Log.v(TAG, "选择开票金额=" + totalMoney);
		DecimalFormat df=new DecimalFormat("#.##");
		totalMoney=Float.valueOf(df.format(totalMoney));
		String info = String.format(
				getResources().getString(R.string.invoice_journey_active),
				checkedItemNumber, totalMoney);
		mInvoiceByJourneyTotalMoneyInfo.setText(Html.fromHtml(info));
		initNextPageBackground();
	}

	private void initNextPageBackground() {
		// Only the background changes here. The next click is still checked against totalMoney,
		// not against this.
		if (checkedPosition != null && checkedPosition.size() > 0) {
			mInvoiceByJourneyNextPage.setBackground(getResources().getDrawable(
					R.drawable.select_no_radius_button));
		} else {
			mInvoiceByJourneyNextPage.setBackground(getResources().getDrawable(
					R.drawable.no_radius_select_button));
		}
	}

	@Override
	public void onBillByJourneyRequestSuccess(List<OrderDetailInfo> result) {
		Log.v(TAG, "onBillByJourneyRequestSuccess()");
		if (mInvoiceByJourneyListView == null) {
			return;
		}
		// A null or empty result goes to the failure path, which handles page 1 and later pages
		// differently.
		if (result != null && result.size() > 0) {
			// A page-1 result clears the previous selection, because the old positions refer to
			// rows that are being replaced.
			if (pageIndex == 1) {
				mList.clear();
				checkedItemNumber = 0;
				checkedPosition.clear();
				totalMoney = 0.00f;
				mCheckedOrderIds.clear();
				String info = String.format(
						getResources().getString(
								R.string.invoice_journey_active),
						checkedItemNumber, totalMoney);
				mInvoiceByJourneyTotalMoneyInfo.setText(Html.fromHtml(info));
				mList.addAll(result);
			} else {
				mList.addAll(result);
			}
			refreshableView = mInvoiceByJourneyListView.getRefreshableView();
			// This scrolls to the first newly added row. With 20 rows already shown and 10 added,
			// it selects row 20. On page 1 it selects row 0.
			refreshableView.setSelection(mList.size() - result.size());
			mAdapter.setList(mList, checkedPosition);
			mAdapter.notifyDataSetChanged();
			mNoDataLayout.setVisibility(View.GONE);
			mInvoiceByJourneyListView.setVisibility(View.VISIBLE);
			mInvoiceByJourneyListView.onRefreshComplete();
			Log.v(TAG, "onBillByJourneyRequestSuccess()" + "有数据");
			initNextPageBackground();
		} else {
			onBillByJourneyRequestFailure();
		}
	}

	@Override
	public void onBillByJourneyRequestFailure() {
		Log.v(TAG, "onBillByJourneyRequestFailure()");
		if (mInvoiceByJourneyListView == null) {
			return;
		}
		// Steps pageIndex back so that a later pull asks for the same page again.
		if (pageIndex != 1) {
			showToast("没有更多了");
			pageIndex = pageIndex - 1;
		} else {
			// Page 1 with no data empties the list and the selection and shows the no-data layout
			// in place of the list.
			mList.clear();
			checkedItemNumber = 0;
			checkedPosition.clear();
			totalMoney = 0.00f;
			mCheckedOrderIds.clear();
			String info = String.format(
					getResources()
							.getString(R.string.invoice_journey_active),
					checkedItemNumber, totalMoney);
			mInvoiceByJourneyTotalMoneyInfo.setText(Html.fromHtml(info));
			mAdapter.setList(mList, checkedPosition);
			mAdapter.notifyDataSetChanged();
			showToast("暂无可开票行程");
			mNoDataLayout.setVisibility(View.VISIBLE);
			mInvoiceByJourneyListView.setVisibility(View.GONE);
		}
		mInvoiceByJourneyListView.onRefreshComplete();
	}

	@Override
	public void onRequestStart() {
		// The dialog is shown only if it is not already up, so overlapping requests share one
		// dialog.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
	}

	@Override
	public void onRequestError(String errorCode) {
		showToast(getResources().getString(R.string.server_connection_error));
		if (mInvoiceByJourneyListView == null) {
			return;
		}
		// This steps the page back like the failure path, but it leaves the list and the selection
		// as they are.
		if (pageIndex > 1) {
			pageIndex--;
		}
		mInvoiceByJourneyListView.onRefreshComplete();
	}

	@Override
	public void onRequestFinish() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onReLogin(String errorCode) {
		showToast(errorCodeToString(errorCode));
		// Clears the stored login, opens the login screen and closes this activity.
		ExitLoginSuccess(this);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onHistoryBillListRequestSuccess(List<InvoiceInfo> result) {
		// The flag clears even on an empty result, which stops further requests. invoiceInfo
		// changes only when an entry exists.
		isFirst=false;
		if(result!=null&&result.size()>0){
			invoiceInfo = result.get(0);
		}
	}

	@Override
	public void onHistoryBillListRequestFailure() {

	}
}
