/*
 * Lists a customer's nanny contact orders in a pull-to-refresh list, with two tabs that choose
 * which list the server sends: the one-way tab requests uncompleted orders and the round-trip tab
 * requests completed ones. Each tab switch recolours both tabs, records the choice in
 * oneOrDoubleWay and calls ApiService with this activity as the callback. The callbacks show or
 * hide a loading dialog and refill ordersList, which the adapter reads, so the adapter is notified
 * after each change. Tapping a row opens NannyContactDetailActivity with that row's order and the
 * tab flag.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.NannyContactInfoAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.NannyContactInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.NannyContactInfoPresenter;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NannyContactHistoryActivity extends BaseActivity implements NannyContactInfoPresenter, AdapterView.OnItemClickListener {

    @Bind(R.id.nannyOrderListView)
    PullToRefreshListView mNannyOrderListView;
    @Bind(R.id.one_way)
    TextView oneWay;
    @Bind(R.id.go_and_back)
    TextView goAndBack;
    private NannyContactInfoAdapter mAdapter;
    /**
     * Shared with the adapter by reference and only cleared and refilled in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<NannyContactInfo> ordersList = new ArrayList<>();
    private LoadingDialog dialog;
    /**
     * 0 while the one-way tab is selected, 1 while the round-trip tab is; onItemClick passes it on
     * as the string "0" or "1".
     */
    private int oneOrDoubleWay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_contact_history);
        ButterKnife.bind(this);
        initData();
        ApiService.getUnCompletedNannyContactOrder(BaseActivity.getCookieInfo(this), BaseActivity.getCustomerId(this), this);
    }

    private void initData() {
        // The null check keeps one dialog per activity, which onRequestStart and onRequestFinish
        // both test.
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        initListView();
        initOneWay();
    }

    private void initListView() {
        // Both pull gestures are disabled, so the labels set below only appear if the mode is
        // changed later.
        mNannyOrderListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ILoadingLayout startLabels = mNannyOrderListView
                .getLoadingLayoutProxy(true, false);
        startLabels.setLastUpdatedLabel("刚刚");
        startLabels.setPullLabel("下拉可以刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("释放可以刷新");

        ILoadingLayout endLabels = mNannyOrderListView
                .getLoadingLayoutProxy(false, true);
        endLabels.setLastUpdatedLabel("刚刚");
        endLabels.setPullLabel("上拉可以加载");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("释放加载更多");

        // The adapter is built over ordersList, which stays empty until the first success callback
        // fills it.
        mNannyOrderListView.setOnItemClickListener(this);
        mAdapter = new NannyContactInfoAdapter(this, ordersList);
        mNannyOrderListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.go_and_back, R.id.nannyOrderBack, R.id.one_way})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_and_back:
                initGoAndBack();
                break;
            case R.id.one_way:
                initOneWay();
                break;
            case R.id.nannyOrderBack:
                finish();
                break;
        }
    }

    /**
     * 开始初始化单程
     */
    private void initOneWay() {
        // Highlights the chosen tab with the action bar colour and white text and resets the other
        // tab to white with dark text; initGoAndBack mirrors this.
        oneOrDoubleWay = 0;
        oneWay.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        oneWay.setTextColor(getResources().getColor(R.color.white));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.white));
        goAndBack.setTextColor(getResources().getColor(R.color.black_content_text_color));
        //获取状态为未完成订单的数据
        ApiService.getUnCompletedNannyContactOrder(BaseActivity.getCookieInfo(this), BaseActivity.getCustomerId(this), this);
    }

    /**
     * 开始初始化往返
     */
    private void initGoAndBack() {
        oneOrDoubleWay = 1;
        oneWay.setBackgroundColor(getResources().getColor(R.color.white));
        oneWay.setTextColor(getResources().getColor(R.color.black_content_text_color));
        goAndBack.setBackgroundColor(getResources().getColor(R.color.actionBarColor));
        goAndBack.setTextColor(getResources().getColor(R.color.white));
        //获取状态为已完成的订单数据
        ApiService.getCompletedNannyContactOrder(BaseActivity.getCookieInfo(this), BaseActivity.getCustomerId(this), this);
    }

    @Override
    public void onGetNannyOrderSuccess(List<NannyContactInfo> nannyContactInfos) {
        // A null or empty result still clears the old rows, so switching tabs never leaves the
        // other tab's orders on screen.
        if (null == nannyContactInfos || nannyContactInfos.isEmpty()) {
            ordersList.clear();
            mAdapter.notifyDataSetChanged();
            showToast("暂无数据");
        } else {
            ordersList.clear();
            ordersList.addAll(nannyContactInfos);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetNannyOrderFail(String msg) {
        // A failure is handled like an empty result: the rows are cleared and the same no-data
        // toast is shown.
        ordersList.clear();
        mAdapter.notifyDataSetChanged();
        showToast("暂无数据");
    }

    @Override
    public void onRequestStart() {
        // The isShowing checks keep overlapping requests from showing the dialog twice or
        // dismissing one that is already gone.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRequestFinish() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onReLogin(String msg) {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list position is taken as one above the ordersList index, so a tap on position 1
        // opens ordersList.get(0); the two branches differ only in the "oneOrDoubleWay" extra.
        if (oneOrDoubleWay == 0) {
            Intent intent = new Intent(this, NannyContactDetailActivity.class);
            intent.putExtra("oneOrDoubleWay", "0");
            intent.putExtra("nannyContactInfos", ordersList.get(i-1));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NannyContactDetailActivity.class);
            intent.putExtra("oneOrDoubleWay", "1");
            intent.putExtra("nannyContactInfos", ordersList.get(i-1));
            startActivity(intent);
        }
    }
}
