package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * The type chooses the path: 0 calls the function directly, and any other value routes through
 * SelectionRegistrarImpl.
 */
public final class FunctionComparator implements Comparator {
    public final int type;
    public final Function2 function;

    public FunctionComparator(Function2 function2, int i) {
        this.type = i;
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Function2 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // The function must return a Number, whose int value is the compare result. Any
                // other return type throws ClassCastException.
                return ((Number) function2.invoke(obj, obj2)).intValue();
            default:
                return SelectionRegistrarImpl.a(this.function, obj, obj2);
        }
    }
}
