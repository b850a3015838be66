/*
 * Wires the views of the car-pool order screen into the fields of a CarPoolPublishSuccessActivity
 * and routes clicks on its buttons back to it. bind looks up each view by id in the source, casts
 * it to the field's type and stores it. For clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the activity's single onClick, which tells the
 * buttons apart by view id. unbind undoes only the field half of this by nulling the same twelve
 * fields, and the listeners stay attached to their views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class CarPoolPublishSuccessActivity$$ViewBinder<T extends CarPoolPublishSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must already be inflated in source, since every lookup is required:
   * findRequiredView throws when an id is missing, and the quoted description names the field or
   * method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearCarPoolOrderListView, "field 'nearCarPoolOrderListView'");
    // castView casts the found view to the declared type of the field, here ListView; a view of
    // another class fails with the same description.
    target.nearCarPoolOrderListView = finder.castView(view, R.id.nearCarPoolOrderListView, "field 'nearCarPoolOrderListView'");
    view = finder.findRequiredView(source, R.id.timeOfMyCarPoolOrder, "field 'timeOfMyCarPoolOrder'");
    target.timeOfMyCarPoolOrder = finder.castView(view, R.id.timeOfMyCarPoolOrder, "field 'timeOfMyCarPoolOrder'");
    view = finder.findRequiredView(source, R.id.beginAddress, "field 'beginAddress'");
    target.beginAddress = finder.castView(view, R.id.beginAddress, "field 'beginAddress'");
    view = finder.findRequiredView(source, R.id.arriveAddress, "field 'arriveAddress'");
    target.arriveAddress = finder.castView(view, R.id.arriveAddress, "field 'arriveAddress'");
    view = finder.findRequiredView(source, R.id.carPooleCost, "field 'carPooleCost'");
    target.carPooleCost = finder.castView(view, R.id.carPooleCost, "field 'carPooleCost'");
    view = finder.findRequiredView(source, R.id.unCarPooleCost, "field 'unCarPooleCost'");
    target.unCarPooleCost = finder.castView(view, R.id.unCarPooleCost, "field 'unCarPooleCost'");
    view = finder.findRequiredView(source, R.id.numberCarPoolOrder, "field 'numberCarPoolOrder'");
    target.numberCarPoolOrder = finder.castView(view, R.id.numberCarPoolOrder, "field 'numberCarPoolOrder'");
    // This view is both stored in a field and clickable, so its description names the field and
    // the onClick method together.
    view = finder.findRequiredView(source, R.id.about_my_car_pool_order, "field 'aboutMyCarPoolOrder' and method 'onClick'");
    target.aboutMyCarPoolOrder = finder.castView(view, R.id.about_my_car_pool_order, "field 'aboutMyCarPoolOrder'");
    // Each listener is a separate DebouncingOnClickListener instance, yet all of them call the
    // same target.onClick with the clicked view, so a new button also needs its id added to the
    // switch in onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_order_bottom_layout, "field 'myOrderBottomLayout'");
    target.myOrderBottomLayout = finder.castView(view, R.id.my_order_bottom_layout, "field 'myOrderBottomLayout'");
    view = finder.findRequiredView(source, R.id.aboard, "field 'aboard' and method 'onClick'");
    target.aboard = finder.castView(view, R.id.aboard, "field 'aboard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrive, "field 'arrive' and method 'onClick'");
    target.arrive = finder.castView(view, R.id.arrive, "field 'arrive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_operate, "field 'myOperate'");
    target.myOperate = finder.castView(view, R.id.my_operate, "field 'myOperate'");
    // The back, thank-fee and cancel views only get a click listener, with no field in the
    // activity to hold them.
    view = finder.findRequiredView(source, R.id.carPoolBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_thank_free, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancelOrder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind still hold the final target they
   * captured.
   */
  @Override public void unbind(T target) {
    target.nearCarPoolOrderListView = null;
    target.timeOfMyCarPoolOrder = null;
    target.beginAddress = null;
    target.arriveAddress = null;
    target.carPooleCost = null;
    target.unCarPooleCost = null;
    target.numberCarPoolOrder = null;
    target.aboutMyCarPoolOrder = null;
    target.myOrderBottomLayout = null;
    target.aboard = null;
    target.arrive = null;
    target.myOperate = null;
  }
}
