package com.elsator.ui.streaming;

/**
 * This is an injector holder with no members.
 */
public final class StreamingetailsActivity_MembersInjector {
}
