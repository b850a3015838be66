/*
 * Builds the rows of a payment-type menu from dialog menu items, each row an icon plus a label.
 * Label text is parsed as HTML, so markup in the item name renders as styled text. The item list
 * can be replaced through a setter that returns the adapter for chaining, and getView reads
 * whichever list is current.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syvitra.user.R;

import com.flyco.dialog.entity.DialogMenuItem;

import java.util.ArrayList;

public class PayTypeDialogAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<DialogMenuItem> dialogMenuItems;

    public PayTypeDialogAdapter(Context context, ArrayList<DialogMenuItem> items) {
        this.mContext = context;
        this.dialogMenuItems = items;
    }


    @Override
    public int getCount() {
        return dialogMenuItems.size();
    }


    /**
     * Returns the position itself rather than the menu item. A caller that needs the item reads it
     * through getDialogMenuItems().get(position).
     */
    @Override
    public Object getItem(int position) {
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.v("walletCMB", "getView()");

        DialogMenuItem item = dialogMenuItems.get(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, null);

        TextView      mPayName = (TextView) view.findViewById(R.id.pay_name);
        ImageView mPayIcon = (ImageView) view.findViewById(R.id.pay_icon);

        // Html.fromHtml turns the operation name into styled text. mResId has to be a drawable
        // resource id for the icon to load.
        mPayName.setText(Html.fromHtml(item.mOperName));
        mPayIcon.setImageResource(item.mResId);

        return view;
    }

    public ArrayList<DialogMenuItem> getDialogMenuItems() {
        return dialogMenuItems;
    }

    /**
     * Only replaces the reference. Nothing here notifies the list view, so already drawn rows keep
     * the old items until the adapter is refreshed.
     */
    public PayTypeDialogAdapter setDialogMenuItems(ArrayList<DialogMenuItem> items) {
        this.dialogMenuItems = items;
        return this;
    }
}
