package unnamed;

/**
 * The live library's listener of pre-downloaded resources, as the live service hands it out.
 */
public interface LiveResourceListener {
}
