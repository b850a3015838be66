/* Stand-in for Flyco Dialog's DialogMenuItem: one menu row, a name and an icon resource. */
package com.flyco.dialog.entity;

public class DialogMenuItem {

    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }
}
