/*
 * Renders wallet transaction records as either spending rows or recharge rows, chosen per adapter
 * by a type string given to the constructor. Rows are inflated from one layout and recycled
 * through a ViewHolder kept in the view tag. Spending rows hide the way field and use spending
 * labels for time, note and amount. Recharge rows add a paid-and-bonus breakdown when both amounts
 * are non-zero, and map a recharge type code to a channel label.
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
import cn.syvitra.user.entity.WalletRecordInfo;

import java.util.List;

public class RechargeAndSpendAdapter extends BaseAdapter {

    private Context         mContext;
    private List<WalletRecordInfo> mList;
    /**
     * Selects the row format in getView. Only "SpendType" and "ReChargeType" write any text, and
     * any other value leaves a freshly inflated row unfilled. A null value makes the string switch
     * throw.
     */
    private String          walletType;

    public RechargeAndSpendAdapter(Context context, List<WalletRecordInfo> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.walletType = type;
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
        ViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_spend_layout, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // walletType is set only in the constructor, so every row of one adapter takes the same
        // branch. That is why the spend branch can hide the way field without any branch ever
        // showing it again on a recycled row.
        switch (walletType) {
            case "SpendType":
                holder.mRecordWay.setVisibility(View.GONE);

                holder.mRecordTime.setText("消费时间：" + mList.get(position).getDealTime());
                // isEmpty treats a null note and an empty note alike, and both show the
                // placeholder after the label.
                if (TextUtils.isEmpty(mList.get(position).getDealContent())) {
                    holder.mRecordComment.setText("消费备注：" + "暂无");
                } else {
                    holder.mRecordComment.setText("消费备注：" + mList.get(position).getDealContent());
                }
                holder.mRecordMoney.setText("消费金额：¥" + mList.get(position).getDealAmount());
                break;

            case "ReChargeType":
                holder.mRecordTime.setText("充值时间：" + mList.get(position).getDealTime());
                if (TextUtils.isEmpty(mList.get(position).getDealContent())) {
                    holder.mRecordComment.setText("充值备注：" + "暂无");
                } else {
                    holder.mRecordComment.setText("充值备注：" + mList.get(position).getDealContent());
                }
                // The breakdown appears only when both the real amount and the bonus amount are
                // non-zero. For example, deal amount D, real R and bonus P give
                // "充值金额：¥D(实充R元,赠送P元)". If either is zero, only the total is shown.
                if (mList.get(position).getRealRechargeAmount() != 0 && mList.get(position).getPresentRechargeAmount() != 0) {
                    holder.mRecordMoney.setText("充值金额：¥" + mList.get(position).getDealAmount() +
                            "(实充" + mList.get(position).getRealRechargeAmount() + "元,赠送" + mList.get(position).getPresentRechargeAmount() + "元)");
                } else {
                    holder.mRecordMoney.setText("充值金额：¥" + mList.get(position).getDealAmount());
                }
                // Each listed recharge type code maps to a fixed channel label. equals is called
                // on the literal, so a null code falls through every test to the placeholder
                // instead of throwing.
                if ("WRT0002".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：微信充值");
                } else if ("WRT0001".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：支付宝充值");
                } else if ("WRT0006".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：司机支付宝代充值");
                } else if ("WRT0003".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：财务充值");
                } else if ("WRT0004".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：集团分账");
                } else if ("WRT0005".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：兑换码兑换");
                } else if ("WRT0007".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：司机微信代充");
                } else if ("WRT0008".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：一网通充值");
                } else if ("WRT0009".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：司机一网通代充");
                } else if ("WRT0010".equals(mList.get(position).getRechargeType())) {
                    holder.mRecordWay.setText("充值方式：充值卡充值");
                } else {
                    holder.mRecordWay.setText("充值方式：暂无");
                }
                break;
        }


        return convertView;
    }

    /**
     * Four row views that ButterKnife fills through the generated binder. Their ids must exist in
     * item_recharge_spend_layout.
     */
    static class ViewHolder {
        @Bind(R.id.recordTime)
        TextView mRecordTime;
        @Bind(R.id.recordWay)
        TextView mRecordWay;
        @Bind(R.id.recordMoney)
        TextView mRecordMoney;
        @Bind(R.id.recordComment)
        TextView mRecordComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
