/*
 * Routes Flutter platform-channel calls for spell checking to the host's SpellCheckHandler. The
 * call supplies the method name and arguments, and result gets the handler's reply, an "error"
 * reply, or b for any other method.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

public final class SpellCheckCallHandler implements io.flutter.plugin.common.d.c {

    public final SpellCheckHost host;

    public SpellCheckCallHandler(SpellCheckHost host) {
        this.host = host;
    }

    /** Handles platform channel method calls from the Flutter side. */
    @Override
    public final void a(@NonNull DelegatingSingleObserver call, @NonNull io.flutter.plugin.common.c result) throws IOException {
        // With no handler set, the method returns without calling result.
        if (host.handler == null) {
            return;
        }
        String method = (String) call.disposableRef;
        Object arguments = call.downstream;

        switch (method) {
            case "SpellCheck.initiateSpellCheck":
                try {
                    // Expects a list with the locale at index 0 and the text at index 1; result is
                    // passed straight to the handler.
                    ArrayList<String> args = (ArrayList<String>) arguments;
                    String locale = args.get(0);
                    String text = args.get(1);

                    host.handler.initiateSpellCheck(locale, text, result);
                } catch (IllegalStateException exception) {
                    // Only IllegalStateException becomes an "error" reply; a bad cast or a short
                    // list throws out of this method.
                    result.a("error", exception.getMessage(), null);
                }
                break;
            default:
                result.b();
        }
    }
}
