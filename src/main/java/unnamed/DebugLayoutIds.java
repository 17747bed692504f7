package unnamed;

/** The layouts (R.layout) under the name the host dialog uses. */
public final class DebugLayoutIds extends R.layout {
}
