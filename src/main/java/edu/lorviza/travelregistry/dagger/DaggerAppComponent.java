/*
 * Builds the app's object graph and hands ready-made dependencies to its screens. A Builder
 * collects five modules. initialize turns the Application, JwtStore, TripStore, Gson, HTTP cache,
 * OkHttp clients and Retrofit instances into Provider fields, and each inject(...) call fills one
 * field on an activity or fragment. Values flow upward: a Retrofit instance feeds a NetworkModule
 * API factory, the API feeds a ServiceModule service, and services plus stores feed a
 * PresenterModule presenter. Only providers wrapped in DoubleCheck keep one instance for the
 * component's life; the private get... methods run their whole chain again on every call. A
 * component exists only through builder() with an AppModule set, and it must exist before any
 * inject call.
 */
package edu.lorviza.travelregistry.dagger;

import android.app.Application;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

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
import edu.lorviza.travelregistry.utils.JwtStore;
import edu.lorviza.travelregistry.utils.TripStore;
import edu.lorviza.travelregistry.views.ChooseLoginActivity;
import edu.lorviza.travelregistry.views.ChooseLoginActivity_MembersInjector;
import edu.lorviza.travelregistry.views.DestinationSearchActivity;
import edu.lorviza.travelregistry.views.DestinationSearchActivity_MembersInjector;
import edu.lorviza.travelregistry.views.EditContactInfoActivity;
import edu.lorviza.travelregistry.views.EditContactInfoActivity_MembersInjector;
import edu.lorviza.travelregistry.views.EditDestinationActivity;
import edu.lorviza.travelregistry.views.EditDestinationActivity_MembersInjector;
import edu.lorviza.travelregistry.views.EditTravelDocumentActivity;
import edu.lorviza.travelregistry.views.EditTravelDocumentActivity_MembersInjector;
import edu.lorviza.travelregistry.views.EditTravelersActivity;
import edu.lorviza.travelregistry.views.EditTravelersActivity_MembersInjector;
import edu.lorviza.travelregistry.views.EditTripActivity;
import edu.lorviza.travelregistry.views.EditTripActivity_MembersInjector;
import edu.lorviza.travelregistry.views.GroupedTripListFragment;
import edu.lorviza.travelregistry.views.GroupedTripListFragment_MembersInjector;
import edu.lorviza.travelregistry.views.GuestLoginActivity;
import edu.lorviza.travelregistry.views.GuestLoginActivity_MembersInjector;
import edu.lorviza.travelregistry.views.HomeActivity;
import edu.lorviza.travelregistry.views.HomeActivity_MembersInjector;
import edu.lorviza.travelregistry.views.ItemSelectionActivity;
import edu.lorviza.travelregistry.views.ItemSelectionActivity_MembersInjector;
import edu.lorviza.travelregistry.views.LoginActivity;
import edu.lorviza.travelregistry.views.LoginActivity_MembersInjector;
import edu.lorviza.travelregistry.views.ProfileFragment;
import edu.lorviza.travelregistry.views.ProfileFragment_MembersInjector;
import edu.lorviza.travelregistry.views.SplashActivity;
import edu.lorviza.travelregistry.views.SplashActivity_MembersInjector;
import edu.lorviza.travelregistry.views.TripDetailActivity;
import edu.lorviza.travelregistry.views.TripDetailActivity_MembersInjector;
import edu.lorviza.travelregistry.views.TripListFragment;
import edu.lorviza.travelregistry.views.TripListFragment_MembersInjector;
import edu.lorviza.travelregistry.views.TripsFragment;
import edu.lorviza.travelregistry.views.TripsFragment_MembersInjector;
import edu.lorviza.travelregistry.views.UrlOpenActivity;
import edu.lorviza.travelregistry.views.UrlOpenActivity_MembersInjector;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with module references and provider fields that are assigned once, in
 * the constructor, and never reassigned. Every inject call therefore reads the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Three modules are kept as fields because the uncached get... methods call their proxy methods
   * on every request. The app and util modules are read only inside initialize, where their
   * factories capture them, so they are not stored.
   */
  private PresenterModule presenterModule;

  private ServiceModule serviceModule;

  private NetworkModule networkModule;

  /**
   * Cached Application provider. It must be assigned before the JwtStore, HTTP cache and both
   * OkHttp client factories are created, because those factories receive this provider object at
   * creation time.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<JwtStore> provideJwtStoreProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Held as the plain factory rather than a DoubleCheck wrapper, so each get() calls the module
   * again. Its only consumer here is the cached Google Retrofit provider, which asks for it while
   * building its single instance.
   */
  private NetworkModule_ProvideGoogleOkHttpClientFactory provideGoogleOkHttpClientProvider;

  /**
   * Retrofit for the geocoding API, built from the shared Gson and the Google OkHttp client above.
   */
  private Provider<Retrofit> provideRetrofitGoogleProvider;

  /**
   * Cached TripStore built from the util module alone. Every presenter getter that takes a
   * TripStore receives this same instance.
   */
  private Provider<TripStore> provideTripStoreProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Cached main client, combining the Application, the JwtStore and the HTTP cache.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Retrofit over the main client. It backs seven APIs: bootstrap, travel document, user, people,
   * trip, emergency contact and version check.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Separate Retrofit for the guest login API. Its factory is handed Gson but not the OkHttpClient
   * provider above.
   */
  private Provider<Retrofit> provideRetrofitGuestLoginProvider;

  /**
   * Retrofit for the login API. Its factory receives no provider from this component, not even
   * Gson.
   */
  private Provider<Retrofit> provideRetrofitLoginProvider;

  /**
   * Private, so only Builder.build can construct the component, which guarantees every optional
   * module has already been defaulted when initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Presenter getters cache nothing: each call goes back to PresenterModule. This one needs only
   * the shared JwtStore.
   */
  private ChooseLoginContract.Presenter getChooseLoginPresenter() {
    return PresenterModule_ProvideChooseLoginPresenterFactory.proxyProvideChooseLoginPresenter(presenterModule, provideJwtStoreProvider.get());
  }

  private GeocodingService.GeocodingApi getGeocodingApi() {
    return NetworkModule_ProvideGeocodingApiFactory.proxyProvideGeocodingApi(networkModule, provideRetrofitGoogleProvider.get());
  }

  private GeoDataClient getGeoDataClient() {
    return NetworkModule_ProvideGeoDataClientFactory.proxyProvideGeoDataClient(networkModule, provideApplicationProvider.get());
  }

  /**
   * Combines two sources, the Retrofit-backed geocoding API and a GeoDataClient built from the
   * Application. Both are requested again on each call.
   */
  private GeocodingService getGeocodingService() {
    return ServiceModule_ProvideGeocodingServiceFactory.proxyProvideGeocodingService(serviceModule, getGeocodingApi(), getGeoDataClient());
  }

  private DestinationSearchContract.Presenter getDestinationSearchPresenter() {
    return PresenterModule_ProvideDestinationSearchPresenterFactory.proxyProvideDestinationSearchPresenter(presenterModule, getGeocodingService());
  }

  private EditContactInfoContract.Presenter getEditContactInfoPresenter() {
    return PresenterModule_ProvideEditContactInfoPresenterFactory.proxyProvideEditContactInfoPresenter(presenterModule, provideTripStoreProvider.get());
  }

  private BootstrapService.BootstrapApi getBootstrapApi() {
    return NetworkModule_ProvideBootstrapApiFactory.proxyProvideBootstrapApi(networkModule, provideRetrofitProvider.get());
  }

  /**
   * Seven presenter getters reach this method. Each call runs the API and service proxies again,
   * so whether those presenters share one BootstrapService depends only on the modules.
   */
  private BootstrapService getBootstrapService() {
    return ServiceModule_ProvideBootstrapServiceFactory.proxyProvideBootstrapService(serviceModule, getBootstrapApi());
  }

  private EditDestinationContract.Presenter getEditDestinationPresenter() {
    return PresenterModule_ProvideEditDestinationPresenterFactory.proxyProvideEditDestinationPresenter(presenterModule, provideTripStoreProvider.get(), getBootstrapService());
  }

  private TravelDocumentService.TravelDocumentApi getTravelDocumentApi() {
    return NetworkModule_ProvideTravelDocumentApiFactory.proxyProvideTravelDocumentApi(networkModule, provideRetrofitProvider.get());
  }

  private TravelDocumentService getTravelDocumentService() {
    return ServiceModule_ProvideTravelDocumentServiceFactory.proxyProvideTravelDocumentService(serviceModule, getTravelDocumentApi());
  }

  private UserService.UserApi getUserApi() {
    return NetworkModule_ProvideUserApiFactory.proxyProvideUserApi(networkModule, provideRetrofitProvider.get());
  }

  /**
   * Reached by six presenter getters, by getTripService and by injectTripsFragment. Each call
   * resolves the user API through the main Retrofit again.
   */
  private UserService getUserService() {
    return ServiceModule_ProvideUserServiceFactory.proxyProvideUserService(serviceModule, getUserApi());
  }

  private EditTravelDocumentContract.Presenter getEditTravelDocumentPresenter() {
    return PresenterModule_ProvideEditTravelDocumentPresenterFactory.proxyProvideEditTravelDocumentPresenter(presenterModule, getBootstrapService(), getTravelDocumentService(), getUserService());
  }

  private PeopleService.PeopleApi getPeopleApi() {
    return NetworkModule_ProvidePeopleApiFactory.proxyProvidePeopleApi(networkModule, provideRetrofitProvider.get());
  }

  private PeopleService getPeopleService() {
    return ServiceModule_ProvidePeopleServiceFactory.proxyProvidePeopleService(serviceModule, getPeopleApi());
  }

  private EditTravelersContract.Presenter getEditTravelersPresenter() {
    return PresenterModule_ProvideEditTravelersPresenterFactory.proxyProvideEditTravelersPresenter(presenterModule, getPeopleService(), getUserService(), provideTripStoreProvider.get());
  }

  private TripService.TripApi getTripApi() {
    return NetworkModule_ProvideTripApiFactory.proxyProvideTripApi(networkModule, provideRetrofitProvider.get());
  }

  /**
   * The trip service gets its own UserService from a separate getUserService call, not one shared
   * with the caller.
   */
  private TripService getTripService() {
    return ServiceModule_ProvideTripServiceFactory.proxyProvideTripService(serviceModule, getTripApi(), getUserService());
  }

  /**
   * One call runs the user service proxy twice: once directly and once inside getTripService. It
   * also hands the presenter the cached TripStore.
   */
  private EditTripContract.Presenter getEditTripPresenter() {
    return PresenterModule_ProvideEditTripPresenterFactory.proxyProvideEditTripPresenter(presenterModule, getBootstrapService(), getUserService(), getTripService(), provideTripStoreProvider.get());
  }

  private GroupedTripListContract.Presenter getGroupedTripListPresenter() {
    return PresenterModule_ProvideGroupedListPresenterFactory.proxyProvideGroupedListPresenter(presenterModule, getBootstrapService(), getTripService());
  }

  private GuestLoginService.GuestLoginApi getGuestLoginApi() {
    return NetworkModule_ProvideGuestLoginApiFactory.proxyProvideGuestLoginApi(networkModule, provideRetrofitGuestLoginProvider.get());
  }

  /**
   * The guest login service takes the cached JwtStore and the guest login API. Both the guest
   * login and URL open presenters build on it.
   */
  private GuestLoginService getGuestLoginService() {
    return ServiceModule_ProvideGuestLoginServiceFactory.proxyProvideGuestLoginService(serviceModule, provideJwtStoreProvider.get(), getGuestLoginApi());
  }

  private GuestLoginContract.Presenter getGuestLoginPresenter() {
    return PresenterModule_ProvideGuestLoginPresenterFactory.proxyProvideGuestLoginPresenter(presenterModule, getGuestLoginService());
  }

  private ItemSelectionContract.Presenter getItemSelectionPresenter() {
    return PresenterModule_ProvideItemSelectionPresenterFactory.proxyProvideItemSelectionPresenter(presenterModule, getBootstrapService(), provideTripStoreProvider.get());
  }

  private LoginService.LoginApi getLoginApi() {
    return NetworkModule_ProvideLoginApiFactory.proxyProvideLoginApi(networkModule, provideRetrofitLoginProvider.get());
  }

  private LoginService getLoginService() {
    return ServiceModule_ProvideLoginServiceFactory.proxyProvideLoginService(serviceModule, provideJwtStoreProvider.get(), getLoginApi());
  }

  /**
   * The presenter and the login service inside it receive the same JwtStore object, because that
   * provider is cached.
   */
  private LoginContract.Presenter getLoginPresenter() {
    return PresenterModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(presenterModule, provideJwtStoreProvider.get(), getLoginService());
  }

  private EmergencyContactService.EmergencyContactApi getEmergencyContactApi() {
    return NetworkModule_ProvideEmergencyContactApiFactory.proxyProvideEmergencyContactApi(networkModule, provideRetrofitProvider.get());
  }

  private EmergencyContactService getEmergencyContactService() {
    return ServiceModule_ProvideEmergencyContactServiceFactory.proxyProvideEmergencyContactService(serviceModule, getEmergencyContactApi());
  }

  /**
   * The profile presenter combines three services, each resolved through the main Retrofit:
   * emergency contact, user and travel document.
   */
  private ProfileContract.Presenter getProfilePresenter() {
    return PresenterModule_ProvideProfilePresenterFactory.proxyProvideProfilePresenter(presenterModule, getEmergencyContactService(), getUserService(), getTravelDocumentService());
  }

  private VersionCheckService.VersionCheckApi getVersionCheckApi() {
    return NetworkModule_ProvideVersionCheckApiFactory.proxyProvideVersionCheckApi(networkModule, provideRetrofitProvider.get());
  }

  private VersionCheckService getVersionCheckService() {
    return ServiceModule_ProvideVersionCheckServiceFactory.proxyProvideVersionCheckService(serviceModule, getVersionCheckApi());
  }

  /**
   * The splash presenter needs the user service and the version check service. Both are built on
   * demand when the splash screen is injected.
   */
  private SplashContract.Presenter getSplashPresenter() {
    return PresenterModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(presenterModule, getUserService(), getVersionCheckService());
  }

  private TripDetailContract.Presenter getTripDetailPresenter() {
    return PresenterModule_ProvideViewTripPresenterFactory.proxyProvideViewTripPresenter(presenterModule, getTripService(), getUserService(), getBootstrapService());
  }

  private TripListContract.Presenter getTripListPresenter() {
    return PresenterModule_ProvideTripListPresenterFactory.proxyProvideTripListPresenter(presenterModule, getTripService(), getBootstrapService());
  }

  /**
   * Reuses the guest login service chain, so URL opening and guest login reach the API through the
   * same guest Retrofit instance.
   */
  private UrlOpenContract.Presenter getUrlOpenPresenter() {
    return PresenterModule_ProvideUrlOpenPresenterFactory.proxyProvideUrlOpenPresenter(presenterModule, getGuestLoginService());
  }

  /**
   * Assigns fields in dependency order. Each factory captures the Provider objects passed to it
   * when it is created, so a provider must be assigned before any factory that takes it. For
   * example, moving the cache line below the OkHttpClient line would hand that factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    presenterModule = builder.presenterModule;
    // DoubleCheck.provider wraps a factory so that its first get() creates the value and every
    // later get() returns that same instance.
    provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    provideJwtStoreProvider = DoubleCheck.provider(UtilModule_ProvideJwtStoreFactory.create(builder.utilModule, provideApplicationProvider));
    serviceModule = builder.serviceModule;
    networkModule = builder.networkModule;
    provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // Not wrapped in DoubleCheck, unlike its neighbours.
    provideGoogleOkHttpClientProvider = NetworkModule_ProvideGoogleOkHttpClientFactory.create(builder.networkModule, provideApplicationProvider);
    provideRetrofitGoogleProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitGoogleFactory.create(builder.networkModule, provideGsonProvider, provideGoogleOkHttpClientProvider));
    // Five presenter getters receive this cached TripStore: edit contact info, edit destination,
    // edit travelers, edit trip and item selection. They all hold the same instance.
    provideTripStoreProvider = DoubleCheck.provider(UtilModule_ProvideTripStoreFactory.create(builder.utilModule));
    provideOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(builder.networkModule, provideApplicationProvider));
    // The main client depends on three cached providers, all assigned above: Application, JwtStore
    // and the HTTP cache.
    provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideApplicationProvider, provideJwtStoreProvider, provideOkHttpCacheProvider));
    provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));
    // The guest login Retrofit takes only Gson from this component, unlike the main Retrofit below
    // it.
    provideRetrofitGuestLoginProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitGuestLoginFactory.create(builder.networkModule, provideGsonProvider));
    provideRetrofitLoginProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitLoginFactory.create(builder.networkModule));
  }

  /**
   * Each inject overload delegates to a private inject... helper that sets one field and returns
   * the instance; that return value is dropped here. Injecting the same object twice overwrites
   * the field with a newly requested dependency.
   */
  @Override
  public void inject(ChooseLoginActivity activity) {
    injectChooseLoginActivity(activity);
  }

  @Override
  public void inject(DestinationSearchActivity activity) {
    injectDestinationSearchActivity(activity);
  }

  @Override
  public void inject(EditContactInfoActivity activity) {
    injectEditContactInfoActivity(activity);
  }

  @Override
  public void inject(EditDestinationActivity activity) {
    injectEditDestinationActivity(activity);
  }

  @Override
  public void inject(EditTravelDocumentActivity activity) {
    injectEditTravelDocumentActivity(activity);
  }

  @Override
  public void inject(EditTravelersActivity activity) {
    injectEditTravelersActivity(activity);
  }

  @Override
  public void inject(EditTripActivity activity) {
    injectEditTripActivity(activity);
  }

  @Override
  public void inject(GroupedTripListFragment fragment) {
    injectGroupedTripListFragment(fragment);
  }

  @Override
  public void inject(GuestLoginActivity activity) {
    injectGuestLoginActivity(activity);
  }

  /**
   * The home screen receives the cached JwtStore itself rather than a presenter.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(ItemSelectionActivity activity) {
    injectItemSelectionActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(TripDetailActivity activity) {
    injectTripDetailActivity(activity);
  }

  @Override
  public void inject(TripListFragment fragment) {
    injectTripListFragment(fragment);
  }

  /**
   * The trips fragment receives a UserService rather than a presenter.
   */
  @Override
  public void inject(TripsFragment fragment) {
    injectTripsFragment(fragment);
  }

  @Override
  public void inject(UrlOpenActivity activity) {
    injectUrlOpenActivity(activity);
  }

  /**
   * Each helper resolves one dependency at injection time and passes it to the target's
   * MembersInjector. The first screen whose chain needs a cached provider, such as the main
   * Retrofit, triggers that provider's creation.
   */
  private ChooseLoginActivity injectChooseLoginActivity(ChooseLoginActivity instance) {
    ChooseLoginActivity_MembersInjector.injectMChooseLoginPresenter(instance, getChooseLoginPresenter());
    return instance;
  }

  private DestinationSearchActivity injectDestinationSearchActivity(
      DestinationSearchActivity instance) {
    DestinationSearchActivity_MembersInjector.injectMDestinationSearchPresenter(instance, getDestinationSearchPresenter());
    return instance;
  }

  private EditContactInfoActivity injectEditContactInfoActivity(EditContactInfoActivity instance) {
    EditContactInfoActivity_MembersInjector.injectMEditContactInfoPresenter(instance, getEditContactInfoPresenter());
    return instance;
  }

  private EditDestinationActivity injectEditDestinationActivity(EditDestinationActivity instance) {
    EditDestinationActivity_MembersInjector.injectMEditDestinationPresenter(instance, getEditDestinationPresenter());
    return instance;
  }

  private EditTravelDocumentActivity injectEditTravelDocumentActivity(
      EditTravelDocumentActivity instance) {
    EditTravelDocumentActivity_MembersInjector.injectMEditTravelDocumentPresenter(instance, getEditTravelDocumentPresenter());
    return instance;
  }

  private EditTravelersActivity injectEditTravelersActivity(EditTravelersActivity instance) {
    EditTravelersActivity_MembersInjector.injectMEditTravelersPresenter(instance, getEditTravelersPresenter());
    return instance;
  }

  private EditTripActivity injectEditTripActivity(EditTripActivity instance) {
    EditTripActivity_MembersInjector.injectMEditTripPresenter(instance, getEditTripPresenter());
    return instance;
  }

  private GroupedTripListFragment injectGroupedTripListFragment(GroupedTripListFragment instance) {
    GroupedTripListFragment_MembersInjector.injectMGroupedTripListPresenter(instance, getGroupedTripListPresenter());
    return instance;
  }

  private GuestLoginActivity injectGuestLoginActivity(GuestLoginActivity instance) {
    GuestLoginActivity_MembersInjector.injectMGuestLoginPresenter(instance, getGuestLoginPresenter());
    return instance;
  }

  /**
   * Gets the same JwtStore instance that the login and guest login chains receive.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMJwtStore(instance, provideJwtStoreProvider.get());
    return instance;
  }

  private ItemSelectionActivity injectItemSelectionActivity(ItemSelectionActivity instance) {
    ItemSelectionActivity_MembersInjector.injectMItemSelectionPresenter(instance, getItemSelectionPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectMProfilePresenter(instance, getProfilePresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * The target field is named for a view-trip presenter and is filled from PresenterModule's
   * view-trip provider. getTripDetailPresenter connects the two names.
   */
  private TripDetailActivity injectTripDetailActivity(TripDetailActivity instance) {
    TripDetailActivity_MembersInjector.injectMViewTripPresenter(instance, getTripDetailPresenter());
    return instance;
  }

  private TripListFragment injectTripListFragment(TripListFragment instance) {
    TripListFragment_MembersInjector.injectMTripListPresenter(instance, getTripListPresenter());
    return instance;
  }

  /**
   * The UserService is resolved anew for each injection, through the cached main Retrofit.
   */
  private TripsFragment injectTripsFragment(TripsFragment instance) {
    TripsFragment_MembersInjector.injectMUserService(instance, getUserService());
    return instance;
  }

  private UrlOpenActivity injectUrlOpenActivity(UrlOpenActivity instance) {
    UrlOpenActivity_MembersInjector.injectMUrlOpenPresenter(instance, getUrlOpenPresenter());
    return instance;
  }

  /**
   * Collects modules before construction. The setters may be called in any order or repeatedly,
   * and the last value set wins.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private ServiceModule serviceModule;

    private AppModule appModule;

    private UtilModule utilModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Only AppModule is required; the other four modules fall back to no-argument instances.
     * Example: builder().appModule(m).build() creates new UtilModule, PresenterModule,
     * NetworkModule and ServiceModule objects, while builder().build() throws.
     */
    public AppComponent build() {
      // AppModule has no default because it supplies the Application. The JwtStore, HTTP cache and
      // both OkHttp clients all depend on it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // initialize copies the module references out of the builder, so calling a setter after
      // build does not change the returned component.
      return new DaggerAppComponent(this);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // here rather than later in build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * This setter must be called before build. It is the only module without a default.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
