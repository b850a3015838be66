/*
 * Connects the views of the confirm-order layout to the matching fields of the activity and wires
 * six of them to the activity's shared onClick handler. bind looks up each id in the source, casts
 * it to the field's type and stores it. For clickable ids it also attaches a debouncing listener
 * that passes the clicked view to target.onClick, which branches on the view id. unbind nulls the
 * eleven stored view fields so the activity no longer holds them; the three ids bound only for
 * clicks have no field to clear.
 */
package cn.syvitra.user.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

import com.amap.api.maps.TextureMapView;

/**
 * Typed on the activity or any subclass of it, so the same binder can fill the fields the subclass
 * inherits.
 */
public class HelpConfirmOrderActivity$$ViewBinder<T extends HelpConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes bind fail, and the
    // quoted text names the field or method in that error. The single view variable is reused for
    // each id in turn.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.<TextureMapView>castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.appointmentCallCarSubmitOrder, "field 'appointmentCallCarSubmitOrder' and method 'onClick'");
    target.appointmentCallCarSubmitOrder = finder.<TextView>castView(view, R.id.appointmentCallCarSubmitOrder, "field 'appointmentCallCarSubmitOrder'");
    // Each listener holds the final target and passes the clicked view through unchanged, so
    // onClick can tell the buttons apart by getId(). The debouncing base class drops repeat clicks
    // that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_next_layout, "field 'bottomNextLayout'");
    target.bottomNextLayout = finder.<LinearLayout>castView(view, R.id.bottom_next_layout, "field 'bottomNextLayout'");
    view = finder.findRequiredView(source, R.id.change_goods_type, "field 'changeGoodsType' and method 'onClick'");
    target.changeGoodsType = finder.<TextView>castView(view, R.id.change_goods_type, "field 'changeGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_car_cost, "field 'callCarCost'");
    target.callCarCost = finder.<TextView>castView(view, R.id.call_car_cost, "field 'callCarCost'");
    view = finder.findRequiredView(source, R.id.discount_call_car_cost, "field 'discountCallCarCost'");
    target.discountCallCarCost = finder.<TextView>castView(view, R.id.discount_call_car_cost, "field 'discountCallCarCost'");
    view = finder.findRequiredView(source, R.id.appointment_call_carCoupon, "field 'appointmentCallCarCoupon'");
    target.appointmentCallCarCoupon = finder.<TextView>castView(view, R.id.appointment_call_carCoupon, "field 'appointmentCallCarCoupon'");
    view = finder.findRequiredView(source, R.id.choice_payment_account, "field 'choicePaymentAccount' and method 'onClick'");
    target.choicePaymentAccount = finder.<TextView>castView(view, R.id.choice_payment_account, "field 'choicePaymentAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_allow_protocol, "field 'isAllowProtocol'");
    target.isAllowProtocol = finder.<CheckBox>castView(view, R.id.is_allow_protocol, "field 'isAllowProtocol'");
    view = finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'");
    target.mProtocol = finder.<TextView>castView(view, R.id.protocol, "field 'mProtocol'");
    view = finder.findRequiredView(source, R.id.call_car_type_list_view, "field 'callCarTypeListView'");
    target.callCarTypeListView = finder.<RecyclerView>castView(view, R.id.call_car_type_list_view, "field 'callCarTypeListView'");
    // These last three ids have no field in the activity; they are looked up only so that their
    // clicks reach onClick.
    view = finder.findRequiredView(source, R.id.confirmOrderBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.couponLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appointmentCallCarProjectionDetail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the listeners set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.appointmentCallCarSubmitOrder = null;
    target.bottomNextLayout = null;
    target.changeGoodsType = null;
    target.callCarCost = null;
    target.discountCallCarCost = null;
    target.appointmentCallCarCoupon = null;
    target.choicePaymentAccount = null;
    target.isAllowProtocol = null;
    target.mProtocol = null;
    target.callCarTypeListView = null;
  }
}
