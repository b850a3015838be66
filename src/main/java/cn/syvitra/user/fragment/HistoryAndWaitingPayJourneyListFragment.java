/*
 * Shows one tab of orders (waiting for service, in progress, waiting to pay, completed or
 * cancelled), chosen by an integer position passed in through newInstance. Once the view is built
 * and the fragment is visible, initData requests page 1 for that tab through ApiService and passes
 * this fragment as the callback. The matching success or failure callback then rebuilds the
 * adapter over mJourneyList. onRequestStart and onRequestFinish bracket each request with the
 * loading dialog, and pageIndex, shared by the pull handlers and the callbacks, decides whether a
 * page replaces the list or extends it.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.CancelJourneyDetailActivity;
import cn.syvitra.user.activities.HistoryJourneyDetailActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import cn.syvitra.user.activities.WaitingPayJourneyDetailActivity;
import cn.syvitra.user.adapter.HistoryAndWaitingPayJourneyListAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CancelOrderPresenter2;
import cn.syvitra.user.presenter.HistoryOrderPresenter;
import cn.syvitra.user.presenter.WaitPayOrderListPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.EmptyViewUtil;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：历史页每项的fragment
 */
public class HistoryAndWaitingPayJourneyListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, HistoryOrderPresenter, WaitPayOrderListPresenter, CancelOrderPresenter2 {

    /**
     * Tab indices match INDICATOR_POSITION values; initData, initListView and onItemClick compare
     * against these constants.
     */
    private static final int TYPE_CANCEL = 4;
    private static final int TYPE_COMPLETED = 3;
    private static final int TYPE_PROCESSING = 1;
    private static final int TYPE_WAITING_PAY = 2;
    private static final int TYPE_WAITTNG_SERVICE = 0;
    @Bind(R.id.fragmentHistoryAndWaitingPayJourneyListView)
    PullToRefreshListView mFragmentHistoryAndWaitingPayJourneyListView;
    private HistoryAndWaitingPayJourneyListAdapter mAdapter;
    /**
     * Read from the arguments in onCreate and from saved state in onViewStateRestored; it holds
     * one of the TYPE_ constants and decides the endpoint, the pull mode and the detail screen.
     */
    private int INDICATOR_POSITION = 0;//Tab CurrentPosition
    /**
     * One-based page number, sent to the server as a string. initData and pull-down reset it to 1,
     * pull-up steps it forward, and onRequestError and onHistoryOrderRequestFailure step it back.
     */
    private int pageIndex = 1;
    private LoadingDialog mDialog;
    private boolean isInited = false;//100%初始化view后才能允许i加载数据;
    private boolean isDataLoaded = false;
    /**
     * Backs both the adapter and the row lookups in onItemClick. A page-1 success replaces it with
     * the callback's own list object, so later pages are appended to that same list.
     */
    private List<OrderDetailInfo> mJourneyList = new ArrayList<>();

    /**
     * Stores the tab position under the INDICATOR_POSITION key for onCreate to read back; without
     * arguments the field keeps its default of 0.
     */
    public static HistoryAndWaitingPayJourneyListFragment newInstance(int position) {
        HistoryAndWaitingPayJourneyListFragment fragment = new HistoryAndWaitingPayJourneyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INDICATOR_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            INDICATOR_POSITION = getArguments().getInt("INDICATOR_POSITION");
        }
        // Created once per fragment instance and reused by onRequestStart and onRequestFinish for
        // every request.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the position lets onViewStateRestored put it back after the fragment is
        // recreated.
        outState.putInt("INDICATOR_POSITION", INDICATOR_POSITION);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs after onViewCreated, so a restored value only affects later
        // calls such as item clicks and lazy loads, not the pull mode initListView has already
        // set.
        if (savedInstanceState != null) {
            INDICATOR_POSITION = savedInstanceState.getInt("INDICATOR_POSITION");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from the container;
        // ButterKnife.bind then fills the list view field through the generated binder.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_history_and_waiting_pay_journey_list_layout, null);
        ButterKnife.bind(this, mView);//框架绑定
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up first and isInited is raised only afterwards, so initData, whether
        // called here or from lazyLoad, never sends a request before the pull mode and listeners
        // are in place.
        initListView();
        isInited = true;
        initData();
    }

