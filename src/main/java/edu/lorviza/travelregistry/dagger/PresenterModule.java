/*
 * Tells Dagger how to build each screen's presenter from the services and stores it depends on,
 * binding every contract's Presenter interface to one concrete presenter class. Dagger matches
 * each method by its return type and fills the parameters by type from the graph. Because of that,
 * parameter order in these methods is free, but the order of constructor arguments inside each
 * body must match the presenter's constructor. None of the methods carries a scope annotation, so
 * each injection request builds a new presenter.
 */
package edu.lorviza.travelregistry.dagger;

import dagger.Provides;

import edu.lorviza.travelregistry.api.BootstrapService;
import edu.lorviza.travelregistry.api.EmergencyContactService;
import edu.lorviza.travelregistry.api.GeocodingService;
import edu.lorviza.travelregistry.api.GuestLoginService;
import edu.lorviza.travelregistry.api.LoginService;
import edu.lorviza.travelregistry.api.PeopleService;
import edu.lorviza.travelregistry.api.TravelDocumentService;
import edu.lorviza.travelregistry.api.TripService;
import edu.lorviza.travelregistry.api.UserService;
import edu.lorviza.travelregistry.api.VersionCheckService;
import edu.lorviza.travelregistry.contracts.ChooseLoginContract;
import edu.lorviza.travelregistry.contracts.DestinationSearchContract;
import edu.lorviza.travelregistry.contracts.EditContactInfoContract;
import edu.lorviza.travelregistry.contracts.EditDestinationContract;
import edu.lorviza.travelregistry.contracts.EditTravelDocumentContract;
import edu.lorviza.travelregistry.contracts.EditTravelersContract;
import edu.lorviza.travelregistry.contracts.EditTripContract;
import edu.lorviza.travelregistry.contracts.GroupedTripListContract;
import edu.lorviza.travelregistry.contracts.GuestLoginContract;
import edu.lorviza.travelregistry.contracts.ItemSelectionContract;
import edu.lorviza.travelregistry.contracts.LoginContract;
import edu.lorviza.travelregistry.contracts.ProfileContract;
import edu.lorviza.travelregistry.contracts.SplashContract;
import edu.lorviza.travelregistry.contracts.TripDetailContract;
import edu.lorviza.travelregistry.contracts.TripListContract;
import edu.lorviza.travelregistry.contracts.UrlOpenContract;
import edu.lorviza.travelregistry.presenters.ChooseLoginPresenter;
import edu.lorviza.travelregistry.presenters.DestinationSearchPresenter;
import edu.lorviza.travelregistry.presenters.EditContactInfoPresenter;
import edu.lorviza.travelregistry.presenters.EditDestinationPresenter;
import edu.lorviza.travelregistry.presenters.EditTravelDocumentPresenter;
import edu.lorviza.travelregistry.presenters.EditTravelersPresenter;
import edu.lorviza.travelregistry.presenters.EditTripPresenter;
import edu.lorviza.travelregistry.presenters.GroupedTripListPresenter;
import edu.lorviza.travelregistry.presenters.GuestLoginPresenter;
import edu.lorviza.travelregistry.presenters.ItemSelectionPresenter;
import edu.lorviza.travelregistry.presenters.LoginPresenter;
import edu.lorviza.travelregistry.presenters.ProfilePresenter;
import edu.lorviza.travelregistry.presenters.SplashPresenter;
import edu.lorviza.travelregistry.presenters.TripDetailPresenter;
import edu.lorviza.travelregistry.presenters.TripListPresenter;
import edu.lorviza.travelregistry.presenters.UrlOpenPresenter;
import edu.lorviza.travelregistry.utils.JwtStore;
import edu.lorviza.travelregistry.utils.TripStore;

/**
 * Declared as a plain class with instance methods, so a module instance is needed to call them, as
 * the factories in this package do through their module field.
 */
@dagger.Module
public class PresenterModule {

    /**
     * The login chooser takes JwtStore, the same type LoginPresenter receives, so both work
     * against whichever JwtStore the graph binds.
     */
    @Provides
    ChooseLoginContract.Presenter provideChooseLoginPresenter(JwtStore store) {
        return new ChooseLoginPresenter(store);
    }

