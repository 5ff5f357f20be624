/*
 * Links EditDestinationView's annotated fields and click methods to the views in its inflated
 * layout, and undoes that link in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For each clickable view it also installs a
 * DebouncingOnClickListener that calls the matching method on the target. The views that carry
 * listeners are kept in fields so unbind can detach them. unbind can run only once and leaves the
 * target's view fields null, so the target must not refresh its views after that.
 */
package edu.lorviza.travelregistry.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import edu.lorviza.travelregistry.R;

public class EditDestinationView_ViewBinding implements Unbinder {
  private EditDestinationView target;

  /**
   * These are kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View destinationLocationView;
  private View arrivalDateView;
  private View departureDateView;
  private View removeDestinationView;
  private View iconArrivalDateView;
  private View iconDepartureDateView;

  @UiThread
  public EditDestinationView_ViewBinding(EditDestinationView target) {
    // The custom view is the root of its own layout, so it is used as both the target and the
    // source for lookups.
    this(target, target);
  }

  @UiThread
  public EditDestinationView_ViewBinding(final EditDestinationView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.inputLayoutDestinationLocation, "field 'mInputLayoutLocation'", TextInputLayout.class);
    target.mInputLayoutDeparture = Utils.findRequiredViewAsType(source, R.id.inputLayoutDepartureDate, "field 'mInputLayoutDeparture'", TextInputLayout.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.editTextDestinationLocation, "field 'mLocationView' and method 'changeDestination'");
    target.mLocationView = Utils.castView(view, R.id.editTextDestinationLocation, "field 'mLocationView'", TextView.class);
    destinationLocationView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewArrivalDate, "field 'mArrivalDateView' and method 'changeArrivalDate'");
    target.mArrivalDateView = Utils.castView(view, R.id.textViewArrivalDate, "field 'mArrivalDateView'", TextView.class);
    arrivalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeArrivalDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDepartureDate, "field 'mDepartureDateView' and method 'changeDepartureDate'");
    target.mDepartureDateView = Utils.castView(view, R.id.textViewDepartureDate, "field 'mDepartureDateView'", TextView.class);
    departureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDepartureDate();
      }
    });
    target.mDomesticTravelNotice = Utils.findRequiredViewAsType(source, R.id.textViewDomesticTravel, "field 'mDomesticTravelNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonRemoveDestination, "field 'mButtonRemove' and method 'onDeleteDestination'");
    target.mButtonRemove = Utils.castView(view, R.id.buttonRemoveDestination, "field 'mButtonRemove'", ImageButton.class);
    removeDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteDestination();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // The arrival icon has no field; it is looked up only to route its clicks to
    // changeArrivalDate, the same method the arrival text uses, and the departure icon below works
    // the same way.
    view = Utils.findRequiredView(source, R.id.iconArrivalDate, "method 'changeArrivalDate'");
    iconArrivalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeArrivalDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconDepartureDate, "method 'changeDepartureDate'");
    iconDepartureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDepartureDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDestinationView target = this.target;
    // Clearing target first makes a second call throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's refresh methods would dereference null view fields.
    target.mInputLayoutLocation = null;
    target.mInputLayoutDeparture = null;
    target.mLocationView = null;
    target.mArrivalDateView = null;
    target.mDepartureDateView = null;
    target.mDomesticTravelNotice = null;
    target.mButtonRemove = null;
    target.mMapView = null;

    // Listeners are removed so the views no longer hold references back to the target through
    // their click handlers.
    destinationLocationView.setOnClickListener(null);
    destinationLocationView = null;
    arrivalDateView.setOnClickListener(null);
    arrivalDateView = null;
    departureDateView.setOnClickListener(null);
    departureDateView = null;
    removeDestinationView.setOnClickListener(null);
    removeDestinationView = null;
    iconArrivalDateView.setOnClickListener(null);
    iconArrivalDateView = null;
    iconDepartureDateView.setOnClickListener(null);
    iconDepartureDateView = null;
  }
}
