/*
 * Creates a BasicMessageChannel named "flutter/keyevent" over the given messenger, with gg.b_3
 * passed as its message codec.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public final class KeyEventChannel {
    @NonNull
    public final BasicMessageChannel<Object> channel;

    public KeyEventChannel(@NonNull BinaryMessenger binaryMessenger) {
        this.channel = new BasicMessageChannel<>(binaryMessenger, "flutter/keyevent", gg.b_3);
    }
}
