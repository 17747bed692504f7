/*
 * Loads chat messages for a replay episode from its user-data chunks and reports outcomes to
 * Observers as ChatMsgNotifyResult objects. setup() records the episode and replay info, drops any
 * existing prefetcher and registers for room messages; the prefetcher is then built lazily on the
 * first fetch. fetchHistoryMsgs cancels any previous AsyncTask and starts one that downloads a
 * chunk, decodes its packets with the subclass's parseUserData and keeps those accepted by
 * isMsgUserData. A fetch that completes or times out notifies LIST, EMPTY or FAILURE, and seek
 * positions arriving as room messages are passed on as START_NPT.
 */
package com.vallenix.zebra.live.module.chat.base;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.WorkerThread;

import com.vallenix.zebra.live.LiveAndroid;
import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo;
import com.vallenix.zebra.live.common.data.episode.ReplayDataType;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.replay.ChunkFetcher;
import com.vallenix.zebra.live.replay.ReplayChunkPrefetcher;
import com.vallenix.zebra.live.replay.cache.PrefetchReplayLruCache;
import com.vallenix.zebra.live.replay.player.data.ReplayChunk;
import com.vallenix.zebra.live.replay.player.data.ReplayPacket;
import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

public abstract class ChatMsgDataFetcher<T> extends Observable implements RoomMessageHandler.IRoomMessageHandler {

    public static final int CHAT_MSG_NOTIFY_TYPE_LIST = 0;
    public static final int CHAT_MSG_NOTIFY_TYPE_EMPTY = 1;
    public static final int CHAT_MSG_NOTIFY_TYPE_FAILURE = 2;
    public static final int CHAT_MSG_NOTIFY_TYPE_START_NPT = 3;

    private static final String TAG = "ChatMsgDataFetcher";

    private ICLogger logger = LiveClogFactory.createBaseLog("ChatMsgDataFetcher");
    private ReplayChunkPrefetcher innerPrefetcher;
    private AsyncTask<Void, Integer, Collection<ChatMsgUserDataWrapper<T>>> asyncTask;
    private boolean isOffline;

    private int episodeId;
    private EpisodeReplayInfo episodeReplayInfo;
    private int dataVersion;
    /**
     * Stays -1 until a seek position arrives through handleMessage or setSeekStartNpt.
     */
    private long seekStartNpt = -1;

    /**
     * Called on the AsyncTask's background thread, once per examined packet payload.
     */
    public abstract T parseUserData(InputStream data);

    public abstract boolean isMsgUserData(T data);

    public String msgUserDataToString(T data) {
        return data.toString();
    }

    /**
     * Returns silently before setup() supplies replay info; otherwise it maps npt to the chunk
     * holding it and keeps only packets at or before npt.
     */
    public void fetchHistoryMsgs(long npt) {
        if (episodeReplayInfo == null) {
            return;
        }
        int index = episodeReplayInfo.seekChunkIndex(ReplayDataType.USER_DATA, npt);
        fetchHistoryMsgs(index, npt);
    }

    /**
     * Long.MAX_VALUE as the cutoff keeps every message packet in the chunk.
     */
    public void fetchHistoryMsgs(int chunkIndex) {
        fetchHistoryMsgs(chunkIndex, Long.MAX_VALUE);
    }

