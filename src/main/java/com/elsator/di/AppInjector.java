package com.elsator.di;

public class AppInjector {
    private AppInjector() {}
}
