/*
 * Renders a list of OrderDetailInfo orders as rows. getView reuses rows through a ViewHolder
 * stored as the view tag. It fills the use time, a type label from getOrderTypeText, location
 * icons for two order types, and start and end text built from the line points and the order
 * addresses. Every view is rewritten on each call, so a recycled row carries nothing over from an
 * earlier item.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 行程页面ListView Adapter
 */
public class HistoryAndWaitingPayJourneyListAdapter extends BaseAdapter {

    private List<OrderDetailInfo> mJourneyList = new ArrayList<>();
    private Context mContext;

    public HistoryAndWaitingPayJourneyListAdapter(Context context, List<OrderDetailInfo> list) {
        mContext = context;
        // The list is used as given. getCount and getItem read it without a null check, so callers
        // must pass a non-null list.
        mJourneyList = list;
    }

    @Override
    public int getCount() {
        return mJourneyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mJourneyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its holder stored as the tag only once. Recycled rows get the
        // holder back from the tag, so the tag must not be replaced elsewhere.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_view_journey_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mJourneyOrderTime.setText(mJourneyList.get(position).getUseCarTime());
        String orderType = mJourneyList.get(position).getOrderType();
        // A call car type of 1 puts "96111 " before the label. For example, OT00002 with type 1
        // shows "96111 预约单".
        if (mJourneyList.get(position).getCallCarType() == 1) {
            holder.mJourneyOrderType.setText("96111 "+getOrderTypeText(orderType));
        } else {
            holder.mJourneyOrderType.setText(getOrderTypeText(orderType));
        }

        // Only fetch and delivery orders show the location icons; other order types clear them,
        // so a reused row does not keep them.
        if ("OT00008".equals(orderType) || "OT00009".equals(orderType)) {
            Drawable beginDrawable = mContext.getResources().getDrawable(R.drawable.help_take_location);
            // setCompoundDrawables draws nothing without bounds, so each icon is first sized to
            // its minimum width and height.
            beginDrawable.setBounds(0, 0, beginDrawable.getMinimumWidth(), beginDrawable.getMinimumHeight());
            Drawable endDrawable = mContext.getResources().getDrawable(R.drawable.help_send_location);
            endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
            holder.mJourneyOrderStartPosition.setCompoundDrawables(beginDrawable, null, null, null);
            holder.mJourneyOrderEndPosition.setCompoundDrawables(endDrawable, null, null, null);
        } else {
            holder.mJourneyOrderStartPosition.setCompoundDrawables(null, null, null, null);
            holder.mJourneyOrderEndPosition.setCompoundDrawables(null, null, null, null);
        }

        //处理起点、终点文字
        OrderDetailInfo info = mJourneyList.get(position);
        // Start text has four cases: line point and address joined with "-" when both exist,
        // either one alone when the other is empty, and "暂无" when both are empty. For example,
        // point A and address B give "A-B".
        if (TextUtils.isEmpty(info.getLineStartingPoint())) {
            holder.mJourneyOrderStartPosition.setText(TextUtils.isEmpty(info.getOrderBeginAddress()) ? "暂无" : info.getOrderBeginAddress());
        } else {
            holder.mJourneyOrderStartPosition.setText(TextUtils.isEmpty(info.getOrderBeginAddress()) ? info.getLineStartingPoint() : info.getLineStartingPoint() + "-" + info.getOrderBeginAddress());
        }

        // End text follows the same four cases, using the line endpoint and the target address.
        if (TextUtils.isEmpty(info.getLineEndpoint())) {
            holder.mJourneyOrderEndPosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? "暂无" : info.getOrderTargetAddress());
        } else {
            holder.mJourneyOrderEndPosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? info.getLineEndpoint() : info.getLineEndpoint() + "-" + info.getOrderTargetAddress());
        }
        return convertView;
    }

    /**
     * Maps an order type code to its label by exact, case-sensitive comparison. A null or unknown
     * code yields an empty label, so the row shows only the prefix, if there is one.
     */
    private String getOrderTypeText(String orderType) {
        if ("OT00001".equals(orderType)) {
            return "立即单";
        } else if ("OT00002".equals(orderType)) {
            return "预约单";
        } else if ("OT00003".equals(orderType)) {
            return "接机单";
        } else if ("OT00004".equals(orderType)) {
            return "送机单";
        } else if ("OT00005".equals(orderType)) {
            return "半日租单";
        } else if ("OT00006".equals(orderType)) {
            return "全日租单";
        } else if ("OT00008".equals(orderType)) {
            return "帮忙取";
        } else if ("OT00009".equals(orderType)) {
            return "帮忙送";
        } else if ("OT00010".equals(orderType)) {
            return "保姆车";
        } else if ("OT00011".equals(orderType)) {
            return "城际专线";
        } else {
            return "";
        }
    }

    /**
     * Holds the four row text views, bound from the ids in the annotations and reused through the
     * row tag.
     */
    static class ViewHolder {
        @Bind(R.id.journeyOrderTime)
        TextView mJourneyOrderTime;
        @Bind(R.id.journeyOrderType)
        TextView mJourneyOrderType;
        @Bind(R.id.journeyOrderStartPosition)
        TextView mJourneyOrderStartPosition;
        @Bind(R.id.journeyOrderEndPosition)
        TextView mJourneyOrderEndPosition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
