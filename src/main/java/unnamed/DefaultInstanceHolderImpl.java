/*
 * Empty implementation behind DefaultInstanceHolder.DEFAULT; it adds no members.
 */
package unnamed;

public final class DefaultInstanceHolderImpl implements DefaultInstanceHolder {}
