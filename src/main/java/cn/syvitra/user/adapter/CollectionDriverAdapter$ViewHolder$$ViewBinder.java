/*
 * Binds the head image, driver name and rating bar of a CollectionDriverAdapter.ViewHolder to
 * their views in a driver row through ButterKnife, and nulls all three on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class CollectionDriverAdapter$ViewHolder$$ViewBinder<T extends cn.syvitra.user.adapter.CollectionDriverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: a missing id makes findRequiredView fail with the quoted field name,
   * and castView fails if the view does not have the field's type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemCollectionDriverHeadImage, "field 'mItemCollectionDriverHeadImage'");
    target.mItemCollectionDriverHeadImage = (ImageView) finder.castView(view, R.id.itemCollectionDriverHeadImage, "field 'mItemCollectionDriverHeadImage'");
    view = finder.findRequiredView(source, R.id.itemCollectionDriverName, "field 'mItemCollectionDriverName'");
    target.mItemCollectionDriverName = (TextView) finder.castView(view, R.id.itemCollectionDriverName, "field 'mItemCollectionDriverName'");
    view = finder.findRequiredView(source, R.id.itemCollectionDriverEvaluation, "field 'mItemCollectionDriverEvaluation'");
    target.mItemCollectionDriverEvaluation = (RatingBar) finder.castView(view, R.id.itemCollectionDriverEvaluation, "field 'mItemCollectionDriverEvaluation'");
  }

  /**
   * Clears the references so the holder no longer keeps the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mItemCollectionDriverHeadImage = null;
    target.mItemCollectionDriverName = null;
    target.mItemCollectionDriverEvaluation = null;
  }
}
