/*
 * Binds ProjectionCostDetailActivity's eleven views to its same-named fields: the car image, its
 * name and type texts, five cost texts and three add texts. It also routes clicks on the back view
 * to onClick. Each lookup goes through findRequiredView, so a layout missing any of these ids
 * makes bind fail with the quoted field description. castView hands back the view as the field's
 * declared type, ImageView for the car and TextView for the rest. unbind nulls all eleven fields,
 * while the back view, which has no field, keeps only its listener.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class ProjectionCostDetailActivity$$ViewBinder<T extends ProjectionCostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.projectionCostServiceCar, "field 'mProjectionCostServiceCar'");
    target.mProjectionCostServiceCar = finder.castView(view, R.id.projectionCostServiceCar, "field 'mProjectionCostServiceCar'");
    view = finder.findRequiredView(source, R.id.projectionCostServiceCarDesc, "field 'mProjectionCostServiceCarDesc'");
    target.mProjectionCostServiceCarDesc = finder.castView(view, R.id.projectionCostServiceCarDesc, "field 'mProjectionCostServiceCarDesc'");
    view = finder.findRequiredView(source, R.id.projectionCostServiceCarType, "field 'mProjectionCostServiceCarType'");
    target.mProjectionCostServiceCarType = finder.castView(view, R.id.projectionCostServiceCarType, "field 'mProjectionCostServiceCarType'");
    view = finder.findRequiredView(source, R.id.projectionStartCost, "field 'mProjectionStartCost'");
    target.mProjectionStartCost = finder.castView(view, R.id.projectionStartCost, "field 'mProjectionStartCost'");
    view = finder.findRequiredView(source, R.id.projectionDurationCost, "field 'mProjectionDurationCost'");
    target.mProjectionDurationCost = finder.castView(view, R.id.projectionDurationCost, "field 'mProjectionDurationCost'");
    view = finder.findRequiredView(source, R.id.projectionKmCost, "field 'mProjectionKmCost'");
    target.mProjectionKmCost = finder.castView(view, R.id.projectionKmCost, "field 'mProjectionKmCost'");
    view = finder.findRequiredView(source, R.id.projectionLongKmCost, "field 'mProjectionLongKmCost'");
    target.mProjectionLongKmCost = finder.castView(view, R.id.projectionLongKmCost, "field 'mProjectionLongKmCost'");
    view = finder.findRequiredView(source, R.id.projectionTotalCost, "field 'mProjectionTotalCost'");
    target.mProjectionTotalCost = finder.castView(view, R.id.projectionTotalCost, "field 'mProjectionTotalCost'");
    // The three add views are bound like the cost views; the activity shows or hides each one
    // together with the duration, distance or long-distance amount.
    view = finder.findRequiredView(source, R.id.projectionAddOne, "field 'mProjectionAddOne'");
    target.mProjectionAddOne = finder.castView(view, R.id.projectionAddOne, "field 'mProjectionAddOne'");
    view = finder.findRequiredView(source, R.id.projectionAddTwo, "field 'mProjectionAddTwo'");
    target.mProjectionAddTwo = finder.castView(view, R.id.projectionAddTwo, "field 'mProjectionAddTwo'");
    view = finder.findRequiredView(source, R.id.projectionAddThree, "field 'mProjectionAddThree'");
    target.mProjectionAddThree = finder.castView(view, R.id.projectionAddThree, "field 'mProjectionAddThree'");
    view = finder.findRequiredView(source, R.id.projectionCostDetailBack, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks until its main-thread reset runs, so one
    // double tap calls onClick, and with it finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields once the activity is finished stops them from holding on to its views.
   */
  @Override public void unbind(T target) {
    target.mProjectionCostServiceCar = null;
    target.mProjectionCostServiceCarDesc = null;
    target.mProjectionCostServiceCarType = null;
    target.mProjectionStartCost = null;
    target.mProjectionDurationCost = null;
    target.mProjectionKmCost = null;
    target.mProjectionLongKmCost = null;
    target.mProjectionTotalCost = null;
    target.mProjectionAddOne = null;
    target.mProjectionAddTwo = null;
    target.mProjectionAddThree = null;
  }
}
