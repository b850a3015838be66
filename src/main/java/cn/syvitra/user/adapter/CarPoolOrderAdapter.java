/*
 * Adapts a list of drivers' carpool orders to list rows and lets the rider apply to one of them.
 * Each row shows origin, destination, free seats and earliest departure time. Its apply button
 * opens ApplyToTravelTogetherActivity with both the tapped driver order and the rider's own order
 * from the constructor. Rows are recycled through a ButterKnife-bound holder kept in the view tag.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.activities.ApplyToTravelTogetherActivity;
import cn.syvitra.user.entity.HitchhikeOrder;

import java.util.List;

/**
 * 附近拼车订单列表的适配器
 */
public class CarPoolOrderAdapter extends BaseAdapter {

    private Context mContext;

    private List<HitchhikeOrder> mList;
    /**
     * The rider's own order, passed unchanged into every apply Intent.
     */
    private HitchhikeOrder mCustomerCarPoolOrder;

    public CarPoolOrderAdapter(Context context, List<HitchhikeOrder> mDriverCarPoolOrders, HitchhikeOrder customerCarPoolOrder) {
        this.mContext = context;
        this.mList = mDriverCarPoolOrders;
        this.mCustomerCarPoolOrder = customerCarPoolOrder;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because getCount reads its size directly.
        return mList.size();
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
        ViewHolder viewHolder;
        final HitchhikeOrder order = mList.get(position);
        Log.v("adapterBeginAddress==", order.getOrigin());
        // A new row is inflated, and its holder stored in the tag, only when there is no view to
        // recycle. A recycled row hands back the holder made when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_near_car_pool_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.beginAddress.setText(order.getOrigin());
        viewHolder.arriveAddress.setText(order.getDestination());
        viewHolder.releaseSeat.setText("余座：" + order.getFreeSeatNumber());
        viewHolder.timeWithCarPoolOrder.setText(order.getEarliestDepartureTime());
        // The listener is replaced on every call, so the captured order always matches the current
        // position, even when the row was recycled from another one.
        viewHolder.applyCarPool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ApplyToTravelTogetherActivity.class);
                intent.putExtra("driverCarPoolOrder", order);
                intent.putExtra("customerCarPoolOrder", mCustomerCarPoolOrder);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.beginAddress)
        TextView beginAddress;
        @Bind(R.id.arriveAddress)
        TextView arriveAddress;
        @Bind(R.id.releaseSeat)
        TextView releaseSeat;
        @Bind(R.id.timeWithCarPoolOrder)
        TextView timeWithCarPoolOrder;
        @Bind(R.id.applyCarPool)
        TextView applyCarPool;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
