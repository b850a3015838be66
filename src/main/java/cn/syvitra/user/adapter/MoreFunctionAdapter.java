/*
 * Supplies rows for a list of service types, showing each type's name from getCarServiceTypeName
 * in an item_more_function row. getCount and getItem treat a null list as empty. getView leaves
 * rows unfilled when the list is null or empty.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.OpenServiceTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:更多功能界面的ListView适配器
 */

public class MoreFunctionAdapter extends BaseAdapter {
    public static final String TAG = "MoreFunctionAdapter";
    /**
     * The constructor replaces this initial empty list with its argument, which may be null.
     */
    private List<OpenServiceTypeInfo> serviceTypeInfos = new ArrayList<>();
    private Context mContext;

    public MoreFunctionAdapter(Context context,List<OpenServiceTypeInfo> openServiceTypeInfoList) {
        mContext = context;
        this.serviceTypeInfos = openServiceTypeInfoList;
    }
    /**
     * Returns 0 for a null list, so the list view shows no rows.
     */
    @Override
    public int getCount() {
        if (serviceTypeInfos != null) {
            return serviceTypeInfos.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (serviceTypeInfos != null) {
            return serviceTypeInfos.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.function_image)
        ImageView functionImage;
        @Bind(R.id.function_name)
        TextView functionName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflated rows are not tagged with a holder, so a fresh ViewHolder binds the views on every
     * call, whether the row is new or recycled.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_more_function, null);
        }
        if (serviceTypeInfos != null && serviceTypeInfos.size() != 0) {
            addFunctionImage(serviceTypeInfos);
            final OpenServiceTypeInfo info = serviceTypeInfos.get(position);
            ViewHolder holder = new ViewHolder(view);
            // Only the name text is set for the row at this position.
            holder.functionName.setText(info.getCarServiceTypeName());

        }

        return view;
    }

    private void addFunctionImage(List<OpenServiceTypeInfo> openServiceTypeInfoList) {
        for (OpenServiceTypeInfo serviceTypeInfo : openServiceTypeInfoList) {
            String carServiceTypeName = serviceTypeInfo.getCarServiceTypeName();


        }
        serviceTypeInfos = openServiceTypeInfoList;

    }
}
