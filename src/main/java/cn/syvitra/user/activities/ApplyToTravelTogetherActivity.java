/*
 * Shows a driver's shared trip and lets the customer ask to join it. The screen receives both
 * trips as parcelable extras but fills its texts only from the detail the server returns for the
 * driver trip's id, so the extras supply ids alone. Confirm sends the customer's trip id, the
 * driver's trip id and the customer's thank fee, and success closes the screen. Every request
 * shows the one loading dialog from start to finish, and an expired login sends the user to the
 * login screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.HitchhikeOrder;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ApplyToTravelTogetherPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

/**
 * 申请同行: the driver's trip tapped on the nearby list (CarPoolOrderAdapter's "driverCarPoolOrder"),
 * loaded again by its id; 确认同行 asks to ride along with the customer's own trip
 * ("customerCarPoolOrder") and its thank fee, and closes on success.
 */
public class ApplyToTravelTogetherActivity extends BaseActivity implements ApplyToTravelTogetherPresenter {

    @Bind(R.id.applyTogetherTime)
    TextView mTime;
    @Bind(R.id.applyTogetherBeginAddress)
    TextView mBeginAddress;
    @Bind(R.id.applyTogetherArriveAddress)
    TextView mArriveAddress;
    @Bind(R.id.applyTogetherDriver)
    TextView mDriver;

    private HitchhikeOrder driverOrder;
    private HitchhikeOrder customerOrder;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_to_travel_together);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.applyTogetherBack));
        mDialog = new LoadingDialog(this);
        // Both extras must be present, because their ids are read right away here and again on
        // confirm.
        driverOrder = getIntent().getParcelableExtra("driverCarPoolOrder");
        customerOrder = getIntent().getParcelableExtra("customerCarPoolOrder");
        ApiService.getOrderDetailWithOrderId(getCookieInfo(this), driverOrder.getHitchhikeOrderId(), this);
    }

    @OnClick({R.id.applyTogetherBack, R.id.applyTogetherConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.applyTogetherBack:
                finish();
                break;
            case R.id.applyTogetherConfirm:
                // Each tap sends a new request, and the screen stays open until the success
                // callback closes it.
                ApiService.getConfirmCarPoolOrder(getCookieInfo(this), customerOrder.getHitchhikeOrderId(), driverOrder.getHitchhikeOrderId(),
                        String.valueOf(customerOrder.getGratitudeCost()), this);
                break;
        }
    }

    @Override
    public void onLookOrderDetailSuccess(HitchhikeOrder order) {
        mTime.setText(order.getEarliestDepartureTime());
        mBeginAddress.setText(order.getOrigin());
        mArriveAddress.setText(order.getDestination());
        // Example: name "N", plate "P" and 3 free seats give "N   P   余座：3", with three spaces
        // between the parts.
        mDriver.setText(order.getDriverName() + "   " + order.getCarNumber() + "   余座：" + order.getFreeSeatNumber());
    }

    @Override
    public void onLookOrderDetailFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void confirmTravelTogetherSuccess(String hitchhikeOrderId) {
        showToast("申请同行已提交");
        finish();
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // The server's message is not shown; every connection error gives the same string
        // resource.
        showToast(getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        // Login state is cleared but the saved cookie and device id stay; the login screen opens
        // and this one closes.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
