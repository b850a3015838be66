/*
 * Offers a bottom sheet of seven fixed message labels, passes the text of the tapped label to a
 * ResultHandler, and then closes. The constructor fills labelList first, then creates the dialog,
 * then binds the LabelListView to the list, so the data must exist before initView passes it to
 * setData. Selections go from the LabelListView's IOnItemClickListener straight to the handler.
 * There is no cancel path and the dialog is not cancelable.
 */
package cn.syvitra.user.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.GameLabel;
import cn.syvitra.user.inface.IOnItemClickListener;
import cn.syvitra.user.views.LabelListView;

import java.util.ArrayList;

public class LeaveMessagePicker {
    private ResultHandler handler;
    private LabelListView mLabelListView;
    private TextView choiceTimeDialogTitle;
    private Context context;
    private Dialog pickerDialog;

    /**
     * Filled once in initDatas and handed to the label view; the order of this list is the order
     * given to setData.
     */
    private ArrayList<GameLabel> labelList = new ArrayList<>();

    public interface ResultHandler {
        void handle(String selectText);
    }

    public LeaveMessagePicker(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;

        initDatas();
        initDialog();
        initView();

    }

    /**
     * Each label gets a name and a text color, and its background and stroke colors are set to
     * empty strings. Only the last label differs, as described below.
     */
    private void initDatas() {
        // 设置成固定的字符串
        GameLabel gameLabel = new GameLabel();
        gameLabel.name = "有宝宝，请照顾";
        gameLabel.textColor = "663300";
        gameLabel.backgroudColor = "";
        gameLabel.strokeColor = "";
        labelList.add(gameLabel);

        GameLabel gameLabe2 = new GameLabel();
        gameLabe2.name = "有老人，请照顾";
        gameLabe2.textColor = "663300";
        gameLabe2.backgroudColor = "";
        gameLabe2.strokeColor = "";
        labelList.add(gameLabe2);

        GameLabel gameLabel3 = new GameLabel();
        gameLabel3.name = "带宠物，它很乖";
        gameLabel3.textColor = "663300";
        gameLabel3.backgroudColor = "";
        gameLabel3.strokeColor = "";
        labelList.add(gameLabel3);

        GameLabel gameLabel4 = new GameLabel();
        gameLabel4.name = "有孕妇，请照顾";
        gameLabel4.textColor = "663300";
        gameLabel4.backgroudColor = "";
        gameLabel4.strokeColor = "";
        labelList.add(gameLabel4);

        GameLabel gameLabel5 = new GameLabel();
        gameLabel5.name = "替人下单，请联系我";
        gameLabel5.textColor = "663300";
        gameLabel5.backgroudColor = "";
        gameLabel5.strokeColor = "";
        labelList.add(gameLabel5);

        GameLabel gameLabel6 = new GameLabel();
        gameLabel6.name = "优先高速";
        gameLabel6.textColor = "663300";
        gameLabel6.backgroudColor = "";
        gameLabel6.strokeColor = "";
        labelList.add(gameLabel6);

        GameLabel gameLabel7 = new GameLabel();
        // Unlike the first six labels, this one uses a different text color and sets a stroke
        // color equal to that text color.
        gameLabel7.name = "带有行李";
        gameLabel7.textColor = "CC33FF";
        gameLabel7.backgroudColor = "";
        gameLabel7.strokeColor = "CC33FF";
        labelList.add(gameLabel7);
    }

    private void initDialog() {
        if (pickerDialog == null) {
            pickerDialog = new Dialog(context, R.style.time_dialog);
            // The back key and outside taps are ignored, so the only way to close the dialog is to
            // choose a label.
            pickerDialog.setCancelable(false);
            // Must come before setContentView, as Android requires for window features.
            pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pickerDialog.setContentView(R.layout.leave_message_picker);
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

    public void setTimeDialogTitle(SpannableString msp) {
        choiceTimeDialogTitle.setText(msp);
    }

    private void initView() {
        choiceTimeDialogTitle = (TextView) pickerDialog.findViewById(R.id.choice_time_dialog_title);
        mLabelListView = (LabelListView) pickerDialog.findViewById(R.id.label_list_view);
        // The size is set before setData, so the labels are laid out with it already in place.
        mLabelListView.setSize(15);
        mLabelListView.setData(labelList);
        // Only the selected text is forwarded to the handler; the position argument is ignored.
        mLabelListView.setOnClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(String selectText, int position) {
                handler.handle(selectText);
                // Dismissal comes after the handler call, so the handler runs while the dialog is
                // still showing.
                pickerDialog.dismiss();
            }
        });

    }

    public void show() {
        pickerDialog.show();
    }
}