    /**
     * Destination search needs only the geocoding service, which the graph must bind or this
     * presenter cannot be created.
     */
    @Provides
    DestinationSearchContract.Presenter provideDestinationSearchPresenter(
            GeocodingService geocodingService) {
        return new DestinationSearchPresenter(geocodingService);
    }

    /**
     * TripStore is passed to several presenters here: contact info, destination, travelers, trip
     * editing and item selection. They share one instance only when the TripStore binding is
     * scoped; otherwise each gets its own.
     */
    @Provides
    EditContactInfoContract.Presenter provideEditContactInfoPresenter(TripStore tripStore) {
        return new EditContactInfoPresenter(tripStore);
    }

    /**
     * Argument order follows the EditDestinationPresenter constructor: store first, then bootstrap
     * service.
     */
    @Provides
    EditDestinationContract.Presenter provideEditDestinationPresenter(
            TripStore store,
            BootstrapService bootstrapService) {
        return new EditDestinationPresenter(store, bootstrapService);
    }

    @Provides
    EditTravelDocumentContract.Presenter provideEditTravelDocumentPresenter(
            BootstrapService bootstrapService,
            TravelDocumentService travelDocumentService,
            UserService userService) {
        // Services are passed positionally as bootstrap, travel document, then user, matching the
        // constructor.
        return new EditTravelDocumentPresenter(
                bootstrapService,
                travelDocumentService,
                userService);
    }

    @Provides
    EditTravelersContract.Presenter provideEditTravelersPresenter(
            PeopleService peopleService,
            UserService userService,
            TripStore tripStore) {
        return new EditTravelersPresenter(peopleService, userService, tripStore);
    }

    @Provides
    EditTripContract.Presenter provideEditTripPresenter(
            BootstrapService bootstrapService,
            UserService userService,
            TripService tripService,
            TripStore tripStore) {
        return new EditTripPresenter(bootstrapService, userService, tripService, tripStore);
    }

    /**
     * Dagger ignores method names and binds by return type, so this still supplies
     * GroupedTripListContract.Presenter despite the shorter name.
     */
    @Provides
    GroupedTripListContract.Presenter provideGroupedListPresenter(
            BootstrapService bootstrapService,
            TripService tripService) {
        return new GroupedTripListPresenter(bootstrapService, tripService);
    }

    /**
     * GuestLoginService backs both this presenter and UrlOpenPresenter below.
     */
    @Provides
    GuestLoginContract.Presenter provideGuestLoginPresenter(
            GuestLoginService guestLoginService) {
        return new GuestLoginPresenter(guestLoginService);
    }

    @Provides
    ItemSelectionContract.Presenter provideItemSelectionPresenter(
            BootstrapService bootstrapService,
            TripStore tripStore) {
        return new ItemSelectionPresenter(bootstrapService, tripStore);
    }

    @Provides
    LoginContract.Presenter provideLoginPresenter(JwtStore store, LoginService loginService) {
        return new LoginPresenter(store, loginService);
    }

    @Provides
    ProfileContract.Presenter provideProfilePresenter(
            EmergencyContactService emergencyContactService,
            UserService userService,
            TravelDocumentService travelDocumentService) {
        // ProfilePresenter receives emergency contact, user and travel document services in that
        // order.
        return new ProfilePresenter(emergencyContactService, userService, travelDocumentService);
    }

    @Provides
    SplashContract.Presenter provideSplashPresenter(
            UserService userService,
            VersionCheckService versionCheckService) {
        // Splash is built from the user service and the version check service.
        return new SplashPresenter(userService, versionCheckService);
    }

    @Provides
    UrlOpenContract.Presenter provideUrlOpenPresenter(GuestLoginService guestLoginService) {
        return new UrlOpenPresenter(guestLoginService);
    }

    @Provides
    TripListContract.Presenter provideTripListPresenter(
            TripService tripService,
            BootstrapService bootstrapService) {
        return new TripListPresenter(tripService, bootstrapService);
    }

    /**
     * Only the return type matters for injection, so this method supplies
     * TripDetailContract.Presenter whatever its name says.
     */
    @Provides
    TripDetailContract.Presenter provideViewTripPresenter(
            TripService tripService,
            UserService userService,
            BootstrapService bootstrapService) {
        return new TripDetailPresenter(tripService, userService, bootstrapService);
    }

}
