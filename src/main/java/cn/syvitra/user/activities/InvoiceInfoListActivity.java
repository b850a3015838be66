/*
 * Lists the user's saved invoice presets fetched through ApiService. When opened with the picker
 * action, it returns a tapped preset to the caller. The fetch runs in onStart, so the list reloads
 * whenever the screen comes back to the foreground, for example after the add button opens
 * InvoiceInfoSettingActivity. Results arrive through the presenter callbacks, which fill the
 * adapter and drive the loading dialog.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.InvoiceInfoAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.InvoiceInfoListPresenter;
import cn.syvitra.user.utils.AnimationAdapterUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票预设信息
 */
public class InvoiceInfoListActivity extends BaseActivity implements InvoiceInfoListPresenter {

    @Bind(R.id.invoiceInfoListView)
    ListView mInvoiceInfoListView;
    private LoadingDialog mDialog;

    /**
     * Replaced by the list from each successful non-empty response. onItemClick reads positions
     * from it, so it must hold what the adapter shows.
     */
    private List<InvoiceInfo> mList = new ArrayList<>();
    private InvoiceInfoAdapter mAdapter;
    /**
     * Read in initData. Only "PreInvoiceInfoAction" lets a tap return an item.
     */
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info_list);
        ButterKnife.bind(this);

        // 返回
        ImageView invoiceInfoListBack = (ImageView) findViewById(R.id.invoiceInfoListBack);
        ImageViewTintUtil.setImageViewTint(invoiceInfoListBack);
        // The dialog is created here because onStart, which runs after onCreate, starts the first
        // request and onRequestStart shows it.
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate refreshes the list after returning from the add
        // screen.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        action = intent.getAction();
        // 发票查询
        ApiService.getInvoiceInfoListAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.invoiceInfoListAdd, R.id.invoiceInfoListBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceInfoListBack: // 后退/关闭
                finish();
                break;
            case R.id.invoiceInfoListAdd: // 新增
                startActivity(new Intent(this, InvoiceInfoSettingActivity.class));
                break;
        }
    }

    /**
     * Only in picker mode does a tap return the item with result code PreInvoiceInfoRequestCode and close; otherwise the
     * tap does nothing.
     */
    @OnItemClick(R.id.invoiceInfoListView)
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if ("PreInvoiceInfoAction".equals(action)) {
            Intent intent = new Intent();
            // position indexes mList directly, relying on the adapter showing mList in the same
            // order.
            intent.putExtra("InvoiceInfo", mList.get(position));
            setResult(AppConstants.PreInvoiceInfoRequestCode, intent);
            finish();
        }
    }

    @Override
    public void onInvoiceInfoListRequestSuccess(List<InvoiceInfo> invoiceInfoList) {
        // A null or empty list leaves mList and any earlier adapter in place, so no rows change
        // and no message is shown.
        if (invoiceInfoList != null && invoiceInfoList.size() > 0) {
            mList = invoiceInfoList;
            mAdapter = new InvoiceInfoAdapter(this, mList);
            mInvoiceInfoListView.setAdapter(AnimationAdapterUtil.getAlphaInAnimationAdapter(mAdapter, mInvoiceInfoListView));
        }
    }

    @Override
    public void onInvoiceInfoListRequestFailure() {
        // Any failure is reported to the user as having no presets yet.
        showToast("暂无预设信息");
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);//用户信息
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
