/*
 * Binds history place entries into the shared history-contacts row layout. The place goes into the
 * upper text and its detail into the lower one. getView runs for each visible row and reuses the
 * rows that the list view hands back.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.HistoryPositionInfo;

import java.util.List;

/**
 * 地址列表: place name over its detailed address, in the row of the history-contacts list. A null
 * list shows no rows.
 */
public class ChoosePositionAdapter extends BaseAdapter {

    private Context mContext;
    private List<HistoryPositionInfo> mList;

    public ChoosePositionAdapter(Context context, List<HistoryPositionInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row; the list view attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_help_contacts, parent, false);
        }
        // Both texts are set on every bind, which overwrites whatever a recycled row showed
        // before.
        HistoryPositionInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.historyContacts)).setText(info.getPosition());
        ((TextView) convertView.findViewById(R.id.historyAddress)).setText(info.getPositionDetail());
        return convertView;
    }
}
