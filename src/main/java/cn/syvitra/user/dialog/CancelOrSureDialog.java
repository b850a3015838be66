/*
 * Shows a two-button confirmation dialog whose message and button texts come from setDialogTitle.
 * Cancel only closes the dialog. Confirm closes it and then calls onSureEnterMyOrderActivity on
 * the registered presenter, if one is set. getInstance reuses one static dialog per context, so a
 * caller chains getInstance, setOnDialogSureListener and show.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.presenter.PublishCarPoolOrderPresenter;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class CancelOrSureDialog extends BaseDialog {
    private static CancelOrSureDialog instance;
    private TextView contentTv;
    private TextView cancelBtn;
    private TextView confirmBtn;
    private PublishCarPoolOrderPresenter sureListener;
    private Context ownerContext;
    public CancelOrSureDialog(Context context) {
        super(context);
        ownerContext = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_content_with_two_button_layout, null);
         contentTv = (TextView) inflate.findViewById(R.id.contentTwoButtonContent);
        cancelBtn = (TextView) inflate.findViewById(R.id.contentTwoButtonCancel);
         confirmBtn = (TextView) inflate.findViewById(R.id.contentTwoButtonConfirm);
        // Paints a rounded background in the dialog background colour, with a 5 dp corner radius
        // converted to pixels.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color), dp2px(5)));
        // Shrinks the content to 80 percent in both directions.
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
                // The dialog is dismissed before this check, so it closes even when no presenter
                // is registered.
                if (sureListener != null) {
                    sureListener.onSureEnterMyOrderActivity();
                }
            }
        });
        return inflate;
    }

    /**
     * Hands out one shared instance. The instance is kept while calls pass the same context,
     * and the listener and texts set earlier persist between those uses.
     */
    public static CancelOrSureDialog getInstance(Context context) {
        // The context is compared by reference. A different Activity object, even of the same
        // class, gets a fresh dialog and loses the earlier listener.
        if (instance == null || instance.ownerContext != context) {
            synchronized (CancelOrSureDialog.class) {
                instance = new CancelOrSureDialog(context);
            }
        }
        return instance;
    }

    public CancelOrSureDialog setOnDialogSureListener(PublishCarPoolOrderPresenter sureListener) {
        this.sureListener = sureListener;
        return this;
    }
    
    /**
     * Writes directly into the views assigned in onCreateView, so it only works once those views
     * exist.
     */
    public CancelOrSureDialog setDialogTitle(String dialogTitle, String cacelBtnTitle, String sureBtnTitle){
        contentTv.setText(dialogTitle);
        cancelBtn.setText(cacelBtnTitle);
        confirmBtn.setText(sureBtnTitle);
        return this;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);
    }
}
