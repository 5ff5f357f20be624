/*
 * Declares the Dagger component that wires the app's screens. Dagger builds one graph from the
 * five listed modules, and each inject method fills the @Inject fields of one activity or
 * fragment, such as its presenter. Each screen must call its own inject method, typically early in
 * its lifecycle, before using any injected field.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.Component;

import edu.lorviza.travelregistry.views.ChooseLoginActivity;
import edu.lorviza.travelregistry.views.DestinationSearchActivity;
import edu.lorviza.travelregistry.views.EditContactInfoActivity;
import edu.lorviza.travelregistry.views.EditDestinationActivity;
import edu.lorviza.travelregistry.views.EditTravelDocumentActivity;
import edu.lorviza.travelregistry.views.EditTravelersActivity;
import edu.lorviza.travelregistry.views.EditTripActivity;
import edu.lorviza.travelregistry.views.GroupedTripListFragment;
import edu.lorviza.travelregistry.views.GuestLoginActivity;
import edu.lorviza.travelregistry.views.HomeActivity;
import edu.lorviza.travelregistry.views.ItemSelectionActivity;
import edu.lorviza.travelregistry.views.LoginActivity;
import edu.lorviza.travelregistry.views.ProfileFragment;
import edu.lorviza.travelregistry.views.SplashActivity;
import edu.lorviza.travelregistry.views.TripDetailActivity;
import edu.lorviza.travelregistry.views.TripListFragment;
import edu.lorviza.travelregistry.views.TripsFragment;
import edu.lorviza.travelregistry.views.UrlOpenActivity;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppModule.class, NetworkModule.class, PresenterModule.class, ServiceModule.class, UtilModule.class })
public interface AppComponent {

    // Members-injection goes by the declared parameter type, so every screen needs its own
    // overload. A screen without one here gets none of its @Inject fields set.
    void inject(SplashActivity target);
    void inject(HomeActivity target);
    void inject(TripListFragment target);
    void inject(GroupedTripListFragment target);
    void inject(GuestLoginActivity target);
    void inject(TripsFragment target);
    void inject(EditTripActivity target);
    void inject(TripDetailActivity target);
    void inject(EditTravelersActivity target);
    void inject(EditDestinationActivity target);
    void inject(EditContactInfoActivity target);
    void inject(ProfileFragment target);
    void inject(EditTravelDocumentActivity target);
    void inject(ChooseLoginActivity target);
    void inject(DestinationSearchActivity target);
    void inject(ItemSelectionActivity target);
    void inject(LoginActivity target);
    void inject(UrlOpenActivity target);

}
