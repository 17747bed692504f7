/*
 * A set of small unrelated helpers. Its static methods make a fixed-width Compose spacer, add a
 * string Pair to a PairCollector, log a warning with an error's message, and release the engine's
 * write lock. Its three interface methods each forward to a single static call.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.unit.Dp;

import com.engagelab.privates.common.log.MTCommonLog;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import io.sentry.SentryOptions;

import kotlin.Pair;

public final class SharedCallbacks implements DoubleFunction, Id3Decoder.FramePredicate, io.sentry.util.i.a {
   public static void widthSpacer(float width, Modifier.Companion modifier, Composer composer, int changed) {
      // width is taken as a Dp amount, and changed is passed straight through to Spacer.
      SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifier, Dp.constructor_impl(width)), composer, changed);
   }

   public static void addPair(String first, String second, PairCollector collector) {
      collector.add(new Pair(first, second));
   }

   public static void logWarning(StringBuilder builder, Throwable error, String tag) {
      // The message is added after whatever the builder already holds, so callers put their prefix
      // in first. A null message adds the text "null".
      builder.append(error.getMessage());
      MTCommonLog.w(tag, builder.toString());
   }

   @Override
   public Object c() {
      return SentryOptions.a();
   }

   @Override
   public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
   }

   @Override
   public double invoke(double value) {
      return ColorSpaces.a(value);
   }

   /**
    * Releases one hold of the write lock, so each call has to match an earlier lock call.
    */
   public static void unlockEngineWriteLock() {
      EngineManager.getInstance().getRwLock().writeLock().unlock();
   }
}
