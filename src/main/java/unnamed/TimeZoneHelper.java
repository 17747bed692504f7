/*
 * Works out the app's time zone from a stored value. When the class loads, a non-empty stored zone
 * becomes the JVM default time zone, but only if the config allows changing the default.
 * getZoneOffset returns CommonHelper.timeZoneId if set, otherwise the zoneOffset value from the
 * user's MMKV store, otherwise the system's current offset as GMT text.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class TimeZoneHelper {
   /**
    * Reading this constant from another class does not run the static block, because a
    * compile-time constant is inlined where it is used.
    */
   public static final int INIT_FLAG = 0;

   static {
      String zoneId = CommonHelper.timeZoneId;
      String stored = zoneId;
      if (zoneId == null) {
         stored = CommonHelper.getTimeZoneStore().decodeString("zoneOffset");
      }

      // A null or empty stored value leaves the JVM default untouched.
      if (stored != null && stored.length() != 0 && LibCommonConfigManager.getInstance().getChangeDefaultTimeZone()) {
         zoneId = CommonHelper.timeZoneId;
         stored = zoneId;
         if (zoneId == null) {
            stored = CommonHelper.getTimeZoneStore().decodeString("zoneOffset");
         }

         // TimeZone.getTimeZone returns GMT for an ID it cannot parse, so an unparseable stored
         // value sets the default to GMT.
         TimeZone.setDefault(TimeZone.getTimeZone(stored));
      }

   }

   @NotNull
   public static final String getZoneOffset() {
      String zoneId = CommonHelper.timeZoneId;
      String offsetText = zoneId;
      if (zoneId == null) {
         // The store is looked up per user as TimeZoneStore_ followed by the user id.
         StringBuilder storeId = new StringBuilder("TimeZoneStore_");
         storeId.append(LibCommonConfigManager.getInstance().getUserId());
         MMKV store = MMKV.mmkvWithID(storeId.toString());
         Intrinsics.checkNotNullExpressionValue(store, "mmkvWithID(...)");
         offsetText = store.decodeString("zoneOffset");
      }

      zoneId = offsetText;
      if (offsetText == null) {
         // For example, an offset of +05:30 gives GMT+05:30. The %6s pads shorter text on the left
         // with spaces.
         ZoneId systemZone = ZoneId.systemDefault();
         Intrinsics.checkNotNullExpressionValue(systemZone, "systemDefault(...)");
         LocalDateTime now = LocalDateTime.now();
         Intrinsics.checkNotNullExpressionValue(now, "now(...)");
         ZonedDateTime zonedNow = now.atZone(systemZone);
         Intrinsics.checkNotNullExpressionValue(zonedNow, "atZone(...)");
         ZoneOffset offset = zonedNow.getOffset();
         Intrinsics.checkNotNullExpressionValue(offset, "getOffset(...)");
         // "Z" stands for UTC and is written out as a numeric offset
         zoneId = String.format("GMT%6s", Arrays.copyOf(new Object[]{String.valueOf(offset).equals("Z") ? "+00:00" : String.valueOf(offset)}, 1));
      }

      return zoneId;
   }
}
