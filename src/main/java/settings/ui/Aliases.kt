package settings.ui

// The settings screen's names of this package's switch listeners, and of the observer that fills
// the account part of the screen from the user record.
typealias AutoplayListener = AutoplayCheckListener
typealias ExtensionsListener = ExtensionsCheckListener
typealias PushNotificationListener = PushNotificationCheckListener
typealias SoftwareExtensionsListener = SoftwareExtensionsCheckListener
typealias WifiCheckedListener = WifiCheckListener
typealias SettingsDataObserver = SubscriptionInfoCallback
typealias UnknownPaymentObserver = app.ui.listeners.PaymentObserver
