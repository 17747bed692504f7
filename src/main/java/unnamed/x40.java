/*
 * Generic contract over a data type T. It exposes the data Class and a Glide DataSource, starts
 * work through b with a Glide Priority and a nested callback, and allows cancel.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface x40<T> {

    interface a<T> {
        void c(@Nullable T data);

        void d(@NonNull Exception e);
    }

    void cancel();

    void a();

    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();

    /**
     * The callback is typed a<? super T>, so a callback written for any supertype of T is
     * accepted.
     */
    void b(@NonNull Priority priority, @NonNull a<? super T> callback);
}
