package unnamed;

/** The base of holders that keep a store read once, when the holder loads (DescriptorsHolder). */
public abstract class DescriptorHolderBase {
}
