/*
 * Binds the advert image carousel into AdvertisementActivity and makes the close view call the
 * activity's no-argument onClick(), which finishes the screen. unbind clears only the carousel
 * field.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AdvertisementActivity$$ViewBinder<T extends cn.syvitra.user.activities.AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialogImageCycleView, "field 'mDialogImageCycleView'");
    target.mDialogImageCycleView = finder.castView(view, R.id.dialogImageCycleView, "field 'mDialogImageCycleView'");
    view = finder.findRequiredView(source, R.id.dialogClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload that takes no parameters, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDialogImageCycleView = null;
  }
}
