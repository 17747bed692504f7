package unnamed;

import android.widget.TextView;

import com.vallenix.android.zebraenglish.record.RecognizerType;
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage;
import com.vallenix.zebra.live.module.large.chat.LargeChatMsgAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One runnable for several unrelated tasks. kind picks the branch and fixes how target and payload
 * are cast. Every kind above 2 takes the last branch.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                AudioRecognizerHelper audioRecognizerHelper = (AudioRecognizerHelper) this.target;
                Intrinsics.checkNotNullParameter(audioRecognizerHelper, "this$0");
                Logger5.LogTree logTree = Logger5.tree;
                logTree.tag("zb_recognize_h");
                logTree.info("onConnectSuccess");
                RecognizerType recognizerType = (RecognizerType) audioRecognizerHelper.recognizerType.get();
                // Recognizer types whose socket stays open after this result.
                List keepOpenTypes = ArrayUtils.listOf(new RecognizerType[]{RecognizerType.MagicTower, RecognizerType.ChinesePoetryRecite,
                        RecognizerType.GPTTalk, RecognizerType.AiOralCourse, RecognizerType.EngContinuousScore});
                // Open continuous QA also stays open until a ScoreDownstreamMessage arrives. That
                // message closes the socket like any other type.
                boolean openQaPending = recognizerType == RecognizerType.AiOpenContinuousQA && !(obj instanceof ScoreDownstreamMessage);
                if (!keepOpenTypes.contains(recognizerType) && !openQaPending) {
                    audioRecognizerHelper.stop();
                    audioRecognizerHelper.getClass();
                    Logger5.LogTree logTree2 = Logger5.tree;
                    StringBuilder builder = LogFormatter.tagged(logTree2, "zb_recognize_h", "closeSocket ");
                    AtomicReference atomicReference = audioRecognizerHelper.webSocketRef;
                    builder.append(atomicReference.get());
                    logTree2.info(builder.toString());
                    SpeechRecognizeWebSocket speechRecognizeWebSocket = (SpeechRecognizeWebSocket) atomicReference.get();
                    if (speechRecognizeWebSocket != null) {
                        speechRecognizeWebSocket.close2();
                    }
                    // Cleared so later close attempts do not reach this socket again.
                    atomicReference.set(null);
                }
                // The socket may be closed either way, but the result reaches the callback only
                // when not paused and a callback is set.
                if (!audioRecognizerHelper.paused.get()) {
                    RecognizeListener resultCallback = (RecognizeListener) audioRecognizerHelper.callbackRef.get();
                    if (resultCallback != null) {
                        resultCallback.onSuccess(obj);
                    }
                }
                return;
            case 1:
                ((ResultSink) this.target).deliver(((ResultSource) this.payload).getResult());
                return;
            case 2:
                LargeChatMsgAdapter.adjustBanTextSize((LargeChatMsgAdapter) this.target, (TextView) obj);
                return;
            default:
                // The scheduler's timeout is taken from the Sentry shutdown timeout.
                long shutdownTimeoutMillis = ((io.sentry.IScopes) this.target).getOptions().getShutdownTimeoutMillis();
                TaskScheduler taskScheduler = (TaskScheduler) obj;
                taskScheduler.setTimeout(shutdownTimeoutMillis);
                return;
        }
    }
}
