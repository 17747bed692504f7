/*
 * Message channel that pairs a BinaryMessenger, a channel name and a codec. Outgoing messages are
 * encoded with the codec and sent under the name, and replies come back through b_2, which decodes
 * them for the caller's MessageReply. Incoming messages reach the inner handler a, which decodes
 * them and passes a reply object built on the same codec to the MessageCallback.
 */
package io.flutter.plugin.common;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.Serializable;
import java.nio.ByteBuffer;

import unnamed.BinaryReplies;
import unnamed.MessageCallback;
import unnamed.MessageCodec;
import unnamed.MessageReply;

public final class b<T> {
    @NonNull
    public final BinaryMessenger a;
    @NonNull
    public final String b;
    @NonNull
    public final MessageCodec<T> c;

    public b(@NonNull BinaryMessenger messenger, @NonNull String name, @NonNull MessageCodec<T> codec) {
        a = messenger;
        b = name;
        this.c = codec;
    }

    @UiThread
    public final void a(@Nullable Serializable message, @Nullable MessageReply callback) {
        // The message is cast to T unchecked, so a value the codec cannot encode fails inside
        // encodeMessage; with a null callback no reply handler is sent.
        ByteBuffer buffer = c.encodeMessage((T) message);
        b_2 replyHandler = callback == null ? null : new b_2(callback);
        a.a(b, buffer, replyHandler);
    }

    public final class a implements BinaryMessenger.BinaryMessageHandler {
        public final MessageCallback a;

        public a(MessageCallback callback) {
            a = callback;
        }

        // Gives replies created by this handler access to the enclosing channel.
        final b<T> channel() {
            return b.this;
        }

        @Override
        public final void a(@Nullable ByteBuffer message, @NonNull BinaryReplies.BinaryReply reply) {
            b<T> channel = b.this;
            try {
                a.onMessage(channel.c.decodeMessage(message), new io.flutter.plugin.common.a(this, reply));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + channel.b, "Failed to handle message", e);
                // Replying with null after a failure still answers the sender instead of leaving
                // it without a reply.
                reply.reply(null);
            }
        }
    }

    public final class b_2 implements BinaryMessenger.a {
        public final MessageReply a;

        public b_2(MessageReply callback) {
            a = callback;
        }

        @Override
        public final void a(@Nullable ByteBuffer reply) {
            b<T> channel = b.this;
            try {
                a.reply(channel.c.decodeMessage(reply));
            } catch (RuntimeException e) {
                // Decode or callback errors are logged and dropped; the caller's callback is not
                // told.
                Log.e("BasicMessageChannel#" + channel.b, "Failed to handle message reply", e);
            }
        }
    }
}
