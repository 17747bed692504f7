/*
 * Keeps one untyped value that each method casts to the type it needs: a list of Lottie keyframes
 * in build, isSingle and getList, a String key in matchesKey, and a cache database helper in
 * putValue. Calling a method meant for a different kind of value throws ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class KeyValueStore implements ValueSource, EntryMatcher {
    public Object value;

    public KeyValueStore(Serializable serializable) {
        this.value = serializable;
    }

    @Override
    public BaseKeyframeAnimation build() {
        ArrayList arrayList = (ArrayList) this.value;
        // get(0) throws on an empty list. A static first keyframe selects PointKeyframeAnimation,
        // and any other selects PathKeyframeAnimation.
        return ((Keyframe) arrayList.get(0)).isStatic() ? new PointKeyframeAnimation(arrayList) : new PathKeyframeAnimation(arrayList);
    }

    @Override
    public boolean matchesKey(Entry entry) {
        KeyValueEntry keyValueEntry = (KeyValueEntry) entry;
        // A null entry passes the cast and fails here.
        Intrinsics.checkNotNullParameter(keyValueEntry, "entry");
        return Intrinsics.areEqual(keyValueEntry.key, (String) this.value);
    }

    public synchronized void putValue(String str, String str2) {
        SQLiteOpenHelper cacheDatabaseHelper = (CacheDatabaseHelper) this.value;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_key", str);
        contentValues.put("_value", str2);
        contentValues.put("_time", Long.valueOf(System.currentTimeMillis()));
        try {
            // Any failure is swallowed, so a lost write leaves no trace.
            cacheDatabaseHelper.getWritableDatabase().insertWithOnConflict("frogKeyValueTable", null, contentValues, 5);
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean isSingle() {
        ArrayList arrayList = (ArrayList) this.value;
        // The && skips get(0) on an empty list, which returns false.
        return arrayList.size() == 1 && ((Keyframe) arrayList.get(0)).isStatic();
    }

    public KeyValueStore() {
    }

    @Override
    public List getList() {
        return (ArrayList) this.value;
    }
}
