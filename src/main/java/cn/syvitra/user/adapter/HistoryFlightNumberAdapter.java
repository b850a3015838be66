/*
 * Lists the flight number of each earlier order, one reused row per order. Only getFlightNumber is
 * read from each OrderDetailInfo.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 历史航班号: one flight number per earlier order.
 */
public class HistoryFlightNumberAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderDetailInfo> mList;

    public HistoryFlightNumberAdapter(Context context, List<OrderDetailInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is offered for reuse, and its flight number is
        // rewritten on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_flight_number, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.itemFlightNumber)).setText(mList.get(position).getFlightNumber());
        return convertView;
    }
}
