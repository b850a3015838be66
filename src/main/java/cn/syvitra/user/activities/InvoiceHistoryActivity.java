/*
 * Shows a paged, pull-to-refresh list of invoice records for one month and opens a detail screen
 * for a tapped row. onCreate binds the views and requests page 1 of the current month. The month
 * picker, pull down and pull up each set pageIndex and selectTime, then call
 * ApiService.getHistoryInvoiceListAction with this activity as the callback. The callbacks share
 * mList, pageIndex and the adapter built in onStart: success replaces or appends rows, while
 * failure and error step pageIndex back or show the empty view. onRequestStart and onRequestFinish
 * show and dismiss the loading dialog.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.InvoiceHistoryAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.HistoryBillListPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.EmptyViewUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.datepicker.CustomDatePicker;
import cn.syvitra.user.views.datepicker.DateFormatUtils;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 开票历史记录类
 */
public class InvoiceHistoryActivity extends BaseActivity
		implements PullToRefreshBase.OnRefreshListener2<ListView>, HistoryBillListPresenter,
		AdapterView.OnItemClickListener {
	private static final String TAG = InvoiceHistoryActivity.class.getSimpleName();
	/**
	 * Inner ListView of the pull-to-refresh widget, fetched again on each non-empty success to set
	 * the scroll position.
	 */
	private ListView refreshableView;
	@Bind(R.id.invoiceHistoryBack)
	ImageView mInvoiceHistoryBack;

	@Bind(R.id.invoiceByJourneySelectTime)
	TextView  mInvoiceByJourneySelectTime;
	@Bind(R.id.invoiceHistoryListView)
	PullToRefreshListView mInvoiceHistoryListView;
	private CustomDatePicker     mTimerPicker;

	/**
	 * The adapter is built over this list in onStart, and the callbacks change it in place without
	 * ever reassigning it.
	 */
	private List<InvoiceInfo> mList = new ArrayList<>();
	private InvoiceHistoryAdapter mAdapter;
	/**
	 * Page number starting at 1, sent as a string: page 1 replaces the rows and any higher page
	 * appends.
	 */
	private int pageIndex = 1;
	/**
	 * Month filter sent to the server in yyyy-MM form, while the label shows the same month in the
	 * year/month display form.
	 */
	private String selectTime;
	private LoadingDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_history);
		// Binding must come before initListView and initData, because both read the bound view
		// fields.
		ButterKnife.bind(this);
		ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceHistoryBack));
		initListView();
		initData();
	}

	private void initData() {
		Log.v(TAG, "initData()");
		mDialog = new LoadingDialog(this);
		String time = new SimpleDateFormat("yyyy年MM月").format(new Date());
		selectTime = new SimpleDateFormat("yyyy-MM").format(new Date());
		mInvoiceByJourneySelectTime.setText(time);
		// Results for this request arrive through the HistoryBillListPresenter callbacks below.
		ApiService.getHistoryInvoiceListAction(getCookieInfo(this), getCustomerId(this), pageIndex + "",
				selectTime, this);
	}

	@Override
	protected void onStart() {
		Log.v(TAG, "onStart()");
		super.onStart();
		// A new adapter is built over the same mList on every start, so rows already loaded show
		// again when the screen returns.
		mAdapter = new InvoiceHistoryAdapter(this, mList);
		mInvoiceHistoryListView.setAdapter(AnimationAdapterUtil
				.getAlphaInAnimationAdapter(mAdapter, mInvoiceHistoryListView.getRefreshableView()));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		Log.v(TAG, "onResume()");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Log.v(TAG, "onDestroy()");
		super.onDestroy();
		// This nulls the view fields, which is why the request callbacks check
		// mInvoiceHistoryListView for null.
		ButterKnife.unbind(this);
	}

	private void initListView() {
		Log.v(TAG, "initListView()");
		mInvoiceHistoryListView.setOnItemClickListener(this);
		mInvoiceHistoryListView.setOnRefreshListener(this);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which loads the next page;
		// the two proxies below label each end separately.
		mInvoiceHistoryListView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mInvoiceHistoryListView.getLoadingLayoutProxy(true,
				false);
		startLabels.setLastUpdatedLabel("刚刚");
		startLabels.setPullLabel("下拉可以刷新");
		startLabels.setRefreshingLabel("正在刷新...");
		startLabels.setReleaseLabel("释放可以刷新");
		ILoadingLayout endLabels = mInvoiceHistoryListView.getLoadingLayoutProxy(false,
				true);
		endLabels.setLastUpdatedLabel("刚刚");
		endLabels.setPullLabel("上拉可以加载");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("释放加载更多");
	}

	@OnClick({R.id.invoiceHistoryBack, R.id.invoiceByJourneyTimeLayout})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.invoiceHistoryBack:
				finish();
				break;

			case R.id.invoiceByJourneyTimeLayout:
				openChooseTimeView();
				break;
		}
	}

	private void openChooseTimeView() {
		Log.v(TAG, "openChooseTimeView()");
		// The picker allows a range from twelve months back to today, both at midnight, and opens
		// at today.
		String beginTime = DateFormatUtils.getMonthsAgo(12) + " 00:00";
		String endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00";
		Log.v(TAG, "beginTime=" + beginTime);
		Log.v(TAG, "endTime=" + endTime);
		mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
			@Override
			public void onTimeSelected(long timestamp) {
				String time = new SimpleDateFormat("yyyy年MM月").format(new Date(timestamp));
				selectTime = new SimpleDateFormat("yyyy-MM").format(new Date(timestamp));
				mInvoiceByJourneySelectTime.setText(time);
				// A new month restarts paging at 1, so its response replaces the list instead of
				// appending to it.
				pageIndex = 1;
				ApiService.getHistoryInvoiceListAction(getCookieInfo(InvoiceHistoryActivity.this),
						getCustomerId(InvoiceHistoryActivity.this), pageIndex + "", selectTime, InvoiceHistoryActivity.this);
			}
		}, beginTime, endTime);
		mTimerPicker.setCancelable(true);
		mTimerPicker.setCanShowMonth(false);
		mTimerPicker.setScrollLoop(true);
		mTimerPicker.setCanShowAnim(true);
		mTimerPicker.show(endTime);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageIndex = 1;
		// If either the filter or its label is empty, both are reset to the current month so the
		// label and the request stay in step.
		if (TextUtils.isEmpty(selectTime) || TextUtils.isEmpty(mInvoiceByJourneySelectTime.getText())) {
			String time = new SimpleDateFormat("yyyy年MM月").format(new Date());
			selectTime = new SimpleDateFormat("yyyy-MM").format(new Date());
			mInvoiceByJourneySelectTime.setText(time);
		}
		ApiService.getHistoryInvoiceListAction(getCookieInfo(this), getCustomerId(this), pageIndex + "",
				selectTime, this);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// This is raised before the request; the failure and error callbacks lower it again if the
		// page cannot be loaded.
		pageIndex++;
		if (TextUtils.isEmpty(selectTime) || TextUtils.isEmpty(mInvoiceByJourneySelectTime.getText())) {
			String time = new SimpleDateFormat("yyyy年MM月").format(new Date());
			selectTime = new SimpleDateFormat("yyyy-MM").format(new Date());
			mInvoiceByJourneySelectTime.setText(time);
		}
		ApiService.getHistoryInvoiceListAction(getCookieInfo(this), getCustomerId(this), pageIndex + "",
				selectTime, this);
	}

	@Override
	public void onHistoryBillListRequestSuccess(List<InvoiceInfo> list) {
		// Drops responses that arrive after unbind has cleared the views.
		if (mInvoiceHistoryListView == null) {
			return;
		}
		// An empty or null page changes nothing, and onRefreshComplete is not called here, so the
		// refresh indicator is only stopped by the failure and error callbacks.
		if (list != null && list.size() > 0) {
			Log.v(TAG, "requestSuccess(1)mList.size=" + mList.size());
			if (pageIndex == 1) {
				mList.clear();
				mList.addAll(list);
			} else {
				mList.addAll(list);
			}
			Log.v(TAG, "requestSuccess(2)mList.size=" + mList.size());
			refreshableView = mInvoiceHistoryListView.getRefreshableView();
			// Scrolls to the first row of the new page: with 20 rows held after appending 10, the
			// selection is 10, and after a page-1 reload it is 0.
			refreshableView.setSelection(mList.size() - list.size());
			mAdapter.notifyDataSetChanged();
			// Removes any empty view left by an earlier page-1 failure.
			mInvoiceHistoryListView.setEmptyView(null);
			mInvoiceHistoryListView.onRefreshComplete();
		}
	}

	@Override
	public void onHistoryBillListRequestFailure() {
		if (mInvoiceHistoryListView == null) {
			return;
		}
		// A failure on a later page is treated as the end of the data: the rows stay and paging
		// steps back to the last page loaded. On page 1 it means no records, so the list is cleared and the empty view
		// shown.
		if (pageIndex != 1) {
			showToast("没有更多了");
			// For example, a failed pull-up from page 3 to 4 leaves pageIndex at 3, so the next
			// pull-up asks for page 4 again.
			pageIndex = pageIndex - 1;
		} else {
			// The list is cleared before notifying, so rows from the previous month do not stay on
			// screen.
			mList.clear();
			mAdapter.notifyDataSetChanged();
			showToast("暂无开票记录");
			mInvoiceHistoryListView.setEmptyView(
					EmptyViewUtil.getEmptyView(this, mInvoiceHistoryListView.getRefreshableView()));
		}
		mInvoiceHistoryListView.onRefreshComplete();
	}

	@Override
	public void onRequestStart() {
		// Overlapping requests share one dialog, which is shown only if it is not already visible.
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
	}

	@Override
	public void onRequestError(String error) {
		// The toast is shown before the null check, so it still appears after the views are
		// unbound.
		showToast(getResources().getString(R.string.server_connection_error));
		if (mInvoiceHistoryListView == null) {
			return;
		}
		// Page 1 is never lowered, so pageIndex stays at 1 or above.
		if (pageIndex > 1) {
			pageIndex--;
		}
		mInvoiceHistoryListView.onRefreshComplete();
	}

	@Override
	public void onRequestFinish() {
		Log.v(TAG, "onRequestFinish()");
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onReLogin(String ReLoginErrorCode) {
		showToast(errorCodeToString(ReLoginErrorCode));
		// The login state is cleared before the login screen starts, and finish takes this screen
		// off the back stack.
		ExitLoginSuccess(this);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.v(TAG, "onItemClick()");
		Log.v(TAG, "onItemClick()position=" + position);
		Intent intent = new Intent(this, InvoiceJourneyDetailActivity.class);
		// List positions are one ahead of mList indexes because row 0 of the pull-to-refresh list
		// is its header, so position 1 maps to mList.get(0).
		intent.putExtra("InvoiceHistoryInfo", mList.get(position - 1));
		startActivity(intent);
	}
}
