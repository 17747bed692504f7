package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ObjectPool<P extends RequestHolder> {

	public final ArrayDeque<P> available;

	public ObjectPool() {
		wn1 range = j73.L(0, 0);
		ArrayList destination = new ArrayList<>(pv.D(range, 10));
		xn1 iterator = range.iterator();
		// No holder factory is available, so filling the pool cannot succeed.
		if (iterator.c) {
			iterator.nextInt();
			throw null;
		}
		this.available = new ArrayDeque<>(destination);
	}
}
