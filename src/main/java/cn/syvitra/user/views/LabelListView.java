/*
 * setData makes one styled TextView per GameLabel, and the labels are laid out as a flow.
 * onMeasure and onLayout walk the children with the same rule: a new line starts when a child
 * would pass the content width, with mSpacing between labels and between lines. The ILabelInfo
 * adapter reads each label's name and three colour strings, and parseColor turns each colour into
 * an int or falls back to a default. The text size applies to labels made later and, through
 * setSize, to existing ones. The click listener is read when a label is tapped.
 */
package cn.syvitra.user.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.syvitra.user.entity.GameLabel;
import cn.syvitra.user.inface.ILabelInfo;
import cn.syvitra.user.inface.IOnItemClickListener;

import java.util.ArrayList;

/**
 * 标签云: shows each GameLabel as a rounded label, placed left to right and wrapped onto new
 * lines. Colours are hex strings without "#" (e.g. "663300"); an empty colour keeps the default
 * (dark text, no fill, grey outline). A tap on a label reports its name and position.
 */
public class LabelListView extends ViewGroup {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_STROKE_COLOR = 0xFFBDBDBD;

    /**
     * Maps the GameLabel fields, with their names as they stand, onto the ILabelInfo getters.
     */
    private final ILabelInfo<GameLabel> mLabelInfo = new ILabelInfo<GameLabel>() {
        @Override
        public String getBackgroundColor(GameLabel item) {
            return item.backgroudColor;
        }

        @Override
        public String getTextColor(GameLabel item) {
            return item.textColor;
        }

        @Override
        public String getStrokeColor(GameLabel item) {
            return item.strokeColor;
        }

        @Override
        public String getLabelName(GameLabel item) {
            return item.name;
        }
    };

    /**
     * Text size in sp for labels made from now on; the default is 14.
     */
    private int mTextSize = 14;
    private int mSpacing;
    private IOnItemClickListener mListener;

    public LabelListView(Context context) {
        this(context, null);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten dp, truncated to pixels: 15 px at density 1.5 and 27 px at 2.75.
        mSpacing = dp(10);
    }

    /**
     * Text size of the labels, in sp.
     */
    public void setSize(int size) {
        mTextSize = size;
        // Every child is a TextView made by createLabel, which this cast relies on.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setData(ArrayList<GameLabel> labels) {
        // Replaces all labels, so positions start again at 0; a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            addView(createLabel(labels.get(i), i));
        }
    }

    public void setOnClickListener(IOnItemClickListener listener) {
        mListener = listener;
    }

    private TextView createLabel(GameLabel label, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setText(mLabelInfo.getLabelName(label));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(parseColor(mLabelInfo.getTextColor(label), DEFAULT_TEXT_COLOR));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(15));
        background.setColor(parseColor(mLabelInfo.getBackgroundColor(label), Color.TRANSPARENT));
        background.setStroke(dp(1), parseColor(mLabelInfo.getStrokeColor(label), DEFAULT_STROKE_COLOR));
        textView.setBackground(background);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the text currently shown and the label's index in the list given to
                    // setData.
                    mListener.onClick(textView.getText().toString(), position);
                }
            }
        });
        return textView;
    }

    private static int parseColor(String hex, int defaultColor) {
        if (TextUtils.isEmpty(hex)) {
            return defaultColor;
        }
        try {
            // Adds "#" when it is missing, so "663300" and "#663300" both parse; eight-digit ARGB
            // strings work too.
            return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        } catch (IllegalArgumentException e) {
            // A malformed colour falls back to the default instead of throwing out of setData.
            return defaultColor;
        }
    }

    private int dp(int value) {
        // Truncates rather than rounds, unlike ScreenUtils.dpToPx.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In UNSPECIFIED mode there is no width limit, so every label goes on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        // A child may be at most as wide as the line, so a long label wraps its own text instead
        // of overflowing.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, lineWidth), MeasureSpec.AT_MOST);
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test puts a child wider than the line on a line of its own, without an
            // empty line before it. Example: a 300 px line, labels of 120 px and spacing 10: after
            // two labels x is 260, 260 + 120 > 300, so the third starts a new line.
            if (x > 0 && x + child.getMeasuredWidth() > lineWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            // x includes a trailing spacing, which is subtracted when tracking the widest line.
            usedWidth = Math.max(usedWidth, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // The height is the finished lines, each with its spacing, plus the last line's height.
        // With no children both are 0 and only the padding remains.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap test uses the width actually assigned and repeats onMeasure's rule, so lines
        // break in the same places when that width equals the measured line width.
        int lineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > lineWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            // Children keep their measured size and are placed from the top-left padding. Lines
            // are top-aligned, so a shorter label is not centred within its line.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
