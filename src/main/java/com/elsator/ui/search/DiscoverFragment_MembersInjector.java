package com.elsator.ui.search;

/**
 * Holds no members and injects nothing.
 */
public final class DiscoverFragment_MembersInjector {
}
