/*
 * A delegating type wrapper that always reports itself as not marked nullable. replaceDelegate
 * returns a new wrapper around the given simple type instead of changing this one.
 */
package unnamed;

public final class ProxyFeatureContainer extends DelegatingType {
    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final DelegatingKotlinType replaceDelegate(SimpleType simpleType) {
        return new ProxyFeatureContainer(simpleType);
    }

    public ProxyFeatureContainer(SimpleType simpleType) {
        super(simpleType);
    }
}
