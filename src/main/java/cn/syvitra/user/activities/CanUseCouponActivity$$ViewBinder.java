/*
 * Connects CanUseCouponActivity to its layout through ButterKnife. bind looks up the coupon list,
 * the not-use text and the back image in source. It stores the first two in the target's fields
 * and sends their events to the target's onItemClick and onClick. unbind clears those two fields
 * again.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class CanUseCouponActivity$$ViewBinder<T extends CanUseCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must hold all
        // three views; the description text names the field and method that needed the view.
        view = finder.findRequiredView(source, R.id.couponListView, "field 'mCouponListView' and method 'onItemClick'");
        target.mCouponListView = finder.castView(view, R.id.couponListView, "field 'mCouponListView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        target.onItemClick(
                                parent,
                                itemView,
                                position,
                                id
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.couponNotUse, "field 'mCouponNotUse' and method 'onClick'");
        target.mCouponNotUse = finder.castView(view, R.id.couponNotUse, "field 'mCouponNotUse'");
        // The not-use text and the back image both call the same target.onClick, which tells them
        // apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onClick(
                                clicked
                        );
                    }
                });
        // The back view gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.couponBack, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onClick(
                                clicked
                        );
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the listeners set in bind stay attached to their views.
        target.mCouponListView = null;
        target.mCouponNotUse = null;
    }
}
