/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elsator.di;

public abstract class ViewModelModule {
}
