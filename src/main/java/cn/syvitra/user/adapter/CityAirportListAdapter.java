/*
 * Lists airport names from a list of CityAirportInfo. The list is given at construction or swapped
 * with setCityAirportLists. getCount treats a null list as empty. getView inflates a row if none
 * is recycled, binds a ViewHolder to it and writes the airport name at that position.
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
import cn.syvitra.user.entity.CityAirportInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：城市机场列表数据适配器
 */

public class CityAirportListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The constructor overwrites this empty default, so the field is null whenever null is passed
	 * in.
	 */
	private List<CityAirportInfo> mAirportInfos = new ArrayList<>();

	public CityAirportListAdapter(Context context, List<CityAirportInfo> beanList){
		this.mContext=context;
		this.mAirportInfos=beanList;
	}
	/**
	 * Returns the adapter itself so the call can be chained.
	 */
	public CityAirportListAdapter setCityAirportLists(List<CityAirportInfo> mAirportInfos){
		this.mAirportInfos = mAirportInfos;
		return this;
	}
	@Override
	public int getCount() {
		return mAirportInfos!=null?mAirportInfos.size():0;
	}
	@Override
	public Object getItem(int position) {
		return mAirportInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (null==v){
			v = LayoutInflater.from(mContext).inflate(R.layout.item_city_airport, null);
		}
		if(null != mAirportInfos && mAirportInfos.size()!=0){
			CityAirportInfo cityAirportInfo = mAirportInfos.get(position);
			// The holder is never stored as the row's tag, so the view lookup runs again on every
			// call, recycled rows included.
			ViewHolder holder = new ViewHolder(v);
			holder.aiportName.setText(cityAirportInfo.getAirportName());
		}
		return v;
	}

	static class ViewHolder {
		@Bind(R.id.aiportName)
		TextView aiportName;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
