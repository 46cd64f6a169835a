// Stand-in for ExoPlayer's Assertions.
package a3;

public class o0_2 {
    /** Checks a state; throws IllegalStateException when it does not hold. */
    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
