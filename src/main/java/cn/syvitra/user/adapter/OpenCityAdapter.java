/*
 * Lists open cities in a list view, one text row per city showing its county name. getView builds
 * each row from scratch and sets the name straight from the city at that position.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OpenCityInfo;

import java.util.List;

public class OpenCityAdapter extends BaseAdapter {

    private Context mContext;
    private List<OpenCityInfo.DefaultCity> mDefaultCities;

    public OpenCityAdapter(Context context, List<OpenCityInfo.DefaultCity> defaultCities) {
        this.mContext = context;
        this.mDefaultCities = defaultCities;
    }

    @Override
    public int getCount() {
        return mDefaultCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mDefaultCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OpenCityInfo.DefaultCity mCity = mDefaultCities.get(position);

        // Each call inflates a new row with no parent and looks up the name view. The convertView
        // argument is not used, so every call costs a full inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choice_open_city, null);
        TextView mCityName = (TextView) view.findViewById(R.id.open_city_name);
        mCityName.setText(mCity.getCountyName());

        return view;
    }

}
