/*
 * Carries spacing inputs: a count and a weight fixed at construction, and an index and lastIndex
 * that can change, with lastIndex starting at 0.
 */
package unnamed;

public final class SpacingParams implements SpacingSpec {
    public int index;
    public final int count;
    public int lastIndex;
    public final float weight;

    public SpacingParams(int index, int count, float weight) {
        this.index = index;
        this.count = count;
        this.weight = weight;
    }
}
