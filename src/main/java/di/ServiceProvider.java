/*
 * Uses caseIndex to choose between two products. With the provider constructor (0), it builds an
 * AppService from the application context, the app settings and a new HomeViewModel2. With the
 * module-only constructor (1), it returns a new TaskQueue. moduleOrProvider keeps the dependency
 * that case needs.
 */
package di;

import android.app.Application;
import android.content.Context;

import bf.d_2;
import bf.e_2;
import bf.h_2;
import core.TaskQueue;
import service.AppService;
import settings.AppSettings2;
import app.util2.HomeViewModel2;

public final class ServiceProvider implements d_2 {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public ServiceProvider(AppModule module, e_2 applicationProvider) {
        caseIndex = 0;
        this.moduleOrProvider = applicationProvider;
    }

    public ServiceProvider(AppModule module) {
        caseIndex = 1;
        this.moduleOrProvider = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                Application application = ((h_2<Application>) moduleOrProvider).get();
                Context appContext = application.getApplicationContext();
                HomeViewModel2 viewModel = new HomeViewModel2();
                // AppModule.appSettings receives the Application itself, while AppService gets its
                // application context; the view model is new on every call, so none is shared with
                // other providers.
                AppSettings2 appSettings = AppModule.appSettings(application);
                return new AppService(appContext, appSettings, viewModel);
            default:
                AppModule ciModule = (AppModule) moduleOrProvider;
                ciModule.getClass();
                return new TaskQueue();
        }
    }
}
