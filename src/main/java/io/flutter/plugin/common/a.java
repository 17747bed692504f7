/*
 * Reply object handed to a message callback: a encodes the reply with the enclosing channel's
 * codec and sends the bytes back.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

import unnamed.BinaryReplies;

public final class a {
    public final b.a b;
    public final BinaryReplies.BinaryReply a;

    public a(b.a handler, BinaryReplies.BinaryReply reply) {
        b = handler;
        a = reply;
    }

    public final void a(Object message) {
        ByteBuffer buffer = b.channel().c.encodeMessage(message);
        a.reply(buffer);
    }
}