    private void initData() {
        //判断懒加载条件，如果view还原完成而且当前view对用户可见，就可以加载数据；
        Log.v("测试", "isDataLoaded=" + isDataLoaded);
        // Both flags must hold: isVisible is inherited from the base class, and isInited is set in
        // onViewCreated. Every call restarts at page 1 and calls only the endpoint that matches
        // INDICATOR_POSITION, so a position outside 0 to 4 sends nothing.
        if (isVisible && isInited){
            pageIndex = 1;
            if (INDICATOR_POSITION == TYPE_WAITTNG_SERVICE) {//待服务
                ApiService.getWaitServiceListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
            } else if (INDICATOR_POSITION == TYPE_PROCESSING) {//服务中
                ApiService.getProcessingOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
            } else if (INDICATOR_POSITION == TYPE_WAITING_PAY) {//待支付
                ApiService.getWaitingPayOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
            } else if (INDICATOR_POSITION == TYPE_COMPLETED) {//已完成
                ApiService.getFinishOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
            } else if (INDICATOR_POSITION == TYPE_CANCEL) {//已取消
                ApiService.getCancelOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
            }
        }
    }

    private void initListView() {
        // Only the completed tab (TYPE_COMPLETED) pages. The pull handlers below always call the finished-order
        // endpoint, so enabling pull on another tab would fill it with completed orders.
        if (INDICATOR_POSITION == TYPE_COMPLETED) {
            mFragmentHistoryAndWaitingPayJourneyListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mFragmentHistoryAndWaitingPayJourneyListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // The same listeners are attached on every tab; under Mode.DISABLED no pull callback
        // fires, but item clicks still do.
        mFragmentHistoryAndWaitingPayJourneyListView.setOnRefreshListener(this);
        mFragmentHistoryAndWaitingPayJourneyListView.setOnItemClickListener(this);
        // getLoadingLayoutProxy(true, false) targets only the header shown when pulling down, and
        // (false, true) below targets only the footer shown when pulling up.
        ILoadingLayout startLabels = mFragmentHistoryAndWaitingPayJourneyListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        ILoadingLayout endLabels = mFragmentHistoryAndWaitingPayJourneyListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isInited stops initData from sending requests while there is no view; unbind
        // then nulls the list view field through the binder.
        isInited = false;
        ButterKnife.unbind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to page 1 makes the success callback replace the list instead of appending to
        // it.
        pageIndex = 1;
        ApiService.getFinishOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex is incremented before the request. If that page comes back empty, the success
        // callback returns without stepping it back, so the next pull asks for the page after it;
        // a failed page is stepped back.
        pageIndex++;
        ApiService.getFinishOrderListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), "" + pageIndex, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is shifted down by one before indexing mJourneyList, so adapter position 1 is
        // taken as the first order. Three tabs pass only the order id. The waiting-service and
        // in-progress tabs, and any other position, fall through to the last branch, which passes
        // the whole OrderDetailInfo.
        if (INDICATOR_POSITION == TYPE_WAITING_PAY) {
            Intent intent = new Intent(mContext, WaitingPayJourneyDetailActivity.class);
            intent.putExtra("orderId", mJourneyList.get(position - 1).getOrderId());
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (INDICATOR_POSITION == TYPE_COMPLETED) {
            Intent intent = new Intent(mContext, HistoryJourneyDetailActivity.class);
            intent.putExtra("orderId", mJourneyList.get(position - 1).getOrderId());
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (INDICATOR_POSITION == TYPE_CANCEL) {
            Intent intent = new Intent(mContext, CancelJourneyDetailActivity.class);
            intent.putExtra("orderId", mJourneyList.get(position - 1).getOrderId());
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
            intent.putExtra("orderInfo", mJourneyList.get(position - 1));
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // Only a page beyond the first is stepped back, so the next pull-up asks for the same page
        // again, while page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        // onRefreshComplete resets the pull header or footer after each request, whether it
        // succeeded or failed.
        mDialog.dismiss();
        mFragmentHistoryAndWaitingPayJourneyListView.onRefreshComplete();
    }

    @Override
    public void onHistoryOrderRequestSuccess(List<OrderDetailInfo> mList) {
        // A null or empty page leaves mJourneyList and the adapter as they were and only sets the
        // empty view.
        if (mList == null || mList.size() == 0) {
            mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
            return;
        }
        // Worked example: with 15 rows shown and a page of 5 arriving as page 2, the list grows to
        // 20 and the selection below lands on row 15, the first new row. On page 1 the list is the
        // page itself, so the selection is 0.
        if (this.pageIndex == 1) {
            mJourneyList = mList;
        } else {
            mJourneyList.addAll(mList);
        }
        // Each success sets a new adapter, wrapped in the alpha-in animation adapter, in place of
        // the previous one.
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        ListView listView = mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView();
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter, listView));
        listView.setSelection(mJourneyList.size() - mList.size());
    }

    @Override
    public void onHistoryOrderRequestFailure(String error) {
        // A failure beyond page 1 counts as the end of the data: the page is stepped back and the
        // current rows are kept. On page 1 the list is emptied and the empty view is shown.
        if (this.pageIndex != 1) {
            pageIndex--;
            showToast("没有更多了");
            return;
        }
        mJourneyList.clear();
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(mAdapter);
        mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
        showToast("暂无订单信息");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> mList) {
        if (mList == null || mList.size() == 0) {
            mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
            return;
        }
        // This tab does no paging and always replaces the list, so mJourneyList and mList are the
        // same object and the selection below is always 0.
        mJourneyList = mList;
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        ListView listView = mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView();
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter, listView));
        listView.setSelection(mJourneyList.size() - mList.size());
    }

    @Override
    public void onWaitPayOrderListRequestFailure() {
        // The shared list is cleared before the adapter is built on it, so the earlier rows
        // disappear when a reload fails.
        mJourneyList.clear();
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(mAdapter);
        mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
        showToast("暂无待支付订单信息");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReLogin(String error) {
        // Shows the text errorCodeToString maps the error to, calls BaseActivity.ExitLoginSuccess,
        // opens LoginActivity and finishes the host activity.
        showToast(errorCodeToString(error));
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onCancelOrderRequestSuccess(List<OrderDetailInfo> mList) {
        if (mList == null || mList.size() == 0) {
            mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
            return;
        }

        // Same replace-or-append rule as onHistoryOrderRequestSuccess, keyed on pageIndex.
        if (this.pageIndex == 1) {
            mJourneyList = mList;
        } else {
            mJourneyList.addAll(mList);
        }
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        ListView listView = mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView();
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter, listView));
        listView.setSelection(mJourneyList.size() - mList.size());
    }

    @Override
    public void onCancelOrderRequestFailure(String error) {
        // Beyond page 1 the current rows and pageIndex are kept and only a message is shown.
        if (this.pageIndex != 1) {
            showToast("没有更多了");
            return;
        }
        mJourneyList.clear();
        mAdapter = new HistoryAndWaitingPayJourneyListAdapter(mContext, mJourneyList);
        mFragmentHistoryAndWaitingPayJourneyListView.setAdapter(mAdapter);
        mFragmentHistoryAndWaitingPayJourneyListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mFragmentHistoryAndWaitingPayJourneyListView.getRefreshableView()));
        showToast("暂无订单信息");
        mAdapter.notifyDataSetChanged();
    }
}
