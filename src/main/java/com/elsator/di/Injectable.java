package com.elsator.di;

/**
 * Marker interface.
 */
public interface Injectable {
}
