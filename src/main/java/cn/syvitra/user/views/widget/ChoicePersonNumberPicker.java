/*
 * Presents a full-width dialog at the bottom of the screen with four choices. It passes the tapped
 * choice to a ResultHandler as the view's text, a fixed category code, and a number from 1 to 4.
 * The constructor creates the dialog before initView resolves its views, and this instance handles
 * every click. No cancel control is wired and the dialog is not cancelable, so it closes only
 * after one of the four choices is tapped.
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

public class ChoicePersonNumberPicker implements View.OnClickListener {
    private ResultHandler handler;
    private TextView choiceTimeDialogTitle;
    private Context context;
    private Dialog pickerDialog;
    private TextView personOne;
    private TextView personTwo;
    private TextView personThree;
    private TextView personFour;

    @Override
    public void onClick(View v) {
        // Each id maps to a fixed pair. For example, personThree sends its untrimmed text with
        // "HOT0003" and 3. The code and the number come from this switch, not from the layout.
        switch (v.getId()) {
            case R.id.personOne:
                handler.handle(personOne.getText().toString(), "HOT0001", 1);
                break;
            case R.id.personTwo:
                handler.handle(personTwo.getText().toString(), "HOT0002", 2);
                break;
            case R.id.personThree:
                handler.handle(personThree.getText().toString(), "HOT0003", 3);
                break;
            case R.id.personFour:
                handler.handle(personFour.getText().toString(), "HOT0004", 4);
                break;
        }
        // Closes the dialog after any handled click, once the handler has returned.
        pickerDialog.dismiss();
    }


    public ChoicePersonNumberPicker(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;

        initDialog();
        initView();
    }

    private void initDialog() {
        if (pickerDialog == null) {
            pickerDialog = new Dialog(context, R.style.time_dialog);
            // The back key and outside taps are ignored, so picking a choice is the only way out.
            pickerDialog.setCancelable(false);
            pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pickerDialog.setContentView(R.layout.person_number_picker);

            Window window = pickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the window width to the display's full pixel width.
            lp.width = dm.widthPixels;
            window.setAttributes(lp);

        }
    }

    public interface ResultHandler {
        void handle(String selectText, String category, int sign);
    }

    /**
     * Requires initView to have run, which the constructor guarantees before returning.
     */
    public void setTimeDialogTitle(SpannableString msp) {
        choiceTimeDialogTitle.setText(msp);
    }

    private void initView() {
        choiceTimeDialogTitle = (TextView) pickerDialog.findViewById(R.id.choice_time_dialog_title);
        personOne = (TextView) pickerDialog.findViewById(R.id.personOne);
        personTwo = (TextView) pickerDialog.findViewById(R.id.personTwo);
        personThree = (TextView) pickerDialog.findViewById(R.id.personThree);
        personFour = (TextView) pickerDialog.findViewById(R.id.personFour);
        personOne.setOnClickListener(this);
        personTwo.setOnClickListener(this);
        personThree.setOnClickListener(this);
        personFour.setOnClickListener(this);
    }

    public void show() {
        pickerDialog.show();
    }

}
