/*
 * Shows a trip order that still awaits payment and lets the rider pay it. onCreate binds the
 * views, sends one order-detail request and one usable-coupon request, and starts a timer that
 * asks for the order again every 8 seconds. The detail callback fills the fare breakdown, and the
 * coupon callback preselects the first coupon. The pay button works out the amount from the stored
 * total, discount rate and coupon, lists the payment methods the order's concessions list names,
 * and the chosen item starts a server check for that method; its pre-pay callback then hands off
 * to the matching pay utility. Success comes either through a direct callback or through the
 * polling timer seeing state OS00008, and each path opens UserPayResultActivity and finishes this
 * page.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.MyDialogMenuItem;
import cn.syvitra.user.R;
import cn.syvitra.user.adapter.PayTypeDialogAdapter;
import cn.syvitra.user.cmbapi.CMBPayUtils;
import cn.syvitra.user.constants.AppConstants;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.dialog.RePayDialog;
import cn.syvitra.user.entity.CouponInfo;
import cn.syvitra.user.entity.GetCMBInfo;
import cn.syvitra.user.entity.GetPreParIdInfo;
import cn.syvitra.user.entity.GetPreWingInfo;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.PaymentTypeDiscountInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AliPayStatePresenter;
import cn.syvitra.user.presenter.AliPrePayPresenter;
import cn.syvitra.user.presenter.BestPayPrePayPresenter;
import cn.syvitra.user.presenter.CMBPrePayPresenter;
import cn.syvitra.user.presenter.HistoryOrderDetailPresenter;
import cn.syvitra.user.presenter.UnCompleteOrderDetailPresenter;
import cn.syvitra.user.presenter.UsableCouponListByOrderIdPresenter;
import cn.syvitra.user.presenter.WalletPayOrderPresenter;
import cn.syvitra.user.presenter.WeChatPrePayPresenter;
import cn.syvitra.user.utils.AliPayUtils;
import cn.syvitra.user.utils.BestPayUtils;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.utils.WxPayUtils;
import cn.syvitra.user.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import org.xutils.common.Callback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 未完成状态行程订单详情
 */
public class WaitingPayJourneyDetailActivity extends BaseActivity implements UsableCouponListByOrderIdPresenter, HistoryOrderDetailPresenter, WeChatPrePayPresenter, AliPrePayPresenter, WalletPayOrderPresenter, OnOperItemClickL, AliPayStatePresenter, CMBPrePayPresenter, UnCompleteOrderDetailPresenter, BestPayPrePayPresenter {

