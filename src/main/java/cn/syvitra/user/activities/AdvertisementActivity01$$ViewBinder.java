/*
 * Connects AdvertisementActivity01 to its layout through ButterKnife. bind finds the image view
 * and the close button in the given source, stores the image view on the target and sends
 * debounced clicks on the close button to the target's onClick. unbind clears only the stored
 * image view.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class AdvertisementActivity01$$ViewBinder<T extends AdvertisementActivity01> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialogImageCycleView, "field 'mDialogImageCycleView'");
    target.mDialogImageCycleView = finder.castView(view, R.id.dialogImageCycleView, "field 'mDialogImageCycleView'");
    view = finder.findRequiredView(source, R.id.dialogClose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDialogImageCycleView = null;
  }
}
