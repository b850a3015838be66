/*
 * Shows a horizontal row of car types, each with a remote image, a name and a tick icon, and sizes
 * each item so that at most three share the parent's width. Binding always styles position 0 as
 * selected and resets the others to their layout defaults. A click does not change this styling
 * itself: it hands the tapped name view, tick view and current position to a registered listener,
 * which is left to restyle them. The list is kept by reference, so changes to it must be followed
 * by the usual notify calls to show up.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.CarTypeInfo;
import cn.syvitra.user.net.Api;

import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceCarRecyclerAdapter extends RecyclerView.Adapter<ServiceCarRecyclerAdapter.ViewHolder> {

    private List<CarTypeInfo> mList;
    private Context mContext;
    private ItemClickListener mListener;

    public ServiceCarRecyclerAdapter(Context mContext, List<CarTypeInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Besides the looked-up views, it records the name colours and tick visibility as the layout
     * inflated them, so a holder can be put back to its unselected look after being recycled from
     * position 0.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mItemServiceCarImage;
        private ImageView mIemServiceCarSelected;
        private TextView mItemServiceCarName;
        private LinearLayout mItemServiceCarLayout;
        private ColorStateList mDefaultNameColors;
        private int mDefaultSelectedVisibility;

        public ViewHolder(View view) {
            super(view);
            mItemServiceCarName = (TextView) view.findViewById(R.id.itemServiceCarName);
            mItemServiceCarImage = (ImageView) view.findViewById(R.id.itemServiceCarImage);
            mIemServiceCarSelected = (ImageView) view.findViewById(R.id.itemServiceCarSelected);
            mItemServiceCarLayout = (LinearLayout) view.findViewById(R.id.itemServiceCarLayout);
            // Captured here, before any bind has changed them, so they are the layout's values and
            // not a previous item's.
            mDefaultNameColors = mItemServiceCarName.getTextColors();
            mDefaultSelectedVisibility = mIemServiceCarSelected.getVisibility();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontial_listview_layout, parent, false);
        // Width example: with 2 items and a parent 900 px wide, each item gets a minimum of 450
        // px, and with 5 items it is 900 / 3 = 300 px, so about three are visible and the rest
        // scroll.
        if (mList.size() <= 3) {
            view.setMinimumWidth(parent.getWidth() / mList.size());
        } else {
            view.setMinimumWidth(parent.getWidth() / 3);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String carName = mList.get(position).getCarTypeName();
        String imageUrl = mList.get(position).getCarTypeImage();
        // The image path is relative and is prefixed with Api.imageUrl, then loaded at 170 by 170
        // pixels; when the path is empty no load is started and the view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(Api.imageUrl + imageUrl).override(170, 170).into(holder.mItemServiceCarImage);
        }
        holder.mItemServiceCarName.setText(carName);
        // Only position 0 is styled as selected here; other positions get the layout's default
        // colour and tick visibility back, so a recycled holder does not keep the selected style.
        if (position == 0) {
            holder.mItemServiceCarName.setTextColor(mContext.getResources().getColor(R.color.edit_text_focus_stroke_color));
            holder.mIemServiceCarSelected.setImageResource(R.drawable.icon_car_selected);
            holder.mIemServiceCarSelected.setVisibility(View.VISIBLE);
        } else {
            holder.mItemServiceCarName.setTextColor(holder.mDefaultNameColors);
            holder.mIemServiceCarSelected.setVisibility(holder.mDefaultSelectedVisibility);
        }

        holder.mItemServiceCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one registered after binding
                // still receives clicks, and getAdapterPosition gives the item's current place
                // rather than the position captured at bind time.
                if (mListener != null) {
                    mListener.onItemClick(holder.mItemServiceCarName, holder.mIemServiceCarSelected, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * It is passed the views themselves so the caller can change the selection look directly on
     * the tapped item.
     */
    public interface ItemClickListener {
        void onItemClick(TextView textView, ImageView imageView, int position);
    }
}
