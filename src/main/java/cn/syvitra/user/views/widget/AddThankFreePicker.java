/*
 * Shows a full-width dialog anchored at the bottom of the screen, with four preset amounts and a
 * cancel button, and passes the text of the tapped amount to a caller-supplied ResultHandler. The
 * constructor creates the dialog before initView looks up its views, so initView depends on
 * pickerDialog already existing. This object is the click listener for all five buttons, and
 * onClick routes each click by view id. Callers may retitle the dialog with setTimeDialogTitle and
 * must call show to display it.
 */
package cn.syvitra.user.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.GameLabel;

import java.util.ArrayList;

public class AddThankFreePicker implements View.OnClickListener {
    private ResultHandler handler;
    private TextView choiceTimeDialogTitle;
    private Context context;
    private Dialog pickerDialog;
    private TextView moneyOne;
    private TextView moneyTwo;
    private TextView moneyThree;
    private TextView moneyFour;
    private TextView tvCancle;
    private ArrayList<GameLabel> labelList = new ArrayList<>();


    /**
     * Builds the dialog once per instance, so later calls to show reuse the same views.
     */
    public AddThankFreePicker(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;

        initDialog();
        initView();
    }


    @Override
    public void onClick(View view) {
        // The handler receives the trimmed text of the tapped view, so a label shown as " 5 " is
        // passed as "5". Cancel does not call the handler.
        switch (view.getId()) {
            case R.id.tv_cancle:
                pickerDialog.dismiss();
                break;
            case R.id.money_one:
                handler.handle(moneyOne.getText().toString().trim());
                break;
            case R.id.money_two:
                handler.handle(moneyTwo.getText().toString().trim());
                break;
            case R.id.money_three:
                handler.handle(moneyThree.getText().toString().trim());
                break;
            case R.id.money_four:
                handler.handle(moneyFour.getText().toString().trim());
                break;
        }
        // Runs after every branch, so choosing an amount also closes the dialog once the handler
        // returns.
        pickerDialog.dismiss();
    }

    public interface ResultHandler {
        void handle(String selectText);
    }

    private void initDialog() {
        if (pickerDialog == null) {
            pickerDialog = new Dialog(context, R.style.time_dialog);
            // Because the dialog is not cancelable, the back key and outside taps are ignored and
            // only the wired buttons close it.
            pickerDialog.setCancelable(false);
            // Android requires window features to be requested before setContentView.
            pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pickerDialog.setContentView(R.layout.add_thank_free_picker);
            Window window = pickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            window.setAttributes(lp);
        }
    }

    /**
     * Works only after construction, because choiceTimeDialogTitle is assigned in initView. Any
     * styling spans in the text are kept.
     */
    public void setTimeDialogTitle(SpannableString msp) {
        choiceTimeDialogTitle.setText(msp);
    }

    private void initView() {
        choiceTimeDialogTitle = (TextView) pickerDialog.findViewById(R.id.choice_time_dialog_title);

        moneyOne = (TextView) pickerDialog.findViewById(R.id.money_one);
        moneyTwo = (TextView) pickerDialog.findViewById(R.id.money_two);
        moneyThree = (TextView) pickerDialog.findViewById(R.id.money_three);
        moneyFour = (TextView) pickerDialog.findViewById(R.id.money_four);
        tvCancle = (TextView) pickerDialog.findViewById(R.id.tv_cancle);
        moneyOne.setOnClickListener(this);
        moneyTwo.setOnClickListener(this);
        moneyThree.setOnClickListener(this);
        moneyFour.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    public void show() {
        pickerDialog.show();
    }

}
