package collection;

/**
 * The array-backed map that AnimationCleanupTask's frame loop keeps start delays in: AndroidX's ArrayMap.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
