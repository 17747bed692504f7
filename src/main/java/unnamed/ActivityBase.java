package unnamed;

/**
 * An app screen (YtkActivity) as the parts attached to it see it.
 */
public interface ActivityBase {
}
