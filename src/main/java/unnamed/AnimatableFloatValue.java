/*
 * Marker interface for float animatable values; it adds no members to its parent.
 */
package unnamed;

interface FloatAnimatableValue extends AnimatableValueSource {
}
