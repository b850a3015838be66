/*
 * Tells the user that no network is connected and offers cancel or a jump to the network settings.
 * onCreateView fills the shared two-button layout with fixed texts, a rounded background and an
 * 80% scale. setUiBeforShow adds the fades, turns off outside taps and wires both buttons, so the
 * buttons respond only after it has run.
 */
package cn.syvitra.user.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.utils.NetWorkUtils;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

//设置网络Dialog
public class NetworkSettingDialog extends BaseDialog {

    private Context mContext;
    private TextView contentTv;
    private TextView cancelBtn;
    private TextView settingBtn;

    public NetworkSettingDialog(Context context) {

        super(context);
        this.mContext = context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView() {
        // Inflates with a null parent, which the annotation above keeps lint from flagging.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_content_with_two_button_layout, null);
        contentTv = inflate.findViewById(R.id.contentTwoButtonContent);
        cancelBtn = inflate.findViewById(R.id.contentTwoButtonCancel);
        settingBtn = inflate.findViewById(R.id.contentTwoButtonConfirm);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(getContext().getResources().getColor(R.color.dialog_background_color), dp2px(5)));
        contentTv.setText("未连接到网络!请检查WiFi或数据\n是否开启");
        cancelBtn.setText("取消");
        settingBtn.setText("设置");
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens the network settings through NetWorkUtils with the
                // context kept from the constructor.
                dismiss();
                NetWorkUtils.openSettingNetActivity(mContext);
            }
        });
    }
}
