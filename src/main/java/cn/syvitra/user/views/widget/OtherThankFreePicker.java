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
    private Dialog datePickerDialog;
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
        switch (view.getId()) {
            case R.id.tv_cancle:
                datePickerDialog.dismiss();
                break;
            case R.id.confirm_thank_free:
                handler.handle(thankFreeCost.getText().toString().trim());
                break;
        }
        datePickerDialog.dismiss();
    }

    public interface ResultHandler {
        void handle(String selectText);
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.dialog_other_thank_free_picker);
            Window window = datePickerDialog.getWindow();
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
        tvCancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        confirmThankFree = (Button) datePickerDialog.findViewById(R.id.confirm_thank_free);
        confirmThankFree.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        thankFreeCost = (EditText) datePickerDialog.findViewById(R.id.thank_free_cost);
        thankFreeCost.setInputType(8194);

    }

    public void show() {
        datePickerDialog.show();
    }

}
