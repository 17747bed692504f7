/*
 * Maps a List to the result of bi2.zipIterable, passing the list, the stored delegate as a
 * Function, false and bi2.bufferSize().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ZipIterableMapper implements MappingRuleHandler, Function {
    public final Object delegate;

    public ZipIterableMapper(@NotNull MappingRule mappingRule, @NotNull Context context, @NotNull String remoteConfig) {
        Intrinsics.checkNotNull(mappingRule, "mappingRule");
        // The mapping rule is kept as the delegate that apply later uses.
        delegate = mappingRule;
    }

    public ZipIterableMapper(Function zipper) {
        this.delegate = zipper;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-List argument fails this cast before anything is zipped.
        List list = (List) o;
        int bufferSize = bi2.bufferSize();
        return bi2.zipIterable(list, (Function) delegate, false, bufferSize);
    }
}
