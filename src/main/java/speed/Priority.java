package speed;

/**
 * The priority of a queued network request, lowest first: the executor runs a higher ordinal
 * before a lower one.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
