/*
 * Lists car types as text rows and adds a selected mark on the right of each row whose CarTypeInfo
 * is flagged as selected. Rows are drawn from the list passed to the constructor, which replaces
 * the initial empty list.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CarTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCarTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarTypeInfo> mCarTypeInfos= new ArrayList<>();

    public ChoiceCarTypeAdapter(Context context, List<CarTypeInfo> carTypes) {
        mCarTypeInfos=carTypes;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mCarTypeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mCarTypeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarTypeInfo carTypeInfo=mCarTypeInfos.get(position);
        // Each call inflates a new row and ignores convertView, so an unselected row never
        // inherits the mark from a recycled view.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_car_type, null);
        TextView view = (TextView) convertView.findViewById(R.id.car_type);
        view.setText(carTypeInfo.getCarTypeName());
        if(carTypeInfo.isSelected()){
            // The drawable goes in the right slot of the (left, top, right, bottom) arguments and
            // is sized to its own intrinsic bounds.
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.car_type_selected), null);
        }
        return convertView;
    }
}
