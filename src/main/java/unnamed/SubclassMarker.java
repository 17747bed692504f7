package unnamed;

/**
 * Marks the nested class that CompatUtils.findDeclaredSubclass looks for.
 */
public interface SubclassMarker {
}
