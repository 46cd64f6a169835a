package animation;

public final class Interpolation {
    // From start to end while fraction runs from startFraction to endFraction; held outside that range.
    public static float lerp(float start, float end, float startFraction, float endFraction, float fraction) {
        // If startFraction is not below endFraction, every fraction hits one of these two returns.
        // The division below therefore never sees a zero or negative span.
        if (fraction <= startFraction) {
            return start;
        }
        if (fraction >= endFraction) {
            return end;
        }
        // For example, start 0 and end 10 over fractions 0.2 to 0.6, at fraction 0.4, gives 5.
        return start + (end - start) * (fraction - startFraction) / (endFraction - startFraction);
    }
}
