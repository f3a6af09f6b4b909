/*
 * Declares an empty final class with no fields or methods.
 */
package com.elsator.ui.viewmodels;

public final class SettingsViewModel_MembersInjector {}
