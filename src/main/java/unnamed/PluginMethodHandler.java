/*
 * Implements c from io.flutter.plugin.common.d for a ChannelPlugin; a(...) only calls getClass()
 * on the plugin, which throws if the plugin is null.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PluginMethodHandler implements io.flutter.plugin.common.d.c {
    public final ChannelPlugin plugin;

    public PluginMethodHandler(ChannelPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void a(@NonNull DelegatingSingleObserver observer, @NonNull io.flutter.plugin.common.c result) {
        this.plugin.getClass();
    }
}
