/*
 * Keeps a running bandwidth average from size and time samples and maps it to a ConnectionQuality;
 * recordSample is synchronized, so samples update the shared fields one at a time.
 */
package speed;

public final class SpeedTracker {
    public static SpeedTracker instance;
    public ConnectionQuality quality = ConnectionQuality.UNKNOWN;
    
    public int averageKbps = 0;
    public int sampleCount = 0;
    
    // Averages bandwidth samples and rates the connection after five samples,
    // or after two while the quality is still unknown.
    public final synchronized void recordSample(long size, long time) {
        if (time == 0) return;
        if (size < 20_000L)return;
        // For example, size 100000 over time 1000 gives 800.
        double kbps = size * 1D / time * 8D;
        if (kbps < 10)return;
        // This keeps a running mean: an average of 400 over one sample plus a new 800 gives (400 +
        // 800) / 2 = 600.
        averageKbps = (int) ((averageKbps * sampleCount + kbps) / (sampleCount + 1));
        sampleCount++;
        if (sampleCount == 5 || (quality == ConnectionQuality.UNKNOWN && sampleCount == 2)) {
            if (averageKbps <= 0) quality = ConnectionQuality.UNKNOWN;
            else if (averageKbps < 150) quality = ConnectionQuality.POOR;
            else if (averageKbps < 550) quality = ConnectionQuality.MODERATE;
            else if (averageKbps < 2000) quality = ConnectionQuality.GOOD;
            else if (averageKbps > 2000) quality = ConnectionQuality.EXCELLENT;
            if (sampleCount == 5) {
                // Clearing after five starts a fresh window, while quality keeps its last rating.
                averageKbps = 0;
                sampleCount = 0;
            }
        }
    }
}
