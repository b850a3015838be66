/*
 * The history list is bound once, during initData, to an adapter over mList. The history request
 * through ApiService reports back through the HistoryPlaneNumberPresenter callbacks, which refill
 * mList in place and show or hide the loading dialog. Confirm validates the typed number before
 * returning it, while a history tap returns that row's number without the check. The back button
 * just closes the page.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.HistoryFlightNumberAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.HistoryPlaneNumberPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flight number page: the user types a flight number or picks one from history, and it returns
 * with result code ChoosePlaneNumberRequestCode.
 */
public class ChoosePlaneNumberActivity extends BaseActivity implements HistoryPlaneNumberPresenter{
    @Bind(R.id.choosePlaneNumber)EditText mChoosePlaneNumber;
    @Bind(R.id.choosePlaneTime)TextView mChoosePlaneTime;
    @Bind(R.id.choosePlaneNumberHistoryListView)ListView mChoosePlaneNumberHistoryListView;
    private LoadingDialog mLoadingDialog;
    /**
     * Shared with mAdapter, so it must be changed in place rather than replaced, or the adapter
     * would keep showing the old list.
     */
    private List<OrderDetailInfo> mList=new ArrayList<>();
    private HistoryFlightNumberAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_plane_number);
        ButterKnife.bind(this);
        ImageView mChoosePlaneNumberBack= (ImageView) findViewById(R.id.choosePlaneNumberBack);
        ImageViewTintUtil.setImageViewTint(mChoosePlaneNumberBack);
        initData();
    }

    private void initData() {
        // Created before the request starts, since onRequestStart shows it.
        mLoadingDialog=new LoadingDialog(this);
        mAdapter=new HistoryFlightNumberAdapter(this,mList);
        mChoosePlaneNumberHistoryListView.setAdapter(mAdapter);
        ApiService.getPlaneNumberHistoryAction(getCookieInfo(this), getCustomerId(this), this);

    }
    @OnClick({R.id.choosePlaneNumberBack, R.id.choosePlaneTime, R.id.choosePlaneNumberConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choosePlaneNumberBack:
                finish();
                break;
            case R.id.choosePlaneTime:

                break;
            case R.id.choosePlaneNumberConfirm:
                String mChoosePlaneNumberString=mChoosePlaneNumber.getText().toString().trim();
                if(TextUtils.isEmpty(mChoosePlaneNumberString)){
                    showToast("航班号不可为空");
                    return;
                }
                // The trimmed number must be 5 or 6 characters long and pass isNumberLetter.
                // "CA123" and "CA1234" pass the length test; "CA12" fails it, and only a toast is
                // shown.
                if((mChoosePlaneNumberString.length()!=5&&mChoosePlaneNumberString.length()!=6)||!StringUtils.isNumberLetter(mChoosePlaneNumberString)){
                    showToast("航班号输入不合法");
                    return;
                }
                Intent intent=new Intent();
                // The "planeNumber" key and result code ChoosePlaneNumberRequestCode are what the caller reads.
                intent.putExtra("planeNumber",mChoosePlaneNumberString);
                setResult(AppConstants.ChoosePlaneNumberRequestCode,intent);
                finish();
                break;
        }
    }
    @OnItemClick(R.id.choosePlaneNumberHistoryListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        // The row's number is returned as is, without the length and character checks that Confirm
        // applies.
        intent.putExtra("planeNumber",mList.get(position).getFlightNumber());
        setResult(AppConstants.ChoosePlaneNumberRequestCode,intent);
        finish();
    }

    @Override
    public void onHistoryPlaneNumberRequestSuccess(List<OrderDetailInfo> list) {
        // A null or empty result leaves the current rows in place; otherwise the rows are replaced
        // and the adapter is refreshed.
        if(list!=null&&list.size()>0){
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart() {
        mLoadingDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // Every request error shows the same server-connection message; the error text passed in
        // is not shown.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void onReLogin(String resultStatusCode) {
        showToast(errorCodeToString(resultStatusCode));
        // Clears the stored login through BaseActivity, opens the login screen and closes this
        // page.
        BaseActivity.ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void onHistoryPlaneNumberRequestFailure() {

    }
}
