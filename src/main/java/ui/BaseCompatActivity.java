package ui;

/**
 * Base of the screens PlayerSettingsClickListener serves (the settings and registration-success
 * screens): activity.ActivityRef.
 */
public abstract class BaseCompatActivity extends activity.ActivityRef {
}
