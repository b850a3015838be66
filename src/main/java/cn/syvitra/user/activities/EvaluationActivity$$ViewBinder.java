/*
 * Connects EvaluationActivity to its layout with ButterKnife: bind looks up the rating bar, the
 * star-description text and the remark grid and casts them into the activity's fields, then sends
 * clicks on the submit and back views to the single onClick(View), which branches on the view id.
 * unbind clears the three fields but leaves the listeners on the views.
 */
package cn.syvitra.user.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.syvitra.user.R;

/**
 * @类名：EvaluationActivity$$ViewBinder
 */
public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.evaluationAttitude, "field 'mEvaluationAttitude'");
        target.mEvaluationAttitude = finder.castView(view, R.id.evaluationAttitude, "field 'mEvaluationAttitude'");
        view = finder.findRequiredView(source, R.id.evaluationText, "field 'mEvaluationText'");
        target.mEvaluationText = finder.castView(view, R.id.evaluationText, "field 'mEvaluationText'");
        view = finder.findRequiredView(source, R.id.evaluationItemGridView, "field 'mEvaluationItemGridView'");
        target.mEvaluationItemGridView = finder.castView(view, R.id.evaluationItemGridView, "field 'mEvaluationItemGridView'");
        // Submit and back are looked up only for their listeners, so no field holds them and
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.evaluationSubmit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluationBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEvaluationAttitude = null;
        target.mEvaluationText = null;
        target.mEvaluationItemGridView = null;
    }
}
