/*
 * Keeps the current EventHub in one static ThreadLocal, so each thread sees its own value and all
 * instances share the same slot. replaceContext installs a new value and returns a handle that
 * puts back the value seen before when it is closed. close removes the thread's value entirely.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public final class ThreadLocalContextHolder implements ContextStorage
{
    @NotNull
    public static final ThreadLocal<EventHub> holder;
    
    static {
        holder = new ThreadLocal<EventHub>();
    }
    
    @Override
    public void close() {
        ThreadLocalContextHolder.holder.remove();
    }
    
    @Override
    @Nullable
    public EventHub get() {
        return ThreadLocalContextHolder.holder.get();
    }
    
    @Override
    public ResourceHandle replaceContext(@Nullable final EventHub eventHub) {
        // Example: with A current, replaceContext(B) makes B current, and closing the returned
        // handle makes A current again. Nested handles unwind correctly only when closed in
        // reverse order on the same thread.
        final EventHub value = this.get();
        ThreadLocalContextHolder.holder.set(eventHub);
        return new ContextRestorer(value);
    }
    
    // Puts the previous value back when closed
    public static final class ContextRestorer implements ResourceHandle
    {
        @Nullable
        public final EventHub previous;
        
        public ContextRestorer(@Nullable final EventHub previous) {
            this.previous = previous;
        }
        
        @Override
        public void close() {
            ThreadLocalContextHolder.holder.set(this.previous);
        }
    }
}
