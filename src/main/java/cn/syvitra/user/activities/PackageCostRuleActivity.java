/*
 * Shows the fare breakdown of a package order passed in as a parcelable extra named orderInfo.
 * onCreate inflates the layout and binds the views, then initData reads the extra and refreshView
 * fills every row once. Fixed amounts are printed as supplied, the over-package distance and
 * duration charges are computed locally, and optional charges that are zero or empty have their
 * rows hidden. After that, only onClick changes the screen: it either closes it or flips the
 * detail line under the distance, duration or long-km row, tracking each with its own boolean.
 */
package cn.syvitra.user.activities;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import java.text.DecimalFormat;

/**
 * 套餐车订单费用明细页
 */
public class PackageCostRuleActivity extends BaseActivity {
    /**
     * Tag for the verbose log of the whole order written in refreshView.
     */
    public static final String TAG = "PackageCostRuleActivity";

    /**
     * Each bound id must exist in the layout set in onCreate, and each field type must match its
     * view, or binding throws. The fields are package-visible so the binder can assign them.
     */
    @Bind(R.id.packageCostRuleDurationCostDetail)
    TextView mPackageCostRuleDurationCostDetail;
    @Bind(R.id.packageCostRuleDurationCostLayout)
    LinearLayout mPackageCostRuleDurationCostLayout;
    @Bind(R.id.packageCostRuleDurationCost)
    TextView mPackageCostRuleDurationCost;
    @Bind(R.id.packageCostRuleDistanceCostDetail)
    TextView mPackageCostRuleDistanceCostDetail;
    @Bind(R.id.packageCostRuleTotalMoney)
    TextView mPackageCostRuleTotalMoney;
    @Bind(R.id.packageCostRuleText)
    TextView mPackageCostRuleText;
    @Bind(R.id.packageCostRulePackageCost)
    TextView mPackageCostRulePackageCost;
    @Bind(R.id.packageCostRuleDistanceCost)
    TextView mPackageCostRuleDistanceCost;
    @Bind(R.id.packageCostRuleDistanceCostLayout)
    LinearLayout mPackageCostRuleDistanceCostLayout;
    @Bind(R.id.packageCostRuleRoadBridgeCost)
    TextView mPackageCostRuleRoadBridgeCost;
    @Bind(R.id.packageCostRuleRoadBridgeCostLayout)
    LinearLayout mPackageCostRuleRoadBridgeCostLayout;
    @Bind(R.id.packageCostRuleCleanCost)
    TextView mPackageCostRuleCleanCost;
    @Bind(R.id.packageCostRuleCleanCostLayout)
    LinearLayout mPackageCostRuleCleanCostLayout;
    @Bind(R.id.packageCostRuleStopCarCost)
    TextView mPackageCostRuleStopCarCost;
    @Bind(R.id.packageCostRuleStopCarCostLayout)
    LinearLayout mPackageCostRuleStopCarCostLayout;
    @Bind(R.id.packageCostRuleOtherCost)
    TextView mPackageCostRuleOtherCost;
    @Bind(R.id.packageCostRuleOtherCostLayout)
    LinearLayout mPackageCostRuleOtherCostLayout;
    @Bind(R.id.packageCostRuleTotalCostMoney)
    TextView mPackageCostRuleTotalCostMoney;
    @Bind(R.id.packageCostRuleCoupon)
    TextView mPackageCostRuleCoupon;
    @Bind(R.id.packageCostRuleCouponLayout)
    LinearLayout mPackageCostRuleCouponLayout;
    @Bind(R.id.packageCostRuleDiscount)
    TextView mPackageCostRuleDiscount;
    @Bind(R.id.packageCostRuleDiscountMoney)
    TextView mPackageCostRuleDiscountMoney;
    @Bind(R.id.packageCostRuleKillZero)
    TextView mPackageCostRuleKillZero;
    @Bind(R.id.packageCostRuleFinalCost)
    TextView mPackageCostRuleFinalCost;
    @Bind(R.id.packageCostRuleLongKmCost)
    TextView mPackageCostRuleLongKmCost;
    @Bind(R.id.packageCostRuleLongKmCostLayout)
    LinearLayout mPackageCostRuleLongKmCostLayout;
    @Bind(R.id.packageCostRuleLongKmCostDetail)
    TextView mPackageCostRuleLongKmCostDetail;
    @Bind(R.id.packageCostRuleChargeUpFee)
    TextView mPackageCostRuleChargeUpFee;
    @Bind(R.id.packageCostRuleChargeUpFeeLayout)
    LinearLayout mPackageCostRuleChargeUpFeeLayout;
    @Bind(R.id.packageCostRuleServiceFee)
    TextView mPackageCostRuleServiceFee;
    @Bind(R.id.packageCostRuleServiceFeeLayout)
    LinearLayout mPackageCostRuleServiceFeeLayout;
    @Bind(R.id.serviceFeeText)
    TextView mServiceFeeText;
    @Bind(R.id.packageCostRuleCMBAmount)
    TextView mPackageCostRuleCMBAmount;
    @Bind(R.id.packageCostRuleFirstDecreaseAmount)
    TextView mPackageCostRuleFirstDecreaseAmount;
    @Bind(R.id.packageCostRuleCMBAmountLayout)
    LinearLayout packageCostRuleCMBAmountLayout;
    @Bind(R.id.packageCostRuleFirstDecreaseLayout)
    LinearLayout packageCostRuleFirstDecreaseLayout;

