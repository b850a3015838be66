/*
 * Lets the user pick one driver from a list loaded from the server and hands the choice back to
 * the caller. onCreate binds the views and then calls initData, which attaches an adapter over the
 * shared driverInfos list and issues the request. ApiService answers through the presenter
 * callbacks, which refill that list, switch between the list and the empty message, and show or
 * hide the loading dialog. Tapping a row records its id and name and marks it selected; goSave
 * returns them in the result intent.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.AppointDriverAdapter;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.DriverInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ServiceDriverInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class AppointDriverActivity extends BaseActivity implements ServiceDriverInfoPresenter {


    @Bind(R.id.serviceDriverListView)
    ListView mServiceDriverListView;
    @Bind(R.id.no_service_driver_message)
    TextView noServiceDriverMessage;
    /**
     * Backing list handed to the adapter in initData; callbacks change it in place rather than
     * reassigning it, so the adapter keeps seeing the current data.
     */
    List<DriverInfo> driverInfos = new ArrayList<>();
    AppointDriverAdapter appointDriverAdapter;
    private String appointDriverId;
    private String appointDriverName;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_driver);
        // Views must be bound before initData touches mServiceDriverListView and before any server
        // callback changes their visibility.
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        initData();
    }

    private void initData() {
        appointDriverAdapter = new AppointDriverAdapter(driverInfos, this);
        mServiceDriverListView.setAdapter(appointDriverAdapter);
        mServiceDriverListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                appointDriverId = driverInfos.get(position).getDriverId();
                appointDriverName = driverInfos.get(position).getDriverName();
                // Leaves exactly one row selected: clicking position 2 of 4 sets rows 0, 1 and 3
                // to false and row 2 to true, then the adapter redraws.
                for (int i = 0; i < driverInfos.size(); i++) {
                    DriverInfo driverInfo = driverInfos.get(i);
                    if (i == position) {
                        driverInfo.setSelected(true);
                    } else {
                        driverInfo.setSelected(false);
                    }
                    appointDriverAdapter.notifyDataSetChanged();
                }
            }
        });
        //获取可选司机列表
        ApiService.getAppointDriverListAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.goBack, R.id.goSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack://返回
                finish();
                break;
            case R.id.goSave:
                Intent intent = new Intent();
                // If no row was clicked, both extras are null. The caller receives the
                // request-code constant as the result code and must compare against that value.
                intent.putExtra("driverId", appointDriverId);
                intent.putExtra("driverName", appointDriverName);
                setResult(AppConstants.ChooseAppointDriverRequestCode, intent);
                finish();
                break;

        }
    }

    /**
     * 可以选择的司机列表
     */
    @Override
    public void onGetAppointDriverInfoSuc(List<DriverInfo> driverInfos) {
        if (driverInfos != null && driverInfos.size() != 0) {
            noServiceDriverMessage.setVisibility(View.GONE);
            mServiceDriverListView.setVisibility(View.VISIBLE);
        } else {
            noServiceDriverMessage.setVisibility(View.VISIBLE);
            mServiceDriverListView.setVisibility(View.GONE);
        }
        // Cleared and refilled in place because the adapter holds this same list object; a null or
        // empty response leaves it empty with the message shown.
        this.driverInfos.clear();
        if (driverInfos != null) {
            this.driverInfos.addAll(driverInfos);
        }
        appointDriverAdapter.notifyDataSetChanged();

    }


    @Override
    public void onGetAppointDriverInfoFail(String errorMsg) {
        noServiceDriverMessage.setVisibility(View.VISIBLE);
        mServiceDriverListView.setVisibility(View.GONE);
        driverInfos.clear();
        appointDriverAdapter.notifyDataSetChanged();
        showToast("暂无可定制的司机");

    }

    /**
     * The isShowing checks make these calls repeatable: a second start does not stack dialogs, and
     * a finish after an error does nothing.
     */
    @Override
    public void onRequestStart() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onRequestError(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onReLogin(String msg) {
        // Opens login on top of this screen; this activity stays on the back stack.
        Intent intent = new Intent(AppointDriverActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
