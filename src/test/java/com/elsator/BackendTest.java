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
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendOverrideInterceptor.PROPERTY);
        server.stop();
    }
}
