/*
 * Shows the fare breakdown of one order passed in by intent, and lets the user expand the
 * explanatory text under three fee rows. onCreate inflates the layout and binds views through
 * ButterKnife. initData then reads the OrderDetailInfo extra and hands it to refreshView, which
 * fills every amount label and hides rows whose value is zero or absent. After that, the only
 * changing state is three boolean flags that onClick flips to show or hide the distance, duration
 * and long km detail lines. The back control finishes the activity.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;

/*
* 费用规则界面
* */
public class CostRuleActivity extends BaseActivity {
    /**
     * Log tag for the verbose dump of the order in refreshView.
     */
    public final static String TAG = "CostRuleActivity";
    //总费用
    @Bind(R.id.costRuleTotalMoney)
    TextView mCostRuleTotalMoney;
    //总费用描述
    @Bind(R.id.costRuleText)
    TextView mCostRuleText;
    //起步价
    @Bind(R.id.costRuleStartCost)
    TextView mCostRuleStartCost;
    //里程费
    @Bind(R.id.costRuleDistanceCost)
    TextView mCostRuleDistanceCost;
    //里程费描述
    @Bind(R.id.costRuleDistanceCostDetail)
    TextView mCostRuleDistanceCostDetail;
    //里程行
    @Bind(R.id.costRuleDistanceCostLayout)
    LinearLayout mCostRuleDistanceCostLayout;
    //时长费
    @Bind(R.id.costRuleDurationCost)
    TextView mCostRuleDurationCost;
    //时长费描述
    @Bind(R.id.costRuleDurationCostDetail)
    TextView mCostRuleDurationCostDetail;
    //长距费
    @Bind(R.id.costRuleLongKmCost)
    TextView mCostRuleLongKmCost;
    //长距费描述
    @Bind(R.id.costRuleLongKmCostDetail)
    TextView mCostRuleLongKmCostDetail;
    //长距费行
    @Bind(R.id.costRuleLongKmCostLayout)
    LinearLayout mCostRuleLongKmCostLayout;
    //路桥费
    @Bind(R.id.costRuleRoadBridgeCost)
    TextView mCostRuleRoadBridgeCost;
    //路桥费行
    @Bind(R.id.costRuleRoadBridgeCostLayout)
    LinearLayout mCostRuleRoadBridgeCostLayout;
    //清洁费
    @Bind(R.id.costRuleCleanCost)
    TextView mCostRuleCleanCost;
    /**
     * Row around the clean cost; refreshView hides the whole row when that cost is zero.
     */
    @Bind(R.id.costRuleCleanCostLayout)
    LinearLayout mCostRuleCleanCostLayout;
    @Bind(R.id.costRuleStopCarCost)
    //停车费
            TextView mCostRuleStopCarCost;
    @Bind(R.id.costRuleStopCarCostLayout)
    LinearLayout mCostRuleStopCarCostLayout;
    //其他费用
    @Bind(R.id.costRuleOtherCost)
    TextView mCostRuleOtherCost;
    @Bind(R.id.costRuleOtherCostLayout)
    LinearLayout mCostRuleOtherCostLayout;
    @Bind(R.id.costRuleTotalCostMoney)
    //合计费用
            TextView mCostRuleTotalCostMoney;
    @Bind(R.id.costRuleDiscount)
    //折扣
            TextView mCostRuleDiscount;
    @Bind(R.id.costRuleDiscountMoney)
    //折扣后价
            TextView mCostRuleDiscountMoney;
    @Bind(R.id.costRuleKillZero)
    //抹零金额
            TextView mCostRuleKillZero;
    @Bind(R.id.costRuleCoupon)
    //优惠券金额
            TextView mCostRuleCoupon;
    @Bind(R.id.costRuleCouponLayout)
    LinearLayout mCostRuleCouponLayout;
    @Bind(R.id.costRuleFinalCost)
    //实付费用
            TextView mCostRuleFinalCost;
    /**
     * Label beside the service fee amount; refreshView sets its text from the order type.
     */
    @Bind(R.id.serviceFeeText)
    TextView serviceFeeText;
    @Bind(R.id.costRuleServiceFee)//服务费
            TextView costRuleServiceFee;
    @Bind(R.id.costRuleServiceFeeLayout)
    LinearLayout mCostRuleServiceFeeLayout;
    /**
     * Amount shown only when getIsNetcomDiscount returns exactly 1; its layout below is hidden
     * otherwise.
     */
    @Bind(R.id.costRuleCMBAmount)
    TextView mCostRuleCMBAmount;
    /**
     * Amount shown only when getIsFirstOrder returns exactly 1; its layout below is hidden
     * otherwise.
     */
    @Bind(R.id.costRuleFirstOrderDecreaseAmount)
    TextView mCostRuleFirstOrderDecreaseAmount;
    @Bind(R.id.costRuleCMBAmountLayout)
    LinearLayout costRuleCMBAmountLayout;
    @Bind(R.id.costRuleFirstDecreaseAmountLayout)
    LinearLayout costRuleFirstDecreaseAmountLayout;
    /**
     * Charge-up fee amount; its row below is hidden when the fee is zero.
     */
    @Bind(R.id.costRuleChargeUpFee)
    TextView mCostRuleChargeUpFee;
    @Bind(R.id.costRuleChargeUpFeeLayout)
    LinearLayout mCostRuleChargeUpFeeLayout;

