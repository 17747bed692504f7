/*
 * Reply object for d.a's incoming calls: each method sends one reply through the wrapped
 * BinaryReply, encoding values with the enclosing channel's codec, or sending null from b.
 */
package io.flutter.plugin.common;

import java.io.IOException;
import java.nio.ByteBuffer;

import unnamed.BinaryReplies;

public final class c {
    public final d.a b;
    public final BinaryReplies.BinaryReply a;

    public c(d.a handler, BinaryReplies.BinaryReply reply) {
        this.b = handler;
        a = reply;
    }

    public final void a(String text, String detail, Object value) throws IOException {
        ByteBuffer buffer = b.this$0.c.d(text, detail, value);
        a.reply(buffer);
    }

    public final void b() {
        a.reply(null);
    }

    public final void c(Object value) {
        ByteBuffer buffer = b.this$0.c.e(value);
        a.reply(buffer);
    }
}
