/*
 * Connects a speech-recognition web socket to a RecognizeListener. sendMessage turns each upstream
 * message into JSON and writes it to the current socket. onServerMessage passes each server
 * message to the listener and, depending on the recognizer type, ends the session first. Session
 * state is held in atomic flags and references shared across these calls. stop clears the started
 * flag, pushes a Unit token into the bounded audio queue and empties the pending list, and
 * onServerMessage calls it before closing and dropping the socket.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.network.websocket.AbstractWebSocketContext;
import com.vallenix.android.network.websocket.IWebSocketContext;
import com.vallenix.android.zebraenglish.record.RecognizerType;
import com.vallenix.android.zebraenglish.record.websocket.data.BaseUpstreamMessage;
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class AudioRecognizerHelper<T> implements AudioRecognizer<T> {

    /**
     * Only a true value lets stop do its work, and stop resets it to false, so a second stop call
     * only logs.
     */
    @NotNull
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * While true, server messages can still close the socket but are not passed to the listener.
     */
    @NotNull
    public final AtomicBoolean paused = new AtomicBoolean(false);

    @NotNull
    public final AtomicBoolean finished = new AtomicBoolean(false);

    @NotNull
    public final AtomicBoolean stopping = new AtomicBoolean(false);

    /**
     * Listener for server messages; when it is null, messages are dropped after the close check.
     */
    @NotNull
    public final AtomicReference<RecognizeListener<T>> callbackRef = new AtomicReference<>(null);

    @NotNull
    public final LinkedList pendingMessages = new LinkedList();

    /**
     * onServerMessage sets this to null after closing the socket; after that, sendMessage sends
     * nothing.
     */
    @NotNull
    public final AtomicReference<SpeechRecognizeWebSocket> webSocketRef = new AtomicReference<>(null);

    /**
     * Decides whether a server message ends the session. The default AITalk is not a keep-open
     * type, so by default the first message closes the socket.
     */
    @NotNull
    public final AtomicReference<RecognizerType> recognizerType = new AtomicReference<>(RecognizerType.AITalk);

    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds at most 10 Unit tokens; the put in stop blocks while the queue is full.
     */
    @NotNull
    public final ArrayBlockingQueue<kotlin.Unit> audioQueue = new ArrayBlockingQueue<>(10);

    public AudioRecognizerHelper() {
        TreeLogger.tree.tag("zb_recognize_h");
    }

    public final void sendMessage(@NotNull BaseUpstreamMessage baseUpstreamMessage) {
        AtomicReference<SpeechRecognizeWebSocket> atomicReference = this.webSocketRef;
        AbstractWebSocketContext speechRecognizeWebSocket = atomicReference.get();
        // A socket already in the CLOSED state is skipped without notice; a null socket falls
        // through and sends nothing either.
        if (speechRecognizeWebSocket != null && speechRecognizeWebSocket.state == IWebSocketContext.State.CLOSED) {
            return;
        }
        try {
            // The reference is read again here. If it changed since the check, the newer socket is
            // used, or nothing is sent if it is now null.
            AbstractWebSocketContext speechRecognizeWebSocket2 = atomicReference.get();
            if (speechRecognizeWebSocket2 != null) {
                speechRecognizeWebSocket2.sendMessage(baseUpstreamMessage.writeJson());
            }
        } catch (Throwable th) {
            // Failures while serializing or sending are logged under the helper's tag and not
            // rethrown.
            TreeLogger.LogTree logger5 = TreeLogger.tree;
            logger5.tag("zb_recognize_h");
            logger5.e(th);
        }
    }

    /**
     * A message the server sent in this session (posted to the main thread by its socket listener).
     */
    public final void onServerMessage(Object obj) {
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.tag("zb_recognize_h");
        logTree.info("onConnectSuccess");
        RecognizerType recognizerType = this.recognizerType.get();
        // For these types the socket stays open after each result.
        List keepOpenTypes = ArrayUtils.listOf(new RecognizerType[]{RecognizerType.MagicTower, RecognizerType.ChinesePoetryRecite,
                RecognizerType.GPTTalk, RecognizerType.AiOralCourse, RecognizerType.EngContinuousScore});
        // AiOpenContinuousQA stays open until a ScoreDownstreamMessage arrives. A non-score
        // message gives true and keeps the socket open; a score message gives false and closes it.
        boolean openQaPending = recognizerType == RecognizerType.AiOpenContinuousQA && !(obj instanceof ScoreDownstreamMessage);
        // Example: with the default AITalk, neither test passes, so stop runs and the socket is
        // closed and cleared before the listener is called.
        if (!keepOpenTypes.contains(recognizerType) && !openQaPending) {
            stop();
            TreeLogger.LogTree logTree2 = TreeLogger.tree;
            StringBuilder builder = LogFormatter.tagged(logTree2, "zb_recognize_h", "closeSocket ");
            AtomicReference atomicReference = this.webSocketRef;
            builder.append(atomicReference.get());
            logTree2.info(builder.toString());
            SpeechRecognizeWebSocket speechRecognizeWebSocket = (SpeechRecognizeWebSocket) atomicReference.get();
            if (speechRecognizeWebSocket != null) {
                speechRecognizeWebSocket.close2();
            }
            atomicReference.set(null);
        }
        // Delivery comes after any close, so the listener still receives the message that ended
        // the session.
        if (!this.paused.get()) {
            RecognizeListener resultCallback = (RecognizeListener) this.callbackRef.get();
            if (resultCallback != null) {
                resultCallback.onSuccess(obj);
            }
        }
    }

    public final void stop() {
        try {
            TreeLogger.LogTree logger5 = TreeLogger.tree;
            StringBuilder c = LogFormatter.start(logger5, "zb_recognize_h", "AudioRecognizerHelper stop, sending: ");
            AtomicBoolean atomicBoolean = this.started;
            logger5.info(c.append(atomicBoolean.get()).toString());
            if (atomicBoolean.get()) {
                atomicBoolean.set(false);
                // put can throw InterruptedException, which the catch below rethrows unchanged
                // through sneakyThrow.
                this.audioQueue.put(kotlin.Unit.INSTANCE);
                this.pendingMessages.clear();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E lets a checked exception escape without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
