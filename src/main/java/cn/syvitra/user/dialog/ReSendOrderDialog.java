/*
 * Shows a fixed two-button prompt saying the order got no response for over 2 minutes, with a
 * cancel-order button and a call-again button. Callers store click listeners through the two
 * setters, onCreateView builds and labels the view, and the setUiBeforShow hook attaches whatever
 * listeners are stored at that moment, so they must be set before it runs. Neither the back key
 * nor a touch outside the dialog closes it.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 重新发单
 */

public class ReSendOrderDialog extends BaseDialog<ReSendOrderDialog> {

    private TextView contentTv;
    private TextView cancelBtn;
    private TextView confirmBtn;

    private View.OnClickListener   resendOrderListener;
    private View.OnClickListener   cancelOrderListener;

    public ReSendOrderDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {

        View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);

        contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
        cancelBtn = (TextView) inflate.findViewById(R.id.contentTwoButtonCancel);
        confirmBtn = (TextView) inflate.findViewById(R.id.contentTwoButtonConfirm);

        // Gives the content a rounded background in the dialog background colour, with a corner
        // radius of 5 dp converted to pixels.
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color), dp2px(5)));

        contentTv.setText("您的订单超过2分钟没有响应");
        cancelBtn.setText("取消订单");
        confirmBtn.setText("重新呼叫");

        // Draws the content at 80% of its laid-out width and height.
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;

    }

    public void setOnResendOrderClickListener(View.OnClickListener listener){
        this.resendOrderListener = listener;
    }

    public void setOnCancelOrderClickListener(View.OnClickListener listener){
        this.cancelOrderListener = listener;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);

        // If a setter was never called, the field is null and the button gets a null listener, so
        // a tap on it does nothing.
        cancelBtn.setOnClickListener(cancelOrderListener);
        confirmBtn.setOnClickListener(resendOrderListener);
    }

    /**
     * An empty override swallows the back key, so the dialog closes only when code dismisses it,
     * for example inside one of the listeners.
     */
    @Override
    public void onBackPressed() {
    }
}
