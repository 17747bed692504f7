/*
 * An append-only queue stored as a chain of five-slot arrays. Each array holds four items, and its
 * fifth slot points at the next array. add writes into the last array, and forEachUntil walks the
 * chain from the first array. Exceptions from the predicate, checked ones included, pass through
 * unchanged.
 */
package unnamed;

public final class ObjectQueue<T> {
    /**
     * This is the count of items in the last block only, from 1 to 4, not the total. After five
     * adds, the first block is full and size is 1.
     */
    public int size;
    public final Object[] firstBlock = new Object[5];
    public Object[] lastBlock = this.firstBlock;

    public interface ItemPredicate<T> extends ThrowingPredicate<T> {
    }

    public final void add(T item) {
        int index = this.size;
        // Each block holds four items; its last slot links to the next block.
        if (index == 4) {
            Object[] newBlock = new Object[5];
            this.lastBlock[4] = newBlock;
            this.lastBlock = newBlock;
            index = 0;
        }
        this.lastBlock[index] = item;
        this.size = index + 1;
    }

    /**
     * Visits items in insertion order and stops at the first one the predicate accepts. An empty
     * slot ends the scan of its block, and the link in slot 4 leads on to the next block.
     */
    public final void forEachUntil(ItemPredicate<? super T> itemPredicate) {
        try {
            for (Object[] block = this.firstBlock; block != null; block = (Object[]) block[4]) {
                for (int i = 0; i < 4; i++) {
                    T item = (T) block[i];
                    if (item == null) {
                        break;
                    } else if (itemPredicate.test(item)) {
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception of the predicate without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
