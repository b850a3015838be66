/*
 * Shows the details of a cancelled order. onCreate binds the views and asks ApiService for the
 * order whose id arrives in the intent extra orderId, passing the activity itself as the callback.
 * The callbacks show and dismiss a loading dialog around the request. On success they store the
 * order and the driver's phone and fill every label through refreshViewData, which turns
 * order-type and payment codes into text with two lookup helpers. onClick later dials the stored
 * phone. Failures appear as toasts, and a re-login error also logs the user out and opens the
 * login screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.HistoryOrderDetailPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.math.BigDecimal;

/**
 * 取消行程详情界面
 */
public class CancelJourneyDetailActivity extends BaseActivity implements HistoryOrderDetailPresenter {
    public static final String TAG = "CancelJourneyDetailActivity";

    // 司机头像、姓名、工号
    @Bind(R.id.cancelJourneyDetailDriverImage)
    RoundImageView mHistoryJourneyDetailDriverImage;
    @Bind(R.id.cancelJourneyDetailDriverName)
    TextView mHistoryJourneyDetailDriverName;
    @Bind(R.id.cancelJourneyDetailDriverNumber)
    TextView mHistoryJourneyDetailDriverNumber;
    @Bind(R.id.cancelJourneyDetailType)
    TextView mHistoryJourneyDetailType;
    // 起始地、目的地
    @Bind(R.id.cancelJourneyDetailStartPosition)
    TextView mHistoryJourneyDetailStartPosition;
    @Bind(R.id.cancelJourneyDetailArrivePosition)
    TextView mHistoryJourneyDetailArrivePosition;
    // 用车时间
    @Bind(R.id.cancelJourneyDetailUseCarTime)
    TextView mHistoryJourneyDetailUseCarTime;
    // 总价
    @Bind(R.id.cancelJourneyDetailTotalCost)
    TextView mHistoryJourneyDetailTotalCost;
    // 下单时间
    @Bind(R.id.cancelJourneyStartTime)
    TextView cancelJourneyStartTime;
    // 取消时间
    @Bind(R.id.cancelJourneyEndTime)
    TextView cancelJourneyEndTime;

    // 司机车牌号
    @Bind(R.id.cancelJourneyDriverCarNumber)
    TextView mHistoryJourneyDriverCarNumber;
    // 司机车辆类型
    @Bind(R.id.cancelJourneyDriverCarType)
    TextView mHistoryJourneyDriverCarType;
    // 支付方式
    @Bind(R.id.cancelJourneyOrderPayType)
    TextView mHistoryJourneyOrderPayType;
    // 呼叫司机
    @Bind(R.id.cancelJourneyDetailCallDriver)
    RoundImageView cancelJourneyDetailCallDriver;
    // 整个司机信息
    @Bind(R.id.driverInfoLayout)
    LinearLayout driverInfoLayout;

    // 取消原因
    @Bind(R.id.cancelJourneyDetailReason)
    TextView cancelJourneyDetailReason;

    /**
     * Null until the first successful response. Both the success callback and refreshViewData
     * assign it.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Must exist before the request is sent, because onRequestStart calls show on it.
     */
    private LoadingDialog dialog;
    /**
     * Null until a response arrives. onClick treats null and empty alike as no number.
     */
    private String driverPhoneNumber;  // 司机电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because ButterKnife.bind looks its ids up in it.
        setContentView(R.layout.activity_cancel_journey_detail);
        ButterKnife.bind(this);

        // The back view is fetched separately only so it can be tinted. Its click handling comes
        // from the binder.
        ImageView back = (ImageView) findViewById(R.id.cancelJourneyDetailBack);
        ImageViewTintUtil.setImageViewTint(back);

        // 初始化数据
        initData();
        // 设置手势可以返回上个界面
        setSwipeBackEnable(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取传递过来的订单id
        String orderId = getIntent().getStringExtra("orderId");
        // 加载dialog
        dialog = new LoadingDialog(this);
        // 请求行程订单详情
        ApiService.getOrderDetailAction(getCookieInfo(this), orderId, this);
    }


