package app.util;

/**
 * Guarda um único valor long mutável.
 */
public final class TimedValue {
	
	/**
	 * Public and mutable; no synchronization is applied to it.
	 */
	public long timestamp;
	
}
