/*
 * Extends the dialog library's menu item with an int sort number, set either at construction or
 * through setSort, and includes it with the inherited name and resource id in toString.
 */
package cn.syvitra.user;

import com.flyco.dialog.entity.DialogMenuItem;

/**
 * 自定义DialogMenuItem
 *
 * MyDialogMenuItem
 */
public class MyDialogMenuItem extends DialogMenuItem {

    public int sort; // 序号

    /**
     * Leaves sort at its default of 0.
     */
    public MyDialogMenuItem(String operName, int resId) {
        super(operName, resId);
    }

    public MyDialogMenuItem(String operName, int resId, int sort) {
        super(operName, resId);
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Returns this so that calls can be chained after construction.
     */
    public MyDialogMenuItem setSort(int sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public String toString() {
        return "MyDialogMenuItem{" + "sort=" + sort + ", mOperName='" + mOperName + '\'' + ", mResId=" + mResId + '}';
    }
}
