/* Stand-in for Flyco Dialog's OnOperItemClickL: the row picked in an ActionSheetDialog / NormalListDialog. */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
