/*
 * Shows coupons as list rows with name, expiry, spending threshold, face value and a use state.
 * getView reuses the ViewHolder kept in a recycled row's tag, or inflates a new row and stores its
 * holder there. It then writes the CouponInfo at that position into the holder's views. The
 * constructor's list replaces the empty default and must be non-null for getCount.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CouponInfo;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<CouponInfo> mList = new ArrayList<>();

    public CouponAdapter(Context context, List<CouponInfo> list){
        this.mContext=context;
        this.mList=list;
    }

    @Override
    public int getCount() {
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
        ViewHolder h;

        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_layout, null);
            h =new ViewHolder(convertView);
            convertView.setTag(h);
        }else{
            h = (ViewHolder)convertView.getTag();
        }
        // Prefixes 有效期至: (valid until) to the expiry string. The limit value is wrapped as
        // 单次消费…以上可使用, so a limit of 50 reads as usable for a single spend of 50 or more.
        h.mCouponValidTime.setText("有效期至:"+mList.get(position).getCouponExpiredTime());
        h.mCouponName.setText(mList.get(position).getCouponName());
        h.mCouponLimit.setText("单次消费"+mList.get(position).getCouponLimitValue()+"以上可使用");
        // The denomination string is parsed as a float and truncated toward zero, so "20.5" shows
        // as 20 and "10" as 10; a null or non-numeric string makes parseFloat throw.
        h.mCouponMoney.setText(""+(int)Float.parseFloat(mList.get(position).getCouponDenomination()));

        // States 1, 2 and 3 grey out the head and show a state icon; any other value, null
        // included, counts as usable. Each branch sets both the background and the icon
        // visibility, because a recycled row still carries the previous coupon's look.
        if ("1".equals(mList.get(position).getCouponUseState())){
            //已使用
            h.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            h.mCouponState.setImageResource(R.drawable.icon_coupon_used);
            h.mCouponState.setVisibility(View.VISIBLE);
        }else if ("2".equals(mList.get(position).getCouponUseState())) {
            //已过期
            h.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            h.mCouponState.setImageResource(R.drawable.icon_coupon_out_time);
            h.mCouponState.setVisibility(View.VISIBLE);
        }else if ("3".equals(mList.get(position).getCouponUseState())) {
            //已冻结
            h.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_unusable);
            h.mCouponState.setImageResource(R.drawable.icon_coupon_frozen);
            h.mCouponState.setVisibility(View.VISIBLE);
        }else {
            //可使用
            h.mCouponHead.setBackgroundResource(R.drawable.bg_coupon_state_usable);
            h.mCouponState.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder{

        @Bind(R.id.couponName)
        TextView mCouponName;
        @Bind(R.id.couponExpiredTime)
        TextView mCouponValidTime;
        @Bind(R.id.couponLimitValue)
        TextView mCouponLimit;
        @Bind(R.id.couponDenomination)
        TextView mCouponMoney;
        @Bind(R.id.couponState)
        ImageView mCouponState;
        @Bind(R.id.couponHead)
        View mCouponHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
