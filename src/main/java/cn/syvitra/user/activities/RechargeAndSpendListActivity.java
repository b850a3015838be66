/*
 * Shows a paged list of wallet top-up or spending records in a pull-to-refresh list. The
 * WalletType extra decides which kind: "SpendType" means spending, and any other value, including
 * a missing extra, means top-ups. Pulling down reloads page 1 and pulling up requests the next
 * page. Every request goes through ApiService with this activity as its callback receiver, which
 * shows a loading dialog while it runs and replaces or extends mList on success. pageIndex is the
 * shared state: it is changed before a request and stepped back when a later page errors or
 * reports failure.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.RechargeAndSpendAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.WalletRecordInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.WalletRechargeSpendRecordPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.EmptyViewUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：充值，消费记录列表
 */
public class RechargeAndSpendListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, WalletRechargeSpendRecordPresenter {

    @Bind(R.id.rechargeSpendTitle)//标题栏
    TextView mRechargeSpendTitle;
    @Bind(R.id.rechargeSpendListView)
    PullToRefreshListView mRechargeSpendListView;//PullToRefreshListView

    private LoadingDialog mDialog;//加载对话框

    private RechargeAndSpendAdapter adapter;//适配器

    private List<WalletRecordInfo> mList = new ArrayList<>();//记录数据集合

    /**
     * A value of 1 tells the success handler to replace mList. Any higher value makes it append.
     */
    private int pageIndex = 1;//第几页，默认为第一页

    /**
     * Recomputed from walletType on every call to getRecordInfo and sent to the server as the
     * record kind.
     */
    private int chargeOut = 0;//0为充值记录，1为消费记录

    private String walletType;//标识是消费记录还是充值记录

    private String walletAccountId;//钱包帐号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_and_spend_list);
        ButterKnife.bind(this);
        //染成主题颜色
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.rechargeSpendBack));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDialog = new LoadingDialog(RechargeAndSpendListActivity.this);
        configPullToRefreshListView();
        mRechargeSpendListView.setOnRefreshListener(this);//设置刷新监听
        Intent intent = getIntent();
        // If this extra is null, the equals checks below fail and the screen falls back to top-up
        // records.
        walletType = intent.getStringExtra("WalletType");
        walletAccountId = intent.getStringExtra("walletAccountId");
        getRecordInfo();
    }

    /**
     * Sets the title and chargeOut from walletType, then sends the request for the current
     * pageIndex. Callers must set pageIndex before calling.
     */
    private void getRecordInfo() {
        //0为充值记录，1为消费记录
        if ("SpendType".equals(walletType)) {
            chargeOut = 1;
            mRechargeSpendTitle.setText("消费记录");
        } else {
            chargeOut = 0;
            mRechargeSpendTitle.setText("充值记录");
        }

        ApiService.getWalletRecordAction(getCookieInfo(RechargeAndSpendListActivity.this), chargeOut, walletAccountId, pageIndex, RechargeAndSpendListActivity.this);
    }

    /**
     * 配置PullToRefreshListView
     */
    private void configPullToRefreshListView() {
        //设置上拉刷新和加载更多
        mRechargeSpendListView.setMode(PullToRefreshBase.Mode.BOTH);
        //初始化头部文字说明内容
        ILoadingLayout topLabels = mRechargeSpendListView.getLoadingLayoutProxy(true, false);
        topLabels.setLastUpdatedLabel("刚刚");
        topLabels.setPullLabel("下拉可以刷新");
        topLabels.setRefreshingLabel("正在刷新...");
        topLabels.setReleaseLabel("释放可以刷新");
        //初始化尾部文字说明内容
        ILoadingLayout bottomLabels = mRechargeSpendListView.getLoadingLayoutProxy(false, true);
        bottomLabels.setLastUpdatedLabel("刚刚");
        bottomLabels.setPullLabel("上拉可以加载");
        bottomLabels.setRefreshingLabel("正在加载...");
        bottomLabels.setReleaseLabel("释放加载更多");
    }

    @OnClick(R.id.rechargeSpendBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes the success handler replace the whole list instead of appending to
        // it.
        pageIndex = 1;
        getRecordInfo();
    }

    /**
     * pageIndex is incremented before the request; a failure on a later page steps it back, so
     * the next pull asks for the same page again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex++;
        getRecordInfo();
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // The guard keeps pageIndex at least 1, so a failed first-page load never leaves it at 0.
        if (pageIndex > 1) {
            pageIndex--;
        }
        //显示网络连接错误提示
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
        // Ends the pull-to-refresh header or footer animation, whichever started the request.
        mRechargeSpendListView.onRefreshComplete();
    }

    /**
     * 消费记录或者充值记录请求成功
     *
     * @param recordInfoList 消费记录/充值记录列表
     */
    @Override
    public void onWalletRechargeSpendRecordRequestSuccess(List<WalletRecordInfo> recordInfoList) {
        // Page 1 takes the returned list as mList; later pages are appended to it. For example, 10
        // records followed by a second page of 10 gives 20, and the selection below goes to index
        // 20 − 10 = 10, the first new row.
        if (pageIndex == 1) {
            mList = recordInfoList;
        } else {
            mList.addAll(recordInfoList);
        }
        // An empty result on page 1 shows a toast and keeps the current adapter. An empty later
        // page gets the same toast without changing pageIndex.
        if (mList != null && mList.size() > 0) {
            if ("SpendType".equals(walletType)) {
                adapter = new RechargeAndSpendAdapter(RechargeAndSpendListActivity.this, mList, "SpendType");
            } else {
                adapter = new RechargeAndSpendAdapter(RechargeAndSpendListActivity.this, mList, "ReChargeType");
            }
            // A new adapter is built on every success and wrapped in an alpha fade-in animation.
            // That resets the list, which is why setSelection on the next line scrolls back to the
            // first new row.
            mRechargeSpendListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(adapter, mRechargeSpendListView.getRefreshableView()));
            mRechargeSpendListView.getRefreshableView().setSelection(mList.size() - recordInfoList.size());
        } else {
            showToast("暂无相关记录");
        }
    }

    /**
     * 消费记录或者充值记录请求失败走这个方法
     */
    @Override
    public void onWalletRechargeSpendRecordRequestFailure() {
        // A failure on the first page shows the empty view. A failure on a later page means no
        // more data, so pageIndex steps back and the next pull-up asks for the same page again.
        if (pageIndex == 1) {
            showToast("暂无记录");
            mRechargeSpendListView.setEmptyView(EmptyViewUtil.getEmptyView(RechargeAndSpendListActivity.this, mRechargeSpendListView.getRefreshableView()));
        } else {
            //已经是最后一页了
            pageIndex--;
            showToast("没有更多数据了");
        }
    }

    @Override
    public void onReLogin(String errorCode) {
        // Shows the error, clears the login state, then opens the login screen and finishes this
        // one, so pressing back does not return to the record list.
        showToast(errorCodeToString(errorCode));
        //退出登录成功
        BaseActivity.ExitLoginSuccess(RechargeAndSpendListActivity.this);
        startActivity(new Intent(RechargeAndSpendListActivity.this, LoginActivity.class));
        finish();
    }
}
