/*
 * Collects chat messages in memory and hands them to ChatMsgDbCache on a dedicated HandlerThread,
 * so inserts, queries and clears run off the caller's thread in the order they were sent. start()
 * must be called first. Until then every public method except start returns without effect, and
 * queryMessages answers with a null Cursor. Results travel back to mainHandler as
 * WithCallbackObject messages, and the callback runs on the thread whose Looper that handler was
 * bound to. stop() quits the worker looper, and clearAndStop() waits for the clear to finish
 * before stopping.
 */
package com.vallenix.zebra.live.module.chat.base;

import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChatMsgCacheController {

    /**
     * Messages are held back until at least this many have accumulated; for example, adding 100
     * three times sends one insert of 300 on the third call.
     */
    private static final int CHAT_MSG_CACHE_BATCH_SIZE = 240;
    /**
     * MAIN_ codes are read by mainHandler and WORK_ codes by msgCacheHandler; the shared values 2
     * and 3 do not clash because each set goes to a different handler.
     */
    private static final int MAIN_HANDLER_QUERY = 2;
    private static final int WORK_HANDLER_PUSH_MULTI = 1;
    private static final int MAIN_HANDLER_CLEAR = 3;
    private static final int WORK_HANDLER_QUERY = 2;
    private static final int WORK_HANDLER_CLEAR = 3;

    private Handler msgCacheHandler;
    private Looper msgCacheLooper;
    /**
     * Handler's no-argument constructor binds to the Looper of the thread that creates this
     * controller, so that thread must have one, and it receives all callbacks.
     */
    private Handler mainHandler = new InternalHandler();
    private boolean isStarted = false;
    /**
     * Belongs to the caller's thread until it is flushed. After the list is handed to the worker,
     * the field is set to null rather than cleared, because the worker still reads that same list.
     */
    private List<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>> batchList;


    public void clearChatMsgCache() {
        if (!isStarted) {
            return;
        }
        clearChatMsgCache(null);
        // The unflushed batch is discarded rather than written before the clear.
        batchList = null;
    }

    private void clearChatMsgCache(HandleChatMsgCallback<Void> callback) {
        Message message = msgCacheHandler.obtainMessage();
        message.what = WORK_HANDLER_CLEAR;
        message.obj = callback;
        message.sendToTarget();
    }

    private void innerCacheMultiMessages(Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>> messages) {
        Message message = msgCacheHandler.obtainMessage();
        message.what = WORK_HANDLER_PUSH_MULTI;
        message.obj = messages;
        message.sendToTarget();
    }

    public void cacheMultiMessages(Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>> userDataWrapperList) {
        if (!isStarted) {
            return;
        }
        if (userDataWrapperList == null || userDataWrapperList.isEmpty()) {
            return;
        }
        if (batchList == null) {
            batchList = new ArrayList<>(CHAT_MSG_CACHE_BATCH_SIZE);
        }
        batchList.addAll(userDataWrapperList);
        if (batchList.size() >= CHAT_MSG_CACHE_BATCH_SIZE) {
            innerCacheMultiMessages(batchList);
            batchList = null;
        }
    }

    public void clearAndStop() {
        if (!isStarted) {
            return;
        }
        clearChatMsgCache(new HandleChatMsgCallback<Void>() {
            @Override
            public void onHandleComplete(Void aVoid) {
                // stop() runs from mainHandler only after the worker has cleared the cache;
                // calling it directly could quit the looper first, since quit drops pending
                // messages.
                stop();
            }
        });
    }

    public void queryMessages(int limit, @NonNull ChatMsgFilterType queryType, @NonNull HandleChatMsgCallback<Cursor> callback) {
        if (!isStarted) {
            callback.onHandleComplete(null);
            return;
        }
        // Flushing the partial batch first queues its insert ahead of the query on the same
        // looper, so the query sees those messages.
        if (batchList != null && !batchList.isEmpty()) {
            innerCacheMultiMessages(batchList);
            batchList = null;
        }
        Message message = msgCacheHandler.obtainMessage();
        message.what = WORK_HANDLER_QUERY;
        message.obj = new ChatMsgQueryParams(limit, queryType, callback);
        message.sendToTarget();
    }

    public void start() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        // getLooper() blocks until the thread's looper is ready, so msgCacheHandler can be used as
        // soon as start returns.
        HandlerThread thread = new HandlerThread("Chat_msg_dispatcher_thread");
        thread.start();
        msgCacheLooper = thread.getLooper();
        msgCacheHandler = new MsgCacheHandler(msgCacheLooper);
    }

    public void stop() {
        if (!isStarted) {
            return;
        }
        // quit() discards messages not yet handled, so queued inserts or queries may never run and
        // their callbacks never fire.
        msgCacheLooper.quit();
        isStarted = false;
        batchList = null;
    }


    public static class InternalHandler extends Handler {
        private InternalHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MAIN_HANDLER_QUERY:
                    ((WithCallbackObject<Cursor>) msg.obj).doCallback();
                    break;
                case MAIN_HANDLER_CLEAR:
                    ((WithCallbackObject<Void>) msg.obj).doCallback();
                    break;
            }
        }
    }

    public class MsgCacheHandler extends Handler {
        public MsgCacheHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the worker thread; each case writes to the cache, or reads or clears it and
            // posts the outcome back to mainHandler.
            ChatMsgDbCache cache = ChatMsgDbCache.getInstance();
            switch (msg.what) {
                case WORK_HANDLER_PUSH_MULTI:
                    cache.insertAllChatMessages((Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>>) msg.obj);
                    break;
                case WORK_HANDLER_QUERY:
                    ChatMsgQueryParams queryParams = (ChatMsgQueryParams) msg.obj;
                    Cursor result = cache.queryLatestChatMessage(queryParams.limit, queryParams.filterType);
                    Message message = mainHandler.obtainMessage();
                    message.what = MAIN_HANDLER_QUERY;
                    message.obj = new WithCallbackObject<>(result, queryParams.callback);
                    message.sendToTarget();
                    break;
                case WORK_HANDLER_CLEAR:
                    cache.clear();
                    Message message2 = mainHandler.obtainMessage();
                    message2.what = MAIN_HANDLER_CLEAR;
                    // msg.obj is the caller's callback, or null when sent from
                    // clearChatMsgCache(), in which case doCallback does nothing.
                    message2.obj = new WithCallbackObject<>(null, (HandleChatMsgCallback<Void>) msg.obj);
                    message2.sendToTarget();
                    break;
            }
        }
    }

    public static class WithCallbackObject<T> {
        private final T object;
        private final HandleChatMsgCallback<T> callback;

        public WithCallbackObject(T object, HandleChatMsgCallback<T> callback) {
            this.object = object;
            this.callback = callback;
        }

        public void doCallback() {
            if (callback != null) {
                callback.onHandleComplete(object);
            }
        }
    }

    public static class ChatMsgQueryParams {
        public HandleChatMsgCallback<Cursor> callback;
        public final int limit;
        public final ChatMsgFilterType filterType;

        public ChatMsgQueryParams(int limit, ChatMsgFilterType filterType, HandleChatMsgCallback<Cursor> callback) {
            this.limit = limit;
            this.filterType = filterType;
            this.callback = callback;
        }
    }

    public interface HandleChatMsgCallback<T> {
        void onHandleComplete(T result);
    }
}
