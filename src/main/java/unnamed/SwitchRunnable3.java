/*
 * Runnable that carries out one of two actions, chosen by kind. Kind 0 passes the target and value
 * to EventDispatcher.d. Any other kind reads value as system UI visibility flags and tells
 * Flutter, via "SystemChrome.systemUIChange", whether the system overlays are visible.
 */
package unnamed;

import android.view.View;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.util.Arrays;

public final class SwitchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    
    public SwitchRunnable3(final Object target, final int value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        // Label order does not matter: only kind 0 takes case 0, and every other kind takes the
        // visibility branch.
        switch (this.kind) {
            default:
                final int systemUiVisibility = this.value;
                // Overlays count as visible while SYSTEM_UI_FLAG_FULLSCREEN is clear
                final boolean b = (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0x0;
                final SystemUiController owner = ((SystemUiVisibilityListener)this.target).owner;
                if (b) {
                    final PlatformChannel requestState = owner.requestState;
                    // Sends the single-element list [true] with no result callback.
                    requestState.channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(true), null);
                    break;
                }
                final PlatformChannel requestState2 = owner.requestState;
                // The fullscreen flag is set here, so the list sent is [false].
                requestState2.channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(false), null);
                break;
            case 0:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher)this.target, this.value);
                break;
        }
    }
}
