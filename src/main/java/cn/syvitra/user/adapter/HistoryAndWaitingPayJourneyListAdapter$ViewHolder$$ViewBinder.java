/*
 * Looks up the four text views of a journey row (time, type, start and end) and stores them in the
 * row's ViewHolder. On unbind it sets those same fields back to null.
 */
package cn.syvitra.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.syvitra.user.R;

public class HistoryAndWaitingPayJourneyListAdapter$ViewHolder$$ViewBinder<T extends HistoryAndWaitingPayJourneyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws, naming the quoted field, if its id is missing from the row, so the
        // row layout must contain all four ids.
        target.mJourneyOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.journeyOrderTime, "field 'mJourneyOrderTime'"), R.id.journeyOrderTime, "field 'mJourneyOrderTime'");
        target.mJourneyOrderType = finder.castView((View) finder.findRequiredView(source, R.id.journeyOrderType, "field 'mJourneyOrderType'"), R.id.journeyOrderType, "field 'mJourneyOrderType'");
        target.mJourneyOrderStartPosition = finder.castView((View) finder.findRequiredView(source, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'"), R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
        target.mJourneyOrderEndPosition = finder.castView((View) finder.findRequiredView(source, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'"), R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here. A field added to one method needs the same
        // change in the other.
        target.mJourneyOrderTime = null;
        target.mJourneyOrderType = null;
        target.mJourneyOrderStartPosition = null;
        target.mJourneyOrderEndPosition = null;
    }
}
