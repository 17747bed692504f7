/*
 * An empty implementation of BaseContract that adds no members of its own.
 */
package unnamed;

public final class DefaultContractImpl implements BaseContract {}
