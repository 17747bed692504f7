/*
 * Comparator whose behaviour is chosen by a type code. Code 0 calls the stored two-argument
 * function on both objects and uses its numeric result as the order. Any other code passes the
 * function and both objects to SelectionRegistrarImpl.a.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int type;
    public final Function2 function;

    public FunctionComparator(Function2 function, int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The function must return a Number. A result of -3L becomes -3, for example,
                // which places obj before obj2.
                return ((Number) function.invoke(obj, obj2)).intValue();
            default:
                return SelectionRegistrarImpl.a(this.function, obj, obj2);
        }
    }
}
