/*
 * A mutable holder in which attemptCount starts at 0 and timeoutMs at 2500.
 */
package network;

public final class RetryPolicyConfig {
    public int attemptCount;
    public int timeoutMs = 2500;
}
