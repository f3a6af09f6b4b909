package com.elsator;

import org.junit.After;
import org.junit.Before;

import app.network.BackendOverrideInterceptor;
import stubserver.StubServer;

/** A test from the program's start: the backend replacement behind the app, on a device as StartTest.deviceParts() gives it. */
public abstract class BackendTest {
    protected StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(BackendOverrideInterceptor.PROPERTY, server.baseUrl());
        StartTest.deviceParts();
        // The app keeps its downloads in statics (the service's map, the database singleton): each test starts without another's ...
        com.elsator.ui.downloadmanager.service.DownloadService.downloads.clear();
        java.lang.reflect.Field database = app.database.DownloadDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // ... nor another's download settings (read through the one AppPreferences of the process).
        java.lang.reflect.Field settings = repository.RepositoryHelper.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    @After
    public void tearDown() throws InterruptedException {
        // What the test's screens still had on their way (answers, list diffs, layouts) lands now, not in the start of the
        // next test, where a row bound before its application is set up had thrown (Glide finds no activity thread).
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        System.clearProperty(BackendOverrideInterceptor.PROPERTY);
        server.stop();
    }
}
