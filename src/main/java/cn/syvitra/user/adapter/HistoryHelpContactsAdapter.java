/*
 * Shows saved contacts, one row each: name and phone in one view, place and house number in
 * another. When no row is recycled, getView inflates item_history_help_contacts. It binds a new
 * ViewHolder to the row on every call and writes both texts from the item at that position.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.HistoryHelpContactsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人历史记录
 */
public class HistoryHelpContactsAdapter extends BaseAdapter {

    private List<HistoryHelpContactsInfo> mHistoryInfos = new ArrayList<>();
    private Context mContext;

    public HistoryHelpContactsAdapter(Context context, List<HistoryHelpContactsInfo> list) {
        mContext = context;
        mHistoryInfos = list;
    }

    /**
     * A null list counts as empty here, so the list shows no rows.
     */
    @Override
    public int getCount() {
        if (mHistoryInfos != null) {
            return mHistoryInfos.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return mHistoryInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_help_contacts, null);
        }

        // A null or empty list returns the inflated row without setting any text.
        if (mHistoryInfos == null || mHistoryInfos.size() == 0) {
            return convertView;
        }
        HistoryHelpContactsInfo info = mHistoryInfos.get(position);

        final ViewHolder viewHolder = new ViewHolder(convertView);

        // The values are joined with one space. String concatenation turns a null field into the
        // text "null".
        viewHolder.historyContacts.setText(info.getContactName() + " " + info.getContactPhone());
        viewHolder.historyAddress.setText(info.getPositionDetail() + " " + info.getHouseNumber());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.historyContacts)
        TextView historyContacts;
        @Bind(R.id.historyAddress)
        TextView historyAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
