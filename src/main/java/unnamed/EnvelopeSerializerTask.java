/*
 * Callable that turns one Sentry envelope into a byte array using the given serializer, so the
 * work can be handed to an executor.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class EnvelopeSerializerTask implements Callable {
    public final EnvelopeSerializer serializer;
    public final io.sentry.s envelope;

    public EnvelopeSerializerTask(EnvelopeSerializer serializer, io.sentry.s envelope) {
        this.serializer = serializer;
        this.envelope = envelope;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        EnvelopeSerializer serializer = this.serializer;
        io.sentry.s envelope = this.envelope;
        // The envelope is written as text in TextEncoding.CHARSET through a buffered writer onto
        // an in-memory stream.
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream(); BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream,
                TextEncoding.CHARSET))) {
            // An IOException from serialization propagates out of call.
            serializer.serialize(envelope, writer);
            return stream.toByteArray();
        }
    }
}
