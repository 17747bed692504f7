/*
 * Declares a source of app entries that can be looked up by integer id or listed whole, a set of
 * selected packages, a permission request tied to an activity, and an app update that reports
 * through an optional listener. AppInfo is the mutable record these methods pass around.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppInfoProvider {
    @Nullable
    AppInfo getAppById(int id);

    @Nullable
    ArrayList getAppList();

    @Nullable
    HashSet getSelectedPackages();

    void requestPermissions(@Nullable Set set, @NotNull FragmentActivity fragmentActivity);

    void updateApp(@NotNull AppInfo appInfo, @Nullable AppUpdateCallbacks.Listener listener);

    final class AppInfo {
        /**
         * Selection flag with no constructor argument, so it starts false.
         */
        public boolean checked;
        public final int id;
        @NotNull
        public final String packageName;
        @NotNull
        public final String[] permissions;
        @NotNull
        public String displayName;
        @NotNull
        public final String appName;
        public final int flags;
        /**
         * Set to true by the constructor; checked and logoId keep their Java defaults of false and
         * 0.
         */
        public boolean enabled;
        /** The channel's icon (a drawable id). */
        public int logoId;

        public AppInfo(int id, @NotNull String packageName, @NotNull String[] permissions, @NotNull String displayName,
                @NotNull String appName, int flags) {
            // Only displayName and appName are null-checked; packageName and permissions are
            // stored as given.
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            Intrinsics.checkNotNullParameter(appName, "appName");
            this.id = id;
            this.packageName = packageName;
            this.permissions = permissions;
            this.displayName = displayName;
            this.appName = appName;
            this.flags = flags;
            this.enabled = true;
        }
    }
}
