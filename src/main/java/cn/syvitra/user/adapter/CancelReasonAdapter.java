/*
 * Feeds cancel-order reasons to a list view, one reused item_cancel_reason row per reason. The
 * reason text is the row's only content, and it is reset on every bind.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CancelOrderReason;

import java.util.List;

/**
 * 取消订单原因列表: one reason text per row. The screen highlights the tapped row itself and looks
 * the text up by the id reasonDesc.
 */
public class CancelReasonAdapter extends BaseAdapter {

    private Context mContext;
    private List<CancelOrderReason> mList;

    public CancelReasonAdapter(Context context, List<CancelOrderReason> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_reason, parent, false);
        }
        TextView reasonDesc = (TextView) convertView.findViewById(R.id.reasonDesc);
        // The text is set on every call, even for a recycled row, so it always matches the
        // position.
        reasonDesc.setText(mList.get(position).getReasonDesc());
        return convertView;
    }
}
