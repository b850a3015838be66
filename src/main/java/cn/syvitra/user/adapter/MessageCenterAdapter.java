/*
 * Binds notices to item_message_center rows, setting the title, time and content on every bind.
 * The time is shown exactly as the entity gives it, with no formatting.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.MessageCenterInfo;

import java.util.List;

/**
 * 消息中心列表: title, time and content of each notice.
 */
public class MessageCenterAdapter extends BaseAdapter {

    private Context mContext;
    private List<MessageCenterInfo> mList;

    public MessageCenterAdapter(Context context, List<MessageCenterInfo> list) {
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
        // A row is inflated only when there is none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_center, parent, false);
        }
        MessageCenterInfo info = mList.get(position);
        ((TextView) convertView.findViewById(R.id.itemMessageTitle)).setText(info.getNoticeTitle());
        ((TextView) convertView.findViewById(R.id.itemMessageTime)).setText(info.getNoticeTime());
        ((TextView) convertView.findViewById(R.id.itemMessageContent)).setText(info.getNoticeContent());
        return convertView;
    }
}
