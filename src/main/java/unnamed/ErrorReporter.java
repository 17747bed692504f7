/*
 * Contract for reporting an error tagged with a scene, an error type and a level. Any number of
 * name-value pairs can be attached, including none.
 */
package unnamed;

import com.vallenix.android.zebraenglish.errorreport.ErrorLevel;
import com.vallenix.android.zebraenglish.errorreport.ErrorType;
import com.vallenix.android.zebraenglish.errorreport.Scene;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ErrorReporter {

    void reportError(@NotNull Scene scene, @NotNull ErrorType errorType, @NotNull ErrorLevel errorLevel, @NotNull Pair<String, ? extends Object>... attachments);
}
