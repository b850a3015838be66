/*
 * Tells the user that a payment failed and offers cancel or pay again, using the same two-button
 * layout. onCreateView sets default texts. The chainable setters only store replacement texts and
 * the listener setters only store click handlers; setUiBeforShow applies them to the views, so
 * they must be called before the dialog is shown.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class RePayDialog extends BaseDialog {

    private TextView contentTv;
    private TextView cancelBtn;
    private TextView confirmBtn;
    private String title,cancel,confirm;
    private SpannableStringBuilder styledTitle;
    private View.OnClickListener rePayListener;
    private View.OnClickListener cancelPayListener;

    public RePayDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);
        contentTv = inflate.findViewById(R.id.contentTwoButtonContent);
        cancelBtn = inflate.findViewById(R.id.contentTwoButtonCancel);
        confirmBtn = inflate.findViewById(R.id.contentTwoButtonConfirm);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color), dp2px(5)));
        contentTv.setText("支付失败,请您重新支付");
        cancelBtn.setText("取消");
        confirmBtn.setText("重新支付");
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    public void setOnCancelPayClickListener(View.OnClickListener cancelPayListener) {
        this.cancelPayListener = cancelPayListener;
    }

    public void setOnRePayClickListener(View.OnClickListener rePayListener) {
        this.rePayListener = rePayListener;
    }
    /**
     * Returns this so the text setters can be chained before show.
     */
    public RePayDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }
    public RePayDialog setDialogTitle(SpannableStringBuilder styledTitle) {
        this.styledTitle = styledTitle;
        return this;
    }
    public RePayDialog setCancel(String text) {
        this.cancel = text;
        return this;
    }
    public RePayDialog setConfirm(String text) {
        this.confirm = text;
        return this;
    }


    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);

        // Neither button dismisses the dialog by itself; each runs its stored listener, and an
        // unset listener leaves that button with no click action.
        cancelBtn.setOnClickListener(cancelPayListener);
        confirmBtn.setOnClickListener(rePayListener);

        // Null or empty values keep the defaults from onCreateView.
        if (!TextUtils.isEmpty(title)) {
            contentTv.setText(title);
        }
        // Applied after the plain title, so a styled title wins when both are set;
        // LinkMovementMethod lets clickable spans in it respond to taps.
        if (!TextUtils.isEmpty(styledTitle)) {
            contentTv.setText(styledTitle);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelBtn.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmBtn.setText(confirm);
        }

    }

}
