/*
 * Binds the six views of a coupon row to CouponAdapter.ViewHolder through ButterKnife and nulls
 * them on unbind.
 */
package cn.syvitra.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends cn.syvitra.user.adapter.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView, so a row layout lacking any of these ids fails at bind
    // time with the quoted field name.
    View view;
    view = finder.findRequiredView(source, R.id.couponName, "field 'mCouponName'");
    target.mCouponName = (TextView) finder.castView(view, R.id.couponName, "field 'mCouponName'");
    // Field names differ from the ids here: couponExpiredTime fills mCouponValidTime,
    // couponLimitValue fills mCouponLimit and couponDenomination fills mCouponMoney.
    view = finder.findRequiredView(source, R.id.couponExpiredTime, "field 'mCouponValidTime'");
    target.mCouponValidTime = (TextView) finder.castView(view, R.id.couponExpiredTime, "field 'mCouponValidTime'");
    view = finder.findRequiredView(source, R.id.couponLimitValue, "field 'mCouponLimit'");
    target.mCouponLimit = (TextView) finder.castView(view, R.id.couponLimitValue, "field 'mCouponLimit'");
    view = finder.findRequiredView(source, R.id.couponDenomination, "field 'mCouponMoney'");
    target.mCouponMoney = (TextView) finder.castView(view, R.id.couponDenomination, "field 'mCouponMoney'");
    view = finder.findRequiredView(source, R.id.couponState, "field 'mCouponState'");
    target.mCouponState = (ImageView) finder.castView(view, R.id.couponState, "field 'mCouponState'");
    // mCouponHead is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.couponHead, "field 'mCouponHead'");
    target.mCouponHead = view;
  }

  /**
   * Every field set in bind is cleared here, so the holder releases the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mCouponName = null;
    target.mCouponValidTime = null;
    target.mCouponLimit = null;
    target.mCouponMoney = null;
    target.mCouponState = null;
    target.mCouponHead = null;
  }
}
