/*
 * Shows a full-width, vertically centered dialog in which the user types a custom amount.
 * Confirming passes the trimmed text to a ResultHandler, and cancelling just closes the dialog.
 * The constructor creates the dialog and then looks up its cancel button, confirm button and input
 * field. This object listens to both buttons.
 */
package cn.syvitra.user.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.syvitra.user.R;

public class OtherThankFreePicker implements View.OnClickListener {
    private ResultHandler handler;
    private EditText thankFreeCost;
    private Context context;
    private Dialog pickerDialog;
    private TextView tvCancle;
    private Button confirmThankFree;


    public OtherThankFreePicker(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;


        initDialog();
        initView();
    }


    @Override
    public void onClick(View view) {
        // Confirm passes whatever was typed, trimmed, so a blank field reaches the handler as an
        // empty string.
        switch (view.getId()) {
            case R.id.tv_cancle:
                pickerDialog.dismiss();
                break;
            case R.id.confirm_thank_free:
                handler.handle(thankFreeCost.getText().toString().trim());
                break;
        }
        // Runs after either branch, so confirming also closes the dialog once the handler returns.
        pickerDialog.dismiss();
    }

    public interface ResultHandler {
        void handle(String selectText);
    }

    private void initDialog() {
        if (pickerDialog == null) {
            pickerDialog = new Dialog(context, R.style.time_dialog);
            pickerDialog.setCancelable(false);
            pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pickerDialog.setContentView(R.layout.dialog_other_thank_free_picker);
            Window window = pickerDialog.getWindow();
            // Unlike the document's other pickers, this window is centered vertically instead of
            // anchored at the bottom.
            window.setGravity(Gravity.CENTER_VERTICAL);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }


    private void initView() {
        tvCancle = (TextView) pickerDialog.findViewById(R.id.tv_cancle);
        confirmThankFree = (Button) pickerDialog.findViewById(R.id.confirm_thank_free);
        confirmThankFree.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        thankFreeCost = (EditText) pickerDialog.findViewById(R.id.thank_free_cost);
        // Set in code after the field is found, so this raw input-type value replaces whatever the
        // layout declared.
        thankFreeCost.setInputType(8194);

    }

    public void show() {
        pickerDialog.show();
    }

}