    /**
     * Each flag mirrors whether its detail line is visible, and only onClick changes them. All
     * start false, so the first tap on a row sets its detail to VISIBLE.
     */
    private boolean isDistanceCostDetailShowing = false;
    private boolean isDurationCostDetailShowing = false;
    private boolean isLongKmCostDetailShowing = false;

    /**
     * Set from the extra keyed orderInfo. It is null when the extra is absent, and then
     * refreshView leaves the layout as inflated.
     */
    private OrderDetailInfo orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // id in the content view and fails on any missing one.
        setContentView(R.layout.activity_cost_rule);
        ButterKnife.bind(this);
        // The back control is cast to ImageView here, so its view in the layout must be an
        // ImageView.
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.costRuleBack));
        // Data is filled after binding, so every field that refreshView touches is already
        // assigned.
        initData();
        setSwipeBackEnable(true);
    }

    /**
     * 获取费用信息，显示
     */
    private void initData() {
        // getParcelableExtra returns null when the starting intent carried no orderInfo extra.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        refreshView(orderInfo);
    }

    private void refreshView(OrderDetailInfo orderDetailInfo) {
        if (null == orderDetailInfo) {
            return;
        }
        Log.v(TAG, "orderInfo:" + orderDetailInfo);
        // The header is the yen sign followed by the payable total. The span from index 1 to the
        // end enlarges only the amount to 35dp: for "¥56.5", indices 1 to 5 cover "56.5", while
        // the sign keeps the layout's size.
        SpannableStringBuilder totalCost = new SpannableStringBuilder("\u00A5" + orderDetailInfo.getRealPayTotal());
        totalCost.setSpan(new AbsoluteSizeSpan(35, true),
                1, totalCost.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //总费用
        mCostRuleTotalMoney.setText(totalCost);

        //费用描述
        if (TextUtils.isEmpty(orderDetailInfo.getChargeDesc())) {
            // With no description the line is removed from the layout rather than left blank.
            mCostRuleText.setVisibility(View.GONE);
        } else {
            mCostRuleText.setText(orderDetailInfo.getChargeDesc());
        }

        //起步价
        mCostRuleStartCost.setText("\u00A5" + orderDetailInfo.getPackageFixPrice());

        //里程费
        if (TextUtils.isEmpty(orderDetailInfo.getKmPrice()) || Float.parseFloat(orderDetailInfo.getKmPrice()) == 0f) {
            // Reached when the km price string is empty or parses to zero, e.g. "0.00". isEmpty is
            // checked first so parseFloat never sees an empty string, but any other non-numeric
            // text makes it throw NumberFormatException.
            mCostRuleDistanceCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleDistanceCost.setText("\u00A5" + orderDetailInfo.getKmPrice());
            mCostRuleDistanceCostDetail.setText(orderDetailInfo.getKmPriceDesc());
        }

        //时长费
        mCostRuleDurationCost.setText("\u00A5" + orderDetailInfo.getMinutePrice());
        // Unlike the distance and long km rows, the duration row is never hidden; it shows even a
        // zero minute price.
        mCostRuleDurationCostDetail.setText(orderDetailInfo.getMinutePriceDesc());

        //长距费
        if (TextUtils.isEmpty(orderDetailInfo.getLongPrice()) || Float.parseFloat(orderDetailInfo.getLongPrice()) == 0f) {
            // Same empty-or-zero test as the distance row, applied to the long price string.
            mCostRuleLongKmCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleLongKmCost.setText("\u00A5" + orderDetailInfo.getLongPrice());
            mCostRuleLongKmCostDetail.setText(orderDetailInfo.getLongPriceDesc());
        }

        //路桥费
        if (orderDetailInfo.getHightBridgeCost() == 0) {
            // These fee getters are compared to 0 numerically, not parsed, so each such row hides
            // only on an exact zero.
            mCostRuleRoadBridgeCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleRoadBridgeCost.setText("\u00A5" + orderDetailInfo.getHightBridgeCost());
        }

        //清洁费
        if (orderDetailInfo.getCleaningCost() == 0) {
            mCostRuleCleanCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleCleanCost.setText("\u00A5" + orderDetailInfo.getCleaningCost());
        }

        //停车费
        if (orderDetailInfo.getParkingCost() == 0) {
            mCostRuleStopCarCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleStopCarCost.setText("\u00A5" + orderDetailInfo.getParkingCost());
        }

        //服务费
        String serviceFeeName = "";
        // The label depends only on whether the order type equals this one code. Any other type
        // gets the second label, including null, because equals is called on the literal.
        serviceFeeName = "OT00010".equals(orderDetailInfo.getOrderType()) ? "服务费" : "电召费";
        if (orderDetailInfo.getServiceFee() == 0) {
            mCostRuleServiceFeeLayout.setVisibility(View.GONE);
        } else {
            serviceFeeText.setText(serviceFeeName);
            costRuleServiceFee.setText("\u00A5" + orderDetailInfo.getServiceFee());
        }
        if (orderDetailInfo.getChargeUpFee() == 0) {
            mCostRuleChargeUpFeeLayout.setVisibility(View.GONE);
        } else {
            mCostRuleChargeUpFee.setText("\u00A5" + orderDetailInfo.getChargeUpFee());
        }
        //其他费用
        if (orderDetailInfo.getOtherCost() == 0) {
            mCostRuleOtherCostLayout.setVisibility(View.GONE);
        } else {
            mCostRuleOtherCost.setText("\u00A5" + orderDetailInfo.getOtherCost());
        }

        //合计费用
        mCostRuleTotalCostMoney.setText("\u00A5" + orderDetailInfo.getRealCostTotal());

        //优惠券金额
        if (orderDetailInfo.getCouponDenomination() == 0) {
            mCostRuleCouponLayout.setVisibility(View.GONE);
        } else {
            // Coupon and small-change amounts are shown with a leading minus. The small-change
            // line below has no zero check, so it shows even when the amount is zero.
            mCostRuleCoupon.setText("-¥" + orderDetailInfo.getCouponDenomination());
        }

        //折扣
        if (orderDetailInfo.getDiscountRate() == 0 || orderDetailInfo.getDiscountRate() == 1) {
            // Both 0 and 1 count as no discount, so a rate of 0 is not shown as a zero-tenths
            // price.
            mCostRuleDiscount.setText("折扣价 (无折扣)");
        } else {
            // Any other rate is multiplied by 10 and concatenated as Java prints the product; for
            // example, 0.8 gives 8.0 in the label.
            mCostRuleDiscount.setText("折扣价 (" + orderDetailInfo.getDiscountRate() * 10 + "折)");
        }
        // The discounted price is taken as the order gives it and is not computed from the rate
        // here.
        mCostRuleDiscountMoney.setText("\u00A5" + orderDetailInfo.getDiscountPrice());

        //抹零金额
        mCostRuleKillZero.setText("-¥" + orderDetailInfo.getOrderSmallChange());

        //首单减免额
        if (orderDetailInfo.getIsFirstOrder() == 1) {
            mCostRuleFirstOrderDecreaseAmount.setText("\u00A5" + orderDetailInfo.getFirstOrderDecreaseAmount());
        } else {
            // Unlike the fee rows, this test hides on anything other than exactly 1, so a flag of
            // 0 or any other value removes the row.
            costRuleFirstDecreaseAmountLayout.setVisibility(View.GONE);
        }


        //招行减免额
        if (orderDetailInfo.getIsNetcomDiscount() == 1) {
            mCostRuleCMBAmount.setText("\u00A5" + orderDetailInfo.getDiscountAmount());
        } else {
            // Same exactly-1 rule, applied to the discount row driven by getIsNetcomDiscount.
            costRuleCMBAmountLayout.setVisibility(View.GONE);
        }


        //实付费用
        mCostRuleFinalCost.setText("\u00A5" + orderDetailInfo.getRealPayTotal());
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.costRuleBack, R.id.costRuleDistanceCostLayout, R.id.costRuleLongKmCostLayout,
            R.id.costRuleDurationCostLayout})
    public void onClick(View v) {
        // Branches on the id of the view passed from the debounced listeners. The four annotated
        // ids each have a case, and default ignores any other view.
        switch (v.getId()) {
            case R.id.costRuleBack:
                // Closes the screen without setting a result.
                finish();
                break;
            case R.id.costRuleDistanceCostLayout:
                // Each case flips its flag and its detail's visibility together. The flag stays in
                // step with the screen because refreshView never changes the detail visibility.
                if (isDistanceCostDetailShowing) {
                    //隐藏
                    isDistanceCostDetailShowing = false;
                    mCostRuleDistanceCostDetail.setVisibility(View.GONE);
                } else {
                    //显示
                    isDistanceCostDetailShowing = true;
                    mCostRuleDistanceCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            // The duration detail can always be toggled, because refreshView never hides the
            // duration row.
            case R.id.costRuleDurationCostLayout:
                if (isDurationCostDetailShowing) {
                    //隐藏
                    isDurationCostDetailShowing = false;
                    mCostRuleDurationCostDetail.setVisibility(View.GONE);
                } else {
                    //显示
                    isDurationCostDetailShowing = true;
                    mCostRuleDurationCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            // This row can only be tapped when refreshView left it visible, which means its long
            // price was non-empty and non-zero.
            case R.id.costRuleLongKmCostLayout:
                if (isLongKmCostDetailShowing) {
                    //隐藏
                    isLongKmCostDetailShowing = false;
                    mCostRuleLongKmCostDetail.setVisibility(View.GONE);
                } else {
                    //显示
                    isLongKmCostDetailShowing = true;
                    mCostRuleLongKmCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
