/*
 * Function0 that chooses its work by kind. Kind 0 builds a named intersection scope over a type
 * parameter's upper bounds. Any other kind runs the pending action of a PickImagesActivity and
 * returns Unit. The target must be the type that its kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.vallenix.android.zebraenglish.image.activity.PickImagesActivity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import kotlin.Unit;

public final class DeferredInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TypeParameterScopeSource holder = (TypeParameterScopeSource) target;
                // The scope name is the fixed prefix followed by the owner's description, which
                // helps identify it when debugging.
                return TypeIntersectionScope.a.a("Scope for type parameter " + holder.owner.describe(), holder.typeParameter.getUpperBounds());
            default:
                String tag = PickImagesActivity.TAG;
                ((PickImagesActivity) target).performPendingAction();
                return Unit.INSTANCE;
        }
    }
}
