/*
 * Room DAO for the mqtt_repeatable_messages table. It uses suspend-style methods that take a
 * continuation and offers insert, lookup by uniqId, and deletion of rows at or below an updateTime
 * cutoff.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.vallenix.android.zebraenglish.mqtt.data.RepeatableMqttMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RepeatableMqttMessageDao {
    /**
     * Inserting a message whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull RepeatableMqttMessage repeatableMqttMessage, @NotNull CoroutineContinuation<? super Unit> coroutineContinuation);

    /**
     * Declared nullable, so the result may be null when no row has that uniqId.
     */
    @Query("SELECT * from mqtt_repeatable_messages where uniqId = :str")
    @Nullable
    Object findById(@NotNull String str, @NotNull CoroutineContinuation<? super RepeatableMqttMessage> coroutineContinuation);

    /**
     * The cutoff is inclusive: a row whose updateTime equals j is deleted too, so j must use the
     * same time unit as updateTime.
     */
    @Query("DELETE from mqtt_repeatable_messages where updateTime <= :j")
    @Nullable
    Object deleteOlderThan(long j, @NotNull CoroutineContinuation<? super Unit> coroutineContinuation);
}
