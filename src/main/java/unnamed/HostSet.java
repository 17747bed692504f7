package unnamed;

/** Resolves a host name to the host of the current environment. */
public interface HostSet {
    String resolve(String name);
}
