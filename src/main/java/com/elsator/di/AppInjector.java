/*
 * Sets up field injection for fragments. init registers an activity lifecycle callback that, for
 * each FragmentActivity created, adds a fragment lifecycle callback to its support fragment
 * manager. When a fragment marked Injectable is about to attach, it is injected from the
 * application's Android injector, so its fields are filled before its own onAttach runs. The
 * application passed in must implement HasAndroidInjector; otherwise the cast fails when the first
 * Injectable fragment attaches.
 */
package com.elsator.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.HasAndroidInjector;

/**
 * Injects the fragments that implement {@link Injectable} from the application's injector (the
 * application is a HasAndroidInjector) when they attach; the activities inject themselves
 * (AndroidInjection.inject in onCreate).
 */
public class AppInjector {
    /**
     * The private constructor blocks instantiation, so the class is used only through the static
     * init.
     */
    private AppInjector() {}

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities that are not FragmentActivity have no support fragment manager and
                // are skipped. The true flag passed with the fragment callbacks makes them also
                // cover child fragments nested inside other fragments.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                // Pre-attach fires before the fragment's onAttach. Injection here
                                // means dependencies are ready for every later lifecycle step.
                                @Override
                                public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                                    if (f instanceof Injectable) {
                                        ((HasAndroidInjector) app).androidInjector().inject(f);
                                    }
                                }
                            }, true);
                }
            }

            // The remaining callbacks are required by the interface and do nothing.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
