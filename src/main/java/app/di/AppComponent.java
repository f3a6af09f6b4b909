package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elsator.di.ViewModelFactory;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.receiver.NetworkChangeReceiver;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.catalog.ListProvider;
import app.catalog.ListProviderFactory;
import app.network.ApiClient;
import app.network.Repository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import di2.HasAndroidInjector;
import session.ConfigManager;
import session.JsonConfig;
import settings.AppSettings2;
import settings.DataHolder;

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

    public final Provider<Repository> apiClientProvider;

    public final Provider<Repository> remoteRepositoryProvider;

    public final Provider<AppSettings2> settingsManagerProvider;

    public final Provider<ConfigManager> configManagerProvider;

    public final Provider<JsonConfig> jsonConfigProvider;

    public final Provider<DataHolder> dataHolderProvider;

    public final Provider<ListProvider> listProviderProvider;

    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public final Provider<NetworkChangeReceiver> networkChangeReceiverProvider = NetworkChangeReceiver::new;

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

    public AppComponent(Application application) {
        this.application = application;
        this.applicationProvider = () -> application;
        SharedPreferences preferences = application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        this.sharedPreferencesProvider = () -> preferences;
        this.editorProvider = () -> editor;
        Repository repository = ApiClient.retrofit.create(Repository.class);
        this.repositoryProvider = () -> repository;
        this.apiClientProvider = repositoryProvider;
        this.remoteRepositoryProvider = repositoryProvider;
        AppSettings2 settingsManager = new AppSettings2(preferences);
        this.settingsManagerProvider = () -> settingsManager;
        ConfigManager configManager = new ConfigManager(preferences);
        this.configManagerProvider = () -> configManager;
        JsonConfig jsonConfig = new JsonConfig(preferences);
        this.jsonConfigProvider = () -> jsonConfig;
        DataHolder dataHolder = new DataHolder(preferences);
        this.dataHolderProvider = () -> dataHolder;
        ListProviderFactory listProviderFactory = new ListProviderFactory(repositoryProvider, repositoryProvider,
                settingsManagerProvider, dataHolderProvider, repositoryProvider, repositoryProvider);
        this.listProviderProvider = () -> (ListProvider) listProviderFactory.get();
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModels);
        this.viewModelFactoryProvider = () -> viewModelFactory;
        injectors.put(SplashActivity.class, () -> new SplashActivityInjectorFactory(appComponent));
        injectors.put(ConfiigurationFirstLaunch.class, () -> new FirstLaunchInjectorFactory(appComponent));
        injectors.put(BaseActivity.class, () -> new BaseActivityInjectorFactory(appComponent));
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }
}
