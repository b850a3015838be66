/*
 * Wires the views of the UserCarDateActivity layout: each required view is looked up in the
 * source, stored into the matching field of the target, and most get a click listener. Every
 * listener forwards to the single target.onClick, which tells the buttons apart by view id, so a
 * new clickable view also needs a case in that switch. bind must run after the layout is set,
 * because each lookup is required; unbind later clears the stored fields.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;
import cn.syvitra.user.views.DataChoice.CalendarView;

public class UserCarDateActivity$$ViewBinder<T extends UserCarDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.optional_choice, "field 'optionalChoice' and method 'onClick'");
    target.optionalChoice = finder.castView(view, R.id.optional_choice, "field 'optionalChoice'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.every_day, "field 'everyDay' and method 'onClick'");
    target.everyDay = finder.castView(view, R.id.every_day, "field 'everyDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.two_day_weekend, "field 'twoDayWeekend' and method 'onClick'");
    target.twoDayWeekend = finder.castView(view, R.id.two_day_weekend, "field 'twoDayWeekend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.one_day_weekend, "field 'oneDayWeekend' and method 'onClick'");
    target.oneDayWeekend = finder.castView(view, R.id.one_day_weekend, "field 'oneDayWeekend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The calendar is bound as a field only; its date picks reach the activity through the
    // listeners set in initCalendarView, not through onClick.
    view = finder.findRequiredView(source, R.id.appoint_calendar, "field 'appointCalendar'");
    target.appointCalendar = finder.castView(view, R.id.appoint_calendar, "field 'appointCalendar'");
    view = finder.findRequiredView(source, R.id.confirm_choice_date, "field 'confirmChoiceDate' and method 'onClick'");
    target.confirmChoiceDate = finder.castView(view, R.id.confirm_choice_date, "field 'confirmChoiceDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.nanny_order_price_rule, "field 'nannyOrderPriceRule' and method 'onClick'");
    target.nannyOrderPriceRule = finder.castView(view, R.id.nanny_order_price_rule, "field 'nannyOrderPriceRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.goBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.optionalChoice = null;
    target.everyDay = null;
    target.twoDayWeekend = null;
    target.oneDayWeekend = null;
    target.appointCalendar = null;
    target.confirmChoiceDate = null;
    target.nannyOrderPriceRule = null;
  }
}
