/*
 * Registers a handler on a channel named flutter/restoration that answers get and put calls for
 * restoration bytes. A put stores the arguments as restorationData and calls the reply's c with
 * null. A get calls c with the buildReply map when restoration is done or disabled; otherwise it
 * parks the reply in pendingResult. Any other method calls the reply's b.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;

public final class RestorationChannel {
    public final io.flutter.plugin.common.d channel;
    public final boolean enabled;
    public boolean getCalled = false;
    public byte[] restorationData;
    public boolean restored = false;
    public io.flutter.plugin.common.c pendingResult;

    public RestorationChannel(@NonNull DartExecutor dartExecutor, @NonNull boolean enabled) {
        io.flutter.plugin.common.d dVar = new io.flutter.plugin.common.d(dartExecutor, "flutter/restoration", ChannelCodec.INSTANCE);
        this.channel = dVar;
        this.enabled = enabled;
        dVar.b(new io.flutter.plugin.common.d.c() {
            @Override
            public void a(@NonNull ChannelMethodCall methodCall, @NonNull io.flutter.plugin.common.c methodReply) {
                String str = (String) methodCall.method;
                if (str.equals("get")) {
                    RestorationChannel.this.getCalled = true;
                    RestorationChannel restorationChannel = RestorationChannel.this;
                    // Answers at once when restored is set or enabled is false, even if
                    // restorationData is still null. Otherwise it holds the reply, replacing any
                    // earlier pending one.
                    if (restorationChannel.restored || !restorationChannel.enabled) {
                        methodReply.c(RestorationChannel.buildReply(restorationChannel.restorationData));
                        return;
                    } else {
                        restorationChannel.pendingResult = methodReply;
                        return;
                    }
                }
                if (str.equals("put")) {
                    RestorationChannel.this.restorationData = (byte[]) methodCall.arguments;
                    methodReply.c(null);
                } else {
                    methodReply.b();
                }
            }
        });
    }

    /**
     * The map always says enabled is true, whatever this channel's enabled field holds; data may
     * be null.
     */
    public static HashMap buildReply(byte[] bArr) {
        HashMap map = new HashMap();
        map.put("enabled", Boolean.TRUE);
        map.put("data", bArr);
        return map;
    }
}
