package speed;

/**
 * How fast the connection measured by SpeedTracker is: UNKNOWN until enough samples came in, then
 * POOR (under 150 kbps), MODERATE (under 550), GOOD (under 2000) or EXCELLENT.
 */
public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
