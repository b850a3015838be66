/*
 * Feeds a ListView with a user's hitchhike orders, showing each order's earliest departure time
 * and a shortened origin to destination line. Rows are reused through convertView, but the two
 * text views are looked up again on every call because no holder is kept.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.HitchhikeOrder;

import java.util.List;

public class SimpleCarPoolAdapter extends BaseAdapter {

    private Context mContext;
    private List<HitchhikeOrder> mOrder;

    public SimpleCarPoolAdapter(Context mContext, List<HitchhikeOrder> mOrder) {
        this.mContext = mContext;
        this.mOrder = mOrder;
    }

    @Override
    public int getCount() {
        return mOrder.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrder.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HitchhikeOrder order = mOrder.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_car_pool, null);
        }
        TextView timeOfCarPool = (TextView) convertView.findViewById(R.id.timeOfCarPool);
        TextView addressOfCarPool = (TextView) convertView.findViewById(R.id.addressOfCarPool);
        timeOfCarPool.setText(order.getEarliestDepartureTime());
        // Example: origin "ABCDEFGHIJ" and destination "XYZ" give "ABCDEFGH......XYZ"; the six
        // dots are always inserted, even when neither address was shortened.
        String origin = order.getOrigin();
        String destination = order.getDestination();
        // Each address is cut to its first 8 characters
        addressOfCarPool.setText((origin.length()>8?origin.substring(0,8):origin) + "......" + (destination.length()>8?destination.substring(0,8):destination));
        return convertView;
    }
}
