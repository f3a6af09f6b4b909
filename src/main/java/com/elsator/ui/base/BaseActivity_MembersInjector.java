package com.elsator.ui.base;

public final class BaseActivity_MembersInjector {
}
