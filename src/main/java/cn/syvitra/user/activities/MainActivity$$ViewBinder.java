/*
 * Connects MainActivity's layout to the activity. bind looks up each view id in the given source,
 * stores the cast view in the matching field and, for clickable ids, attaches a listener that
 * forwards the click to target.onClick. Every lookup is required, so a missing id or a view of the
 * wrong type makes binding fail at once instead of leaving a null field. unbind clears the stored
 * fields so the activity no longer holds those views.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved on its own, so the order of lookups does not change the result. The
   * reused local view only carries the looked-up view into its cast and its listener. The
   * description strings name the field and/or method and appear in the error if a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source for the id and fails with this description if the id is
    // absent. castView then checks the found view against the field's declared type before it is
    // stored.
    view = finder.findRequiredView(source, R.id.slidingToggle, "field 'mSlidingToggle' and method 'onClick'");
    target.mSlidingToggle = finder.castView(view, R.id.slidingToggle, "field 'mSlidingToggle'");
    // Clicks pass through ButterKnife's debouncing wrapper, which filters rapid repeated clicks,
    // before they reach onClick. onClick tells controls apart by getId, so every clickable id here
    // shares that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // clickedView is passed through unchanged, so onClick's switch on its id picks the action.
        target.onClick(clickedView);
      }
    });
    // Field-only view: it is looked up and cast, but gets no listener.
    target.mUserHeader = finder.castView(finder.findRequiredView(source, R.id.userHeader, "field 'mUserHeader'"), R.id.userHeader, "field 'mUserHeader'");
    target.mUserVipLevel = finder.castView(finder.findRequiredView(source, R.id.userVipLevel, "field 'mUserVipLevel'"), R.id.userVipLevel, "field 'mUserVipLevel'");
    target.mDrawer = finder.castView(finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'"), R.id.drawer, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.userHeaderLayout, "field 'mUserHeaderLayout' and method 'onClick'");
    target.mUserHeaderLayout = finder.castView(view, R.id.userHeaderLayout, "field 'mUserHeaderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.advertisement, "field 'mAdvertisement' and method 'onClick'");
    target.mAdvertisement = finder.castView(view, R.id.advertisement, "field 'mAdvertisement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mDailyRentCarViewPager = finder.castView(finder.findRequiredView(source, R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'"), R.id.dailyRentCarViewPager, "field 'mDailyRentCarViewPager'");
    target.mDailyRentCarIndicator = finder.castView(finder.findRequiredView(source, R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'"), R.id.dailyRentCarIndicator, "field 'mDailyRentCarIndicator'");
    // The city label is both a field and a click target. Its click reaches onClick, which opens
    // the city picker for a result.
    view = finder.findRequiredView(source, R.id.location_city, "field 'locationCity' and method 'onClick'");
    target.locationCity = finder.castView(view, R.id.location_city, "field 'locationCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMenuListLayout = finder.castView(finder.findRequiredView(source, R.id.menu_list_layout, "field 'mMenuListLayout'"), R.id.menu_list_layout, "field 'mMenuListLayout'");
    view = finder.findRequiredView(source, R.id.call_car_layout, "field 'mCallCarLayout' and method 'onClick'");
    target.mCallCarLayout = finder.castView(view, R.id.call_car_layout, "field 'mCallCarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The empty-load icon is shown as the retry view, and its click makes onClick re-run the
    // start-up requests.
    view = finder.findRequiredView(source, R.id.empty_load_icon, "field 'mEmptyLoadIcon' and method 'onClick'");
    target.mEmptyLoadIcon = finder.castView(view, R.id.empty_load_icon, "field 'mEmptyLoadIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.show_uncomplete_order_layout, "field 'showUncompleteOrderLayout' and method 'onClick'");
    target.showUncompleteOrderLayout = finder.castView(view, R.id.show_uncomplete_order_layout, "field 'showUncompleteOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.showUncompleteOrderMessage = finder.castView(finder.findRequiredView(source, R.id.show_uncomplete_order_message, "field 'showUncompleteOrderMessage'"), R.id.show_uncomplete_order_message, "field 'showUncompleteOrderMessage'");
    target.mUserHeaderLayoutDesc = finder.castView(finder.findRequiredView(source, R.id.userHeaderLayoutDesc, "field 'mUserHeaderLayoutDesc'"), R.id.userHeaderLayoutDesc, "field 'mUserHeaderLayoutDesc'");
    target.mVipImage = finder.castView(finder.findRequiredView(source, R.id.vip_image, "field 'mVipImage'"), R.id.vip_image, "field 'mVipImage'");
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
    target.mPopTitle = finder.castView(finder.findRequiredView(source, R.id.popTitle, "field 'mPopTitle'"), R.id.popTitle, "field 'mPopTitle'");
    // Listener-only views: these drawer rows have no field, so nothing is stored and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.walletLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.couponLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.exchangeCodeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.journeyLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.nanny_contract_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.messageLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.moreLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.emergency_contact_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.online_service_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields set in bind are nulled. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mSlidingToggle = null;
    target.mUserHeader = null;
    target.mUserVipLevel = null;
    target.mDrawer = null;
    target.mUserHeaderLayout = null;
    target.mAdvertisement = null;
    target.mDailyRentCarViewPager = null;
    target.mDailyRentCarIndicator = null;
    target.locationCity = null;
    target.mMenuListLayout = null;
    target.mCallCarLayout = null;
    target.mEmptyLoadIcon = null;
    target.showUncompleteOrderLayout = null;
    target.showUncompleteOrderMessage = null;
    target.mUserHeaderLayoutDesc = null;
    target.mVipImage = null;
    target.mMapView = null;
    target.mPopTitle = null;
  }
}
