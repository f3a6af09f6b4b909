/*
 * Dagger members injector that writes three provided objects into BaseActivity's settingsManager,
 * sharedPreferences and networkChangeReceiver fields.
 */
package com.elsator.ui.base;

public final class BaseActivity_MembersInjector implements dagger.MembersInjector<BaseActivity> {

  /**
   * Each provider is asked for its object again on every injectMembers call. Whether that yields a
   * fresh instance depends on the binding's scope.
   */
  public final javax.inject.Provider<settings.AppSettings2> settingsManagerProvider;

  public final javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider;

  public final javax.inject.Provider<com.elsator.ui.receiver.NetworkChangeReceiver> networkChangeReceiverProvider;

  public BaseActivity_MembersInjector(javax.inject.Provider<settings.AppSettings2> settingsManagerProvider, javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<com.elsator.ui.receiver.NetworkChangeReceiver> networkChangeReceiverProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  /** Sets the main screen's settings holder, preferences and network receiver. */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The order is settings, then preferences, then receiver, and each get runs before its field
    // write.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package. The static form
   * lets one field be set without the others.
   */
  public static void injectSettingsManager(BaseActivity instance, settings.AppSettings2 settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSharedPreferences(BaseActivity instance, android.content.SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectNetworkChangeReceiver(BaseActivity instance, com.elsator.ui.receiver.NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
