/*
 * Builds a general two-button dialog from a title, a message and two button labels, each set
 * beforehand through chained setters. The setters only store values. setUiBeforShow copies those
 * values into the views that onCreateView found and attaches the two click listeners. Neither
 * button closes the dialog by itself, so each listener decides whether to dismiss. The title and
 * the message can be plain strings or SpannableStringBuilder values with clickable spans.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class CommonDialog extends BaseDialog {
    private SpannableStringBuilder contentSpannable;
    /**
     * Defaults to true, so the title row shows unless setTitleLayVisiable(false) is called before
     * show.
     */
    private boolean isTitleLayVisiable = true;
    private String content;
    private SpannableStringBuilder titleSpannable;
    private String title;
    private TextView disagreeTv;
    private TextView agreeTv;
    private View.OnClickListener disagreeListener;
    private View.OnClickListener agreeListener;
    private String disagree;
    private String agree;
    private TextView titleContentTv;
    private TextView contentTv;
    private LinearLayout dialogTitleLayout;

    public CommonDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_common, null);
        titleContentTv = (TextView) inflate.findViewById(R.id.titleContentTv);
        dialogTitleLayout = (LinearLayout) inflate.findViewById(R.id.dialogTitle);
        contentTv = (TextView) inflate.findViewById(R.id.contentTv);
        disagreeTv = (TextView) inflate.findViewById(R.id.disagreeTv);
        agreeTv = (TextView) inflate.findViewById(R.id.agreeTv);
        // Shrinks the view to 80 percent of its size in both directions.
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        // Only finds the views here. Texts and listeners are applied later in setUiBeforShow.
        return inflate;
    }

    public View.OnClickListener getDisagreeListener() {
        return disagreeListener;
    }

    public CommonDialog setOnDisagreeClickListener(View.OnClickListener mDisagreeListener) {
        this.disagreeListener = mDisagreeListener;
        return this;
    }

    public View.OnClickListener getAgreeListener() {
        return agreeListener;
    }

    public CommonDialog setOnAgreeClickListener(View.OnClickListener mAgreeListener) {
        this.agreeListener = mAgreeListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog setTitle(String mTitle) {
        this.title = mTitle;
        return this;
    }

    public SpannableStringBuilder getTitleSpannable() {
        return titleSpannable;
    }

    public CommonDialog setTitleSpannable(SpannableStringBuilder mTitleSpannable) {
        this.titleSpannable = mTitleSpannable;
        return this;
    }

    public String getContent() {
        return content;
    }

    public CommonDialog setContent(String mContent) {
        this.content = mContent;
        return this;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public CommonDialog setTitleLayVisiable(boolean titleVisiable) {
        this.isTitleLayVisiable = titleVisiable;
        return this;
    }

    public CommonDialog setContentSpannable(SpannableStringBuilder mContentSpannable) {
        this.contentSpannable = mContentSpannable;
        return this;
    }

    public String getDisagree() {
        return disagree;
    }

    public CommonDialog setDisagree(String mDisagree) {
        this.disagree = mDisagree;
        return this;
    }

    public String getAgree() {
        return agree;
    }

    public CommonDialog setAgree(String mAgree) {
        this.agree = mAgree;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);
        // The listeners are read only at this point, so changing them while the dialog is visible
        // does not reach the buttons.
        disagreeTv.setOnClickListener(disagreeListener);
        agreeTv.setOnClickListener(agreeListener);
        // An empty or null string is skipped, and the layout's own text stays in place.
        if (!TextUtils.isEmpty(title)) {
            titleContentTv.setText(title);
        }
        // This is checked after the plain title, so when both are set the spannable wins.
        // LinkMovementMethod makes its ClickableSpans respond to taps.
        if (!TextUtils.isEmpty(titleSpannable)) {
            titleContentTv.setText(titleSpannable);
            titleContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
        }
        // The message follows the same order: a non-empty contentSpannable replaces content.
        if (!TextUtils.isEmpty(contentSpannable)) {
            contentTv.setText(contentSpannable);
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(disagree)) {
            disagreeTv.setText(disagree);
        }
        if (!TextUtils.isEmpty(agree)) {
            agreeTv.setText(agree);
        }
        // GONE, not INVISIBLE, so the hidden title row takes up no space.
        if (isTitleLayVisiable) {
            dialogTitleLayout.setVisibility(View.VISIBLE);
        } else {
            dialogTitleLayout.setVisibility(View.GONE);
        }
    }
}
