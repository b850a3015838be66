/*
 * Builds the result dialog in onCreateView and keeps references to the picture, text and button
 * views. The stored result is applied in setUiBeforShow, so the setters only take effect if they
 * are called before the dialog is shown.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 兑换结果: a picture and a text for the success or failure of an exchange, closed by its
 * button. The setters only store values; they are applied in setUiBeforShow, so the same dialog
 * can be shown again with another result.
 */
public class ExchangeResultDialog extends BaseDialog<ExchangeResultDialog> {

    /**
     * A drawable resource id; 0 means none was given.
     */
    private int resultImage;
    private String resultText;
    private ImageView resultImageView;
    private TextView resultTextView;
    private TextView confirmTv;

    public ExchangeResultDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_exchange_result, null);
        resultImageView = (ImageView) inflate.findViewById(R.id.exchangeResultImage);
        resultTextView = (TextView) inflate.findViewById(R.id.exchangeResultText);
        confirmTv = (TextView) inflate.findViewById(R.id.exchangeResultConfirm);
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * ExchangeResultDialog(ctx).setExchangeResultImage(id).setExchangeResultText(text).show().
     */
    public ExchangeResultDialog setExchangeResultImage(int resId) {
        this.resultImage = resId;
        return this;
    }

    public ExchangeResultDialog setExchangeResultText(String text) {
        this.resultText = text;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        // 0 is never a valid resource id, so an unset image leaves whatever picture the layout or
        // an earlier show put there.
        if (resultImage != 0) {
            resultImageView.setImageResource(resultImage);
        }
        // Set unconditionally, so a null text leaves the view empty.
        resultTextView.setText(resultText);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
