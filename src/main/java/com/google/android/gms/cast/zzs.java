package com.google.android.gms.cast;

/**
 * Holds no members; its private constructor keeps other classes from creating instances.
 */
final class zzs {
    private zzs() {
    }
}