    /**
     * 从服务器获取到数据后刷新视图
     *
     * @param orderInfo
     */
    private void refreshViewData(OrderDetailInfo orderInfo) {
        // Fills every label from one order. The total is built through String.valueOf before
        // BigDecimal so the decimal text is rounded, not a binary approximation: 12.345 becomes
        // ￥12.35 with ROUND_HALF_UP at two places.
        this.orderInfo = orderInfo;
        // 有无司机信息
        if (!TextUtils.isEmpty(orderInfo.getDriverId())) {
            // The driver section appears only when the order has a driver id. Otherwise it is
            // hidden and its labels and image are left as they were.
            driverInfoLayout.setVisibility(View.VISIBLE);
            // 司机头像
            String headerImage = orderInfo.getDriverHeaderImage();
            if (!TextUtils.isEmpty(headerImage)) {
                // The stored path is relative and gets Api.imageUrl prefixed. SIZE_ORIGINAL loads
                // the image at its source size instead of the view's. With no path, the image view
                // keeps its layout image.
                Glide.with(this)
                        .load(Api.imageUrl + headerImage)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(mHistoryJourneyDetailDriverImage);
            }
            // Only the first character of the driver's name is shown, followed by 师傅 and a
            // trailing space; a three-character name yields its first character plus 师傅.
            mHistoryJourneyDetailDriverName.setText(TextUtils.isEmpty(orderInfo.getDriverName()) ? "" :
                    orderInfo.getDriverName().substring(0, 1) + "师傅 ");
            mHistoryJourneyDetailDriverNumber.setText(TextUtils.isEmpty(orderInfo.getDriverNo()) ? "" :
                    "工号：" + orderInfo.getDriverNo());

            // 司机车牌号
            mHistoryJourneyDriverCarNumber.setText(TextUtils.isEmpty(this.orderInfo.getCarNumber()) ? "" :
                    this.orderInfo.getCarNumber());

            // 司机车辆类型
            mHistoryJourneyDriverCarType.setText((TextUtils.isEmpty(this.orderInfo.getCarColor()) ?
                    "" : this.orderInfo.getCarColor())
                    + (TextUtils.isEmpty(this.orderInfo.getCarBrand()) ? "" : ("-" + this.orderInfo.getCarBrand()))
                    + (TextUtils.isEmpty(this.orderInfo.getOrderCarTypeName()) ? "" : ("-" + this.orderInfo.getOrderCarTypeName())));

            driverPhoneNumber = orderInfo.getDriverPhone();
        } else {
            driverInfoLayout.setVisibility(View.GONE);
        }
        // Logs the order through its toString at verbose level.
        Log.v(TAG, "orderInfo:" + this.orderInfo);
        // 支付方式
        mHistoryJourneyOrderPayType.setText(TextUtils.isEmpty(orderInfo.getOrderPayType()) ?
                "支付方式：暂无" : ("支付方式：" + getOrderPayTypeText(orderInfo.getOrderPayType())));
        // 订单总价
        mHistoryJourneyDetailTotalCost.setText("￥" + new BigDecimal(String.valueOf(this.orderInfo.getRealPayTotal())).setScale(2, BigDecimal.ROUND_HALF_UP));

        //起始地
        if (TextUtils.isEmpty(orderInfo.getLineStartingPoint())) {
            // Without a line starting point, the house number is appended after a space. If the
            // address itself is empty, 暂无 is shown even when a house number exists.
            String orderBeginHouseNumber = orderInfo.getPickGoodsHouseNumber();
            if (!TextUtils.isEmpty(orderBeginHouseNumber)) {
                mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(orderInfo.getOrderBeginAddress()) ?
                        "暂无" : (orderInfo.getOrderBeginAddress() + " " + orderBeginHouseNumber));
            } else {
                mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(orderInfo.getOrderBeginAddress()) ?
                        "暂无" : orderInfo.getOrderBeginAddress());
            }
        } else {
            // With a line starting point, the text is the point and the address joined by a dash,
            // for example A and B giving A-B. An empty address leaves just the point.
            mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(orderInfo.getOrderBeginAddress()) ?
                    orderInfo.getLineStartingPoint() : (orderInfo.getLineStartingPoint() + "-" + orderInfo.getOrderBeginAddress()));
        }

        // 目的地
        if (TextUtils.isEmpty(orderInfo.getLineEndpoint())) {
            // Same rule as the start position: the house number is appended after a space, and an
            // empty address shows 暂无.
            String orderTargetHouseNumber = orderInfo.getDeliveryGoodsHouseNumber();
            if (!TextUtils.isEmpty(orderTargetHouseNumber)) {
                mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(orderInfo.getOrderTargetAddress()) ?
                        "暂无" : (orderInfo.getOrderTargetAddress() + " " + orderTargetHouseNumber));
            } else {
                mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(orderInfo.getOrderTargetAddress()) ?
                        "暂无" : orderInfo.getOrderTargetAddress());
            }

        } else {
            // Joins line endpoint and target address with a dash, or shows the endpoint alone when
            // the address is empty.
            mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(orderInfo.getOrderTargetAddress()) ?
                    orderInfo.getLineEndpoint() : (orderInfo.getLineEndpoint() + "-" + orderInfo.getOrderTargetAddress()));
        }

        // The two codes that getOrderTypeText maps to 帮忙取 and 帮忙送 get pickup and delivery icons,
        // and every other type gets start and end markers.
        if ("OT00008".equals(orderInfo.getOrderType()) || "OT00009".equals(orderInfo.getOrderType())) {
            Drawable startDrawable = getResources().getDrawable(R.drawable.help_take_location);
            // setCompoundDrawables draws nothing for a drawable without bounds, so each one is
            // sized to its minimum size first.
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            Drawable endDrawable = getResources().getDrawable(R.drawable.help_send_location);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            mHistoryJourneyDetailStartPosition.setCompoundDrawables(startDrawable, null, null, null);
            mHistoryJourneyDetailArrivePosition.setCompoundDrawables(endDrawable, null, null, null);
        } else {
            Drawable startDrawable = getResources().getDrawable(R.drawable.start_position);
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            Drawable endDrawable = getResources().getDrawable(R.drawable.end_position);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            mHistoryJourneyDetailStartPosition.setCompoundDrawables(startDrawable, null, null, null);
            mHistoryJourneyDetailArrivePosition.setCompoundDrawables(endDrawable, null, null, null);
        }
        //城际专线的最晚出发时间
        if ("OT00011".equals(orderInfo.getOrderType())) {
            // Only the 城际专线 type labels the time as the latest departure. The next block excludes
            // that type, so the text is not overwritten.
            mHistoryJourneyDetailUseCarTime.setVisibility(View.VISIBLE);
            mHistoryJourneyDetailUseCarTime.setText(TextUtils.isEmpty(orderInfo.getUseCarTime()) ? "暂无" : (orderInfo.getUseCarTime() + "  (最晚出发时间)"));
        }
        //非立即单显示预约时间
        if (!"OT00001".equals(orderInfo.getOrderType()) && !"OT00011".equals(orderInfo.getOrderType())) {
            // Runs for every type except 立即单 and 城际专线. For 立即单 the time view keeps the visibility
            // set in the layout.
            mHistoryJourneyDetailUseCarTime.setVisibility(View.VISIBLE);
            mHistoryJourneyDetailUseCarTime.setText(!TextUtils.isEmpty(orderInfo.getUseCarTime()) ? orderInfo.getUseCarTime() + "  (预约时间)" : "暂无");
        }
        //订单类型
        if (orderInfo.getCallCarType() == 1)
            mHistoryJourneyDetailType.setText("96111 " + getOrderTypeText(orderInfo.getOrderType()));
        else
            mHistoryJourneyDetailType.setText(getOrderTypeText(orderInfo.getOrderType()));
        // 下单时间
        cancelJourneyStartTime.setText(TextUtils.isEmpty(orderInfo.getOrderCreateTime()) ? "下单时间：暂无 " : ("下单时间：" + orderInfo.getOrderCreateTime()));
        // 取消时间
        cancelJourneyEndTime.setText(TextUtils.isEmpty(orderInfo.getOrderCancelTime()) ? "取消时间：暂无 " : ("取消时间：" + orderInfo.getOrderCancelTime()));
        // 取消原因
        cancelJourneyDetailReason.setText(orderInfo.getOrderCancelReason());
    }

    /**
     * 得到订单类型文本
     *
     * @return
     */
    private String getOrderTypeText(String orderType) {
        // Comparing from the literal side keeps a null type from throwing, and it falls through to
        // the empty string. OT00007 and any unlisted code also yield empty text.
        if ("OT00001".equals(orderType)) {
            return "立即单";
        } else if ("OT00002".equals(orderType)) {
            return "预约单";
        } else if ("OT00003".equals(orderType)) {
            return "接机单";
        } else if ("OT00004".equals(orderType)) {
            return "送机单";
        } else if ("OT00005".equals(orderType)) {
            return "半日租单";
        } else if ("OT00006".equals(orderType)) {
            return "全日租单";
        } else if ("OT00008".equals(orderType)) {
            return "帮忙取";
        } else if ("OT00009".equals(orderType)) {
            return "帮忙送";
        } else if ("OT00010".equals(orderType)) {
            return "保姆车";
        } else if ("OT00011".equals(orderType)) {
            return "城际专线";
        } else {
            return "";
        }
    }

    /***
     * 得到订单支付方式文本
     *
     * @return
     */
    private String getOrderPayTypeText(String orderPayType) {
        // Only reached with a non-empty code. An unlisted code gives an empty name, so the label
        // reads just 支付方式：.
        if ("OPT0001".equals(orderPayType)) {
            return "支付宝支付";
        } else if ("OPT0002".equals(orderPayType)) {
            return "微信支付";
        } else if ("OPT0003".equals(orderPayType)) {
            return "钱包支付";
        } else if ("OPT0004".equals(orderPayType)) {
            return "一网通支付";
        } else if ("OPT0005".equals(orderPayType)) {
            return "现金支付";
        } else if ("OPT0006".equals(orderPayType)) {
            return "翼支付";
        } else {
            return "";
        }
    }

    /**
     * Both ids route here, and the binder's listeners call this same method, so the branch is
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.cancelJourneyDetailBack, R.id.cancelJourneyDetailCallDriver})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.cancelJourneyDetailBack:
                finish();
                break;
            // 呼叫司机
            case R.id.cancelJourneyDetailCallDriver:
                // Covers orders without a driver, orders whose driver has no phone, and clicks
                // before the response arrives.
                if (TextUtils.isEmpty(driverPhoneNumber)) {
                    showToast("暂无司机手机号");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself. The catch turns any failure, such as no app handling the intent, into a
                // toast.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + driverPhoneNumber));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onHistoryOrderDetailRequestSuccess(OrderDetailInfo orderInfo) {
        // Stores the order and phone before refreshViewData runs, so the dial button works even
        // when the driver section stays hidden.
        this.orderInfo = orderInfo;
        driverPhoneNumber = this.orderInfo.getDriverPhone();
        refreshViewData(this.orderInfo);
    }

    @Override
    public void onHistoryOrderDetailRequestFailure(String errorCode) {
        // The server's error code is turned into a message by errorCodeToString and shown. The
        // screen keeps its empty labels.
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        // Relies on initData having created the dialog before the request began.
        dialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // The error detail is dropped; the user always sees the same connection-error string.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        // Runs after success, failure or error alike, so the dialog never stays on screen.
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        // Shows the reason, logs the user out and opens the login screen. finish removes this
        // screen so back does not return to it.
        showToast(errorCodeToString(errorCode));
        // 用户退出登录
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
