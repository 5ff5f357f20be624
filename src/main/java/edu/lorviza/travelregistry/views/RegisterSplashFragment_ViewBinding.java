/*
 * Links a RegisterSplashFragment to its layout by attaching a debounced click listener to
 * buttonCreateNewTrip that calls navigateToEditTrip. The button is kept in a field so unbind can
 * remove the listener, and unbind throws if called twice.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import edu.lorviza.travelregistry.R;

public class RegisterSplashFragment_ViewBinding implements Unbinder {
  private RegisterSplashFragment target;

  private View view2131230768;

  @UiThread
  public RegisterSplashFragment_ViewBinding(final RegisterSplashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonCreateNewTrip, "method 'navigateToEditTrip'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToEditTrip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
