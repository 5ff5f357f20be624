/*
 * Wires four views of a TripSuccessActivity to its handlers. Each id is looked up and throws if
 * absent, then gets a debouncing click listener calling backToTrips, openEmail, openPhone or
 * openTravelAtState. The found views are kept in fields only so that unbind can detach those
 * listeners.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class TripSuccessActivity_ViewBinding implements Unbinder {
  private TripSuccessActivity target;

  private View viewBackToTrips;

  private View viewOihsEmail;

  private View viewOihsPhone;

  private View viewTravelAtState;

  @UiThread
  public TripSuccessActivity_ViewBinding(TripSuccessActivity target) {
    // Without a source view the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripSuccessActivity_ViewBinding(final TripSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonBackToTrips, "method 'backToTrips'");
    viewBackToTrips = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its queued re-enable, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backToTrips();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOihsEmail, "method 'openEmail'");
    viewOihsEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOihsPhone, "method 'openPhone'");
    viewOihsPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTravelAtState, "method 'openTravelAtState'");
    viewTravelAtState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openTravelAtState();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw. The listeners are then removed because
    // each one holds the final target captured in the constructor.
    target = null;

    viewBackToTrips.setOnClickListener(null);
    viewBackToTrips = null;
    viewOihsEmail.setOnClickListener(null);
    viewOihsEmail = null;
    viewOihsPhone.setOnClickListener(null);
    viewOihsPhone = null;
    viewTravelAtState.setOnClickListener(null);
    viewTravelAtState = null;
  }
}
