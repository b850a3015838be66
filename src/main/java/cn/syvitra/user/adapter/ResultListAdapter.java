/*
 * Shows city search results as a list of names, and the result set can be replaced through
 * changeData. Rows are inflated against the parent without being attached. They are recycled
 * through a one-field holder kept in the view tag.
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

public class ResultListAdapter extends BaseAdapter {
    private List<City> mCities;
    private Context mContext;

    public ResultListAdapter(Context context, List<City> mCities) {
        this.mCities = mCities;
        this.mContext = context;
    }

    /**
     * With no list yet, the given list is adopted as is. Otherwise the held list is cleared and
     * refilled, so the caller's list is copied into it. Passing the held list itself clears it
     * before addAll, leaving it empty. The list view is notified in both cases.
     */
    public void changeData(List<City> cities) {
        if(mCities == null) {
            this.mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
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
        ResultViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ResultViewHolder) convertView.getTag();
        }

        // getCount returns zero for a null list, so getView is only reached when mCities is set
        // and position is within its size.
        holder.name.setText(mCities.get(position).getName());

        return convertView;
    }

    public static class ResultViewHolder {
       TextView name;
    }
}
