/*
 * Shows goods types as selectable text items and highlights exactly one index. The list and the
 * selected index are both fixed when the adapter is built. When no row is recycled, getView
 * inflates item_help_goods. It binds a fresh ViewHolder to the row on every call, then styles the
 * text as selected or normal by comparing the row's position with the stored index.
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
import cn.syvitra.user.entity.GoodsTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮 货物类型页面选择Adapter
 */
public class HelpGoodsTypeAdapter extends BaseAdapter {

    public static final String TAG = "HelpGoodsTypeAdapter";
    private List<GoodsTypeInfo> mGoodsTypeInfos = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted row. A value outside 0..size-1 leaves every row in the normal
     * style.
     */
    private int mPostion;

    public HelpGoodsTypeAdapter(Context context, List<GoodsTypeInfo> infos, int position) {
        mContext = context;
        // The list is stored by reference. A null list makes getCount return 0.
        mGoodsTypeInfos = infos;
        mPostion = position;
    }

    @Override
    public int getCount() {
        if (mGoodsTypeInfos != null) {
            return mGoodsTypeInfos.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        if (mGoodsTypeInfos != null) {
            return mGoodsTypeInfos.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_help_goods, null);
        }

        // When there is no data to read, the inflated row is returned without text or styling.
        if (mGoodsTypeInfos == null || mGoodsTypeInfos.size() == 0) {
            return convertView;
        }
        GoodsTypeInfo info = mGoodsTypeInfos.get(position);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        // Both branches set the background, text color and selected state, so a recycled row never
        // keeps another row's look. For example, with mPostion 2, row 2 gets the selected drawable
        // and white text, and every other row gets the normal drawable.
        if (mPostion == position) {
            viewHolder.goodsItem.setBackgroundResource(R.drawable.help_goods_selected);
            viewHolder.goodsItem.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.goodsItem.setSelected(true);
        } else {
            viewHolder.goodsItem.setBackgroundResource(R.drawable.help_goods_normal);
            viewHolder.goodsItem.setTextColor(mContext.getResources().getColor(R.color.not_normal_text_color_1));
            viewHolder.goodsItem.setSelected(false);
        }
        viewHolder.goodsItem.setText(info.getGoodsTypeName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.goods_item)
        TextView goodsItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
