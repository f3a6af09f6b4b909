package stats;

/**
 * The Stripe-paid account's subscription status as the Home drawer checks it (StatusObserver):
 * the count of its active subscriptions; 0 means the plan ended.
 */
public final class CountResult {
    private final int count;

    public CountResult(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
