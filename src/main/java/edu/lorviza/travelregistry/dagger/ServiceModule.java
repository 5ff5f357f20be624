/*
 * Declares how each service is built from its matching nested Api interface. Four services take
 * more than their Api: GeocodingService also takes a GeoDataClient, GuestLoginService and
 * LoginService each take a JwtStore, and TripService takes a UserService. None of these methods
 * carries a scope annotation, so each request for a service runs its method again and gets a new
 * object. The per-service factory classes reach these methods through proxy methods that turn a
 * null result into a NullPointerException.
 */
package edu.lorviza.travelregistry.dagger;

import com.google.android.gms.location.places.GeoDataClient;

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
import edu.lorviza.travelregistry.utils.JwtStore;

@dagger.Module
public class ServiceModule {

    @Provides
    BootstrapService provideBootstrapService(BootstrapService.BootstrapApi bootstrapApi) {
        return new BootstrapService(bootstrapApi);
    }

    @Provides
    EmergencyContactService provideEmergencyContactService(EmergencyContactService.EmergencyContactApi emergencyContactApi) {
        return new EmergencyContactService(emergencyContactApi);
    }

    /**
     * This module has no provider for GeoDataClient, so the component must bind it elsewhere.
     */
    @Provides
    GeocodingService provideGeocodingService(GeocodingService.GeocodingApi geocodingApi, GeoDataClient geoDataClient) {
        return new GeocodingService(geocodingApi, geoDataClient);
    }

    @Provides
    GuestLoginService provideGuestLoginService(JwtStore jwtStore, GuestLoginService.GuestLoginApi guestLoginApi) {
        return new GuestLoginService(jwtStore, guestLoginApi);
    }

    @Provides
    LoginService provideLoginService(JwtStore jwtStore, LoginService.LoginApi loginApi) {
        return new LoginService(jwtStore, loginApi);
    }

    @Provides
    PeopleService providePeopleService(PeopleService.PeopleApi peopleApi) {
        return new PeopleService(peopleApi);
    }

    @Provides
    TravelDocumentService provideTravelDocumentService(TravelDocumentService.TravelDocumentApi travelDocumentApi) {
        return new TravelDocumentService(travelDocumentApi);
    }

    /**
     * Because provideUserService is unscoped, resolving a TripService also runs that method and
     * builds a UserService separate from the one any other consumer receives.
     */
    @Provides
    TripService provideTripService(TripService.TripApi tripApi, UserService userService) {
        return new TripService(tripApi, userService);
    }

    @Provides
    UserService provideUserService(UserService.UserApi userApi) {
        return new UserService(userApi);
    }

    @Provides
    VersionCheckService provideVersionCheckService(VersionCheckService.VersionCheckApi versionCheckApi) { return new VersionCheckService(versionCheckApi); }


}