    private void fetchHistoryMsgs(final int chunkIndex, final long npt) {
        // A cancelled task gets onCancelled instead of onPostExecute, so only the latest request
        // reports a result. Its timeout runnable is removed once onCancelled runs, and until then
        // the isCancelled check stops it.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }

        asyncTask = new AsyncTask<Void, Integer, Collection<ChatMsgUserDataWrapper<T>>>() {
            private Handler handler;

            @Override
            public Collection<ChatMsgUserDataWrapper<T>> doInBackground(Void... voids) {
                return getMsgUserDataInChunkAndBeforeNpt(chunkIndex, npt);
            }

            @Override
            public void onPostExecute(Collection<ChatMsgUserDataWrapper<T>> datas) {
                super.onPostExecute(datas);
                // The pending timeout is removed before notifying; both run on the main looper, so
                // a result and a timeout failure are never both reported.
                release();
                // null comes from a missing prefetcher, a negative chunk index or a failed fetch;
                // an empty list means the chunk held no accepted message before the cutoff.
                if (datas == null) {
                    notifyObservers(CHAT_MSG_NOTIFY_TYPE_FAILURE, chunkIndex, null);
                } else if (datas.size() == 0) {
                    notifyObservers(CHAT_MSG_NOTIFY_TYPE_EMPTY, chunkIndex, null);
                } else {
                    notifyObservers(CHAT_MSG_NOTIFY_TYPE_LIST, chunkIndex, datas);
                }
            }

            private void release() {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    Log.e(TAG, "release: timer");
                }
            }

            // After 10000 ms an unfinished task is cancelled and FAILURE is notified; if a newer
            // fetch already cancelled this task, the isCancelled check skips both.
            private void startTimeOutTimer() {
                Log.e(TAG, "startTimeOutTimer");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isCancelled()) {
                            return;
                        }
                        cancel(true);
                        Log.e(TAG, "run: timeout");
                        notifyObservers(CHAT_MSG_NOTIFY_TYPE_FAILURE, chunkIndex, null);
                    }
                }, 10000);
            }

            @Override
            public void onCancelled() {
                super.onCancelled();
                release();
                Log.e(TAG, "onCancelled");
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The handler is tied to the main looper, so the timeout runnable and release()
                // both act on the main thread.
                handler = new Handler(Looper.getMainLooper());
                startTimeOutTimer();
            }
        };
        // THREAD_POOL_EXECUTOR runs the fetch in parallel with other AsyncTasks instead of
        // queueing it on the default serial executor.
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @WorkerThread
    private Collection<ChatMsgUserDataWrapper<T>> getMsgUserDataInChunkAndBeforeNpt(int chunkIndex, long npt) {
        ReplayChunkPrefetcher prefetcher = getPrefetcher();
        if (prefetcher == null || chunkIndex < 0) {
            return null;
        }
        Log.e(TAG, "getMsgUserDataInChunkAndBeforeNpt: chunkIndex = " + chunkIndex + ", npt = " + npt);
        ChunkFetcher.ReplayDataResult rst = prefetcher.fetchReplayData(episodeId, ReplayDataType.USER_DATA, chunkIndex);
        if (rst.isSuccess()) {
            return parseMsgUserData(rst.getData(), npt);
        }
        return null;
    }

    /**
     * Synchronized because background tasks call it while setup() may reset the prefetcher. It
     * stays null until episodeId is positive and replay info is set, and also when construction
     * throws IOException, which makes the fetch report FAILURE.
     */
    private synchronized ReplayChunkPrefetcher getPrefetcher() {
        if (innerPrefetcher == null && episodeId > 0 && episodeReplayInfo != null) {
            try {
                PrefetchReplayLruCache cache = new PrefetchReplayLruCache();
                innerPrefetcher = new ReplayChunkPrefetcher(episodeId, dataVersion, episodeReplayInfo, cache, isOffline);
            } catch (IOException e) {
                logger.e("getPrefetcher", e.toString());
            }
        }
        return innerPrefetcher;
    }

    private void notifyObservers(int type, int chunkIndex, Object result) {
        // Observable delivers to observers only after setChanged(), and they run on the thread
        // calling this method.
        setChanged();
        notifyObservers(new ChatMsgNotifyResult(type, chunkIndex, result));
    }

    private List<ChatMsgUserDataWrapper<T>> parseMsgUserData(byte[] data, long npt) {
        ReplayChunk chunk = null;
        List<ChatMsgUserDataWrapper<T>> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        try {
            chunk = ReplayChunk.parseFrom(ReplayDataType.USER_DATA, data);
        } catch (Throwable e) {
            logger.e("parseMsgUserData", e, "episodeId", episodeId);
        }
        if (chunk == null) {
            return result;
        }
        ReplayPacket[] packets = chunk.read();
        if (packets == null) {
            return result;
        }
        ReplayPacket replayPacket;
        long tmpNpt;
        // The loop starts at the second packet. A packet later than the cutoff is skipped rather
        // than ending the loop, so the filter does not depend on packet order.
        for (int i = 1; i < packets.length; i++) {
            replayPacket = packets[i];
            tmpNpt = replayPacket.getNpt();
            if (tmpNpt > npt) {
                continue;
            }
            T u = parseUserData(new ByteArrayInputStream(replayPacket.getPayload()));
            if (isMsgUserData(u)) {
                Log.e(TAG, "parseMsgUserData: isMsgUserData, npt = " + tmpNpt + ", msg content = " + msgUserDataToString(u));
                result.add(new ChatMsgUserDataWrapper<>(tmpNpt, u));
            }
        }
        return result;
    }

    private synchronized void resetPrefetcher() {
        if (innerPrefetcher != null) {
            innerPrefetcher.releaseFetcher();
            innerPrefetcher = null;
        }
    }

    public long getSeekStartNpt() {
        return seekStartNpt;
    }

    public int getUserId() {
        return LiveAndroid.getSupports().getUserId();
    }

    @Override
    public void handleMessage(Message message) {
        // Only messages whose what is 12 are handled, and their obj must be a Long because the
        // cast unboxes it.
        if (message.what == 12) {
            setSeekStartNpt((long) message.obj);
        }
    }

    public void setSeekStartNpt(long npt) {
        this.seekStartNpt = npt;
        // chunkIndex is used only in the log line; observers receive -1 as the chunk index and the
        // npt as the result.
        int chunkIndex = 0;
        if (episodeReplayInfo != null) {
            chunkIndex = episodeReplayInfo.seekChunkIndex(ReplayDataType.USER_DATA, seekStartNpt);
        }
        notifyObservers(CHAT_MSG_NOTIFY_TYPE_START_NPT, -1, seekStartNpt);
        Log.e(TAG, "setSeekStartNpt: npt = " + npt + ", chunkIndex = " + chunkIndex);
    }

    public void setup(RoomInterface roomInterface, EpisodeReplayInfo replayInfo, int version) {
        this.episodeId = roomInterface.getRoomBundle().getEpisodeId();
        this.episodeReplayInfo = replayInfo;
        this.isOffline = roomInterface.getRoomBundle().isOffline();
        this.dataVersion = version;

        // Dropping the old prefetcher makes the next getPrefetcher() build one for the new
        // episode, version and offline flag.
        resetPrefetcher();

        roomInterface.getRoomMessageHandler().registerMessageHandler(this);
        Log.e(TAG, "setup: ");
    }

    @IntDef({CHAT_MSG_NOTIFY_TYPE_LIST, CHAT_MSG_NOTIFY_TYPE_EMPTY, CHAT_MSG_NOTIFY_TYPE_FAILURE, CHAT_MSG_NOTIFY_TYPE_START_NPT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatMsgNotifyType {
    }

    public static class ChatMsgNotifyResult {
        private int type;
        private int chunkIndex;
        private Object result;

        public ChatMsgNotifyResult(int type, int chunkIndex, Object result) {
            this.type = type;
            this.chunkIndex = chunkIndex;
            this.result = result;
        }

        public int getChunkIndex() {
            return chunkIndex;
        }

        public Object getResult() {
            return result;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Pairs decoded user data with the npt of the packet it came from.
     */
    public static class ChatMsgUserDataWrapper<T> {
        private long npt;
        private T userData;

        public ChatMsgUserDataWrapper(long npt, T data) {
            this.npt = npt;
            this.userData = data;
        }

        public long getNpt() {
            return npt;
        }

        public T getUserData() {
            return userData;
        }
    }
}
