/*
 * WebSocket context for speech recognition, whose behaviour depends on a RecognizerType fixed at
 * construction. Each incoming frame is decoded as UTF-8 JSON into the message class for that
 * type's group, and any parse failure is logged and turned into null. For a subset of types the
 * connection URL gains userId, timestamp and _productId query parameters. The constructor also
 * sets the log tag, builds a ConnectionWatcher when the base class has watching enabled, and turns
 * auto-reconnect off.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.moment.data.BaseChinesePoetryReciteDownstreamMessage;
import com.vallenix.android.network.storage.NetworkStore;
import com.vallenix.android.network.websocket.AbstractWebSocketContext;
import com.vallenix.android.zebraenglish.aitalk.message.BaseAITalkDownstreamMessage;
import com.vallenix.android.zebraenglish.record.RecognizerType;
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage;
import com.vallenix.android.zebraenglish.record.websocket.data.VADDownStreamMessage;
import com.vallenix.android.zebramusic.record.BaseMusicDownstreamMessage;
import com.vallenix.android.zebramusic.record.HiSingScoreDownstreamMessage;
import com.vallenix.android.zebramusic.record.SummaryDownstreamMessage;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.service.account.AccountServiceApi;

import java.util.ArrayList;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeechRecognizeWebSocket extends AbstractWebSocketContext {

    @NotNull
    public final RecognizerType recognizerType;

    public SpeechRecognizeWebSocket(@NotNull RecognizerType recognizeType, @NotNull String webSocketUrl) {
        // The base constructor runs first; watcherEnabled is not assigned in this class, so the
        // check below sees the value left by base construction.
        super(webSocketUrl, false);
        Intrinsics.checkNotNullParameter(recognizeType, "recognizeType");
        Intrinsics.checkNotNullParameter(webSocketUrl, "webSocketUrl");
        this.tag = "ZEWebSocketContext";
        if (this.watcherEnabled) {
            SocketWatcherListener listener = new SocketWatcherListener(this);
            // The check and timeout tasks get the watcher itself and the listener gets this
            // context, so the watcher can report back here; it is assigned to this.watcher only
            // after it is fully wired.
            ConnectionWatcher watcher = new ConnectionWatcher();
            watcher.checkTask = new WatcherCheckTask(watcher);
            watcher.timeoutTask = new WatcherTimeoutTask(watcher);
            watcher.listener = listener;
            this.watcher = watcher;
        }
        this.recognizerType = recognizeType;
        // Assigned after super(), so it overrides any value set during base construction.
        this.autoReconnect = false;
    }

    @Nullable
    @Override
    public final Object parseMessage(@NotNull byte[] msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Frames are always read as UTF-8 before JSON parsing, whatever the recognizer type.
        String str = new String(msg, Charsets.UTF_8);
        RecognizerType recognizerType = this.recognizerType;
        // The case number comes from WhenMappings, not from the raw ordinal; Silence maps to 16,
        // which has no case, and any type without an entry maps to 0, so both land in default.
        switch (WhenMappings.$EnumSwitchMapping$0[recognizerType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                try {
                    BaseDownstreamMessage msgDecoded = JsonUtils.fromJson(BaseDownstreamMessage.class, str);
                    // VAD messages pass only for EngContinuousScore; the other seven types in this
                    // group get null, so a VADDownStreamMessage under Speaking is dropped.
                    if (recognizerType != RecognizerType.EngContinuousScore && (msgDecoded instanceof VADDownStreamMessage)) {
                        return null;
                    }
                    return msgDecoded;
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("zb_recognize_ws");
                    logger.error(t);
                    return null;
                }
            // Cases 9 to 15 each decode into one fixed class and log failures under recognize_d
            // instead of zb_recognize_ws.
            case 9:
                try {
                    return JsonUtils.fromJson(BaseAITalkDownstreamMessage.class, str);
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("recognize_d");
                    logger.error(t);
                    return null;
                }
            case 10:
                try {
                    return JsonUtils.fromJson(BaseChinesePoetryReciteDownstreamMessage.class, str);
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("recognize_d");
                    logger.error(t);
                    return null;
                }
            // The three music types share BaseMusicDownstreamMessage as their decode target.
            case 11:
            case 12:
            case 13:
                try {
                    return JsonUtils.fromJson(BaseMusicDownstreamMessage.class, str);
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("recognize_d");
                    logger.error(t);
                    return null;
                }
            case 14:
                try {
                    return JsonUtils.fromJson(SummaryDownstreamMessage.class, str);
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("recognize_d");
                    logger.error(t);
                    return null;
                }
            case 15:
                try {
                    return JsonUtils.fromJson(HiSingScoreDownstreamMessage.class, str);
                } catch (Throwable t) {
                    Forest logger = AppLog.GLOBAL;
                    logger.tag("recognize_d");
                    logger.error(t);
                    return null;
                }
            default: {
                // Reached for Silence and for unmapped types; this path logs at debug level, not
                // as an error, and returns null.
                Forest logger = AppLog.GLOBAL;
                logger.tag("zb_recognize_ws");
                logger.debug("no match recognizeType: " + recognizerType);
                return null;
            }
        }
    }

    @NotNull
    @Override
    public final String getUrl() {
        // Types outside the listed ordinals get the stored URL back unchanged.
        String baseUrl = this.url;
        // raw ordinals of the recognizer types whose URL carries user, timestamp and product parameters
        switch (this.recognizerType.ordinal()) {
            // These are declaration positions in RecognizerType, not the WhenMappings numbers used
            // by parseMessage, so reordering the enum changes which types get parameters.
            case 0:
            case 3:
            case 12:
            case 14:
            case 13:
            case 15:
            case 16:
            case 5:
            case 7:
            case 10:
            case 8:
            case 1:
                ArrayList params = new ArrayList();
                // The user id and the server time are read again on every call, so each URL
                // reflects the current account and the NetworkStore clock.
                params.add(new StringPair("userId", String.valueOf(AccountServiceApi.INSTANCE.getUserLogic().getUserId())));
                params.add(new StringPair("timestamp", String.valueOf(NetworkStore.getInstance().getServerTime())));
                params.add(new StringPair("_productId", String.valueOf(DeviceUtils.getInstance().getConfig().getProductId())));
                // Pairs joined without encoding, as the common helper's query builder does:
                // [(a,1), (b,2)] gives "a=1&b=2".
                StringBuilder query = new StringBuilder();
                for (Object param : params) {
                    query.append(query.length() == 0 ? "" : "&").append(((StringPair) param).first).append('=').append(((StringPair) param).second);
                }
                String parameters = query.toString();
                // Three pairs always give a non-blank query, so these types always get "?"
                // appended: base becomes base?userId=7&timestamp=…&_productId=….
                if (!NullSafeStringUtils.isBlank(parameters)) {
                    baseUrl = baseUrl + "?" + parameters;
                }
        }
        return baseUrl;
    }

    /**
     * Maps each RecognizerType ordinal to a fixed case number from 1 to 16 for parseMessage; this
     * is built once when the class is loaded, and any slot left unset stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[RecognizerType.values().length];
            // Each entry is guarded separately, so a constant missing from the runtime enum throws
            // NoSuchFieldError and leaves only its own slot at 0.
            try {
                mapping[RecognizerType.Speaking.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MagicTower.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.Chinese.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.EngContinuousScore.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.AiOralCourse.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.GPTTalk.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.AiOpenQA.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.AiOpenContinuousQA.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.AITalk.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.ChinesePoetryRecite.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MusicSing.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MusicInstrumentKeyExplore.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MusicInstrument.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MusicSingRealTime.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.MusicHiSing.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RecognizerType.Silence.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            // The array is published only after every entry has been attempted.
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