    /**
     * Set in initData from the intent. refreshView takes the order as a parameter rather than
     * reading this field.
     */
    private OrderDetailInfo orderInfo;
    /**
     * Each flag mirrors whether its detail line is shown. Each starts false, so the first tap on a
     * row makes its detail VISIBLE. Only onClick changes these flags, so setting a detail's
     * visibility anywhere else would put flag and view out of step.
     */
    private boolean isDistanceCostDetailShowing = false;
    private boolean isDurationCostDetailShowing = false;
    private boolean isLongKmCostDetailShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_cost_rule);
        // Binding must follow setContentView, because the lookups search the inflated layout.
        // Reversing the order makes every required lookup throw.
        ButterKnife.bind(this);

        // The back button is fetched separately only for tinting. Its click is still handled
        // through the @OnClick binding.
        ImageView backImageView = (ImageView) findViewById(R.id.packageCostRuleBack);
        ImageViewTintUtil.setImageViewTint(backImageView);
        setSwipeBackEnable(true);
        // initData runs last, so every bound field is non-null by the time refreshView writes to
        // it.
        initData();
    }

    private void initData() {
        // This is null when the extra is absent, and refreshView then returns without touching the
        // layout.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        refreshView(orderInfo);
    }

    /**
     * 刷新界面
     *
     * @param orderInfo 订单信息
     */
    private void refreshView(OrderDetailInfo orderInfo) {
        // With no order, no row is filled or hidden, so every view keeps whatever the layout
        // defines.
        if (orderInfo == null) return;
        Log.v(TAG, "orderInfo:" + orderInfo);

        // 金额
        String moneyText = "¥" + orderInfo.getRealPayTotal();
        SpannableStringBuilder builder = new SpannableStringBuilder(moneyText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(35, true);
        // 设置指定位置textview的字体大小
        builder.setSpan(absoluteSizeSpan, 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPackageCostRuleTotalMoney.setText(builder);
        // An empty or null description hides the text. Otherwise the text is set and its
        // visibility is left as the layout has it.
        if (TextUtils.isEmpty(orderInfo.getChargeDesc())) {
            mPackageCostRuleText.setVisibility(View.GONE);
        } else {
            mPackageCostRuleText.setText(orderInfo.getChargeDesc());
        }

        // 套餐费
        String packageCostRule = "(套餐包含" + orderInfo.getPackageKm() + "公里," + orderInfo.getPackageMinute() + "分钟)¥" + orderInfo.getPackageFixPrice();
        mPackageCostRulePackageCost.setText(packageCostRule);
        // 超出距离费
        float outDistance = orderInfo.getRealDistance() - orderInfo.getPackageKm();
        if (outDistance <= 0) {
            mPackageCostRuleDistanceCostLayout.setVisibility(View.GONE);
        } else {
            // The pattern always prints two decimals and at least one integer digit, so 0.5
            // formats as 0.50. The leading # signs do not cap the integer part.
            DecimalFormat df = new DecimalFormat("#####0.00");
            String outDistanceCost = df.format(outDistance * orderInfo.getPackageOutKmPrice());
            mPackageCostRuleDistanceCost.setText("¥" + outDistanceCost);
            String outDistanceCostDetail = "(" + orderInfo.getRealDistance() + "-" + orderInfo.getPackageKm() + ")*" + orderInfo.getPackageOutKmPrice() + "/公里";
            mPackageCostRuleDistanceCostDetail.setText(outDistanceCostDetail);
        }
        // 超出时间费
        int outDuration = orderInfo.getRealDurationTime() - orderInfo.getPackageMinute();
        if (outDuration <= 0) {
            mPackageCostRuleDurationCostLayout.setVisibility(View.GONE);
        } else {
            DecimalFormat df = new DecimalFormat("#####0.00");
            String outDurationCost = df.format(outDuration * orderInfo.getPackageOutMinutePrice());
            mPackageCostRuleDurationCost.setText("¥" + outDurationCost);
            String outDurationCostDetail = "(" + orderInfo.getRealDurationTime() + "-" + orderInfo.getPackageMinute() + ")*" + orderInfo.getPackageOutMinutePrice() + "/分钟";
            mPackageCostRuleDurationCostDetail.setText(outDurationCostDetail);
        }
        // 超出接单里程
        if (TextUtils.isEmpty(orderInfo.getLongPrice()) || (Float.parseFloat(orderInfo.getLongPrice()) == 0)) {
            mPackageCostRuleLongKmCostLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleLongKmCost.setText("¥" + orderInfo.getLongPrice());
            mPackageCostRuleLongKmCostDetail.setText(orderInfo.getLongPriceDesc());
        }
        // 过路费
        if (orderInfo.getHightBridgeCost() == 0) {
            mPackageCostRuleRoadBridgeCostLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleRoadBridgeCost.setText("¥" + orderInfo.getHightBridgeCost());
        }
        // 污渍处理费
        if (orderInfo.getCleaningCost() == 0) {
            mPackageCostRuleCleanCostLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleCleanCost.setText("¥" + orderInfo.getCleaningCost());
        }
        // 停车费
        if (orderInfo.getParkingCost() == 0) {
            mPackageCostRuleStopCarCostLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleStopCarCost.setText("¥" + orderInfo.getParkingCost());
        }

        // 服务费/电召费
        String title;
        // Only the literal order type OT00010 gets the 服务费 title. Every other type, null included,
        // gets 电召费. Calling equals on the literal keeps a null order type from throwing.
        if ("OT00010".equals(orderInfo.getOrderType())) {
            title = "服务费";
        } else {
            title = "电召费";
        }
        // The title is written only when the fee is non-zero, because a zero fee hides the label
        // together with its row.
        if (orderInfo.getServiceFee() == 0) {
            mPackageCostRuleServiceFeeLayout.setVisibility(View.GONE);
        } else {
            mServiceFeeText.setText(title);
            mPackageCostRuleServiceFee.setText("¥" + orderInfo.getServiceFee());
        }

        // The literal 0 is placed first in this comparison, but the rule is the same as for the
        // other charges: zero hides the row.
        if (0 == orderInfo.getChargeUpFee()) {
            mPackageCostRuleChargeUpFeeLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleChargeUpFee.setText("¥" + orderInfo.getChargeUpFee());
        }

        // 其他费
        if (orderInfo.getOtherCost() == 0) {
            mPackageCostRuleOtherCostLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleOtherCost.setText("¥" + orderInfo.getOtherCost());
        }
        // 费用合计
        mPackageCostRuleTotalCostMoney.setText("¥" + orderInfo.getRealCostTotal());
        // 优惠券
        if (orderInfo.getCouponDenomination() == 0) {
            mPackageCostRuleCouponLayout.setVisibility(View.GONE);
        } else {
            mPackageCostRuleCoupon.setText("-¥" + orderInfo.getCouponDenomination());
        }

        // 折扣价
        if (orderInfo.getDiscountRate() == 0 || orderInfo.getDiscountRate() == 1) {
            mPackageCostRuleDiscount.setText("折扣价 (无折扣)");
        } else {
            String discount = "折扣价 (" + 10 * orderInfo.getDiscountRate() + "折)";
            mPackageCostRuleDiscount.setText(discount);
        }
        // The discounted price and the small-change deduction are always shown, even when they are
        // zero.
        mPackageCostRuleDiscountMoney.setText("¥" + orderInfo.getDiscountPrice());
        // 去零
        mPackageCostRuleKillZero.setText("-¥" + orderInfo.getOrderSmallChange());

        //首次订单立减金额
        if (orderInfo.getIsFirstOrder() == 1) {
            mPackageCostRuleFirstDecreaseAmount.setText("¥" + orderInfo.getFirstOrderDecreaseAmount());
        } else {
            packageCostRuleFirstDecreaseLayout.setVisibility(View.GONE);
        }
        //招行优惠信息
        if (orderInfo.getIsNetcomDiscount() == 1) {
            mPackageCostRuleCMBAmount.setText("¥" + orderInfo.getDiscountAmount());
        } else {
            packageCostRuleCMBAmountLayout.setVisibility(View.GONE);
        }

        // 最终费用
        mPackageCostRuleFinalCost.setText("¥" + orderInfo.getRealPayTotal());
    }

    /**
     * Handles the back button and the three expandable rows. Any other id falls through the switch
     * with no effect.
     */
    @OnClick({R.id.packageCostRuleBack, R.id.packageCostRuleDistanceCostLayout, R.id.packageCostRuleDurationCostLayout, R.id.packageCostRuleLongKmCostLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.packageCostRuleBack:
                finish();
                break;
            case R.id.packageCostRuleDistanceCostLayout:
                // Each branch flips its flag and the detail visibility together. A row hidden by
                // refreshView is GONE and receives no taps, so its detail is never toggled.
                if (isDistanceCostDetailShowing) {
                    isDistanceCostDetailShowing = false;
                    mPackageCostRuleDistanceCostDetail.setVisibility(View.GONE);
                } else {
                    isDistanceCostDetailShowing = true;
                    mPackageCostRuleDistanceCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            // The duration row follows the same toggle with its own flag, so each row expands
            // independently.
            case R.id.packageCostRuleDurationCostLayout:
                if (isDurationCostDetailShowing) {
                    isDurationCostDetailShowing = false;
                    mPackageCostRuleDurationCostDetail.setVisibility(View.GONE);
                } else {
                    isDurationCostDetailShowing = true;
                    mPackageCostRuleDurationCostDetail.setVisibility(View.VISIBLE);
                }
                break;
            // The long-km detail follows the same pattern. Its text is the order's description
            // string rather than a locally built formula.
            case R.id.packageCostRuleLongKmCostLayout:
                if (isLongKmCostDetailShowing) {
                    isLongKmCostDetailShowing = false;
                    mPackageCostRuleLongKmCostDetail.setVisibility(View.GONE);
                } else {
                    isLongKmCostDetailShowing = true;
                    mPackageCostRuleLongKmCostDetail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
