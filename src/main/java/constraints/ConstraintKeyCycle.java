package constraints;

// A key cycle of a transition.
public final class ConstraintKeyCycle {
}
