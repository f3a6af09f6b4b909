package compat;

/**
 * The screens' base under the name RegisterActivity and RegistrationSucess import:
 * the app's {@link activity.ActivityRef}.
 */
public abstract class ActivityRef extends activity.ActivityRef {
}
