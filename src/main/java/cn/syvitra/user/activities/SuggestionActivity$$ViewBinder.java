/*
 * Binds SuggestionActivity's feedback text field and routes taps on the back icon and the submit
 * button to the activity's single onClick. The two buttons get no fields, only debounced click
 * listeners. unbind clears just the text field reference.
 */
package cn.syvitra.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.suggestionContent, "field 'mSuggestionContent'");
        target.mSuggestionContent = finder.castView(view, R.id.suggestionContent, "field 'mSuggestionContent'");
        // findRequiredView fails with this description if the id is missing, so both click targets
        // must exist in the layout.
        view = finder.findRequiredView(source, R.id.suggestionBack, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.submitSuggestion, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The listeners set in bind stay on their views; only the field is cleared.
     */
    @Override
    public void unbind(T target) {
        target.mSuggestionContent = null;
    }
}
