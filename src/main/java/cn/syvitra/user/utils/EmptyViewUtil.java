/*
 * Builds a plain placeholder view for an empty list.
 */
package cn.syvitra.user.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表无数据时显示的视图
 */
public class EmptyViewUtil {
    /**
     * A centred "暂无数据" text filling the list's place; it has no parent yet, the list's
     * setEmptyView places it.
     */
    public static View getEmptyView(Context context, ListView listView) {
        TextView emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        // setTextSize with one argument takes scaled pixels, so the text follows the user's
        // font-size setting.
        emptyView.setTextSize(16);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions lets the gravity centre the text in the whole area the
        // list would fill.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }
}
