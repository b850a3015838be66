/*
 * Shows order detail records in a list view, using the same row layout as the contact list. A row
 * is inflated only when none is passed in for reuse, and it is recycled through a ViewHolder kept
 * in the view tag. Each bind writes the driver name and the start and end addresses.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

public class NannyOrderAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference from the constructor, and read directly by getCount, getItem and getView,
     * so it must not be null.
     */
    private List<OrderDetailInfo> nannyOrderInfos;

    public NannyOrderAdapter(Context context, List<OrderDetailInfo> nannyOrderInfos) {
        mContext = context;
        this.nannyOrderInfos = nannyOrderInfos;
    }

    @Override
    public int getCount() {
        return nannyOrderInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return nannyOrderInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView) {
            // Inflates the contact-info row layout. The holder also binds driver_no and
            // driver_car, so that layout has to contain all five ids or binding fails.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_view_nanny_contact_info, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //在这里绑定数据
        holder.mJourneyDriverName.setText(nannyOrderInfos.get(position).getDriverName());
        holder.mJourneyOrderStartPosition.setText(nannyOrderInfos.get(position).getOrderBeginAddress());
        // A null or empty target address shows the placeholder. Both branches write the end field
        // on every call, so a recycled row never keeps the previous item's address.
        if (TextUtils.isEmpty(nannyOrderInfos.get(position).getOrderTargetAddress())) {
            holder.mJourneyOrderEndPosition.setText("暂无");
        } else {
            holder.mJourneyOrderEndPosition.setText(nannyOrderInfos.get(position).getOrderTargetAddress());
        }

        return convertView;
    }

    /**
     * Five bound views whose ids match the ones the generated binder looks up. getView writes text
     * to only three of them.
     */
    static class ViewHolder {
        @Bind(R.id.driver_name)
        TextView mJourneyDriverName;
        @Bind(R.id.driver_no)
        TextView mJourneyDriverNo;
        @Bind(R.id.driver_car)
        TextView mJourneyDriverCar;
        @Bind(R.id.journeyOrderStartPosition)
        TextView mJourneyOrderStartPosition;
        @Bind(R.id.journeyOrderEndPosition)
        TextView mJourneyOrderEndPosition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
