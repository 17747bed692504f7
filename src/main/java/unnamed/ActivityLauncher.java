/*
 * Contract for launching something from a given YtkActivity and reporting back through a
 * two-argument callback.
 */
package unnamed;

import com.zebra.android.common.base.YtkActivity;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ActivityLauncher extends BaseService {
    void launch(@NotNull YtkActivity activity, Function2 callback);
}
