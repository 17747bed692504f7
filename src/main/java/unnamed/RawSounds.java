package unnamed;

/** The app's raw sounds (R.raw) under the name the child-protection lock uses. */
public final class RawSounds extends R.raw {
}
