/*
 * Feeds a RecyclerView with advertisement images that Glide loads from the base image URL plus
 * each entry's image path. Several ads are shown as an effectively endless row: the adapter
 * reports Integer.MAX_VALUE items and maps each position back onto the list with a modulo. A
 * single ad gives one static item, and an empty list gives none.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.AdvertiseInfo;
import cn.syvitra.user.net.Api;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class AdvertiseRecyclerAdapter extends RecyclerView.Adapter<AdvertiseRecyclerAdapter.ViewHolder> {
    public static final String TAG = "AdvertiseRecyclerAdapter";

    private Context mContext;

    private final List<AdvertiseInfo> mList;
    private ItemClickListener mListener;

    public AdvertiseRecyclerAdapter(Context context, List<AdvertiseInfo> adList) {
        this.mContext = context;
        this.mList = adList;
    }

    @Override
    public AdvertiseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // parent without adding it; RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advertise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvertiseRecyclerAdapter.ViewHolder holder, final int position) {
        if (mList == null) {
            return;
        }
        Log.v("onBindViewHolder", "position=" + position);
        // The position wraps around the list, so with 3 ads position 7 shows entry 7 % 3 = 1.
        AdvertiseInfo advertiseInfo = mList.get(position % mList.size());
        // Null entries and entries with an empty image path are skipped, so no load is started for
        // them.
        if (advertiseInfo != null &&
                !TextUtils.isEmpty(advertiseInfo.getAdvertisementImage())) {
            // The placeholder shows while loading, and the fail image covers both a null model and
            // a load error. SIZE_ORIGINAL asks Glide for the image at its full source dimensions.
            Glide.with(mContext)
                    .load(Api.imageUrl + advertiseInfo.getAdvertisementImage())
                    .placeholder(R.drawable.advertise_success)
                    .fallback(R.drawable.advertise_fail)
                    .error(R.drawable.advertise_fail)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(holder.mItemAdvertiseImage);
        }
    }

    @Override
    public int getItemCount() {
        // 当广告列表中的广告条数为1的时候，不需要循环播放，应该设置成1，所以那么就只显示一张静态图片
        if (mList != null && mList.size() == 1) {
            return 1;
        }
        if (mList != null && mList.isEmpty()) {
            return 0;
        }
        // 为了实现左右滑动循环，所以将size设置成整型的最大值，这样用户始终是在向左或向右滑动
        return Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mItemAdvertiseImage;
        public ViewHolder(View itemView) {
            super(itemView);
            mItemAdvertiseImage = (ImageView) itemView.findViewById(R.id.itemAdvertiseImage);
        }
    }

    // 自定义广告条点击事件接口
    public interface ItemClickListener {
        void onItemClick(TextView textView, ImageView imageView, int position);
    }
}
