/*
 * Caches chat messages in a local SQLite table so the latest ones can be read back in time order.
 * insertAllChatMessages turns each wrapper into a row through translateChatMessage, which stores
 * the npt, the type, a for-me flag and the serialized message bytes, and it writes the whole batch
 * in one transaction. queryLatestChatMessage returns a cursor over the newest rows, either all of
 * them or only the for-me ones, and clear empties the table. One shared instance owns the helper,
 * and exceptions in the three public calls are logged and not rethrown.
 */
package com.vallenix.zebra.live.module.chat.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.LiveAndroid;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper;
import com.vallenix.zebra.live.engine.conan.SendMessage;
import com.vallenix.zebra.live.engine.lecture.common.Role;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;

public final class ChatMsgDbCache {
    /**
     * Created with the application context when the singleton is built; SQLiteOpenHelper opens the
     * database file only at the first getWritableDatabase or getReadableDatabase call.
     */
    private final ChatMessageDbHelper dbHelper = new ChatMessageDbHelper(LiveAndroid.getApplication());
    private final ICLogger logger = LiveClogFactory.createBaseLog("chatMsgDbCache");

    public static class ChatMessageDbHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "chat_msg_cache.db";
        /**
         * Changing this number runs onUpgrade or onDowngrade, and both drop the table, so every
         * cached message is discarded.
         */
        private static final int DATABASE_VERSION = 2;

        public ChatMessageDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Queries order by _npt, and the autoincrement _id breaks ties between equal npt
            // values; filter_for_me holds 1 or 0, and object holds the serialized message.
            db.execSQL("CREATE TABLE IF NOT EXISTS chat_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, _npt INTEGER, msg_type INTEGER, filter_for_me INTEGER, object BLOB)");
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A downgrade is handled exactly like an upgrade, by rebuilding the empty table.
            onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS chat_msg");
            onCreate(db);
        }
    }

    public static class CacheManagerInstanceHolder {
        /**
         * Built when this holder class is first touched, normally through getInstance, which gives
         * lazy creation without explicit locking.
         */
        public static ChatMsgDbCache holder = new ChatMsgDbCache();

        private CacheManagerInstanceHolder() {
        }
    }

    public static ChatMsgDbCache getInstance() {
        return CacheManagerInstanceHolder.holder;
    }

    private ChatMsgDbCache() {

    }

    public void clear() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                // A null where clause removes all rows, and the transaction makes the delete
                // all-or-nothing.
                db.delete("chat_msg", null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            logger.e("clearFail", "reason", e.toString());
        }
    }

    public void insertAllChatMessages(@NonNull Collection<ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>> chatMsg) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All inserts share one transaction, so if serializing any message throws,
            // endTransaction runs without setTransactionSuccessful and none of the batch is kept.
            db.beginTransaction();
            try {
                for (ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData> msg : chatMsg) {
                    ContentValues values = translateChatMessage(msg);
                    if (values != null) {
                        // SQLiteDatabase.insert reports a failed row by returning -1 instead of
                        // throwing, so that row is skipped while the rest of the batch still
                        // commits.
                        db.insert("chat_msg", null, values);
                    }
                }
                db.setTransactionSuccessful();
            }
            finally{
                db.endTransaction();
            }
        }
        catch (Exception e) {
            logger.e("insertFail", "reason", e.toString());
        }
    }

    /**
     * One row: the message's npt and wire type, whether it is for this user (the user's own and
     * the teacher's lines, and everything that is not a chat line) and its framed bytes. A message
     * that cannot be written gives null.
     */
    private ContentValues translateChatMessage(ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData> msg) throws IOException {
        IUserData userData = msg.getUserData();
        if (userData == null) {
            return null;
        }
        // Example: a SendMessage from another student whose role is not TEACHER gets 0 and is left
        // out of the FOR_ME query, while any IUserData that is not a SendMessage gets 1.
        boolean forMe = !(userData instanceof SendMessage)
                || ((SendMessage) userData).isMy || ((SendMessage) userData).sendRole == Role.TEACHER;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serialization may throw IOException, which propagates to insertAllChatMessages and rolls
        // back its batch.
        UserDataWrapper.serialize(bytes, userData);
        ContentValues values = new ContentValues();
        values.put("_npt", msg.getNpt());
        values.put("msg_type", userData.getType());
        values.put("filter_for_me", forMe ? 1 : 0);
        values.put("object", bytes.toByteArray());
        return values;
    }

    /**
     * The inner query picks the newest latestCount rows, and the outer one puts them back in
     * ascending order. With rows at npt 10, 20 and 30 and a limit of 2, the inner query yields 30,
     * 20 and the cursor reads 20, 30.
     */
    private static final String DEFAULT_QUERY_FORMAT =
            "SELECT * FROM (SELECT * FROM chat_msg ORDER BY _npt DESC, _id DESC LIMIT ?) ORDER BY _npt ASC, _id ASC";

    /**
     * Same shape as the default query, but it counts and returns only rows with filter_for_me set
     * to 1.
     */
    private static final String FOR_ME_FILTER_QUERY_FORMAT =
            "SELECT * FROM (SELECT * FROM chat_msg WHERE filter_for_me=1 ORDER BY _npt DESC, _id DESC LIMIT ?) ORDER BY _npt ASC, _id ASC";

    /**
     * Returns a cursor already moved to its first row, or null if the query throws or viewType
     * matches neither case. The caller owns a returned cursor and must close it. An empty result
     * still gives a non-null cursor on which moveToFirst found nothing.
     */
    public Cursor queryLatestChatMessage(int latestCount, @NonNull ChatMsgFilterType viewType) {
        String queryFormat = null;
        switch (viewType) {
            case DEFAULT: {
                queryFormat = DEFAULT_QUERY_FORMAT;
                break;
            }
            case FOR_ME: {
                queryFormat = FOR_ME_FILTER_QUERY_FORMAT;
                break;
            }
        }
        if (queryFormat != null) {
            try {
                // The count is bound as a string argument to the LIMIT placeholder.
                Cursor cursor = dbHelper.getReadableDatabase().rawQuery(queryFormat, new String[] {String.valueOf(latestCount)});
                cursor.moveToFirst();
                return cursor;
            } catch (Exception e) {
                logger.e("queryFail", "reason", e.toString());
            }
        }
        return null;
    }
}
