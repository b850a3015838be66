/*
 * Shows the customer's usable coupons in a pull-to-refresh list and loads them page by page
 * through ApiService, which reports back through the CouponListPresenter callbacks this fragment
 * implements. The first load waits until both the view is built and the page is visible. Later
 * loads come from pulling down, which resets to page 1, or pulling up, which asks for the next
 * page. pageIndex is the shared state: the success, failure and error callbacks all read it to
 * choose between replacing the list and appending to it, and they roll it back when a later page
 * fails. Tapping a coupon opens a confirm dialog that leads to MainActivity.
 */
package cn.syvitra.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.BaseActivity;
import cn.syvitra.user.activities.LoginActivity;
import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.adapter.CouponAdapter;
import cn.syvitra.user.dialog.CommonDialog2;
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

public class CanUseCouponListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,CouponListPresenter, AdapterView.OnItemClickListener{

    private PullToRefreshListView mAllCouponListView;
    private CouponAdapter adapter;
    /**
     * 1-based number of the page last requested; success, failure and error callbacks all read it
     * to tell a first load from a later page.
     */
    private int pageIndex = 1;
    private LoadingDialog mDialog;
    private List<CouponInfo> mList = new ArrayList<>();
    /**
     * isInited marks a ready view and isDataLoaded a first non-empty result; together with
     * isVisible they keep initData to a single automatic load.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;

    /**
     * 获得实例对象
     */
    public static CanUseCouponListFragment newInstance(){
        return new CanUseCouponListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDialog == null) {
            // mContext is already set here because onAttach runs before onCreate.
            mDialog = new LoadingDialog(mContext);
        }
    }

    private void initData() {
        // setUserVisibleHint can fire before the view exists, when isInited is still false, so
        // onViewCreated calls this again once the list is ready.
        if (isVisible && isInited && !isDataLoaded) {
            String cookieInfo = getCookieInfo(mContext);
            String customerId = BaseActivity.getCustomerId(mContext);
            ApiService.getCanUseCouponListAction(cookieInfo, customerId, pageIndex + "", this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_layout , null ,false );
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAllCouponListView = (PullToRefreshListView) ButterKnife.findById(view, R.id.allCouponListView);
        initListView();
        isInited = true;
        initData();
    }

    private void initListView() {
        mAllCouponListView.setOnRefreshListener(this);
        // BOTH enables pull-down refresh at the top and pull-up loading at the bottom.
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
        mAllCouponListView.setOnItemClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        ApiService.getCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The index is increased before the request; a failed page is rolled back, so the next
        // pull asks for the same page again.
        pageIndex = pageIndex + 1;
        ApiService.getCanUseCouponListAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), pageIndex + "", this);
    }

    @Override
    public void onCouponListRequestSuccess(List<CouponInfo> list) {
        // Page 1 replaces the whole list, dropping earlier pages; later pages are appended to it.
        if (pageIndex == 1) {
            mList = list;
        }else{
            mList.addAll(list);
        }

        if (mList != null && mList.size() > 0) {
            // A new adapter is built on each success, so the list is rebuilt and jumps to the top
            // unless the selection below is set.
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            isDataLoaded = true;
            // Scrolls to the first item of the newly added page: with 10 items shown and 10 more
            // arriving, 20 - 10 = 10; on page 1 it is 0, the top.
            mAllCouponListView.getRefreshableView().setSelection(mList.size()-list.size());
        } else {
            showToast("暂无相关代金券");
            // An empty first page installs an empty adapter so items from an earlier refresh are
            // cleared.
            if (pageIndex == 1) {
                adapter = new CouponAdapter(mContext, new ArrayList<CouponInfo>());
                mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
            }
        }
    }

    @Override
    public void onCouponListRequestFailure() {
        if (pageIndex == 1) {
            showToast("暂无相关代金券");
            // A failed first page still shows whatever mList holds and sets the empty-state view
            // for the list.
            adapter = new CouponAdapter(mContext, mList);
            mAllCouponListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mAllCouponListView.getRefreshableView()));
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
    public void onRequestError(String errorInfo) {
        // Only pages after the first are rolled back, so pageIndex never drops below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // 关闭下拉刷新动画
        mAllCouponListView.onRefreshComplete();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the saved login, opens the login screen and finishes the host activity so Back
        // does not return to this list.
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is not used: every coupon shows the same dialog, and confirming
        // only opens MainActivity.
        final CommonDialog2 dialog = new CommonDialog2(mContext);
        dialog.show();
        //弹出对话框取消点击事件
        dialog.setOnDisagreeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //弹出对话框确认点击事件
        dialog.setOnAgreeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext,MainActivity.class);
                startActivity(intent);

            }
        });
    }
}
