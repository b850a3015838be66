/*
 * Shows the user's collected drivers as rows with name and sex, a star rating and a head image.
 * getView reuses the ViewHolder kept in a recycled row's tag, or inflates a row and tags it with a
 * new holder. It then fills that holder from the CollectionDriverInfo at the position. The list is
 * used as given and must not be null, since getCount reads its size directly.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CollectionDriverInfo;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Description  我的收藏司机列表适配
 */


public class CollectionDriverAdapter extends BaseAdapter {

    private Context mContext;
    private List<CollectionDriverInfo> mList;

    public CollectionDriverAdapter(Context mContext, List<CollectionDriverInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;

        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_driver_layout, null);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        // A sex code of 1 appends 男 (male) after a run of spaces; any other value, 0 included,
        // appends 女 (female).
        if (mList.get(position).getDriverSex() == 1) {
            h.mItemCollectionDriverName.setText(mList.get(position).getDriverName() + "       男");
        } else {
            h.mItemCollectionDriverName.setText(mList.get(position).getDriverName() + "       女");
        }
        // The evaluation string sets the number of stars, not the rating value: "4" gives a bar of
        // 4 stars, an empty or null string gives 0, and a non-numeric string makes parseInt throw.
        if (TextUtils.isEmpty(mList.get(position).getDriverEvaluation())) {
            h.mItemCollectionDriverEvaluation.setNumStars(0);
        } else {
            h.mItemCollectionDriverEvaluation.setNumStars(Integer.parseInt(mList.get(position).getDriverEvaluation()));
        }
        // The same drawable shows while the head image loads and if loading fails. The image path
        // is appended to a fixed host prefix and loaded by xUtils into the row's ImageView.
        ImageOptions.Builder builder = new ImageOptions.Builder();
        builder.setLoadingDrawableId(R.drawable.icon_passenger_man);
        builder.setFailureDrawableId(R.drawable.icon_passenger_man);

        x.image().bind(h.mItemCollectionDriverHeadImage,
                "https://api.ride-service.example" + mList.get(position).getDriverHeadImage(), builder.build());

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.itemCollectionDriverHeadImage)
        ImageView mItemCollectionDriverHeadImage;

        @Bind(R.id.itemCollectionDriverName)
        TextView mItemCollectionDriverName;

        @Bind(R.id.itemCollectionDriverEvaluation)
        RatingBar mItemCollectionDriverEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
