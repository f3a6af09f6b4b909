package ui;

/** activity.ActivityRef under the name StreamingetailsActivity imports. */
public abstract class ActivityRef extends activity.ActivityRef {
}