    public static final String TAG = WaitingPayJourneyDetailActivity.class.getSimpleName();
    @Bind(R.id.waitingPayJourneyDetailFinalMoney)
    TextView mWaitingPayJourneyDetailFinalMoney; //最终支付金额 （折扣金额或折扣后金额-优惠券面额）
    @Bind(R.id.waitingPayJourneyDetailRealMoney)
    TextView mWaitingPayJourneyDetailRealMoney;//实际支付金额
    @Bind(R.id.waitingPayJourneyDetailStartPosition)
    TextView mWaitingPayJourneyDetailStartPosition; //起始地点
    @Bind(R.id.waitingPayJourneyDetailArrivePosition)
    TextView mWaitingPayJourneyDetailArrivePosition; // 到达地点
    @Bind(R.id.waitingPayJourneyDetailNumber)
    TextView mWaitingPayJourneyDetailNumber; //订单编号
    @Bind(R.id.waitingPayJourneyDetailPayStatus)
    TextView mWaitingPayJourneyDetailPayStatus;  //支付状态
    @Bind(R.id.waitingPayJourneyDetailBeginTime)
    TextView mWaitingPayJourneyDetailBeginTime; //订单开始时间
    @Bind(R.id.waitingPayJourneyDetailFinishTime)
    TextView mWaitingPayJourneyDetailFinishTime; //订单结束时间
    @Bind(R.id.waitingPayJourneyDetailDisCount)
    TextView mWaitingPayJourneyDetailDisCount; //折扣率
    @Bind(R.id.waitingPayJourneyDetailTotalDuration)
    TextView mWaitingPayJourneyDetailTotalDuration; //总时长
    @Bind(R.id.waitingPayJourneyDetailTotalDistance)
    TextView mWaitingPayJourneyDetailTotalDistance; //总里程
    @Bind(R.id.waitingPayJourneyDetailStopCarCost)
    TextView mWaitingPayJourneyDetailStopCarCost; //停车费
    @Bind(R.id.waitingPayJourneyDetailRoadBridgeCost)
    TextView mWaitingPayJourneyDetailRoadBridgeCost; //路桥费
    @Bind(R.id.waitingPayJourneyDetailCleanCost)
    TextView mWaitingPayJourneyDetailCleanCost; //清洁费
    @Bind(R.id.waitingPayJourneyDetailOtherCost)
    TextView mWaitingPayJourneyDetailOtherCost; //其他费用
    @Bind(R.id.waitingPayJourneyDetailChooseCoupon)
    TextView mWaitingPayJourneyDetailChooseCoupon; //选择优惠券
    @Bind(R.id.waitingPayJourneyDetailChooseCouponDenomination)
    TextView mWaitingPayJourneyDetailChooseCouponDenomination; //优惠券面额
    @Bind(R.id.waitingPayJourneyDetailServiceCost)
    TextView mWaitingPayJourneyDetailServiceCost; //服务费
    @Bind(R.id.waitingPayJourneyDetailStartPrice)
    TextView mWaitingPayJourneyDetailStartPrice; //启步价
    @Bind(R.id.waitingPayJourneyDistanceCost)
    TextView mWaitingPayJourneyDistanceCost; //里程费
    @Bind(R.id.waitingPayJourneyDurationCost)
    TextView mWaitingPayJourneyDurationCost; //时长费
    @Bind(R.id.waitingPayJourneyLongKmCost)
    TextView mWaitingPayJourneyLongKmCost; //远途费
    @Bind(R.id.waitingPayJourneyChargeUpFee)
    TextView mWaitingPayJourneyChargeUpFee; //线下收费
    @Bind(R.id.waitingPayJourneyDetailBack)
    ImageView mWaitingPayJourneyDetailBack; //返回
    @Bind(R.id.waitingPayStartPosLayout)
    LinearLayout mWaitingPayStartPosLayout; //出发地布局
    @Bind(R.id.waitingPayEndPosLayout)
    LinearLayout mWaitingPayEndPosLayout; //目的地布局
    @Bind(R.id.waitingPayDetailNumLayout)
    LinearLayout mWaitingPayDetailNumLayout; //订单编号布局
    @Bind(R.id.waitingPayStatusLayout)
    LinearLayout mWaitingPayStatusLayout; //支付状态布局
    @Bind(R.id.waitingPayBeginTimeLayout)
    LinearLayout mWaitingPayBeginTimeLayout; //订单开始时间布局
    @Bind(R.id.waitingPayFinishTimeLayout)
    LinearLayout mWaitingPayFinishTimeLayout; //订单结束时间布局
    @Bind(R.id.waitingPayStartPriceLayout)
    LinearLayout mWaitingPayStartPriceLayout; //启步价布局
    @Bind(R.id.waitingPayDistanceCostLayout)
    LinearLayout mWaitingPayDistanceCostLayout; //里程费布局
    @Bind(R.id.waitingPayDurationCostLayout)
    LinearLayout mWaitingPayDurationCostLayout; //时长费布局
    @Bind(R.id.waitingPayLongKmCostLayout)
    LinearLayout mWaitingPayLongKmCostLayout; //远途费布局
    @Bind(R.id.waitingPayChargeUpFeeLayout)
    LinearLayout mWaitingPayChargeUpFeeLayout;
    @Bind(R.id.waitingPayDisCountLayout)
    LinearLayout mWaitingPayDisCountLayout;
    @Bind(R.id.waitingPayTotalDurationLayout)
    LinearLayout mWaitingPayTotalDurationLayout;
    @Bind(R.id.waitingPayTotalDistanceLayout)
    LinearLayout mWaitingPayTotalDistanceLayout;
    @Bind(R.id.waitingPayStopCarCostLayout)
    LinearLayout mWaitingPayStopCarCostLayout;
    @Bind(R.id.waitingPayRoadBridgeCostLayout)
    LinearLayout mWaitingPayRoadBridgeCostLayout;
    @Bind(R.id.waitingPayCleanCostLayout)
    LinearLayout mWaitingPayCleanCostLayout;
    @Bind(R.id.waitingPayServiceCostLayout)
    LinearLayout mWaitingPayServiceCostLayout;
    @Bind(R.id.waitingPayOtherCostLayout)
    LinearLayout mWaitingPayOtherCostLayout;
    @Bind(R.id.waitingPayJourneyDetailChooseCouponLayout)
    LinearLayout mWaitingPayJourneyDetailChooseCouponLayout;
    @Bind(R.id.waitingPayJourneyDetailToPay)
    Button mWaitingPayJourneyDetailToPay; //去支付按钮布局
    @Bind(R.id.waitPayJourneyDetailDriverImage)
    RoundImageView mWaitPayJourneyDetailDriverImage; // 司机头像
    @Bind(R.id.waitPayJourneyDetailDriverName)
    TextView mWaitPayJourneyDetailDriverName; //司机昵称
    @Bind(R.id.waitPayJourneyDetailDriverNumber)
    TextView mWaitPayJourneyDetailDriverNumber; //司机工号
    @Bind(R.id.waitPayJourneyDetailType)
    TextView mWaitPayJourneyDetailType; //订单类型
    @Bind(R.id.waitPayJourneyDriverCarNumber)
    TextView mWaitPayJourneyDriverCarNumber; //车牌号码
    @Bind(R.id.waitPayJourneyDriverCarType)
    TextView mWaitPayJourneyDriverCarType; //车辆型号
    /**
     * Recomputed by calcFinalMoney from realPayMoney, couponMoney and the order's discount rate.
     * openPayPopWindow also clamps it to 0, and the success paths round it to two decimals for the
     * result screen.
     */
    private float finalMoney; //最终支付金额
    /**
     * Set only from getRealCostTotal in the detail callback, so it stays 0 until that response
     * arrives.
     */
    private float realPayMoney; //实际支付金额
    /**
     * Starts as an empty OrderDetailInfo and is replaced by the detail callback. The polling
     * callback receives its own object and does not update this field.
     */
    private OrderDetailInfo orderInfo = new OrderDetailInfo(); //订单信息
    /**
     * Created in initData before the first request, so the request callbacks can show and dismiss
     * it. A local of the same name shadows it in openPayPopWindow and in onWalletPayOrderFailure.
     */
    private LoadingDialog dialog; //请求动画
    /**
     * Replaced by the list from the coupon callback, or emptied when that request fails or returns
     * nothing. The coupon row click checks it before opening the chooser.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>(); //可使用优惠券信息
    /**
     * 定时器常量
     */
    private static final int TIMER = 17;
    private String couponName; //优惠券名称
    /**
     * Sent with every payment-method check in onOperItemClick. It stays null when no coupon list
     * arrived and the chooser never returned one.
     */
    private String couponId; //优惠券ID
    /**
     * Parsed with Float.parseFloat in calcFinalMoney, so it must hold a number or be empty; a
     * non-numeric value throws NumberFormatException there.
     */
    private String couponMoney; //优惠券面额
    private String orderId; //订单ID
    /**
     * Holds only the most recent poll, reassigned on each timer tick from the Timer's own thread.
     * onDestroy cancels this one.
     */
    private Callback.Cancelable JourneyDetailRequest;
    /**
     * Taken from the order detail; onClick checks it for empty before opening the dialer.
     */
    private String driverPhoneNumber;
    /**
     * Its single task runs with no initial delay and an 8000 ms period until onDestroy cancels it.
     */
    private Timer autoFlashTimer; //订单状态轮询定时器
    /**
     * Kept so onOperItemClick can dismiss the sheet after an item is chosen. Each openPayPopWindow
     * call replaces it.
     */
    private ActionSheetDialog payTypeDialog; //支付方式选择框


