/*
 * ButterKnife binding for one EditTravelerView row. The constructor finds the e-mail and name
 * TextViews and the delete ImageButton in the source view, stores them in the target's fields, and
 * wires the button to removeTraveler. unbind reverses all of this and may run only once.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class EditTravelerView_ViewBinding implements Unbinder {
  private EditTravelerView target;

  private View deleteTravelerView;

  @UiThread
  public EditTravelerView_ViewBinding(EditTravelerView target) {
    // The row itself is the source, so the three ids must be inside the row's own layout; a
    // missing one makes the required lookups throw.
    this(target, target);
  }

  @UiThread
  public EditTravelerView_ViewBinding(final EditTravelerView target, View source) {
    this.target = target;

    View view;
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.textViewEditTravelerEmail, "field 'mEmailView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.textViewEditTravelerName, "field 'mNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDeleteTraveler, "field 'mDeleteButton' and method 'removeTraveler'");
    target.mDeleteButton = Utils.castView(view, R.id.buttonDeleteTraveler, "field 'mDeleteButton'", ImageButton.class);
    // The button is also kept here so unbind can detach its listener after the target's field has
    // been nulled.
    deleteTravelerView = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap calls removeTraveler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTraveler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTravelerView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailView = null;
    target.mNameView = null;
    target.mDeleteButton = null;

    deleteTravelerView.setOnClickListener(null);
    deleteTravelerView = null;
  }
}
