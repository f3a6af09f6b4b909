package app.dralavan.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.catalog.ItemManager;
import app.prefs.AppSettings;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The payment settings screen as the dependency graph knows it (AppComponent registers its
 * injector, app.di.PaymentSettingsMembersInjector fills these fields). Nothing in the tree opens
 * it or holds its view, so it has only the injected members.
 */
public class PaymentSettingsFragment extends Fragment {
    public ViewModelProvider.Factory viewModelFactory;
    public AdManager sessionManager;
    public ItemManager itemManager;
    public AppSettings accountManager;
    public AppSettings2 remoteConfig;
    public AppSettings configProvider;
}
