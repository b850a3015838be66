/*
 * Supplies rows for a list of trips that can be invoiced, each showing order time, payable amount,
 * shortened start and end addresses and a checkbox. Checkbox state lives in the public
 * checkBoxMap, keyed by list position. initData rebuilds the map whenever a list arrives through
 * the constructor or setList, and positions listed in doubleSelectionList start as checked.
 * getView only reads the map; nothing in this class writes to it after initData.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 开票行程列表适配器
 */

public class InvoiceJourneyAdapter extends BaseAdapter {

    /**
     * Declared public, and its checkbox field too, which lets code outside this package reach a
     * row's checkbox through the view tag.
     */
    public static class ViewHolder {
        @Bind(R.id.itemInvoiceJourneyInvoiceMoney)
        TextView mItemInvoiceJourneyInvoiceMoney;//可开发票金额
        @Bind(R.id.itemInvoiceJourneyTime)
        TextView mItemInvoiceJourneyTime;//订单时间
        @Bind(R.id.itemInvoiceJourneyStartPosition)
        TextView mItemInvoiceJourneyStartPosition;//起点位置
        @Bind(R.id.itemInvoiceJourneyArrivePosition)
        TextView mItemInvoiceJourneyArrivePosition;//终点位置
        @Bind(R.id.itemInvoiceJourneyCheckBox)
        public AppCompatCheckBox mItemInvoiceJourneyCheckBox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static final String TAG = "InvoiceJourneyAdapter";
    private Context mContext;
    private List<OrderDetailInfo> mList;
    /**
     * After initData it holds one entry for each position from 0 to list size minus 1; a null or
     * empty list leaves it empty.
     */
    public Map<Integer, Boolean> checkBoxMap; // 存放所有复选框的选中状态（key-位置，value-状态）

    public InvoiceJourneyAdapter(Context context, List<OrderDetailInfo> list, List<String> doubleSelectionList) {
        super();
        this.mContext = context;
        mList = list;
        initData(mList, doubleSelectionList);
    }

    /**
     * Rebuilds every checkbox state from doubleSelectionList, so selections kept only in the old
     * checkBoxMap are lost; the view is not notified here.
     */
    public void setList(List<OrderDetailInfo> list, List<String> doubleSelectionList) {
        mList = list;
        initData(mList, doubleSelectionList);
    }

    /**
     * 初始化数据的选中状态
     *
     * @param list                用车信息
     * @param doubleSelectionList 已经选中过的信息
     */
    private void initData(List<OrderDetailInfo> list, List<String> doubleSelectionList) {
        Log.v(TAG, "checkBoxMap=" + checkBoxMap);
        // A fresh map replaces the old one, so entries for positions of a longer previous list do
        // not linger.
        checkBoxMap = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                checkBoxMap.put(index, false);

                //如果选中过，改变选中状态
                if (doubleSelectionList != null && doubleSelectionList.size() > 0) {
                    for (int doubleSelectionIndex = 0; doubleSelectionIndex < doubleSelectionList.size(); doubleSelectionIndex++) {
                        // Each entry of doubleSelectionList must be a decimal position string, or
                        // parseInt throws. With entries "0" and "2" over a three-item list, the
                        // map ends as 0 true, 1 false, 2 true; entries beyond the list are
                        // ignored.
                        if (index == Integer.parseInt(doubleSelectionList.get(doubleSelectionIndex))) {
                            checkBoxMap.put(index, true);
                        }
                    }
                }

            }
        }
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_journey_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A position past the list's end returns the row unchanged, so a recycled row keeps
        // whatever it last showed.
        if (mList != null && mList.size() > position) {
            Date date = DateUtils.getDateByFormat(mList.get(position).getUseCarTime(), "yyyy-MM-dd HH:mm:ss");

            viewHolder.mItemInvoiceJourneyTime.setText(DateUtils.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss"));//订单时间
            viewHolder.mItemInvoiceJourneyInvoiceMoney.setText("¥" + mList.get(position).getRealPayTotal());//可开发票金额

            //起点位置
            if (mList.get(position).getOrderBeginAddress().length() >= 12) {
                viewHolder.mItemInvoiceJourneyStartPosition.setText(mList.get(position).getOrderBeginAddress().substring(0, 12) + "...");
            } else {
                viewHolder.mItemInvoiceJourneyStartPosition.setText(mList.get(position).getOrderBeginAddress());
            }

            //终点位置
            if (mList.get(position).getOrderTargetAddress().length() >= 11) {
                viewHolder.mItemInvoiceJourneyArrivePosition.setText(mList.get(position).getOrderTargetAddress().substring(0, 10) + "...");
            } else {
                viewHolder.mItemInvoiceJourneyArrivePosition.setText(mList.get(position).getOrderTargetAddress());
            }

            // The map value is unboxed into setChecked, so it needs an entry for this position.
            // That holds as long as mList and the map were set together through the constructor or
            // setList.
            viewHolder.mItemInvoiceJourneyCheckBox.setChecked(checkBoxMap.get(position));
        }


        return view;
    }
}