    /**
     * The order of steps matters. Views must be bound before initData, because its callbacks write
     * to them. initData must also read orderId from the intent before autoFlash, because the
     * timer's first tick fires at once with that id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_pay_journey_detail);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.waitingPayJourneyDetailBack));
        initData();
        autoFlash();
    }

    @Override
    public void onResume() {
        Log.v(TAG, "onResume()");
        Log.v(TAG, "当前对象：" + this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.v(TAG, "onStart()");
        super.onStart();
    }

    /**
     * The poll runs on the Timer's background thread, not the main thread. Each response goes to
     * onUnCompleteOrderDetailRequestSuccess, which acts only once the order state is OS00008; any
     * other state leaves the page as it is until the next tick.
     */
    private void autoFlash() {
        Log.v(TAG, "autoFlash()");
        autoFlashTimer = new Timer();
        autoFlashTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //其他定时任务写在这里面
                Log.i("TAG", "这是普通方式的TimerTask");
                // Each tick overwrites the handle, so an earlier poll still in flight can no
                // longer be cancelled through it.
                JourneyDetailRequest = ApiService.getUncompletedJourneyDetailAction(getCookieInfo(WaitingPayJourneyDetailActivity.this), orderId, WaitingPayJourneyDetailActivity.this);
            }
        }, 0, 8000);// 这里设定将延时每隔8000毫秒执行一次

    }

    /**
     * 数据初始化
     */
    private void initData() {
        Log.v(TAG, "initData()");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // The loading dialog must exist before the two requests below, because the shared request
        // start and finish callbacks show and dismiss it.
        dialog = new LoadingDialog(this);
        // The two requests are independent. The total shown on the page is priced once, when the
        // detail arrives, using whatever couponMoney holds at that moment. It is not recomputed
        // when the coupon list or a chooser result comes later; openPayPopWindow recomputes it
        // before payment.
        ApiService.getWaitPayOrderDetailAction(getCookieInfo(WaitingPayJourneyDetailActivity.this), orderId, this);
        ApiService.getUsableCouponInfoListByOrderIdAction(getCookieInfo(this), getCustomerId(this), orderId, this);
    }


    /**
     * 刷新UI
     *
     */
    private void refreshViewData(OrderDetailInfo orderDetailInfo) {
        // Fills every row from the given order. Fee rows with a zero amount are hidden and the
        // rest are made visible, so each toggled row follows the data of the latest call.
        Log.v(TAG, "refreshViewData()");
        //司机头像，
        String driverImage = orderDetailInfo.getDriverHeaderImage();
        // No image request is made when the header path is empty, so the view keeps the drawable
        // the layout gives it. When a load is attempted, Glide shows the passenger icon on a
        // failed load or a null model.
        if (!TextUtils.isEmpty(driverImage)) {
            Glide.with(this).load(Api.imageUrl + driverImage).fallback(R.drawable.icon_passenger_man).error(R.drawable.icon_passenger_man).into(mWaitPayJourneyDetailDriverImage);
        }
        //司机姓名
        if (TextUtils.isEmpty(orderDetailInfo.getDriverName())) {
            mWaitPayJourneyDetailDriverName.setText("");
        } else {
            // Only the first character of the name is kept, followed by the 师傅 suffix and a space,
            // so a name "AB" shows as "A师傅 ".
            mWaitPayJourneyDetailDriverName.setText(orderDetailInfo.getDriverName().substring(0, 1) + "师傅 ");
        }
        // 司机工号
        if (TextUtils.isEmpty(orderDetailInfo.getDriverNo())) {
            mWaitPayJourneyDetailDriverNumber.setText("");
        } else {
            mWaitPayJourneyDetailDriverNumber.setText("工号：" + orderDetailInfo.getDriverNo());
        }
        //车牌号码
        mWaitPayJourneyDriverCarNumber.setText(TextUtils.isEmpty(orderDetailInfo.getCarNumber()) ? "" : orderDetailInfo.getCarNumber());
        //车型
        String driverCarType = (TextUtils.isEmpty(orderDetailInfo.getCarColor()) ? "" : orderDetailInfo.getCarColor()) + (TextUtils.isEmpty(orderDetailInfo.getCarBrand()) ? "" : "-" + orderDetailInfo.getCarBrand()) + (TextUtils.isEmpty(orderDetailInfo.getOrderCarTypeName()) ? "" : "-" + orderDetailInfo.getOrderCarTypeName());
        // driverCarType joins colour, brand and car type name, putting "-" before each later part
        // that is non-empty. Colour "White", brand "B" and type "C" give "White-B-C". With an
        // empty colour, the same brand and type give "-B-C".
        mWaitPayJourneyDriverCarType.setText(driverCarType);
        //订单类型
        if (orderDetailInfo.getCallCarType() == 1) { //1 表示该订单是 96111 分配来的订单
            mWaitPayJourneyDetailType.setText("96111 " + getOrderTypeText(orderDetailInfo.getOrderType()));
        } else {
            mWaitPayJourneyDetailType.setText(getOrderTypeText(orderDetailInfo.getOrderType()));
        }
        // calcFinalMoney reads the orderInfo field, not this parameter. The detail callback
        // assigns that field before calling here, so on that path both refer to the same object.
        calcFinalMoney();
        //最终支付金额
        mWaitingPayJourneyDetailFinalMoney.setText("¥" + new DecimalFormat("#.##").format(finalMoney));
        // This is an exact float comparison. With no coupon and a discount rate of 0 or 1, the two
        // values are equal and the crossed-out line is hidden. Any coupon or other rate makes them
        // differ and shows it. The "#.##" format drops trailing zeros, so 40.0 shows as ¥40 and
        // 7.10 as ¥7.1.
        if (finalMoney == realPayMoney) { //如果最终支付金额和实际支付金额一样那么不显示实际支付金额
            mWaitingPayJourneyDetailRealMoney.setVisibility(View.GONE);
        } else {
            //拼接字符串
            String realMoneyText = "¥" + new DecimalFormat("#.##").format(realPayMoney);
            //把要画横线的字符串传入SpannableString对象
            SpannableString sp = new SpannableString(realMoneyText);
            //设置中划线并加删除线
            sp.setSpan(new StrikethroughSpan(), 0, realMoneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置value
            mWaitingPayJourneyDetailRealMoney.setText(sp);

        }
        //支付状态
        mWaitingPayJourneyDetailPayStatus.setText("支付状态： " + "待支付");
        //订单编号
        mWaitingPayJourneyDetailNumber.setText("订单编号：" + orderDetailInfo.getOrderNo());
        //总时长
        mWaitingPayJourneyDetailTotalDuration.setText("总时长：" + orderDetailInfo.getRealDurationTime() + "分钟");
        //总里程
        mWaitingPayJourneyDetailTotalDistance.setText("总距离：" + orderDetailInfo.getRealDistance() + "公里");
        //起点位置
        mWaitingPayJourneyDetailStartPosition.setText(orderDetailInfo.getOrderBeginAddress());
        //到达位置
        mWaitingPayJourneyDetailArrivePosition.setText(TextUtils.isEmpty(orderDetailInfo.getOrderTargetAddress()) ? "暂无" : orderDetailInfo.getOrderTargetAddress());
        //服务费用
        String serviceCost = "OT00010".equals(orderDetailInfo.getOrderType()) ? "服务费：" : "电召费：";
        // The label depends on the order type: OT00010 gets the 服务费 label and every other type
        // gets 电召费. The row is hidden only for a fee of exactly 0.
        if (orderDetailInfo.getServiceFee() == 0f) {
            mWaitingPayServiceCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayServiceCostLayout.setVisibility(View.VISIBLE);
            // Fee floats are joined into the text the way Java prints them, so a fee of 5 shows as
            // 5.0元.
            mWaitingPayJourneyDetailServiceCost.setText(serviceCost + orderDetailInfo.getServiceFee() + "元");
        }
        //订单开始时间
        mWaitingPayJourneyDetailBeginTime.setText("下单时间： " + orderDetailInfo.getOrderCreateTime());
        //订单结束时间
        if (TextUtils.isEmpty(orderDetailInfo.getEndServiceTime())) {
            mWaitingPayJourneyDetailFinishTime.setText("结束时间： " + "暂无");
        } else {
            mWaitingPayJourneyDetailFinishTime.setText("结束时间： " + orderDetailInfo.getEndServiceTime());
        }
        //启步价
        if (orderDetailInfo.getPackageFixPrice() == 0f) {
            mWaitingPayStartPriceLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayStartPriceLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDetailStartPrice.setText("起步价：" + orderDetailInfo.getPackageFixPrice() + "元");
        }
        //里程费用 orderDetailInfo.getKmPrice()
        if (TextUtils.isEmpty(orderDetailInfo.getKmPrice()) || Float.parseFloat(orderDetailInfo.getKmPrice()) == 0f) {
            // These price strings are checked for empty before parsing. A non-empty, non-numeric
            // string still makes Float.parseFloat throw NumberFormatException, which stops the
            // rest of this refresh.
            mWaitingPayDistanceCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayDistanceCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDistanceCost.setText("里程费：" + orderDetailInfo.getKmPrice() + "元");
        }
        //时长费用
        if (TextUtils.isEmpty(orderDetailInfo.getMinutePrice()) || Float.parseFloat(orderDetailInfo.getMinutePrice()) == 0f) {
            mWaitingPayDurationCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayDurationCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDurationCost.setText("时长费：" + orderDetailInfo.getMinutePrice() + "元");
        }
        //远途费用
        if (TextUtils.isEmpty(orderDetailInfo.getLongPrice()) || Float.parseFloat(orderDetailInfo.getLongPrice()) == 0f) {
            mWaitingPayLongKmCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayLongKmCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyLongKmCost.setText("远途费：" + orderDetailInfo.getLongPrice() + "元");
        }
        //线下收费
        if (orderInfo.getChargeUpFee() == 0f) {
            // The charge-up fee is read from the orderInfo field rather than from the parameter.
            // When called from the detail callback they are the same object. Its label comes from
            // the cost_name_01_split string resource.
            mWaitingPayChargeUpFeeLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayChargeUpFeeLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyChargeUpFee.setText(getResources().getString(R.string.cost_name_01_split) + orderInfo.getChargeUpFee() + "元");
        }
        //折扣率
        if (1.0f == orderDetailInfo.getDiscountRate()) {
            // The rate is stored as a fraction and shown multiplied by ten, so 0.8 displays as
            // 8.0折. Only a rate of exactly 1.0 prints the no-discount text.
            mWaitingPayJourneyDetailDisCount.setText("折扣率：无折扣");
        } else {
            mWaitingPayJourneyDetailDisCount.setText("折扣率： " + (orderDetailInfo.getDiscountRate() * 10) + "折");
        }
        //停车费用
        if (orderDetailInfo.getParkingCost() == 0f) {
            mWaitingPayStopCarCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayStopCarCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDetailStopCarCost.setText("停车费：" + orderDetailInfo.getParkingCost() + "元");
        }
        //路桥费用
        if (orderDetailInfo.getHightBridgeCost() == 0f) {
            mWaitingPayRoadBridgeCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayRoadBridgeCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDetailRoadBridgeCost.setText("路桥费：" + orderDetailInfo.getHightBridgeCost() + "元");
        }
        //清洁费用
        if (orderDetailInfo.getCleaningCost() == 0f) {
            mWaitingPayCleanCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayCleanCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDetailCleanCost.setText("清洁费：" + orderDetailInfo.getCleaningCost() + "元");
        }
        //其他费用
        if (orderDetailInfo.getOtherCost() == 0f) {
            mWaitingPayOtherCostLayout.setVisibility(View.GONE);
        } else {
            mWaitingPayOtherCostLayout.setVisibility(View.VISIBLE);
            mWaitingPayJourneyDetailOtherCost.setText("其他费用：" + orderDetailInfo.getOtherCost() + "元");
        }

    }

    /**
     * 获取当前订单类型
     *
     * @param orderType 订单类型码
     * @return 返回结果
     */
    private String getOrderTypeText(String orderType) {
        // Maps each listed order type code to its label by exact string match. A null code, or any
        // code not listed (OT00007 among them), falls through to an empty string, which leaves
        // only the prefix for 96111 orders.
        Log.v(TAG, "getOrderTypeText()");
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
        }
        return "";
    }


    /**
     * 控件点击事件
     *
     * @param view 控件
     */
    @OnClick({R.id.waitingPayJourneyDetailBack, R.id.waitingPayJourneyDetailToPay, R.id.waitingPayJourneyDetailChooseCouponLayout, R.id.waitingPayJourneyDetailCallDriver})
    public void onClick(View view) {
        // One handler serves the four views bound with click listeners and branches on the view
        // id. Any other id does nothing.
        Log.v(TAG, "onClick()");
        switch (view.getId()) {
            case R.id.waitingPayJourneyDetailBack: //返回按钮
                finish();
                break;
            case R.id.waitingPayJourneyDetailChooseCouponLayout: //选择优惠券
                // The list is filled by the coupon callback. It is empty when that request failed
                // or returned nothing, and in that case the chooser is not opened.
                if (mCouponInfos == null || mCouponInfos.size() <= 0) {
                    showToast("暂无可用代金券");
                    return;
                }
                Intent chooseUsableCouponIntent = new Intent(this, CanUseCouponActivity.class);
                chooseUsableCouponIntent.setAction("ChooseUsableCouponAction");
                // The whole list goes to the chooser. onActivityResult reads the pick back from
                // the couponId, couponName and couponMoney extras.
                chooseUsableCouponIntent.putExtra("couponList", mCouponInfos);
                // Request code ChooseCouponRequestCode is matched in onActivityResult. Both places must change together.
                startActivityForResult(chooseUsableCouponIntent, AppConstants.ChooseCouponRequestCode);
                break;
            case R.id.waitingPayJourneyDetailToPay: //去支付按钮
                // openPayPopWindow recomputes the amount before building the sheet, so a coupon
                // picked after the page first rendered is included in the price.
                openPayPopWindow();
                break;
            case R.id.waitingPayJourneyDetailCallDriver: //联系司机
                if (TextUtils.isEmpty(driverPhoneNumber)) {
                    showToast("暂无司机手机号");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The catch covers devices where no activity handles that intent.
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

    /**
     * 计算最终支付金额
     */
    private void calcFinalMoney() {
        // Discount rates of 0 and exactly 1.0 both count as no discount. The coupon is subtracted
        // before the rate is applied. For example, total 50, coupon "10" and rate 0.8 give (50 -
        // 10) * 0.8 = 32, and rate 1.0 gives 40. The result can go below zero when the coupon
        // exceeds the total; only openPayPopWindow clamps it.
        if (orderInfo.getDiscountRate() == 0 || orderInfo.getDiscountRate() == 1.0f) {
            if (TextUtils.isEmpty(couponMoney)) {
                finalMoney = realPayMoney;
            } else {
                finalMoney = realPayMoney - Float.parseFloat(couponMoney);
            }
        } else {
            if (TextUtils.isEmpty(couponMoney)) {
                finalMoney = realPayMoney * orderInfo.getDiscountRate();
            } else {
                finalMoney = (realPayMoney - Float.parseFloat(couponMoney)) * orderInfo.getDiscountRate();
                Log.v(TAG, "realPayMoney:" + realPayMoney);
                Log.v(TAG, "couponMoney:" + Float.parseFloat(couponMoney));
                Log.v(TAG, "finalMoney:" + Float.valueOf(new DecimalFormat("#.##").format(finalMoney)));
            }

        }
    }

    /**
     * Builds the payment-method sheet and shows the amount to pay in its title. When the amount is
     * 0 or less, only the wallet item is offered, whatever the concessions list holds. Otherwise
     * one item is added per list entry with a recognised type code, so a null or empty list gives
     * an empty sheet.
     */
    private void openPayPopWindow() {
        Log.v(TAG, "openPayPopWindow()");
        if (orderInfo == null) {
            showToast("未获取到订单信息,请重新加载页面后重试");
            return;
        }
        calcFinalMoney();
        ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<>();
        //另外增加判断,如果支付金额小于0 则给0,只提供钱包支付
        if (finalMoney <= 0) {
            // Writing 0 back into the field also makes the success paths record 0 as the amount
            // paid.
            finalMoney = 0;
            dialogMenuItems.add(new MyDialogMenuItem(getResources().getString(R.string.wallet_pay), R.drawable.icon_walletpay));
        } else {
            // Each entry's state chooses the label. State 1 formats the matching *_active string
            // with the entry's preferential value, and any other state uses the plain label. By
            // the resources each branch uses, OPT0001 pairs with ali_pay, OPT0002 with wechat_pay,
            // OPT0003 with wallet_pay, OPT0004 with cmb_pay1 and OPT0006 with best_pay. Other
            // codes add nothing.
            List<PaymentTypeDiscountInfo> list = orderInfo.getConcessionsList();
            if (list != null && list.size() > 0) {
                for (PaymentTypeDiscountInfo info : list) {
                    if (info.getState() == 1) { //有优惠卷
                        // In the state 1 branch an empty type name skips the entry. In the other
                        // branch the equals checks already reject a null name.
                        if (!StringUtils.isEmpty(info.getConcessionsTypeName())) {
                            if ("OPT0001".equals(info.getConcessionsTypeName())) {
                                String discountText = String.format(getResources().getString(R.string.ali_pay_active), info.getConcessionsPreferential());
                                MyDialogMenuItem item = new MyDialogMenuItem(discountText, R.drawable.alipay_logo);
                                dialogMenuItems.add(item);
                            }
                            if ("OPT0002".equals(info.getConcessionsTypeName())) {
                                String discountText = String.format(getResources().getString(R.string.wechat_pay_active), info.getConcessionsPreferential());
                                MyDialogMenuItem item = new MyDialogMenuItem(discountText, R.drawable.wxpay_logo);
                                dialogMenuItems.add(item);
                            }
                            if ("OPT0003".equals(info.getConcessionsTypeName())) {
                                String discountText = String.format(getResources().getString(R.string.wallet_pay_active), info.getConcessionsPreferential());
                                MyDialogMenuItem item = new MyDialogMenuItem(discountText, R.drawable.icon_walletpay);
                                dialogMenuItems.add(item);
                            }
                            if ("OPT0004".equals(info.getConcessionsTypeName())) {
                                String discountText = String.format(getResources().getString(R.string.cmb_pay_active), info.getConcessionsPreferential());
                                MyDialogMenuItem item = new MyDialogMenuItem(discountText, R.drawable.cmbpay_logo);
                                dialogMenuItems.add(item);
                            }
                            if ("OPT0006".equals(info.getConcessionsTypeName())) {
                                String discountText = String.format(getResources().getString(R.string.best_pay_active), info.getConcessionsPreferential());
                                MyDialogMenuItem item = new MyDialogMenuItem(discountText, R.drawable.bestpay_logo);
                                dialogMenuItems.add(item);
                            }
                        }
                    } else { //没有优惠卷
                        if ("OPT0001".equals(info.getConcessionsTypeName())) {
                            MyDialogMenuItem item = new MyDialogMenuItem(getResources().getString(R.string.ali_pay), R.drawable.alipay_logo);
                            dialogMenuItems.add(item);
                        }
                        if ("OPT0002".equals(info.getConcessionsTypeName())) {
                            MyDialogMenuItem item = new MyDialogMenuItem(getResources().getString(R.string.wechat_pay), R.drawable.wxpay_logo);
                            dialogMenuItems.add(item);
                        }
                        if ("OPT0003".equals(info.getConcessionsTypeName())) {
                            MyDialogMenuItem item = new MyDialogMenuItem(getResources().getString(R.string.wallet_pay), R.drawable.icon_walletpay);
                            dialogMenuItems.add(item);
                        }
                        if ("OPT0004".equals(info.getConcessionsTypeName())) {
                            MyDialogMenuItem item = new MyDialogMenuItem(getResources().getString(R.string.cmb_pay1), R.drawable.cmbpay_logo);
                            dialogMenuItems.add(item);
                        }
                        if ("OPT0006".equals(info.getConcessionsTypeName())) {
                            MyDialogMenuItem item = new MyDialogMenuItem(getResources().getString(R.string.best_pay), R.drawable.bestpay_logo);
                            dialogMenuItems.add(item);
                        }
                    }
                }
            }
            Log.v(TAG, "dialogMenuItems=" + dialogMenuItems.toString());
        }
        // This local dialog shadows the LoadingDialog field of the same name. onOperItemClick
        // dismisses it through payTypeDialog.
        ActionSheetDialog dialog = new ActionSheetDialog(this, new PayTypeDialogAdapter(this, dialogMenuItems), null);
        // Stored so onOperItemClick can dismiss the sheet. Both the show call and the item
        // listener run inside this method, before the user can tap an item.
        payTypeDialog = dialog;
        // The title uses the possibly clamped amount formatted with "#.##", so 32.0 shows as 32元.
        dialog.title("本次支付" + new DecimalFormat("#.##").format(finalMoney) + "元\r\n" + "请选择支付方式")
                .titleTextSize_SP(16f)
                .titleBgColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .titleTextColor(getResources().getColor(R.color.dialog_background_color))
                .titleHeight(60f)
                .lvBgColor(Color.WHITE)
                .itemTextColor(getResources().getColor(R.color.dialog_confirm_button_color))
                .cornerRadius(12f)
                .cancelText("取消支付")
                .cancelText(getResources().getColor(R.color.dialog_confirm_button_color))
                .cancelTextSize(16)
                .show();
        dialog.setOnOperItemClickL(this);
    }

    /**
     * Finds the payment method from the tapped item's text by prefix match against the plain label
     * resources. A discounted label is routed only if it starts with the same text as the plain
     * label. Each check sends couponId, which is null when no coupon was ever loaded or chosen.
     * The server check's answer comes back through the matching pre-pay callback.
     */
    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.v(TAG, "onOperItemClick()");
        //访问适配器
        PayTypeDialogAdapter adapter = (PayTypeDialogAdapter) parent.getAdapter();
        //获取特定序列
        if (adapter != null) {
            DialogMenuItem item = adapter.getDialogMenuItems().get(position);
            String itemText = item.mOperName;
            if (itemText.startsWith(getResources().getString(R.string.wallet_pay))) { //钱包支付
                ApiService.checkWalletPayEnvironment(getCookieInfo(this), getCustomerId(this), orderId, couponId, this);
            }
            if (itemText.startsWith(getResources().getString(R.string.cmb_pay1))) { //招商银行支付
                ApiService.checkCMBEnvironment(getCookieInfo(this), getCustomerId(this), orderId, couponId, this);
            }
            if (itemText.startsWith(getResources().getString(R.string.ali_pay))) { //支付宝支付
                ApiService.checkAliPayEnvironment(getCookieInfo(this), getCustomerId(this), orderId, couponId, this);
            }
            if (itemText.startsWith(getResources().getString(R.string.wechat_pay))) { //微信支付
                ApiService.checkWeChatEnvironment(getCookieInfo(this), getCustomerId(this), orderId, couponId, this);
            }
            if (itemText.startsWith(getResources().getString(R.string.best_pay))) { //翼支付
                ApiService.checkBestPayEnvironment(getCookieInfo(this), getCustomerId(this), orderId, couponId, this);
            }
        }
        // This dismisses the payment method action sheet.
        if (payTypeDialog != null) payTypeDialog.dismiss();
    }


    /**
     * resultCode is not checked. Any return that carries data under the coupon request code
     * replaces all three coupon fields. An empty couponName shows the unused-coupon state. The
     * charge then follows whatever couponMoney came back, and calcFinalMoney treats an empty or
     * missing value as no coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "onActivityResult()");
        super.onActivityResult(requestCode, resultCode, data);
        //优惠券操作
        if (AppConstants.ChooseCouponRequestCode == requestCode && null != data) {
            couponId = data.getStringExtra("couponId");
            couponName = data.getStringExtra("couponName");
            couponMoney = data.getStringExtra("couponMoney");
            if (TextUtils.isEmpty(couponName)) {
                mWaitingPayJourneyDetailChooseCoupon.setText("");
                mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
                mWaitingPayJourneyDetailChooseCouponDenomination.setText("0元");
            } else {
                mWaitingPayJourneyDetailChooseCoupon.setText(couponName);
                mWaitingPayJourneyDetailChooseCouponDenomination.setText("-" + couponMoney + "元");
            }
        }
    }

    /**
     * 订单详情网络情求访问成功回调
     *
     * @param orderDetailInfo 订单详情信息
     */
    @Override
    public void onHistoryOrderDetailRequestSuccess(OrderDetailInfo orderDetailInfo) {
        Log.v(TAG, "onHistoryOrderDetailRequestSuccess()");
        if (mWaitingPayJourneyDetailFinalMoney == null) return; // 视图已解绑
        // orderInfo, driverPhoneNumber and realPayMoney must be set before refreshViewData,
        // because it and calcFinalMoney read these fields rather than the argument.
        orderInfo = orderDetailInfo;
        driverPhoneNumber = orderInfo.getDriverPhone();
        realPayMoney = orderInfo.getRealCostTotal();
        refreshViewData(orderInfo);
    }

    /**
     * 订单详情网络请求访问失败回调
     *
     * @param errorCode 失败代码
     */
    @Override
    public void onHistoryOrderDetailRequestFailure(String errorCode) {
        Log.v(TAG, "onHistoryOrderDetailRequestFailure()");
        showToast(errorCodeToString(errorCode));

    }


    /**
     * 可用优惠券信息更新成功回调
     *
     * @param mCouponInfos 优惠券列表
     */
    @Override
    public void onUsableCouponByOrderIdRequestSuccess(ArrayList<CouponInfo> mCouponInfos) {
        Log.v(TAG, "onUsableCouponByOrderIdRequestSuccess()");
        if (mWaitingPayJourneyDetailChooseCoupon == null) return; // 视图已解绑

        // A non-empty list preselects its first entry as the coupon in use. The parameter shadows
        // the field, so this.mCouponInfos is the stored list. A null or empty list clears the
        // stored list but leaves couponId, couponName and couponMoney as they were.
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            this.mCouponInfos = mCouponInfos;
            couponName = this.mCouponInfos.get(0).getCouponName();
            couponId = this.mCouponInfos.get(0).getCouponId();
            couponMoney = this.mCouponInfos.get(0).getCouponDenomination();
            mWaitingPayJourneyDetailChooseCoupon.setText(couponName);
            mWaitingPayJourneyDetailChooseCouponDenomination.setText("-" + couponMoney + "元");

        } else {
            mWaitingPayJourneyDetailChooseCoupon.setText("");
            mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
            mWaitingPayJourneyDetailChooseCouponDenomination.setText("");
            if (this.mCouponInfos != null) this.mCouponInfos.clear();
        }

    }


    /**
     * 可用优惠券信息更新失败回调
     */
    @Override
    public void onUsableCouponByOrderIdRequestFailure() {
        Log.v(TAG, "onUsableCouponByOrderIdRequestFailure()");
        if (mWaitingPayJourneyDetailChooseCoupon == null) return; // 视图已解绑

        // Clears the display the same way as the empty-list branch of the success callback.
        // couponId and couponMoney keep any earlier value.
        mWaitingPayJourneyDetailChooseCoupon.setText("");
        mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
        mWaitingPayJourneyDetailChooseCouponDenomination.setText("");
        if (mCouponInfos != null) mCouponInfos.clear();
    }

    /**
     * request start callback
     */
    @Override
    public void onRequestStart() {
        Log.v(TAG, "onRequestStart()");
        // Creates the dialog if it is missing. onRequestFinish dismisses the same instance.
        if (dialog == null) dialog = new LoadingDialog(this);
        dialog.show();

    }

    /**
     * 网络请求错误回调
     *
     * @param errorCode 失败代码
     */
    @Override
    public void onRequestError(String errorCode) {
        Log.v(TAG, "onRequestError()");
        // Shows one fixed connection message and does not use errorCode.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    /**
     * request finish callback
     */
    @Override
    public void onRequestFinish() {
        Log.v(TAG, "onRequestFinish()");
        // Depends on dialog having been set by initData or onRequestStart.
        dialog.dismiss();
    }

    /**
     * 钱包支付成功
     */
    @Override
    public void onWalletPayOrderSuccess() {
        // Records the amount paid, rounded through "#.##", on orderInfo, then passes that object
        // to the result screen. finish then removes this page from the back stack.
        Log.v(TAG, "onWalletPayOrderSuccess()");
        final Intent intent = new Intent(this, UserPayResultActivity.class);
        orderInfo.setRealPayTotal(Float.valueOf(new DecimalFormat("#.##").format(finalMoney)));
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        finish();
    }

    /**
     * 钱包支付失败
     *
     * @param errorCode 错误代码
     */
    @Override
    public void onWalletPayOrderFailure(String errorCode) {
        Log.v(TAG, "onWalletPayOrderFailure()");

        // Three wallet error codes get specific titles, and any other code shows the dialog with
        // its default title. Both buttons only dismiss it; neither starts the payment again.
        final RePayDialog dialog = new RePayDialog(this);
        if ("err60011".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,余额不足");
        } else if ("err60001".equals(errorCode)) {
            dialog.setDialogTitle("当前订单已支付");
        } else if ("err60010".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,所选优惠券不可用");
        }

        dialog.show();

        dialog.setOnCancelPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.setOnRePayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 阿里支付成功
     */
    @Override
    public void onAliPaySuccess() {
        // Same hand-off as the wallet success path, with a toast shown first.
        Log.v(TAG, "onAliPaySuccess()");

        showToast("支付成功");
        orderInfo.setRealPayTotal(Float.valueOf(new DecimalFormat("#.##").format(finalMoney)));
        Intent intent = new Intent(this, UserPayResultActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        finish();
    }

    /**
     * 阿里支付失败
     */
    @Override
    public void onAliPayFailure() {
        Log.v(TAG, "onAliPayFailure()");
        showToast("支付失败");
    }

    /**
     * 阿里支付,支付结果确认中
     */
    @Override
    public void onAliPaying() {
        // Shows only a toast. The polling timer keeps running, so a paid state reported later by
        // the server still ends the page through onUnCompleteOrderDetailRequestSuccess.
        Log.v(TAG, "onAliPaying()");
        showToast("支付结果确认中");

    }

    /**
     * 阿里支付预授权成功
     *
     * @param payInfo 支付信息
     */
    @Override
    public void onAliPrePaySuccess(String payInfo) {
        Log.v(TAG, "onAliPrePaySuccess()");
        // Passes the pay info string from the pre-pay response to AliPayUtils, together with this
        // activity.
        AliPayUtils.getDefault(WaitingPayJourneyDetailActivity.this).pay(WaitingPayJourneyDetailActivity.this, payInfo);

    }

    /**
     * 阿里支付预授权失败
     */
    @Override
    public void onAliPrePayFailure() {
        Log.v(TAG, "onAliPrePayFailure()");
        showToast("支付失败");
    }

    /**
     * 微信支付预授权成功
     *
     * @param getPreParIdInfo 预授权信息
     */
    @Override
    public void onWeChatPrePaySuccess(GetPreParIdInfo getPreParIdInfo) {
        Log.v(TAG, "onWeChatPrePaySuccess()");
        // Hands the pre-pay info to WxPayUtils. A paid state reached afterwards can be picked up
        // by the polling timer through onUnCompleteOrderDetailRequestSuccess.
        WxPayUtils.pay(WaitingPayJourneyDetailActivity.this, getPreParIdInfo);
    }

    /**
     * 微信支付预授权失败
     */
    @Override
    public void onWeChatPrePayFailure() {
        Log.v(TAG, "onWeChatPrePayFailure()");
        showToast("支付失败");
    }

    /**
     * 重登录
     *
     * @param errorCode 错误代码
     */
    @Override
    public void onReLogin(String errorCode) {
        // Clears the login state, opens the login screen and finishes, so this page is not left in
        // the back stack behind it.
        Log.v(TAG, "onReLogin()");
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onCMBPrePaySuccess(GetCMBInfo getCMBInfo) {
        Log.v(TAG, "onCMBPrePaySuccess()");
        // The request data is stored in the static CMBPayUtils.requestData field before the jump,
        // so it is shared across the app rather than passed as an argument; cmbApi goes along as
        // the second argument.
        CMBPayUtils.requestData = getCMBInfo.getRequestData();
        CMBPayUtils.jumpToCMBApp(this, cmbApi);

    }

    /**
     * 招行支付预授权失败
     */
    @Override
    public void onCMBPrePayFailure() {
        Log.v(TAG, "onCMBPrePayFailure()");
        showToast("支付失败");
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the view fields that the callbacks check. Cancelling the timer stops
        // further ticks, and the last poll handle is cancelled as well.
        Log.v(TAG, "onDestroy()");
        super.onDestroy();
        ButterKnife.unbind(this);
        if (autoFlashTimer != null)
            autoFlashTimer.cancel();
        if (JourneyDetailRequest != null)
            JourneyDetailRequest.cancel();
    }

    @Override
    public void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo orderInfo) {
        // The parameter shadows the orderInfo field. Only state OS00008 ends the page. The amount
        // is written onto this polled object, not onto the field, and that object goes to the
        // result screen. Any other state is ignored and the timer keeps polling.
        Log.v(TAG, "onUnCompleteOrderDetailRequestSuccess()");
        Log.v(TAG, "orderInfo：" + orderInfo);
        if ("OS00008".equals(orderInfo.getOrderState())) {
            showToast("支付成功");
            orderInfo.setRealPayTotal(Float.valueOf(new DecimalFormat("#.##").format(finalMoney)));
            Intent intent = new Intent(this, UserPayResultActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onUnCompleteOrderDetailRequestFailure() {
        // A failed poll is ignored; the next timer tick tries again.
        Log.v(TAG, "onUnCompleteOrderDetailRequestFailure()");

    }

    @Override
    public void onBestPayPrePaySuccess(GetPreWingInfo getPreBestPayInfo) {
        // The value passed on is the info object's toString, the same text logged on this line.
        Log.v("walletBestPay", getPreBestPayInfo.toString());
        BestPayUtils.bestPay(this, getPreBestPayInfo.toString());

    }

    @Override
    public void onBestPayPrePayFailure() {
        // Same toast as the other pre-pay failures. The sheet has already been dismissed, so the
        // user can tap pay again to choose another method.
        showToast("支付失败");

    }

}
