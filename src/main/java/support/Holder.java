package support;

// The one shared instance that tables create on first use.
public final class Holder {
    /**
     * Null until assigned. Nothing in this class creates it.
     */
    public static Holder instance;
}
