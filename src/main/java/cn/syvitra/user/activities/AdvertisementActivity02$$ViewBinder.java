/*
 * Connects AdvertisementActivity02 to its layout through ButterKnife. bind finds the RecyclerView
 * and the close button in the given source, stores the RecyclerView on the target and passes the
 * clicked view, debounced, to the target's onClick. unbind clears the stored RecyclerView.
 */
package cn.syvitra.user.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AdvertisementActivity02$$ViewBinder<T extends AdvertisementActivity02> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.advertiseRecycle, "field 'advertiseRecycle'");
    target.advertiseRecycle = finder.castView(view, R.id.advertiseRecycle, "field 'advertiseRecycle'");
    view = finder.findRequiredView(source, R.id.dialogClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.advertiseRecycle = null;
  }
}
