package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elsator.di.ViewModelFactory;
import com.elsator.ui.viewmodels.AnimeViewModel;
import com.elsator.ui.viewmodels.AnimeViewModel_Factory;
import com.elsator.ui.viewmodels.CastersViewModel;
import com.elsator.ui.viewmodels.CastersViewModel_Factory;
import com.elsator.ui.viewmodels.GenresViewModel;
import com.elsator.ui.viewmodels.HomeViewModel;
import com.elsator.ui.viewmodels.LoginViewModel;
import com.elsator.ui.viewmodels.MovieDetailViewModel;
import com.elsator.ui.viewmodels.MoviesListViewModel;
import com.elsator.ui.viewmodels.NetworksViewModel;
import com.elsator.ui.viewmodels.NetworksViewModel_Factory;
import com.elsator.ui.viewmodels.PlayerViewModel;
import com.elsator.ui.viewmodels.PlayerViewModel_Factory;
import com.elsator.ui.viewmodels.RegisterViewModel;
import com.elsator.ui.viewmodels.RegisterViewModel_Factory;
import com.elsator.ui.viewmodels.SearchViewModel;
import com.elsator.ui.viewmodels.SearchViewModel_Factory;
import com.elsator.ui.viewmodels.SerieDetailViewModel;
import com.elsator.ui.viewmodels.SerieDetailViewModel_Factory;
import com.elsator.ui.viewmodels.SettingsViewModel;
import com.elsator.ui.viewmodels.SettingsViewModel_Factory;
import com.elsator.ui.viewmodels.StreamingDetailViewModel;
import com.elsator.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.elsator.ui.viewmodels.StreamingGenresViewModel;
import com.elsator.ui.viewmodels.StreamingGenresViewModel_Factory;
import com.elsator.ui.viewmodels.UpcomingViewModel;
import com.elsator.ui.viewmodels.UpcomingViewModel_Factory;
import com.elsator.ui.viewmodels.UserViewModel;
import com.elsator.ui.viewmodels.UserViewModel_Factory;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.receiver.NetworkChangeReceiver;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.catalog.ConfigHolder;
import app.catalog.ConfigHolderFactory;
import app.catalog.ItemManager;
import app.catalog.ItemManagerFactory;
import app.catalog.ListProvider;
import app.catalog.ListProviderFactory;
import app.catalog.SearchRepository;
import app.catalog.SearchRepositoryFactory;
import app.home.ItemsPresenter;
import app.prefs.AppSettings;
import app.profiles.ProfileState;
import app.util2.HomeViewModel2;
import app.util2.PremiumState;
import com.elsator.data.local.EasyPlexDatabase;
import dagger.internal.InstanceFactory;
import di.AppModule;
import di.DatabaseProvider;
import app.network.ApiClient;
import app.network.Repository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import di2.HasAndroidInjector;
import session.ConfigManager;
import session.JsonConfig;
import settings.AdManager;
import settings.AppSettings2;
import settings.DataHolder;
import settings.StateHolder;

/**
 * The application's injection graph, written as dagger generates a component: one provider per
 * binding (the app-wide ones hold one instance), and per injectable screen a provider of its
 * AndroidInjector.Factory, dispatched by class in {@link #androidInjector()}.
 */
public final class AppComponent implements HasAndroidInjector {
    public final AppComponent appComponent = this;

    public final Application application;

    public final Provider<Application> applicationProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<SharedPreferences.Editor> editorProvider;

    public final Provider<Repository> repositoryProvider;

    public final Provider<api.ApiClient> apiClientProvider;

    public final Provider<Repository> remoteRepositoryProvider;

    public final Provider<AppSettings2> settingsManagerProvider;

    public final Provider<ConfigManager> configManagerProvider;

    public final Provider<JsonConfig> jsonConfigProvider;

    public final Provider<DataHolder> dataHolderProvider;

    public final Provider<ListProvider> listProviderProvider;

    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final Provider<NetworkChangeReceiver> networkChangeReceiverProvider = NetworkChangeReceiver::new;

