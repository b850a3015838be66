/*
 * Lists the city names of IntercityCityInfo items, one text row per item from item_intercity_city.
 * The count and item lookups treat a null list as empty. getView reuses a recycled row and finds
 * open_city_name in it on every call.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.IntercityCityInfo;

import java.util.List;

/**
 * 长途专线开通的城市
 */
public class IntercityCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<IntercityCityInfo> mIntercityList;

    public IntercityCityAdapter(Context context, List<IntercityCityInfo> list) {
        mContext = context;
        mIntercityList = list;
    }

    @Override
    public int getCount() {
        if (mIntercityList != null) {
            return mIntercityList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list. Positions must still be below getCount.
        if (mIntercityList != null) {
            return mIntercityList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intercity_city, parent, false);
        }
        IntercityCityInfo intercityInfo = mIntercityList.get(position);
        // No holder is kept, so the text view is looked up on each call. The recycled row's old
        // text is always overwritten.
        TextView textView = (TextView) convertView.findViewById(R.id.open_city_name);
        textView.setText(intercityInfo.getIntercityCityName());
        return convertView;
    }
}
