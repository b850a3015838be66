/*
 * Shows one contract order passed in through the Intent (driver, car, route, dates and fees) and
 * lets the user call the driver, back out of the contract or pay an owed amount. initData copies
 * the order's id, phone number and owed amount into fields, fills the bound views and creates the
 * loading dialog. onClick and the payment code then work only from those fields. Paying runs
 * through add_fee, openPayPopWindow, onOperItemClick, an ApiService prepay request and finally the
 * Alipay or WeChat helper. The activity passes itself to each ApiService call and to the pay
 * sheet, and handles their results in the callback methods below.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.PayTypeDialogAdapter;
import cn.syvitra.user.cmbapi.CMBPayUtils;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.NannyContactInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPayStatePresenter;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.CancelOrderPresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import cn.syvitra.user.utils.AliPayUtils;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.WxPayUtils;
import cn.syvitra.user.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;

/**
 * Implementing these interfaces is what lets the activity pass itself as the callback object to
 * ApiService and to the pay-type sheet.
 */
public class NannyContactDetailActivity extends BaseActivity implements CancelOrderPresenter, OnOperItemClickL, WeChatPrePayPresenter,
                                                                        AliPrePayPresenter, AliPayStatePresenter, CMBPrePayPresenter {

    /**
     * These are filled by ButterKnife.bind in onCreate and set back to null by the binder's
     * unbind.
     */
    @Bind(R.id.driver_image) RoundImageView mDriverImage;
    @Bind(R.id.driver_name) TextView mDriverName;
    @Bind(R.id.driver_no) TextView mDriverNo;
    @Bind(R.id.car_number) TextView mCarNumber;
    @Bind(R.id.car_brand) TextView mCarBrand;
    @Bind(R.id.startPosition) TextView mStartPosition;
    @Bind(R.id.endPosition) TextView mEndPosition;
    @Bind(R.id.start_time) TextView mStartTime;
    @Bind(R.id.end_time) TextView mEndTime;
    @Bind(R.id.user_car_date) TextView mUserCarDate;
    @Bind(R.id.all_time) TextView mAllTime;
    @Bind(R.id.all_fee) TextView mAllFee;
    @Bind(R.id.should_fee) TextView shouldFee;
    @Bind(R.id.did_fee) TextView mDidFee;
    @Bind(R.id.not_finish_btn) LinearLayout mNotFinishBtn;

    /**
     * All three are copied from the order in initData. signNannyInfoId identifies the contract in
     * the cancel and pay requests. driverPhoneNumber may be empty, which onClick checks before
     * dialing. oneOrDoubleWay is only read and logged.
     */
    private String oneOrDoubleWay, signNannyInfoId, driverPhoneNumber;
    private NannyContactInfo orderInfo;
    private LoadingDialog dialog;
    private ActionSheetDialog payDialog;
    /**
     * Holds the owed amount from getTotalOweAmount. Exactly zero blocks payment in onClick, and
     * openPayPopWindow clamps a negative value to zero.
     */
    private float finalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nanny_contact_detail);
        // Binding must follow setContentView, since it finds the views in the inflated layout. It
        // must also come before initData, which writes to them.
        ButterKnife.bind(this);

        // nanny_back is also bound for clicks by ButterKnife. Here it is fetched only to tint its
        // icon.
        ImageView mNannyBack = (ImageView) findViewById(R.id.nanny_back);
        ImageViewTintUtil.setImageViewTint(mNannyBack);

        initData();

        // 设置可以滑动关闭
        setSwipeBackEnable(true);
    }

    private void initData(){
        //       订单接收数据部分
        Intent intent = getIntent();
        NannyContactInfo nannyContactDetailInfo;
        // Expects the caller to put the order under this key. Every getter below reads from it.
        nannyContactDetailInfo = intent.getParcelableExtra("nannyContactInfos");

        oneOrDoubleWay = intent.getStringExtra("oneOrDoubleWay");
        Log.v("info","结果:" + oneOrDoubleWay);

        // Created before any click can start a request, because onRequestStart shows this dialog
        // and onRequestFinish dismisses it.
        dialog = new LoadingDialog(this);

        orderInfo = nannyContactDetailInfo;

        String img = nannyContactDetailInfo.getDriverHeaderImage();
        // With an empty or null image path, Glide is skipped and the view keeps what it already
        // shows. Otherwise the path is appended to Api.imageUrl and loaded at its original size.
        if (!TextUtils.isEmpty(img)){
            Glide.with(this)
                    .load(Api.imageUrl+img)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(mDriverImage);
        }
        finalMoney = nannyContactDetailInfo.getTotalOweAmount();

        signNannyInfoId = nannyContactDetailInfo.getSignNannyInfoId();
        driverPhoneNumber = nannyContactDetailInfo.getDriverPhone();
//        司机信息
        mDriverName.setText(nannyContactDetailInfo.getDriverName());
        // Overwrites the full name set just above with its first character plus "师傅"; an empty
        // name shows no character.
        mDriverName.setText(nannyContactDetailInfo.getDriverName().substring(0, Math.min(1, nannyContactDetailInfo.getDriverName().length())) + "师傅");
        mDriverNo.setText("工号：" + nannyContactDetailInfo.getDriverNo());
//        车辆
        mCarNumber.setText(nannyContactDetailInfo.getCarNumber().substring(0,2) + "·" + nannyContactDetailInfo.getCarNumber().substring(2));
        // Joins type and brand with the same middle dot that the line above inserts into the plate
        // after its first two characters, e.g. "AB12345" becomes "AB·12345". A plate shorter than
        // two characters makes that substring throw.
        mCarBrand.setText(nannyContactDetailInfo.getCarTypeName() + "·" + nannyContactDetailInfo.getCarBrand());
//        出发地和目的地
        mStartPosition.setText(nannyContactDetailInfo.getOrderBeginAddress());
        // A blank target address shows 暂无 instead of an empty line. The return time below falls
        // back the same way.
        mEndPosition.setText((TextUtils.isEmpty(nannyContactDetailInfo.getOrderTargetAddress()))? "暂无" : nannyContactDetailInfo.getOrderTargetAddress());
        mStartTime.setText("出发时间：" + nannyContactDetailInfo.getDepartureTime());
        mEndTime.setText((!TextUtils.isEmpty(nannyContactDetailInfo.getReturnTime()))? nannyContactDetailInfo.getReturnTime() : "暂无");
//        用车时间
        mUserCarDate.setText(nannyContactDetailInfo.getUseCarDates().get(0) + "~" + nannyContactDetailInfo.getUseCarDates().get(nannyContactDetailInfo.getUseCarDates().size() - 1));
//        行程信息
        mAllTime.setText("共计" + nannyContactDetailInfo.getTravelNumber() + "次" + "行程，（剩余" + nannyContactDetailInfo.getSurplusTravelNumber() + "次）");
        // The date line above uses the first and last entries of getUseCarDates. A single date d
        // therefore shows as d~d, and an empty list throws. The amounts here are joined as
        // returned, with no number formatting.
        mAllFee.setText("总计签约费用：￥" + nannyContactDetailInfo.getTotalContractFee());
        shouldFee.setText("实际应付费用：￥" + nannyContactDetailInfo.getTotalReceivableAmount());
        mDidFee.setText("实际已付费用：￥" + nannyContactDetailInfo.getTotalActualAmount());

//        状态为1时隐藏未完成操作按钮
        if ("1".equals(nannyContactDetailInfo.getSignNannyInfoState())){
            mNotFinishBtn.setVisibility(View.GONE);
        }else {
            // Any state other than "1", including null, keeps the container visible.
            mNotFinishBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.driver_phone, R.id.nanny_back, R.id.cancel_nanny, R.id.add_fee})
    public void onClick(View view){

        // Dispatches by view id because all four bound clicks are routed to this one method.
        switch (view.getId()){
            case R.id.nanny_back:
                finish();
                break;
            case R.id.driver_phone:
                // An empty or null number shows a toast and returns without dialing.
                if (TextUtils.isEmpty(driverPhoneNumber)){
                    showToast("暂无司机手机号");
                    return;
                }
                try{
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is involved. The catch covers a device with no app to handle it.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + driverPhoneNumber));
                    startActivity(intent);
                }catch (Exception e){
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
            case R.id.cancel_nanny:
                // Starts the cancel request with this activity as its callback, then closes the
                // screen at once without waiting for the reply.
                ApiService.getBackOffSignNannyInfo(getCookieInfo(this), signNannyInfoId, this);
                finish();
                break;
            case R.id.add_fee:
                // Uses an exact comparison, so only 0.0f shows the toast. Any other value,
                // negative ones too, reaches openPayPopWindow.
                if (finalMoney == 0.0f){
                    showToast("补缴费用为0");
                }else {
                    openPayPopWindow();
                }
                break;
        }
    }

    private void openPayPopWindow() {
        if (orderInfo == null) {
            showToast("未获取到订单信息,请重新加载页面后重试");
            return;
        }
        // The item order fixes the positions onOperItemClick relies on: 0 is wallet, 1 is Alipay,
        // 2 is WeChat. For a zero or negative amount only the wallet item is added and the amount
        // is clamped, e.g. -5.0f becomes 0 and the sheet offers one choice.
        ArrayList<DialogMenuItem> list = new ArrayList<>();
        list.add(new DialogMenuItem("钱包支付", R.drawable.icon_walletpay));
        if (finalMoney <= 0.0f) {
            finalMoney = 0.0f;
        } else {
            list.add(new DialogMenuItem(getResources().getString(R.string.ali_pay), R.drawable.alipay_logo));
            list.add(new DialogMenuItem(getResources().getString(R.string.wechat_pay), R.drawable.wxpay_logo));
        }
        ActionSheetDialog dialog = new ActionSheetDialog(this, new PayTypeDialogAdapter(this, list), null);
        payDialog = dialog;
        // The title shows the amount rounded down to whole yuan. For example, 12.7f is floored to
        // 12.0 and cast to 12, which gives 本次支付12元.
        dialog.title("本次支付" + ((int) (Math.floor(finalMoney))) + "元\r\n请选择支付方式")
                .titleTextSize_SP(16)
                .titleBgColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .titleTextColor(getResources().getColor(R.color.dialog_background_color))
                .titleHeight(60)
                .lvBgColor(0xFFFFFFFF)
                .itemTextColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .cornerRadius(12)
                .cancelText("取消支付")
                .cancelText(getResources().getColor(R.color.dialog_confirm_button_color))
                .cancelTextSize(16)
                .show();
        // The listener is attached after show(). payDialog keeps a reference to the sheet so
        // onOperItemClick can dismiss it.
        dialog.setOnOperItemClickL(this);
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This closes the ActionSheetDialog built in openPayPopWindow.
        payDialog.dismiss();
        // 钱包支付（位置0）不做处理
        if (position == 1) {
            // Both prepay requests send the contract id and the customer id and pass this
            // activity, whose onAliPrePay and onWeChatPrePay methods handle the replies.
            ApiService.getAliPaySignNannyInfo(getCookieInfo(this), getCustomerId(this), signNannyInfoId, this);
        } else if (position == 2) {
            ApiService.getWechatPaySignNannyInfo(getCookieInfo(this), getCustomerId(this), signNannyInfoId, this);
        }
    }

    /**
     * Of the three Alipay result callbacks, only success closes the screen. Failure and the
     * pending state leave it open.
     */
    @Override
    public void onAliPaySuccess() {
        showToast("支付成功");
        finish();
    }

    @Override
    public void onAliPayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onAliPaying() {
        showToast("支付结果确认中");
    }

    //    ali支付的预支付信息请求
    @Override
    public void onAliPrePaySuccess(String data) {
        // Passes the server's prepay data string unchanged to AliPayUtils to start the Alipay
        // payment.
        AliPayUtils.getDefault(this).pay(this, data);
    }

    //    阿里预支付请求失败
    @Override
    public void onAliPrePayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onWeChatPrePaySuccess(GetPreParIdInfo preParIdInfo) {
        WxPayUtils.pay(this, preParIdInfo);
    }

    // 微信预支付请求失败
    @Override
    public void onWeChatPrePayFailure() {
        showToast("支付失败");
    }

    /**
     * The cancel results only show a toast, because onClick already finished the activity right
     * after sending the request.
     */
    @Override
    public void onCancelOrderSuccess() {
        showToast("取消成功");
    }

    @Override
    public void onCancelOrderFailure() {
        showToast("取消失败");
    }

    @Override
    public void onRequestStart() {
        //显示dialog
        dialog.show();
    }

    /**
     * A login error ends the session: the code is turned into a message, the stored login is
     * cleared, the login screen is opened and this screen closes.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRequestError(String errorMessage) {
        // The errorMessage argument is not shown. A fixed connection-error string appears instead.
        showToast(getResources().getString(R.string.server_connection_error));

    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onCMBPrePaySuccess(GetCMBInfo data) {
        // requestData is handed over through a static field of CMBPayUtils, so it is set before
        // jumpToCMBApp is called.
        CMBPayUtils.requestData = data.getRequestData();
        CMBPayUtils.jumpToCMBApp(this, cmbApi);
    }

    @Override
    public void onCMBPrePayFailure() {
        showToast("充值失败");
    }
}