    public final AppModule appModule = new AppModule();

    public final Provider<EasyPlexDatabase> databaseProvider;

    /** The database under the name the notifications service's injector (MemberInjectorAdapter) reads. */
    public final Provider<EasyPlexDatabase> notificationDependencyProvider;

    /** The billing state of the settings screen (bd.BillingManager over the preferences). */
    public final Provider<bd.BillingManager> billingManagerProvider;

    /** The token store (settings.AdManager); the screens name it sessionManager. */
    public final Provider<AdManager> adManagerProvider;

    public final Provider<AdManager> sessionManagerProvider;

    /** The user/profile settings (app.prefs.AppSettings); accountManager, configSource and profileManager are its names. */
    public final Provider<AppSettings> appSettingsProvider;

    public final Provider<AppSettings> accountManagerProvider;

    public final Provider<AppSettings> configSourceProvider;

    public final Provider<AppSettings> profileManagerProvider;

    /** The backend settings holder under the name the screens' injectors use. */
    public final Provider<AppSettings2> remoteConfigProvider;

    public final Provider<StateHolder> stateHolderProvider;

    public final Provider<ItemManager> itemManagerProvider;

    public final Provider<ConfigHolder> configHolderProvider;

    public final Provider<ConfigHolder> appConfigHolderProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    public final Provider<SearchRepository> authRepositoryProvider;

    /** Per-screen state objects: a new one for each screen. */
    public final Provider<ProfileState> featureFlagsProvider = ProfileState::new;

    public final Provider<HomeViewModel2> prefsRepositoryProvider = HomeViewModel2::new;

    public final Provider<PremiumState> premiumStateProvider = PremiumState::new;

    /** The devices screen's holders, under the names its injector (app.profiles.MainCallback) reads. */
    public final Provider<DataHolder> sessionProvider = this::dataHolder;

    public final Provider<AppSettings2> deviceStoreProvider = this::settingsManager;

    public final Provider<ProfileState> viewModelProvider = ProfileState::new;

    public final Provider<deviceslist.DevicesAdapter> devicesAdapterProvider = deviceslist.DevicesAdapter::new;

    private DataHolder dataHolder() {
        return dataHolderProvider.get();
    }

    private AppSettings2 settingsManager() {
        return settingsManagerProvider.get();
    }

    public final Provider<ItemsPresenter> dataSourceProvider;

    /** Home's content loader over the item manager: a new one for each screen. */
    public final Provider<app.ui.loader.ContentLoader> contentLoaderProvider;

    /** Home's pending deep link (a notification's title, id, type and source): none until one is opened. */
    public final Provider<String> pendingTitleProvider = () -> null;

    public final Provider<String> pendingIdProvider = () -> null;

    public final Provider<String> pendingTypeProvider = () -> null;

    public final Provider<String> pendingSourceProvider = () -> null;

    /** Home's flags: its injector reads them and keeps neither (the settings decide what Home shows). */
    public final Provider<Boolean> homeFlagProvider = () -> Boolean.FALSE;

    public final Provider<Boolean> homeExtraFlagProvider = () -> Boolean.FALSE;

    /**
     * Bindings that Home's injector resolves and drops (the play, session and search ones): no class
     * of the tree gives them a value, so they resolve to none.
     */
    public final Provider<Object> playTitleProvider = () -> null;

    public final Provider<Object> playIdProvider = () -> null;

    public final Provider<Object> playbackSessionProvider = () -> null;

    public final Provider<Object> recentSearchesProvider = () -> null;

    public final Provider<Object> pinnedSearchesProvider = () -> null;

    public final Provider<Object> searchEnginesProvider = () -> null;

    public final Provider<Object> searchSuggestionsProvider = () -> null;

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

    /** Injectors keyed by class name (dagger's string keys), for the screens that are Kotlin or not yet in the build. */
    public final Map<String, Provider<AndroidInjector.Factory<?>>> injectorsByName = new HashMap<>();

