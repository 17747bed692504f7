package unnamed;

/** Something that resolves host names to hosts of the current environment. */
public interface ServerHostProvider extends HostSet {
}
