/*
 * Lists share targets as a grid or row of icon buttons with a caption, built from each entry's
 * image resource and description. A tap on an item reports only its adapter position to a
 * registered listener. The listener is attached when each item is bound, so it has to be
 * registered before the list is first shown.
 */
package cn.syvitra.user.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.ViewHolder> {
    /**
     * This empty list is always replaced by the constructor argument, which is kept by reference.
     */
    private List<ShareInfo> mList = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    public ShareRecyclerAdapter(Context mContext, List<ShareInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own layout parameters are not applied
        // and the RecyclerView's layout manager supplies default ones.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mShareImage.setImageResource(mList.get(position).getImageResId());
        holder.mShareImageDesc.setText(mList.get(position).getImageDesc());
        // The check happens at bind time: items bound while no listener is set get no click
        // handler until they are bound again.
        if (mListener != null) {
            holder.mItemShareImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reflects the item's position at the moment of the click,
                    // which can differ from the bound position after the list changes.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton mShareImage;
        private TextView mShareImageDesc;
        private LinearLayout mItemShareImageLayout;

        public ViewHolder(View view) {
            super(view);
            mShareImage = (FloatingActionButton) view.findViewById(R.id.shareImage);
            mShareImageDesc = (TextView) view.findViewById(R.id.shareImageDesc);
            mItemShareImageLayout = (LinearLayout) view.findViewById(R.id.itemShareImageLayout);
        }
    }
}
