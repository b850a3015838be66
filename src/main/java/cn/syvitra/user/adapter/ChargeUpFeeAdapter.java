/*
 * Shows recharge amounts as selectable cells, one ChargeUpFeeInfo each, and draws the position
 * given at construction as selected. The two-argument constructor leaves that position at 0, so
 * the first amount is highlighted. Each amount is shown with trailing zeros removed and "元"
 * appended.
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
import cn.syvitra.user.entity.ChargeUpFeeInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChargeUpFeeAdapter extends BaseAdapter{
    public static final String TAG = "ChargeUpFeeAdapter";

    private Context mContext;
    private List<ChargeUpFeeInfo> mChargeUpFeeInfos = new ArrayList<>();
    /**
     * Compared with each row's position; a value outside 0 to size-1 highlights no cell.
     */
    private int mPostion;

    public ChargeUpFeeAdapter(Context context, List<ChargeUpFeeInfo> chargeUpFeeInfos) {
        this.mContext = context;
        this.mChargeUpFeeInfos = chargeUpFeeInfos;
    }

    public ChargeUpFeeAdapter(Context context, List<ChargeUpFeeInfo> chargeUpFeeInfos, int postion) {
        this.mContext = context;
        this.mChargeUpFeeInfos = chargeUpFeeInfos;
        this.mPostion = postion;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getItem then returns null.
        if (mChargeUpFeeInfos != null) {
            return mChargeUpFeeInfos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mChargeUpFeeInfos != null) {
            return mChargeUpFeeInfos.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_charge_up_fee, null);
        }
        // Rows are filled only when the list has entries; otherwise convertView is returned as
        // inflated.
        if (mChargeUpFeeInfos != null && mChargeUpFeeInfos.size() != 0) {
            ChargeUpFeeInfo chargeUpFeeInfo = mChargeUpFeeInfos.get(position);
            // A holder is bound to convertView on every call instead of being kept in its tag.
            viewHolder = new ViewHolder(convertView);

            // Built with position 2, row 2 gets validate_code_background, the
            // green_square_box_line color and setSelected(true), and every other row gets the fail
            // drawable, the other color and setSelected(false). Both branches set all three, so a
            // recycled row never keeps its earlier state.
            if (mPostion == position){
                viewHolder.chargeUpFee.setBackgroundResource(R.drawable.validate_code_background);
                viewHolder.chargeUpFee.setTextColor(mContext.getResources().getColor(R.color.green_square_box_line));
                viewHolder.chargeUpFee.setSelected(true);
            } else {
                viewHolder.chargeUpFee.setBackgroundResource(R.drawable.validate_code_fail);
                viewHolder.chargeUpFee.setTextColor(mContext.getResources().getColor(R.color.not_normal_text_color_1));
                viewHolder.chargeUpFee.setSelected(false);
            }
            // Trailing zeros are dropped, so 50.00 shows as 50 and 50.5 shows as 50.5.
            viewHolder.chargeUpFee.setText(new BigDecimal(String.valueOf(chargeUpFeeInfo.getChargeUpFee())).stripTrailingZeros().toPlainString() + "元");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.charge_up_fee)
        TextView chargeUpFee;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
