/*
 * Shows a loading layout on a rounded translucent background, scaled to 40% of its size, with 100
 * ms fades. The flag given to setCancelable is also kept and applied as the outside-touch rule
 * when the dialog is shown.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

    /**
     * Last value passed to setCancelable; false until it is called.
     */
    private boolean mCancel;
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading_layout, null);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#77000000"), dp2px(5)));
        inflate.setScaleX(0.4f);
        inflate.setScaleY(0.4f);
        return inflate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        mCancel = cancel;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        // Uses the stored flag, so setCancelable must be called before showing for outside taps to
        // follow it.
        setCanceledOnTouchOutside(mCancel);
    }
}
