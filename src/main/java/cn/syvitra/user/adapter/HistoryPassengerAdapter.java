/*
 * Shows earlier passengers by reusing the history-contacts row layout. The name goes into the view
 * named historyContacts and the phone into historyAddress, so here the view ids do not describe
 * the data they hold.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.ContactsInfo;

import java.util.List;

/**
 * 历史乘车人: name over phone number, in the row of the history-contacts list.
 */
public class HistoryPassengerAdapter extends BaseAdapter {

    private Context mContext;
    private List<ContactsInfo> mList;

    public HistoryPassengerAdapter(Context context, List<ContactsInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_help_contacts, parent, false);
        }
        // Name and phone are both set on each bind, replacing a recycled row's old values.
        ContactsInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.historyContacts)).setText(info.getPassengerName());
        ((TextView) convertView.findViewById(R.id.historyAddress)).setText(info.getPassengerPhone());
        return convertView;
    }
}
