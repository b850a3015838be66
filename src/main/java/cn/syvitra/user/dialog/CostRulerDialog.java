/*
 * Shows an order's fare rules in a BaseDialog. onCreateView inflates the layout at 80% scale and
 * keeps its root. setUiBeforShow, which the base dialog calls after the view exists, sets fade
 * animations, wires the confirm button and fills the price rows from the stored OrderDetailInfo.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 计价规则 of a package-priced estimate (chargeType != 0): the package price, then the start,
 * duration, distance and long-distance prices as in the estimate's detail page, each row hidden
 * when its price is empty. setCostData only stores the order; the rows are filled in
 * setUiBeforShow.
 */
public class CostRulerDialog extends BaseDialog<CostRulerDialog> {

    private OrderDetailInfo mDetailInfo;
    private View mRoot;

    public CostRulerDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // mRoot is kept because setUiBeforShow and setRow look up every view through it.
        mRoot = View.inflate(getContext(), R.layout.dialog_cost_ruler, null);
        // Scaled to 80% in both directions so the dialog content appears smaller than the inflated
        // layout.
        mRoot.setScaleX(0.8f);
        mRoot.setScaleY(0.8f);
        return mRoot;
    }

    public CostRulerDialog setCostData(OrderDetailInfo detailInfo) {
        this.mDetailInfo = detailInfo;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        mRoot.findViewById(R.id.costRulerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without data the dialog still opens and its button still closes it; the price views keep
        // their layout defaults.
        if (mDetailInfo == null) {
            return;
        }
        ((TextView) mRoot.findViewById(R.id.costRulerPackagePrice)).setText("¥" + mDetailInfo.getPackageFixPrice());
        setRow(R.id.costRulerStartPriceLayout, R.id.costRulerStartPrice, mDetailInfo.getStartPrice());
        setRow(R.id.costRulerMinutePriceLayout, R.id.costRulerMinutePrice, mDetailInfo.getMinutePrice());
        setRow(R.id.costRulerKmPriceLayout, R.id.costRulerKmPrice, mDetailInfo.getKmPrice());
        setRow(R.id.costRulerLongPriceLayout, R.id.costRulerLongPrice, mDetailInfo.getLongPrice());
    }

    /**
     * Shows or hides one price row. A null or empty price sets the whole row to GONE. Otherwise
     * the row is made VISIBLE again, in case an earlier fill hid it, and the price gets a ¥
     * prefix, e.g. "12" shows as "¥12".
     */
    private void setRow(int layoutId, int priceId, String price) {
        if (TextUtils.isEmpty(price)) {
            mRoot.findViewById(layoutId).setVisibility(View.GONE);
        } else {
            mRoot.findViewById(layoutId).setVisibility(View.VISIBLE);
            ((TextView) mRoot.findViewById(priceId)).setText("¥" + price);
        }
    }
}
