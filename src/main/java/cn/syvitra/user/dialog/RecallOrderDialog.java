/*
 * Configurable dialog with a title line, a content line, a grid view, a checkbox and disagree and
 * agree buttons. Chained setters store texts, spannables and listeners. onCreateView inflates the
 * layout and fills the public view fields, and setUiBeforShow then attaches the listeners and
 * applies the texts. Any value left empty keeps the layout's own text. The public view fields stay
 * null until onCreateView has run.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class RecallOrderDialog extends BaseDialog<RecallOrderDialog> {

    private String title;
    /**
     * Applied after title, so when both are non-empty this one is what the title line shows.
     */
    private SpannableStringBuilder titleSpannable;
    private String content;
    private String disagree;
    private String agree;
    private SpannableStringBuilder contentSpannable;
    private View.OnClickListener disagreeListener;

    private Context mContext;
    /**
     * Public so callers can reach the views directly. This class sets nothing on the grid view or
     * the checkbox, so callers fill them through these fields once the view exists.
     */
    public TextView titleContentTv;
    public TextView chargeUpFeeTitle;
    public GridView chargeUpFeeGridView;
    public CheckBox isArgeeChargeUpFee;
    public TextView disagreeTv;
    public TextView agreeTv;

    public View.OnClickListener getDisagreeListener() {
        return disagreeListener;
    }

    public RecallOrderDialog setOnDisagreeClickListener(View.OnClickListener listener) {
        this.disagreeListener = listener;
        return this;
    }

    private View.OnClickListener agreeListener;

    public View.OnClickListener getAgreeListener() {
        return agreeListener;
    }

    public RecallOrderDialog setOnAgreeClickListener(View.OnClickListener listener) {
        this.agreeListener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public RecallOrderDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpannableStringBuilder getTitleSpannable() {
        return titleSpannable;
    }

    public RecallOrderDialog setTitleSpannable(SpannableStringBuilder titleSpannable) {
        this.titleSpannable = titleSpannable;
        return this;
    }

    public String getContent() {
        return content;
    }

    public RecallOrderDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public RecallOrderDialog setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
        return this;
    }

    public String getDisagree() {
        return disagree;
    }

    public RecallOrderDialog setDisagree(String disagree) {
        this.disagree = disagree;
        return this;
    }

    public String getAgree() {
        return agree;
    }

    public RecallOrderDialog setAgree(String agree) {
        this.agree = agree;
        return this;
    }

    /**
     * Keeps the context passed in; no method shown here reads it.
     */
    public RecallOrderDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_recall_order, null);
        titleContentTv = (TextView) inflate.findViewById(R.id.titleContentTv);
        chargeUpFeeTitle = (TextView) inflate.findViewById(R.id.chargeUpFee_tiltle);
        isArgeeChargeUpFee = (CheckBox) inflate.findViewById(R.id.is_agree_chargeUpFee);
        chargeUpFeeGridView = (GridView) inflate.findViewById(R.id.chargeUpFeeGridView);
        disagreeTv = (TextView) inflate.findViewById(R.id.disagreeTv);
        agreeTv = (TextView) inflate.findViewById(R.id.agreeTv);

        // Draws the content at 80% of its laid-out width and height.
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);

        // Takes the listener stored when this hook runs; a listener set later is not attached.
        disagreeTv.setOnClickListener(disagreeListener);

        agreeTv.setOnClickListener(agreeListener);


        // TextUtils.isEmpty treats null and zero-length text alike, so either leaves the layout's
        // title text in place.
        if (!TextUtils.isEmpty(title))
            titleContentTv.setText(title);
        // The title is written a second time here, so the spannable wins. For example, with title
        // "A" and a spannable "B", the line shows "B".
        if (!TextUtils.isEmpty(titleSpannable)) {
            titleContentTv.setText(titleSpannable);
            // LinkMovementMethod lets clickable spans in the text respond to taps; a plain setText
            // does not do that.
            titleContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (!TextUtils.isEmpty(content))
            chargeUpFeeTitle.setText(content);
        // Same order as for the title: a non-empty contentSpannable replaces the content string on
        // the same view.
        if (!TextUtils.isEmpty(contentSpannable)) {
            chargeUpFeeTitle.setText(contentSpannable);
            chargeUpFeeTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Button labels change only for non-empty values; otherwise the layout's labels stay.
        if (!TextUtils.isEmpty(disagree))
            disagreeTv.setText(disagree);

        if (!TextUtils.isEmpty(agree))
            agreeTv.setText(agree);

    }
}
