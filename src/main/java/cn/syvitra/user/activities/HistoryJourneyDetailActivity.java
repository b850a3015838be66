/*
 * Shows the details of one finished order: driver and car, route, order type, times, distance,
 * fare, payment and rating. It also offers actions to call the driver, open the fare rules, rate
 * the trip or open the help-order time screen. onCreate binds the views and asks ApiService for
 * the order by the id passed in the intent, giving itself as the callback. The request callbacks
 * show and dismiss a loading dialog. On success they store the order in orderInfo and fill every
 * view from it. Click handling reads that same orderInfo and driverPhoneNumber, so the actions
 * that need the order depend on the request having succeeded.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

/**
 * Implementing HistoryOrderDetailPresenter lets ApiService report request start, success, failure,
 * error, finish and re-login back to this activity.
 */
public class HistoryJourneyDetailActivity extends BaseActivity implements HistoryOrderDetailPresenter {

    /**
     * Used as the tag for the verbose log written in refreshViewData.
     */
    public static final String TAG = HistoryJourneyDetailActivity.class.getSimpleName();
    @Bind(R.id.historyJourneyDetailDriverImage)
    RoundImageView mHistoryJourneyDetailDriverImage;
    @Bind(R.id.historyJourneyDetailDriverName)
    TextView mHistoryJourneyDetailDriverName;
    @Bind(R.id.historyJourneyDetailDriverNumber)
    TextView mHistoryJourneyDetailDriverNumber;
    @Bind(R.id.historyJourneyDetailType)
    TextView mHistoryJourneyDetailType;
    @Bind(R.id.historyJourneyDetailStartPosition)
    TextView mHistoryJourneyDetailStartPosition;
    @Bind(R.id.historyJourneyDetailArrivePosition)
    TextView mHistoryJourneyDetailArrivePosition;
    @Bind(R.id.historyJourneyDetailUseCarTime)
    TextView mHistoryJourneyDetailUseCarTime;
    @Bind(R.id.historyJourneyDetailTotalDistance)
    TextView mHistoryJourneyDetailTotalDistance;
    @Bind(R.id.historyJourneyDetailTotalDuration)
    TextView mHistoryJourneyDetailTotalDuration;
    @Bind(R.id.historyJourneyDetailPayStatus)
    TextView mHistoryJourneyDetailPayStatus;
    @Bind(R.id.historyJourneyDetailTotalCost)
    TextView mHistoryJourneyDetailTotalCost;
    @Bind(R.id.historyJourneyDetailEvaluation)
    TextView mHistoryJourneyDetailEvaluation;
    @Bind(R.id.historyJourneyDetailAttitude)
    RatingBar mHistoryJourneyDetailAttitude;
    @Bind(R.id.historyJourneyDetailTotalCostDetailLayout)
    RelativeLayout mHistoryJourneyDetailTotalCostDetailLayout;
    @Bind(R.id.historyJourneyStartTime)
    TextView historyJourneyStartTime;
    @Bind(R.id.historyJourneyEndTime)
    TextView historyJourneyEndTime;
    @Bind(R.id.helpDetailInfo)
    LinearLayout mHelpDetailInfo;
    @Bind(R.id.helpStartTime)
    TextView mHelpStartTime;
    @Bind(R.id.helpArriveTime)
    TextView mHelpArriveTime;
    @Bind(R.id.historyJourneyDriverCarNumber)
    TextView mHistoryJourneyDriverCarNumber;
    @Bind(R.id.historyJourneyDriverCarType)
    TextView mHistoryJourneyDriverCarType;
    @Bind(R.id.historyJourneyOrderPayType)
    TextView mHistoryJourneyOrderPayType;
    /**
     * Stays null until the detail request succeeds. Only the fare-detail click checks it for null;
     * the evaluation and help clicks pass whatever it holds to the next screen.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Filled from the order response. When it is null or empty, the call button shows a toast
     * instead of opening the dialer.
     */
    private String driverPhoneNumber;
    /**
     * Created in initData before the request is made, because onRequestStart calls show() on it
     * with no null check.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since the binder looks up every
        // required id in it and throws if one is missing.
        setContentView(R.layout.activity_history_journey_detail);
        ButterKnife.bind(this);
        // The back icon is not a bound field, so it is looked up directly for tinting.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.historyJourneyDetailBack));
        // Only starts the request; the views are filled later from
        // onHistoryOrderDetailRequestSuccess.
        initData();
        setSwipeBackEnable(true);
    }

    /**
     * getStringExtra returns null when the intent carries no "orderId", and that null is passed to
     * the request unchanged.
     */
    private void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        dialog=new LoadingDialog(this);
        // The cookie from the base activity goes along with the order id, and this activity is
        // passed as the presenter that receives all callbacks.
        ApiService.getOrderDetailAction(getCookieInfo(this), orderId, this);

    }

    /**
     * Fills every view from the order. Car fields and the fare are read from the orderInfo field
     * rather than from info, so orderInfo must already be set when this runs, as the success
     * callback ensures.
     */
    private void refreshViewData(OrderDetailInfo info) {
        //司机头像
        String headerImage = info.getDriverHeaderImage();
        // With no header image Glide is never called and the view keeps its layout default. With a
        // URL, fallback and error both use the same placeholder for a null model or a failed load.
        if (!TextUtils.isEmpty(headerImage)) {
            Glide.with(this).load(Api.imageUrl + headerImage).fallback(R.drawable.icon_passenger_man).error(R.drawable.icon_passenger_man).into(mHistoryJourneyDetailDriverImage);
        }

        //司机姓名
        mHistoryJourneyDetailDriverName.setText(TextUtils.isEmpty(info.getDriverName()) ? "" : info.getDriverName().substring(0, 1) + "师傅 ");
        //司机工号
        mHistoryJourneyDetailDriverNumber.setText(TextUtils.isEmpty(info.getDriverNo()) ? "" : "工号：" + info.getDriverNo());
        //司机车牌信息
        mHistoryJourneyDriverCarNumber.setText(TextUtils.isEmpty(orderInfo.getCarNumber()) ? "" : orderInfo.getCarNumber());
        //司机车型号
        mHistoryJourneyDriverCarType.setText((TextUtils.isEmpty(orderInfo.getCarColor()) ? "" : orderInfo.getCarColor()) + (TextUtils.isEmpty(orderInfo.getCarBrand()) ? "" : "-" + orderInfo.getCarBrand()) + (TextUtils.isEmpty(orderInfo.getOrderCarTypeName()) ? "" : "-" + orderInfo.getOrderCarTypeName()));
        //订单支付方式
        mHistoryJourneyOrderPayType.setText(TextUtils.isEmpty(info.getOrderPayType()) ? "支付方式：暂无" : "支付方式：" + getOrderPayTypeText(info.getOrderPayType()));
        //司机电话

        driverPhoneNumber = info.getDriverPhone();
        // The texts set above show only the first character of the driver's name followed by a
        // suffix, and join car colour, brand and type name with hyphens, dropping empty parts. For
        // example, an empty colour with brand X and type Y gives "-X-Y".
        Log.v(TAG, "orderInfo:" + orderInfo);
        //总花费
        SpannableStringBuilder builder = new SpannableStringBuilder(orderInfo.getRealPayTotal() + "元");
        // The size is 30 dip because the second argument is true. The span runs from index 0 to
        // length minus 1, which covers the amount but not the one-character unit. For a total of
        // 25.5 the text "25.5元" has length 5, so indices 0 to 4 enlarge "25.5".
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(30, true);
        //设置大小
        builder.setSpan(span, 0, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHistoryJourneyDetailTotalCost.setText(builder);
        //支付状态
        mHistoryJourneyDetailPayStatus.setText("已支付");
        //起点和终点

        if (TextUtils.isEmpty(info.getLineStartingPoint())) {
            // With no line starting point, the begin address is shown, with the pickup house
            // number appended after a space when there is one. An empty begin address shows the
            // placeholder even if a house number exists.
            String startHouseNumber = info.getPickGoodsHouseNumber();
            if (!TextUtils.isEmpty(startHouseNumber)) {
                mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(info.getOrderBeginAddress()) ? "暂无" : info.getOrderBeginAddress() + " " + startHouseNumber);
            } else {
                mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(info.getOrderBeginAddress()) ? "暂无" : info.getOrderBeginAddress());
            }
        } else {
            // With a line starting point, it is joined to the begin address with a hyphen, for
            // example "A-B", or shown alone when the address is empty.
            mHistoryJourneyDetailStartPosition.setText(TextUtils.isEmpty(info.getOrderBeginAddress()) ? info.getLineStartingPoint() : info.getLineStartingPoint() + "-" + info.getOrderBeginAddress());
        }

        // The arrival text follows the same rules using the line endpoint, the target address and
        // the delivery house number.
        if (TextUtils.isEmpty(info.getLineEndpoint())) {
            String endHouseNumber = info.getDeliveryGoodsHouseNumber();
            if (!TextUtils.isEmpty(endHouseNumber)) {
                mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? "暂无" : info.getOrderTargetAddress() + " " + endHouseNumber);
            } else {
                mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? "暂无" : info.getOrderTargetAddress());
            }
        } else {
            mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? info.getLineEndpoint() : info.getLineEndpoint() + "-" + info.getOrderTargetAddress());
        }
        // These two codes are the types getOrderTypeText maps to its help labels. They get pickup
        // and delivery icons plus the help time panel; every other type gets start and end icons
        // and the panel is hidden.
        if ("OT00008".equals(info.getOrderType()) || "OT00009".equals(info.getOrderType())) {
            Drawable startDrawable = getResources().getDrawable(R.drawable.help_take_location);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // the drawable's minimum size first; without this the icon has no size.
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            Drawable endDrawable = getResources().getDrawable(R.drawable.help_send_location);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            mHistoryJourneyDetailStartPosition.setCompoundDrawables(startDrawable, null, null, null);
            mHistoryJourneyDetailArrivePosition.setCompoundDrawables(endDrawable, null, null, null);
            mHelpStartTime.setText(TextUtils.isEmpty(info.getPickTime()) ? "取件时间：暂无" : "取件时间：" + info.getPickTime());
            mHelpArriveTime.setText(TextUtils.isEmpty(info.getEndServiceTime()) ? "送达时间：暂无" : "送达时间：" + info.getEndServiceTime());
            mHelpDetailInfo.setVisibility(View.VISIBLE);
        } else {
            Drawable startDrawable = getResources().getDrawable(R.drawable.start_position);
            startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
            Drawable endDrawable = getResources().getDrawable(R.drawable.end_position);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            mHistoryJourneyDetailStartPosition.setCompoundDrawables(startDrawable, null, null, null);
            mHistoryJourneyDetailArrivePosition.setCompoundDrawables(endDrawable, null, null, null);
            mHelpDetailInfo.setVisibility(View.GONE);
        }
        // OT00011 (intercity in getOrderTypeText) shows the use-car time labelled as the latest
        // departure and hides the fare-detail row. All other types show that row.
        if ("OT00011".equals(info.getOrderType())) {
            mHistoryJourneyDetailUseCarTime.setVisibility(View.VISIBLE);
            mHistoryJourneyDetailUseCarTime.setText(!TextUtils.isEmpty(info.getUseCarTime()) ? info.getUseCarTime() + "  (最晚出发时间)" : "暂无");
            mHistoryJourneyDetailTotalCostDetailLayout.setVisibility(View.GONE);
        } else {
            mHistoryJourneyDetailTotalCostDetailLayout.setVisibility(View.VISIBLE);
        }
        // This applies to every type except the immediate and intercity ones, so the intercity
        // text is kept. A missing time shows "暂无".
        if (!"OT00001".equals(info.getOrderType()) && !"OT00011".equals(info.getOrderType())) {
            mHistoryJourneyDetailUseCarTime.setVisibility(View.VISIBLE);
            mHistoryJourneyDetailUseCarTime.setText(!TextUtils.isEmpty(info.getUseCarTime()) ? info.getUseCarTime() + "  (预约时间)" : "暂无");
        }

        // A callCarType of 1 puts the fixed prefix in front of the type name; any other value
        // shows the name alone.
        if (info.getCallCarType() == 1) {
            mHistoryJourneyDetailType.setText("96111 " + getOrderTypeText(info.getOrderType()));
        } else {
            mHistoryJourneyDetailType.setText(getOrderTypeText(info.getOrderType()));
        }


        historyJourneyStartTime.setText(TextUtils.isEmpty(info.getBeginServiceTime()) ? "开始时间：暂无 " : "开始时间：" + info.getBeginServiceTime());
        historyJourneyEndTime.setText(TextUtils.isEmpty(info.getEndServiceTime()) ? "结束时间：暂无 " : "结束时间：" + info.getEndServiceTime());
        // Distance and duration are concatenated exactly as the order returns them, with no
        // formatting or unit conversion.
        mHistoryJourneyDetailTotalDistance.setText("行程：" + info.getRealDistance() + "公里");
        mHistoryJourneyDetailTotalDuration.setText("共计：" + info.getRealDurationTime() + "分钟");

        // A commentQuality of 0 is treated as unrated: the rating bar is hidden and the evaluation
        // text becomes an underlined prompt. onClick detects this state by searching the text for
        // the prompt's wording, so changing that wording stops the jump to EvaluationActivity.
        if (info.getCommentQuality() == 0) {
            mHistoryJourneyDetailAttitude.setVisibility(View.GONE);
            mHistoryJourneyDetailEvaluation.setText("暂无评价,点击去评价");
            mHistoryJourneyDetailEvaluation.setTextColor(getResources().getColor(R.color.actionBarColor));
            // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing
            // has to be switched back on afterwards.
            mHistoryJourneyDetailEvaluation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mHistoryJourneyDetailEvaluation.getPaint().setAntiAlias(true);
        } else {
            // setNumStars sets how many stars are drawn, so a quality of 4 draws four stars. With
            // no comment text, the evaluation view is hidden entirely.
            mHistoryJourneyDetailAttitude.setNumStars(info.getCommentQuality());
            mHistoryJourneyDetailAttitude.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.getCommentContent())) {
                mHistoryJourneyDetailEvaluation.setVisibility(View.GONE);
            } else {
                mHistoryJourneyDetailEvaluation.setText(info.getCommentContent());
            }
        }
    }

    //获取订单类型中文
    private String getOrderTypeText(String type) {
        // Codes not listed here, including null and "OT00007", return an empty string, so the type
        // label shows only any prefix.
        if ("OT00001".equals(type)) {
            return "立即单";
        }
        if ("OT00002".equals(type)) {
            return "预约单";
        }
        if ("OT00003".equals(type)) {
            return "接机单";
        }
        if ("OT00004".equals(type)) {
            return "送机单";
        }
        if ("OT00005".equals(type)) {
            return "半日租单";
        }
        if ("OT00006".equals(type)) {
            return "全日租单";
        }
        if ("OT00008".equals(type)) {
            return "帮忙取";
        }
        if ("OT00009".equals(type)) {
            return "帮忙送";
        }
        if ("OT00010".equals(type)) {
            return "保姆车";
        }
        if ("OT00011".equals(type)) {
            return "城际专线";
        }
        return "";
    }

    /**
     * A code outside OPT0001 to OPT0006 returns an empty string, so the label shows just its
     * prefix. A null or empty pay type never reaches this method, because refreshViewData shows
     * the "none" text instead.
     */
    private String getOrderPayTypeText(String type) {
        if ("OPT0001".equals(type)) {
            return "支付宝支付";
        }
        if ("OPT0002".equals(type)) {
            return "微信支付";
        }
        if ("OPT0003".equals(type)) {
            return "钱包支付";
        }
        if ("OPT0004".equals(type)) {
            return "一网通支付";
        }
        if ("OPT0005".equals(type)) {
            return "现金支付";
        }
        if ("OPT0006".equals(type)) {
            return "翼支付";
        }
        return "";
    }

    /**
     * The annotation drives the generated binder, which routes all six ids here; the switch
     * chooses the action by view id.
     */
    @OnClick({R.id.helpArriveTime, R.id.helpStartTime, R.id.historyJourneyDetailBack, R.id.historyJourneyDetailTotalCostDetail, R.id.historyJourneyDetailCallDriver, R.id.historyJourneyDetailEvaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.historyJourneyDetailBack:
                finish();
                break;
            case R.id.historyJourneyDetailCallDriver:
                if (TextUtils.isEmpty(driverPhoneNumber)) {
                    showToast("暂无司机手机号");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The catch covers cases such as no app handling the intent.
                try {
                    Intent phoneIntent = new Intent();
                    phoneIntent.setAction(Intent.ACTION_DIAL);
                    phoneIntent.setData(Uri.parse("tel:" + driverPhoneNumber));
                    startActivity(phoneIntent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
            case R.id.historyJourneyDetailTotalCostDetail:
                // orderInfo is set only after a successful request, so before that this button
                // only shows a toast.
                if (orderInfo == null) {
                    showToast("未获取到订单信息");
                    return;
                }
                Intent rules;
                // A chargeType of 0 opens CostRuleActivity and any other value opens
                // PackageCostRuleActivity. Both receive the whole order as an extra.
                if (orderInfo.getChargeType() == 0) {
                    rules = new Intent(this, CostRuleActivity.class);
                } else {
                    rules = new Intent(this, PackageCostRuleActivity.class);
                }
                rules.putExtra("orderInfo", orderInfo);
                startActivity(rules);
                break;
            case R.id.historyJourneyDetailEvaluation:
                String eval = mHistoryJourneyDetailEvaluation.getText().toString().trim();
                // Only the unrated prompt contains this wording, so clicking a shown comment does
                // nothing. This screen finishes after launching the evaluation, so going back from
                // there does not return to it.
                if (eval.contains("点击去评价")) {
                    Intent evaluation = new Intent(this, EvaluationActivity.class);
                    evaluation.setAction("EvaluationAction");
                    evaluation.putExtra("orderInfo", orderInfo);
                    startActivity(evaluation);
                    finish();
                }
                break;
            case R.id.helpStartTime:
                // Both help time labels open HelpOrderDetailActivity with the order attached. The
                // start-time label sends false as isHelpStartTime and the arrival label sends
                // true.
                Intent showHelpStartTime = new Intent(this, HelpOrderDetailActivity.class);
                showHelpStartTime.putExtra("orderInfo", orderInfo);
                showHelpStartTime.putExtra("isHelpStartTime", false);
                startActivity(showHelpStartTime);
                break;
            case R.id.helpArriveTime:
                Intent showHelpEndTime = new Intent(this, HelpOrderDetailActivity.class);
                showHelpEndTime.putExtra("orderInfo", orderInfo);
                showHelpEndTime.putExtra("isHelpStartTime", true);
                startActivity(showHelpEndTime);
                break;
        }
    }

    /**
     * orderInfo must be assigned before refreshViewData runs, since that method reads car and fare
     * fields from it directly. driverPhoneNumber is also set again inside refreshViewData from the
     * same order.
     */
    @Override
    public void onHistoryOrderDetailRequestSuccess(OrderDetailInfo info) {
        orderInfo = info;
        driverPhoneNumber = orderInfo.getDriverPhone();
        refreshViewData(orderInfo);
    }

    @Override
    public void onHistoryOrderDetailRequestFailure(String errorCode) {
        // errorCodeToString, from the base activity, turns the server's code into the message
        // shown.
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        // Paired with onRequestFinish, which dismisses the same dialog instance.
        dialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // Every transport error shows the same server-connection message; the error text itself is
        // not shown.
        showToast(getResources().getString(R.string.server_connection_error));

    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        // The session is treated as no longer valid: the login state is cleared, the login screen
        // opens and this screen closes.
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
