/*
 * Two-button prompt that reuses the same two-button layout: an HTML-capable title, a left button
 * (default "司机代充") and a right button (default "去充值"). The left button is hidden unless
 * setDriverRechargeVisible(true) was called before the setUiBeforShow hook runs. Texts set through
 * setDialogTitle or setContentText are written to the views both when the view is created and
 * again in that hook. The dialog consumes every touch event, and a touch outside it does not close
 * it.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class SubmitOrderDialog extends BaseDialog<SubmitOrderDialog> {

    private TextView driverRecharge;
    private TextView recharge;
    private TextView submitOrderTitle;
    private View.OnClickListener rechargeListener;
    private View.OnClickListener driverRechargeListener;
    private String title;
    private String driverRechargeText = "司机代充";
    private String rechargeText = "去充值";
    /**
     * False by default, so the left button is hidden unless a caller turns it on before the dialog
     * is shown.
     */
    private boolean isDriverRechargeVisible = false;

    public SubmitOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_content_with_two_button_layout, null);

        submitOrderTitle = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);

        driverRecharge = (TextView) inflate.findViewById(R.id.contentTwoButtonCancel);

        recharge = (TextView) inflate.findViewById(R.id.contentTwoButtonConfirm);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color), dp2px(5)));

        driverRecharge.setText(driverRechargeText);

        recharge.setText(rechargeText);

        // This plain text is replaced in setUiBeforShow by the HTML-parsed version of the same
        // title.
        submitOrderTitle.setText(title);

        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // This only hides the button, with GONE so it takes up no space. Nothing in this class
        // sets it back to visible.
        if (!isDriverRechargeVisible) {
            driverRecharge.setVisibility(View.GONE);
        }

        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);

        // The title is parsed as HTML, so markup in it shows as styled text.
        submitOrderTitle.setText(Html.fromHtml(title));

        driverRecharge.setText(driverRechargeText);

        recharge.setText(rechargeText);

        // Each listener is read from its field at this point, so the setters must be called before
        // this hook runs.
        driverRecharge.setOnClickListener(driverRechargeListener);

        recharge.setOnClickListener(rechargeListener);
    }

    /**
     * Returning true consumes every touch event that reaches the dialog window, so the default
     * outside-touch handling never runs.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return true;
    }

    public SubmitOrderDialog setOnDriverRechargeListener(View.OnClickListener listener) {
        this.driverRechargeListener = listener;
        return this;
    }

    public SubmitOrderDialog setOnRechargeListener(View.OnClickListener listener) {
        this.rechargeListener = listener;
        return this;
    }

    /**
     * Sets the title and both button labels at once. A null label makes that button show empty
     * text.
     */
    public SubmitOrderDialog setDialogTitle(String title, String left, String right) {
        this.title = title;
        this.driverRechargeText = left;
        this.rechargeText = right;
        return this;
    }

    /**
     * This replaces the right-hand button label, the same field that setDialogTitle's right
     * argument sets; the title is not affected.
     */
    public void setContentText(String content) {
        this.rechargeText = content;
    }

    public void setDriverRechargeVisible(boolean isDriverRechargeVisible) {
        this.isDriverRechargeVisible = isDriverRechargeVisible;
    }
}
