/*
 * Shows intercity driver trips as rows through a BaseAdapter and passes row button clicks to one
 * outside listener. getView takes the entry at a position and binds a fresh ViewHolder to the row
 * view. It then writes the driver, car, time, price, seat, route and remark texts. After that it
 * sets the badge and buttons from two status fields in turn: first the application state, then the
 * order state, which can override it. Most click handlers call the listener without a null check,
 * so setOnItemSelectClickListener should be called before rows can be clicked.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.IntercityDriverOrderInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.utils.DateUtils;
import cn.syvitra.user.utils.StringUtils;
import cn.syvitra.user.views.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IntercityListAdapter extends BaseAdapter {

    public static final String TAG = "IntercityListAdapter";

    private Context mContext;
    private List<IntercityDriverOrderInfo> intercityList;

    private onItemSelectListener mOnItemSelectListener;
    /**
     * driverOrder and holder are fields rather than locals and are overwritten on each getView
     * call, so they only hold the row bound last. The click handlers never read them.
     */
    private IntercityDriverOrderInfo driverOrder;
    private ViewHolder holder;

    public void setOnItemSelectClickListener(onItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so the count and rows follow later
     * changes to it once notifyDataSetChanged is called.
     */
    public IntercityListAdapter(Context mContext, List<IntercityDriverOrderInfo> intercityList) {
        this.mContext = mContext;
        this.intercityList = intercityList;
    }

    @Override
    public int getCount() {
        return intercityList.size();
    }

    @Override
    public Object getItem(int position) {
        return intercityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        Log.v("logUtils", TAG + "@getItemId");
        // The row id is just the position, so an entry's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.v("logUtils", TAG + "@getView");

        // A recycled row view is reused as it is. A new one is inflated with no parent, so the
        // root layout params in the XML are not resolved against a parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_intercity_item, null);
        }

        driverOrder = intercityList.get(position);
        // A new holder is made on every call, even for a recycled view, so ButterKnife looks up
        // all nineteen views each time. The driver name line below shows only the name's first
        // character followed by a fixed title.
        holder = new ViewHolder(convertView);

        //司机名字
        holder.driverName.setText("司机:" + driverOrder.getDriverName().substring(0, 1) + "师傅");
        //司机工号
        holder.driverNo.setText( "工号：" + driverOrder.getDriverNo());

        //汽车牌照
        holder.carNumber.setText(driverOrder.getCarNumber());
        //汽车品牌
        holder.carBrand.setText(driverOrder.getCarColor()+"·"+ driverOrder.getCarBrand()+"·" + driverOrder.getOrderCarTypeName());

        //出发时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        // The stored departure time must match year-month-day hour:minute. It is reformatted to
        // month, day, hour and minute with Chinese unit marks, which drops the year.
        Date date = DateUtils.getDateByFormat(driverOrder.getLatestDepartureTime(), "yyyy-MM-dd HH:mm");
        holder.latestDepartureTime.setText("出发时间：" + sdf.format(date));
        //单价
        holder.expectCost.setText("单价：" + driverOrder.getExpectCost() + "元");
        //可预约位
        holder.freeSeats.setText("可预订：" + driverOrder.getFreeSeats() + "座");

        //起点
        holder.startDetailPos.setText(TextUtils.isEmpty(driverOrder.getStartLocation()) ? "暂无" : driverOrder.getStartLocation());
        //终点
        holder.endDetailPos.setText(TextUtils.isEmpty(driverOrder.getToPlace()) ? "暂无" : driverOrder.getToPlace());
        //总时长
        holder.realDuration.setText(driverOrder.getDuration() == null ? "0分钟":driverOrder.getDuration());
        //全程公里数
        holder.realDistance.setText("距离" + (driverOrder.getDistance() == null ? "0" : driverOrder.getDistance()) + "公里");
        //设置司机图像
        String driverHeaderImage = driverOrder.getDriverHeaderImage();
        // The image is loaded only when the path is non-empty. The path is appended to
        // Api.imageUrl to form the address, and SIZE_ORIGINAL asks Glide to keep the image's own
        // pixel size instead of the view's size.
        if (!TextUtils.isEmpty(driverHeaderImage)) {
            Glide.with(mContext)
                    .load(Api.imageUrl + driverHeaderImage)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(holder.driverImage);
        }

        //备注信息
        if (!StringUtils.isEmpty(driverOrder.getRemark())) {
            // With no remark, GONE removes the remark line from the layout instead of just hiding
            // it, so it takes up no space.
            holder.driverRemarks.setVisibility(View.VISIBLE);
            holder.driverRemarks.setText("备注：" + driverOrder.getRemark());
        } else {
            holder.driverRemarks.setVisibility(View.GONE);
        }

        //申请单状态
        String status = driverOrder.getApplicationState();
        String driverOrderState = driverOrder.getDriverOrderState();
        // The application state picks one of three cases. Joined shows the blue confirm-boarding
        // button and hides edit. Pending shows edit and cancel under a wait badge. Any other
        // value, including null, leaves only the book button visible.
        if ("AS00002".equals(status)) {
            //已参加、确认上车  AS00002（区分 未服务 已服务）
            holder.editAppoint.setVisibility(View.GONE);
            holder.getOnCar.setText(R.string.confirm_up_car);
            holder.getOnCar.setBackgroundResource(R.drawable.intercity_border_blue);
            holder.getOnCar.setVisibility(View.VISIBLE);

            // Inside the joined case, a served driver order hides cancel and shows the service
            // badge. Any other driver order state keeps cancel visible.
            if ("OS00005".equals(driverOrderState)) {    //已服务状态
                holder.isJoin.setText(R.string.service);
                holder.isJoin.setBackgroundResource(R.drawable.icon_service);
                holder.isJoin.setVisibility(View.VISIBLE);
                holder.appointCar.setVisibility(View.GONE);
                holder.cancelAppointCar.setVisibility(View.GONE);
            } else {                              //未服务状态
                holder.isJoin.setText(R.string.joined);
                holder.isJoin.setBackgroundResource(R.drawable.icon_is_join);
                holder.isJoin.setVisibility(View.VISIBLE);
                holder.appointCar.setVisibility(View.GONE);
                holder.cancelAppointCar.setVisibility(View.VISIBLE);
            }
        } else if ("AS00001".equals(status)) {
            //已预约、待确认  AS00001
            holder.isJoin.setText(R.string.wait_confirm);
            holder.isJoin.setBackgroundResource(R.drawable.icon_comfirm);
            holder.isJoin.setVisibility(View.VISIBLE);
            holder.editAppoint.setVisibility(View.VISIBLE);
            holder.cancelAppointCar.setVisibility(View.VISIBLE);
            holder.getOnCar.setVisibility(View.GONE);
            holder.appointCar.setVisibility(View.GONE);
        } else {
            //预约下单按钮
            holder.appointCar.setVisibility(View.VISIBLE);
            //已参加
            holder.isJoin.setVisibility(View.GONE);
            //确认上车
            holder.getOnCar.setVisibility(View.GONE);
            //修改预约
            holder.editAppoint.setVisibility(View.GONE);
            //取消预约
            holder.cancelAppointCar.setVisibility(View.GONE);
        }

        //订单状态
        String orderState = driverOrder.getOrderState();
        // The order state is applied after the application state and may override it. COS0002
        // relabels the boarding button as confirm arrival in red and hides edit, book and cancel,
        // but keeps the visibility set above; for example, joined plus COS0002 shows only confirm
        // arrival. COS0001 restores the blue boarding look without changing visibility. Any other
        // value hides the boarding button, even for a joined entry.
        if ("COS0002".equals(orderState)) {
            //切换至 确认到达
            holder.getOnCar.setText(R.string.confirm_arrive_car);
            holder.getOnCar.setBackgroundResource(R.drawable.intercity_border_red);
            holder.editAppoint.setVisibility(View.GONE);
            holder.appointCar.setVisibility(View.GONE);
            holder.cancelAppointCar.setVisibility(View.GONE);
        } else if ("COS0001".equals(orderState)) {
            //确认上车按钮
            holder.getOnCar.setText(R.string.confirm_up_car);
            holder.getOnCar.setBackgroundResource(R.drawable.intercity_border_blue);
        } else {
            //其他状态时隐藏 确认上车按钮
            holder.getOnCar.setVisibility(View.GONE);
        }

        // Logs the whole entity through its toString on every bind.
        Log.v(TAG, "driverOrder== " + driverOrder);

        //预约下单监听器
        holder.appointCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking is the only handler that checks for an unset listener, and it shows a
                // toast instead of calling it.
                if (mOnItemSelectListener == null) {
                    Toast.makeText(mContext, "服务不正常，请联系开发人员！", Toast.LENGTH_SHORT).show();
                } else {
                    // position is captured for each row at bind time. The clicked view v is the
                    // only thing that tells the five buttons apart in the callback.
                    mOnItemSelectListener.onSelectClick(position, v);
                }
            }
        });

        //取消预约 监听器
        holder.cancelAppointCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the handlers below, this one calls the listener with no check.
                mOnItemSelectListener.onSelectClick(position, v);
            }
        });

        //修改预约 监听器
        holder.editAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemSelectListener.onSelectClick(position, v);
            }
        });

        //确认上车 监听器
        holder.getOnCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemSelectListener.onSelectClick(position, v);
            }
        });

        //打电话 监听器
        holder.driverPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone icon goes through the same callback, and the adapter itself does
                // nothing with the phone number.
                mOnItemSelectListener.onSelectClick(position, v);
            }
        });
        // Returns the view the holder was bound to, whether it was reused or newly inflated.
        return convertView;
    }

    /**
     * A single callback covers the book, cancel, edit, boarding or arrival, and phone clicks of
     * every row.
     */
    public interface onItemSelectListener {
        void onSelectClick(int position, View v);
    }

    static class ViewHolder {

        @Bind(R.id.isJoin)
        TextView isJoin;
        @Bind(R.id.driver_image)
        RoundImageView driverImage;
        @Bind(R.id.driver_name)
        TextView driverName;
        @Bind(R.id.driver_no)
        TextView driverNo;
        @Bind(R.id.car_number)
        TextView carNumber;
        @Bind(R.id.car_brand)
        TextView carBrand;
        @Bind(R.id.driver_phone)
        ImageView driverPhone;
        @Bind(R.id.latestDepartureTime)
        TextView latestDepartureTime;
        @Bind(R.id.expectCost)
        TextView expectCost;
        @Bind(R.id.freeSeats)
        TextView freeSeats;
        @Bind(R.id.getOnCar)
        TextView getOnCar;
        @Bind(R.id.editAppoint)
        TextView editAppoint;
        @Bind(R.id.appointCar)
        TextView appointCar;
        @Bind(R.id.cancelAppointCar)
        TextView cancelAppointCar;
        @Bind(R.id.driver_remarks)
        TextView driverRemarks;
        @Bind(R.id.startDetailPos)
        TextView startDetailPos;
        @Bind(R.id.endDetailPos)
        TextView endDetailPos;
        @Bind(R.id.realDuration)
        TextView realDuration;
        @Bind(R.id.realDistance)
        TextView realDistance;

        ViewHolder(View view) {
            // Hands the fields to the generated binder, which fails if any id is absent from the
            // view or belongs to a view of another type.
            ButterKnife.bind(this, view);
        }
    }

}
