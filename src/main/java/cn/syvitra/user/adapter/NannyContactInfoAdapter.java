/*
 * Supplies a list view with one row per nanny contact record: the booking date range, a short
 * driver title, the driver's work number, car type and brand, and the start and end addresses.
 * getView inflates a row layout only when no recycled row is passed in. It keeps the row's bound
 * views in a ViewHolder stored as the view tag, and reuses both when the list hands back a
 * recycled row. Item ids are simply list positions.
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
import cn.syvitra.user.entity.NannyContactInfo;

import java.util.ArrayList;
import java.util.List;

public class NannyContactInfoAdapter extends BaseAdapter {

    /**
     * The constructor replaces the empty initial list with the caller's list and holds it by
     * reference. getCount, getItem and getView all read the caller's list directly.
     */
    private List<NannyContactInfo> nannyContactInfos = new ArrayList<>();
    private Context mContext;

    public NannyContactInfoAdapter(Context context, List<NannyContactInfo> nannyContactInfos) {
        mContext = context;
        this.nannyContactInfos = nannyContactInfos;
    }

    @Override
    public int getCount() {
        return nannyContactInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return nannyContactInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no row is available for reuse, so a new row is inflated and a
        // holder is bound to it. Otherwise the holder stored in the tag is taken back, which skips
        // the view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_view_nanny_contact_info, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //在这里绑定数据
        String useTime = nannyContactInfos.get(position).getUseCarDates().get(0) + "~" +
                nannyContactInfos.get(position).getUseCarDates().get(nannyContactInfos.get(position).getUseCarDates().size()-1);
        // The date text joins the first and last use dates with a tilde. For example, dates [A, B,
        // C] give "A~C", and a single date D gives "D~D". An empty date list makes get(0) throw.
        holder.mJourneyOrderDate.setText(useTime);
        // Keeps only the first character of the driver name. An empty name shows no character.
        String driverName = nannyContactInfos.get(position).getDriverName();
        // Math.min keeps the substring end within bounds. For example, a three-character name
        // yields its first character followed by the suffix 师傅, and an empty name yields the
        // suffix alone.
        holder.mJourneyDriverName.setText(driverName.substring(0, Math.min(1, driverName.length())) + "师傅");
        holder.mJourneyDriverNo.setText("工号：" + nannyContactInfos.get(position).getDriverNo());
        holder.mJourneyDriverCar.setText(nannyContactInfos.get(position).getCarTypeName() + "·" + nannyContactInfos.get(position).getCarBrand());
        holder.mJourneyOrderStartPosition.setText(nannyContactInfos.get(position).getOrderBeginAddress());
        // TextUtils.isEmpty treats both null and "" as missing, so either case shows the
        // placeholder instead of a blank end address.
        if (TextUtils.isEmpty(nannyContactInfos.get(position).getOrderTargetAddress())) {
            holder.mJourneyOrderEndPosition.setText("暂无");
        } else {
            holder.mJourneyOrderEndPosition.setText(nannyContactInfos.get(position).getOrderTargetAddress());
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.journeyOrderDate)
        TextView mJourneyOrderDate;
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
