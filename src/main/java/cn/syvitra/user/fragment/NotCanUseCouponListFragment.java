/*
 * Lists the coupons returned by ApiService.getNotCanUseCouponListAction one page at a time, with
 * pull-down to reload page 1 and pull-up to fetch the next page. When the view is ready and the
 * fragment is visible, initData asks for the current page until a load succeeds; after that, only
 * the pull handlers reload. Each request reports back through the CouponListPresenter callbacks.
 * These show and hide the loading dialog, rebuild the adapter over mList and step pageIndex back
 * when a later page fails.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.adapter.CouponAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CouponListPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.EmptyViewUtil;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NotCanUseCouponListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, CouponListPresenter {

    /**
     * Looked up by id in onViewCreated, so it stays null until then.
     */
    private PullToRefreshListView mAllCouponListView;
    private CouponAdapter adapter;
    private int pageIndex = 1;
    private LoadingDialog mDialog;
    /**
     * Takes the callback's list on page 1 and is appended to on later pages; it becomes null if
     * page 1 arrives as null.
     */
    private List<CouponInfo> mList = new ArrayList<>();
    private boolean isInited = false;//100%初始化view后才能允许i加载数据;
    /**
     * Set only after a non-empty success, so initData keeps retrying after an empty or failed
     * first load and stops once rows are shown.
     */
    private boolean isDataLoaded = false;

    public static NotCanUseCouponListFragment newInstance() {
        return new NotCanUseCouponListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    private void initData() {
        // Requests whatever page pageIndex currently holds, not always page 1.
        if (isVisible && isInited) {
            if (!isDataLoaded) {
                ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), String.valueOf(pageIndex), this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the list view is looked up afterwards in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_coupon_layout, null, false);
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAllCouponListView = ButterKnife.findById(view, R.id.allCouponListView);
        initListView();
        // Raised only after initListView, so a request started by initData here or by lazyLoad
        // finds the listeners and labels in place.
        isInited = true;
        initData();
    }

    private void initListView() {
        mAllCouponListView.setOnRefreshListener(this);
        mAllCouponListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = mAllCouponListView.getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        ILoadingLayout endLabels = mAllCouponListView.getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the success callback replace mList instead of appending to it.
        pageIndex = 1;
        ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), String.valueOf(pageIndex), this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request; onCouponListRequestFailure or onRequestError steps it back
        // if the page does not arrive.
        pageIndex++;
        ApiService.getNotCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), String.valueOf(pageIndex), this);
    }

    @Override
    public void onCouponListRequestSuccess(List<CouponInfo> pageList) {
        // With pageIndex 1 the field takes the page list itself, so a null or empty page 1 reaches
        // the toast below without touching the adapter.
        if (pageIndex == 1) {
            this.mList = pageList;
        } else {
            this.mList.addAll(pageList);
        }
        if (this.mList == null || this.mList.size() <= 0) {
            showToast("暂无相关代金券");
        } else {
            adapter = new CouponAdapter(mContext, this.mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            isDataLoaded = true;
            // Selects the first row of the newly added page. For example, with 20 total rows after
            // adding 10, the selection is 10. This relies on pageList being separate from the field and
            // holding only the new page.
            mAllCouponListView.getRefreshableView().setSelection(this.mList.size() - pageList.size());
        }
    }

    @Override
    public void onCouponListRequestFailure() {
        // A failing first page empties the list and shows the empty view. A failing later page
        // counts as the end of the data and only undoes the increment.
        if (pageIndex == 1) {
            mList.clear();
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            showToast("暂无相关代金券");
            mAllCouponListView.setEmptyView(EmptyViewUtil.getEmptyView(mContext, mAllCouponListView.getRefreshableView()));
        } else {
            pageIndex--;
            showToast("没有更多代金券了");
        }
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // Stepping back keeps the next pull-up on the page that failed; page 1 is never
        // decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // onRefreshComplete resets the pull header or footer after each request, whether it
        // succeeded or failed.
        mAllCouponListView.onRefreshComplete();
    }

    @Override
    public void onReLogin(String error) {
        // Shows the mapped error text, calls BaseActivity.ExitLoginSuccess, then opens
        // LoginActivity and finishes the host activity.
        showToast(errorCodeToString(error));
        BaseActivity.ExitLoginSuccess(mContext);
        startActivity(new Intent(mContext, LoginActivity.class));
        getActivity().finish();
    }
}