    public AppComponent(Application application) {
        this.application = application;
        this.applicationProvider = () -> application;
        SharedPreferences preferences = application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        this.sharedPreferencesProvider = () -> preferences;
        this.editorProvider = () -> editor;
        api.ApiClient repository = ApiClient.retrofit.create(api.ApiClient.class);
        this.repositoryProvider = () -> repository;
        this.apiClientProvider = () -> repository;
        AppSettings2 settingsManager = new AppSettings2(preferences);
        this.settingsManagerProvider = () -> settingsManager;
        ConfigManager configManager = new ConfigManager(preferences);
        this.configManagerProvider = () -> configManager;
        JsonConfig jsonConfig = new JsonConfig(preferences);
        this.jsonConfigProvider = () -> jsonConfig;
        DataHolder dataHolder = new DataHolder(preferences);
        this.dataHolderProvider = () -> dataHolder;
        EasyPlexDatabase database = (EasyPlexDatabase) new DatabaseProvider(appModule, (InstanceFactory) InstanceFactory.create(application)).get();
        this.databaseProvider = () -> database;
        this.notificationDependencyProvider = databaseProvider;
        bd.BillingManager billingManager = new bd.BillingManager(preferences);
        this.billingManagerProvider = () -> billingManager;
        AdManager adManager = new AdManager(preferences);
        this.adManagerProvider = () -> adManager;
        this.sessionManagerProvider = adManagerProvider;
        AppSettings appSettings = new AppSettings(preferences);
        this.appSettingsProvider = () -> appSettings;
        this.accountManagerProvider = appSettingsProvider;
        this.configSourceProvider = appSettingsProvider;
        this.profileManagerProvider = appSettingsProvider;
        this.remoteConfigProvider = settingsManagerProvider;
        StateHolder stateHolder = new StateHolder(preferences);
        this.stateHolderProvider = () -> stateHolder;
        this.dataSourceProvider = () -> new ItemsPresenter(application);
        // The DAOs of the local database; the bindings of the types no file declares yet (remote dao,
        // item database, stream adapter, loggers, clock, tokens) have no source in the graph.
        // The account calls (user data, profiles, watch list) go through the client that signs each request
        // with the stored access token; so do the catalog holder's (the profile editor's update, favourites,
        // comments) and the item manager's client and backup source (its comment posts: the series screen's goes through the backup source). Without a stored token a request goes out unsigned.
        Repository authRepository = (Repository) ApiClient.createService(adManager);
        this.remoteRepositoryProvider = () -> authRepository;
        ItemManagerFactory itemManagerFactory = new ItemManagerFactory(database::getHomeDao, () -> null, remoteRepositoryProvider,
                remoteRepositoryProvider, database::getSeriesDao, database::getResumeDao, () -> null, database::getDownloadDao,
                database::getHistoryDao, () -> null, () -> null, sharedPreferencesProvider, database::getNotificationDao,
                remoteRepositoryProvider, repositoryProvider, settingsManagerProvider, adManagerProvider, stateHolderProvider,
                repositoryProvider, () -> null, () -> null, () -> null, repositoryProvider, repositoryProvider, () -> null,
                remoteRepositoryProvider, sharedPreferencesProvider);
        ItemManager itemManager = (ItemManager) itemManagerFactory.get();
        // The notifications source the home screen reads its items through (the NotificationDao is getSearchDao()).
        itemManager.sourcesService = new app.catalog.NotificationSource(database.getSearchDao());
        // Home's purchase-code status check goes to the app's server (statusKey, the code, is left to the settings).
        itemManager.statusService = ApiClient.retrofit.create(app.network.StatusService.class);
        this.itemManagerProvider = () -> itemManager;
        this.contentLoaderProvider = () -> new app.ui.loader.ContentLoader(itemManager);
        ConfigHolderFactory configHolderFactory = new ConfigHolderFactory(repositoryProvider, adManagerProvider,
                repositoryProvider, itemManagerProvider, remoteRepositoryProvider, adManagerProvider, itemManagerProvider);
        ConfigHolder configHolder = (ConfigHolder) configHolderFactory.get();
        this.configHolderProvider = () -> configHolder;
        this.appConfigHolderProvider = configHolderProvider;
        SearchRepositoryFactory searchRepositoryFactory = new SearchRepositoryFactory(repositoryProvider, database::getHomeDao,
                database::getHistoryDao, repositoryProvider, settingsManagerProvider, adManagerProvider);
        SearchRepository searchRepository = (SearchRepository) searchRepositoryFactory.get();
        // Its TMDB calls (credits) go to the TMDB client.
        searchRepository.tmdbApi = ApiClient.retrofitTmdb.create(Repository.class);
        this.searchRepositoryProvider = () -> searchRepository;
        this.authRepositoryProvider = searchRepositoryProvider;
        // The settings screen's user record (its account part) comes through the list provider's client: the signing one.
        ListProviderFactory listProviderFactory = new ListProviderFactory(remoteRepositoryProvider, remoteRepositoryProvider,
                settingsManagerProvider, dataHolderProvider, repositoryProvider, repositoryProvider);
        this.listProviderProvider = () -> (ListProvider) listProviderFactory.get();
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModels);
        this.viewModelFactoryProvider = () -> viewModelFactory;
        // The view models the screens ask the factory for, through the tree's *_Factory where it has one.
        viewModels.put(AnimeViewModel.class, viewModel(new AnimeViewModel_Factory(searchRepositoryProvider,
                itemManagerProvider, settingsManagerProvider)));
        viewModels.put(CastersViewModel.class, viewModel(new CastersViewModel_Factory(itemManagerProvider)));
        viewModels.put(NetworksViewModel.class, viewModel(new NetworksViewModel_Factory(itemManagerProvider)));
        viewModels.put(PlayerViewModel.class, viewModel(new PlayerViewModel_Factory(itemManagerProvider,
                searchRepositoryProvider)));
        viewModels.put(RegisterViewModel.class, viewModel(new RegisterViewModel_Factory(configHolderProvider::get)));
        viewModels.put(SearchViewModel.class, viewModel(new SearchViewModel_Factory(itemManagerProvider)));
        viewModels.put(SerieDetailViewModel.class, viewModel(new SerieDetailViewModel_Factory(itemManagerProvider,
                appSettingsProvider)));
        viewModels.put(SettingsViewModel.class, viewModel(new SettingsViewModel_Factory(listProviderFactory,
                itemManagerProvider, appSettingsProvider)));
        viewModels.put(StreamingDetailViewModel.class, viewModel(new StreamingDetailViewModel_Factory(itemManagerProvider,
                appSettingsProvider)));
        viewModels.put(StreamingGenresViewModel.class, viewModel(new StreamingGenresViewModel_Factory(itemManagerProvider)));
        viewModels.put(UpcomingViewModel.class, viewModel(new UpcomingViewModel_Factory(itemManagerProvider,
                appSettingsProvider)));
        viewModels.put(UserViewModel.class, viewModel(new UserViewModel_Factory(itemManagerProvider,
                appSettingsProvider, configHolderProvider::get)));
        viewModels.put(GenresViewModel.class, () -> new GenresViewModel(itemManagerProvider.get()));
        viewModels.put(HomeViewModel.class, () -> new HomeViewModel(itemManagerProvider.get()));
        viewModels.put(MovieDetailViewModel.class, () -> new MovieDetailViewModel(itemManagerProvider.get(),
                settingsManagerProvider.get(), adManagerProvider.get()));
        viewModels.put(LoginViewModel.class, () -> new LoginViewModel(itemManagerProvider.get(), adManagerProvider.get()));
        viewModels.put(MoviesListViewModel.class, () -> new MoviesListViewModel(itemManagerProvider.get(), appSettingsProvider.get()));
        injectors.put(SplashActivity.class, () -> new SplashActivityInjectorFactory(appComponent));
        injectors.put(ConfiigurationFirstLaunch.class, () -> new FirstLaunchInjectorFactory(appComponent));
        injectors.put(BaseActivity.class, () -> new BaseActivityInjectorFactory(appComponent));
        injectorsByName.put("app.ui.callbacks.FavouriteMoviesFragment", () -> new FavouriteMoviesFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.ui.callbacks.StreamingDetailFragment", () -> new StreamingDetailFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.ui.callbacks.MoviesFragment", () -> new MoviesFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.ui.callbacks.MoviesGridFragment", () -> new MoviesGridFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.NetworksFragment", () -> new NetworksFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.LanguagesFragment", () -> new LanguagesFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.GenresFragment", () -> new GenresFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.GenresAnimatedFragment", () -> new GenresAnimatedFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.GenresFilterFragment", () -> new GenresFilterFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.NetworksSearchFragment", () -> new NetworksSearchFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.GenresEmptyFragment", () -> new GenresEmptyFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.browse.BrowseFragment", () -> new BrowseFragmentInjectorFactory(appComponent));
        injectorsByName.put("app.upcoming.PlayerFragment", () -> new UpcomingPlayerFragmentInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.streaming.StreamingFragment", () -> new StreamingFragmentInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.search.DiscoverFragment", () -> new DiscoverFragmentInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.register.RegisterActivity", () -> new RegisterActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.register.RegistrationSucess", () -> new RegistrationSucessInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.seriedetails.EpisodeDetailsActivity", () -> new EpisodeDetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.moviedetails.MovieDetailsActivity", () -> new MovieDetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.player.activities.EasyPlexMainPlayer", () -> new EasyPlexMainPlayerInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.casts.CastDetailsActivity", () -> new CastDetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.streaming.StreamingetailsActivity", () -> new StreamingetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.profile.EditProfileActivity", () -> new EditProfileActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.seriedetails.SerieDetailsActivity", () -> new SerieDetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.settings.SettingsActivity", () -> new SettingsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.animes.AnimeDetailsActivity", () -> new AnimeDetailsActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.upcoming.UpcomingTitlesActivity", () -> new UpcomingTitlesActivityInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.login.LoginActivity", () -> new LoginActivityInjectorFactory(appComponent));
        // The screens whose injectors the tree has (app/di): Home, profiles, phone sign-in, the profile and payment
        // settings fragments, the devices screen, the plan's payment screen, the password reset, the notifications service.
        injectorsByName.put("app.ui.home.HomeFragment", () -> new EpisodeDetailsInjectorFactory2(appComponent));
        injectorsByName.put("com.elsator.ui.users.UserProfiles", () -> new UserProfilesInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.users.PhoneAuthActivity", () -> new PhoneAuthInjectorFactory(appComponent));
        injectorsByName.put("app.ui.profile.ProfileFragment", () -> new ProfileInjectorFactory(appComponent));
        injectorsByName.put("app.dralavan.listeners.PaymentSettingsFragment", () -> new SwitchInjectorFactory(appComponent, 0));
        injectorsByName.put("com.elsator.ui.devices.UserDevicesManagement", () -> new SwitchInjectorFactory(appComponent, 1));
        injectorsByName.put("com.elsator.ui.payment.PaymentDetails", () -> obj -> new PaymentDetailsMembersInjector(appComponent));
        injectorsByName.put("com.elsator.ui.login.PasswordForget", () -> new PasswordForgetInjectorFactory(appComponent));
        injectorsByName.put("com.elsator.ui.notifications.NotificationHandlerService", () -> new NotificationHandlerInjectorFactory(appComponent));
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, injectorsByName);
    }

    /** The account holder of the home and login screens (their ConfigHolder binding). */
    public ConfigHolder userRepository() {
        return configHolderProvider.get();
    }

    public ConfigHolder loginRepository() {
        return configHolderProvider.get();
    }

    /** Run by Home's injector before it sets the user holder: the graph builds its bindings up front, so nothing is left to prepare. */
    public void prepareHome() {
    }

    /** A view model's provider from its generated factory (whose get() is untyped). */
    private static Provider<ViewModel> viewModel(javax.inject.Provider<?> factory) {
        return () -> (ViewModel) factory.get();
    }
}
