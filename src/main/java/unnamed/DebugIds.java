package unnamed;

/** The ids (R.id) under the name the host dialog uses. */
public final class DebugIds extends R.id {
}
