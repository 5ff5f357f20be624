/*
 * Binds the container, scroll view and date-limit error text of EditDestinationActivity, and
 * routes clicks on the add-destination button to onAddDestinationClick. Views are looked up by id
 * under a root view, which defaults to the window's decor view. The button is kept so unbind can
 * remove its listener after nulling the fields, and unbind works only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class EditDestinationActivity_ViewBinding implements Unbinder {
    private EditDestinationActivity target;

    private View addDestinationButtonView;

    @UiThread
    public EditDestinationActivity_ViewBinding(EditDestinationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDestinationActivity_ViewBinding(final EditDestinationActivity target, View source) {
        this.target = target;

        target.mDestinations = Utils.findRequiredViewAsType(source, R.id.linearContainerDestinations, "field 'mDestinations'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollViewDestinations, "field 'mScrollView'", ScrollView.class);
        target.mDateLimitError = Utils.findRequiredViewAsType(source, R.id.textDestinationLimitError, "field 'mDateLimitError'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.buttonAddDestination, "method 'onAddDestinationClick'");
        addDestinationButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
        // on, so a quick double tap does not add two rows and open two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDestinationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDestinationActivity target = this.target;
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDestinations = null;
        target.mScrollView = null;
        target.mDateLimitError = null;

        // Clearing the listener cuts the click path back into the released activity.
        addDestinationButtonView.setOnClickListener(null);
        addDestinationButtonView = null;
    }
}
