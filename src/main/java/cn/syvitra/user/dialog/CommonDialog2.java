/*
 * Builds a two-button dialog like CommonDialog, but its body is an image given as a drawable
 * resource id instead of text. Chained setters only store the title, the image id, the button
 * labels and the listeners. setUiBeforShow applies them to the views found in onCreateView. The
 * buttons close nothing on their own, so each click listener must dismiss the dialog when needed.
 */
package cn.syvitra.user.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.dialog.widget.base.BaseDialog;

public class CommonDialog2 extends BaseDialog {

    private boolean isTitleLayVisiable = true;
    private String title;
    private TextView disagreeTv;
    private TextView agreeTv;
    private View.OnClickListener disagreeListener;
    private View.OnClickListener agreeListener;
    private String disagree;
    private String agree;
    private TextView titleContentTv;
    private ImageView contentImage;
    /**
     * Drawable resource id for the body image. The value 0 means none is set, and the layout's own
     * image stays.
     */
    private int content=0;
    private LinearLayout dialogTitleLayout;
    private SpannableStringBuilder titleSpannable;

    public CommonDialog2(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_common2, null);
        titleContentTv = (TextView) inflate.findViewById(R.id.titleContentTv);
        dialogTitleLayout = (LinearLayout) inflate.findViewById(R.id.dialogTitle);
        // The body is looked up under the contentTv id but cast to ImageView, so that id must name
        // an ImageView in dialog_common2.
        contentImage = (ImageView) inflate.findViewById(R.id.contentTv);
        disagreeTv = (TextView) inflate.findViewById(R.id.disagreeTv);
        agreeTv = (TextView) inflate.findViewById(R.id.agreeTv);
        inflate.setScaleX(0.8f);
        inflate.setScaleY(0.8f);
        return inflate;
    }

    public View.OnClickListener getDisagreeListener() {
        return disagreeListener;
    }

    public CommonDialog2 setOnDisagreeClickListener(View.OnClickListener mDisagreeListener) {
        this.disagreeListener = mDisagreeListener;
        return this;
    }

    public View.OnClickListener getAgreeListener() {
        return agreeListener;
    }

    public CommonDialog2 setOnAgreeClickListener(View.OnClickListener mAgreeListener) {
        this.agreeListener = mAgreeListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog2 setTitle(String mTitle) {
        this.title = mTitle;
        return this;
    }

    public SpannableStringBuilder getTitleSpannable() {
        return titleSpannable;
    }

    public CommonDialog2 setTitleSpannable(SpannableStringBuilder mTitleSpannable) {
        this.titleSpannable = mTitleSpannable;
        return this;
    }

    public CommonDialog2 setTitleLayVisiable(boolean titleVisiable) {
        this.isTitleLayVisiable = titleVisiable;
        return this;
    }

    public int getContent() {
        return content;
    }

    public CommonDialog2 setContent(int mContent) {
        this.content = mContent;
        return this;
    }

    public String getDisagree() {
        return disagree;
    }

    public CommonDialog2 setDisagree(String mDisagree) {
        this.disagree = mDisagree;
        return this;
    }

    public String getAgree() {
        return agree;
    }

    public CommonDialog2 setAgree(String mAgree) {
        this.agree = mAgree;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        showAnim(new FadeEnter().duration(100));
        dismissAnim(new FadeExit().duration(100));
        setCanceledOnTouchOutside(false);
        disagreeTv.setOnClickListener(disagreeListener);
        // Listeners and texts are read here, before showing, so setters called afterwards do not
        // reach the views until this runs again.
        agreeTv.setOnClickListener(agreeListener);
        // An empty or null label is skipped, keeping the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            titleContentTv.setText(title);
        }
        // Runs after the plain title, so a non-empty spannable title replaces it, and its
        // ClickableSpans respond to taps.
        if (!TextUtils.isEmpty(titleSpannable)) {
            titleContentTv.setText(titleSpannable);
            titleContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (content!=0) {
            // The id is resolved through the dialog context's resources. An id that is not a
            // drawable makes getDrawable throw.
            contentImage.setImageDrawable(this.getContext().getResources().getDrawable(content));
        }
        if (!TextUtils.isEmpty(disagree)) {
            disagreeTv.setText(disagree);
        }
        if (!TextUtils.isEmpty(agree)) {
            agreeTv.setText(agree);
        }
        // Defaults to visible. GONE removes the title row from the layout instead of leaving a
        // blank gap.
        if (isTitleLayVisiable) {
            dialogTitleLayout.setVisibility(View.VISIBLE);
        } else {
            dialogTitleLayout.setVisibility(View.GONE);
        }
    }
}
