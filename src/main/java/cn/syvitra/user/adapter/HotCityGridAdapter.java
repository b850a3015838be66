/*
 * Fills a grid with city names. Data arrives through setData, which replaces the list and triggers
 * a redraw. Each cell shows one City's name in tv_hot_city_name. Cells are reused through a
 * HotCityViewHolder kept as the view tag.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.City;

import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {

    private List<City> mCities;
    private Context mContext;

    public HotCityGridAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged so the grid asks for its
     * cells again. Passing null empties the grid.
     */
    public void setData(List<City> cities) {
        this.mCities = cities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotCityViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the cell root's layout
            // params without adding the cell to the grid here.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.cp_item_hot_city_gridview, parent, false);
            viewHolder = new HotCityViewHolder();
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.tv_hot_city_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HotCityViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mCities.get(position).getName());

        return convertView;
    }

    /**
     * Caches the name view found once per inflated cell.
     */
    public static class HotCityViewHolder {
        TextView name;
    }
}
