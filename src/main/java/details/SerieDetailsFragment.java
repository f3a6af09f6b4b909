package details;

/**
 * The Downloads tab under the name the bottom bar (BaseActivityNavigationListener) opens: the
 * download list of app.player.intents.SettingsFragment.
 */
public class SerieDetailsFragment extends app.player.intents.SettingsFragment {
}
