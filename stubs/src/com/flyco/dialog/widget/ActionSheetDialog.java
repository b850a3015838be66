/* Stand-in for Flyco Dialog's ActionSheetDialog: a bottom sheet with a title, the caller's adapter in a
 * ListView (unwrapped, so parent.getAdapter() is that adapter) and a cancel button. A row tap only calls the
 * OnOperItemClickL; the cancel button dismisses. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final BaseAdapter mAdapter;
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;
    private ListView mLv;
    private TextView mTvCancel;

    private String mTitle;
    private float mTitleTextSize = 16;
    private int mTitleBgColor = Color.parseColor("#F2F2F2");
    private int mTitleTextColor = Color.parseColor("#8F8F8F");
    private float mTitleHeight = 48;
    private int mLvBgColor = Color.WHITE;
    private float mCornerRadius = 5;
    private String mCancelText = "取消";
    private int mCancelTextColor = Color.parseColor("#44A2FF");
    private float mCancelTextSize = 17;

    /** animateView is not used (callers pass null). */
    public ActionSheetDialog(Context context, BaseAdapter adapter, View animateView) {
        // Unlike Flyco's ActionSheetDialog, which by default slides the sheet in and out from the
        // bottom and animates a non-null animateView behind it, this stub plays only the
        // animations set through showAnim and dismissAnim.
        super(context, true);
        mAdapter = adapter;
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView() {
        int gap = dp2px(8);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mLv = new ListView(mContext);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(mLv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelParams.topMargin = gap;
        root.addView(mTvCancel, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        float r = dp2px(mCornerRadius);
        boolean hasTitle = !TextUtils.isEmpty(mTitle);
        mTvTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        mTvTitle.getLayoutParams().height = dp2px(mTitleHeight);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setBackgroundDrawable(CornerUtils.cornerDrawable(mTitleBgColor, new float[]{r, r, r, r, 0, 0, 0, 0}));
        mLv.setBackgroundDrawable(CornerUtils.cornerDrawable(mLvBgColor,
                hasTitle ? new float[]{0, 0, 0, 0, r, r, r, r} : new float[]{r, r, r, r, r, r, r, r}));
        mTvCancel.setText(mCancelText);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCancelTextSize);
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setBackgroundDrawable(CornerUtils.cornerDrawable(mLvBgColor, r));
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    /** The Dialog's own title call names the sheet's title too (WalletActivity shows its discount text so). */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title == null ? null : title.toString();
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    public ActionSheetDialog titleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return this;
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    /** In dp. */
    public ActionSheetDialog titleHeight(float titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    /** Background of the list and the cancel button. */
    public ActionSheetDialog lvBgColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        return this;
    }

    /** Colours only the sheet's own rows; the caller's adapter draws its rows itself, so it has no effect here. */
    public ActionSheetDialog itemTextColor(int itemTextColor) {
        return this;
    }

    /** In dp. */
    public ActionSheetDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ActionSheetDialog cancelText(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
        return this;
    }

    /** In sp. */
    public ActionSheetDialog cancelTextSize(float cancelTextSize) {
        mCancelTextSize = cancelTextSize;
        return this;
    }
}
