/*
 * Epoxy model that builds a DebugItem view in code and pushes its nullable content text into it. A
 * full bind always sets the text. A bind against a previous DebugItemModel sets it only when the
 * text differs. Equality and hashing include the content, so a text change counts as a model
 * change. idFromString turns a string into the model's 64-bit id. Adding the model twice to one
 * controller's building list throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.IllegalEpoxyUsage;
import com.vallenix.android.mvrx.DebugItem;

import org.jetbrains.annotations.Nullable;

public final class DebugItemModel extends com.airbnb.epoxy.e implements ModelCallbacks<DebugItem> {
    @Nullable
    public CharSequence content = null;


    @Override
    public final void d(Object obj) {
        ((DebugItem) obj).setContent(this.content);
    }

    @Override
    public final void p(Object obj) {
        DebugItem debugItem = (DebugItem) obj;
    }

    @Override
    public void e(Object obj, com.airbnb.epoxy.e previousModel) {
        DebugItem debugItem = (DebugItem) obj;
        // Without a previous model of this type nothing can be compared, so the text is always
        // set.
        if (!(previousModel instanceof DebugItemModel)){
            debugItem.setContent(this.content);
            return;
        }
        CharSequence charSequence = this.content;
        CharSequence otherContent = ((DebugItemModel) previousModel).content;
        // Null-safe comparison: "a" against "a" skips, null against null skips, and null against
        // "b" sets the text.
        if (charSequence != null ? !charSequence.equals(otherContent) : otherContent != null) {
            debugItem.setContent(this.content);
        }
    }

    @Override
    public int j() {
        return 0;
    }

    @Override
    public final int i(int width) {
        return width;
    }

    @Override
    public final void a(int i, Object obj) {
        DebugItem debugItem = (DebugItem) obj;
        q(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        DebugItem debugItem = (DebugItem) obj;
        q(i, "The model was changed between being added to the controller and being bound.");
    }



    @Override
    public final void c(EpoxyController epoxyController) {
        // The model is added before the duplicate check, so the reported index is the first place
        // where it already appears.
        epoxyController.addInternal(this);
        if (epoxyController.isModelAddedMultipleTimes(this)) {
            throw new IllegalEpoxyUsage("This model was already added to the controller at position " + epoxyController.getFirstIndexOfModelInBuildingList(this));
        }
        // This block runs only on the first add, while b is unset; later adds skip the hash
        // snapshot and the callback registration.
        if (this.b == null) {
            this.b = epoxyController;
            // The hash is taken now, so it reflects the content at the time the model was added.
            e = hashCode();
            epoxyController.addAfterInterceptorCallback(new com.airbnb.epoxy.d(this));
        }
    }


    @Override // com.airbnb.epoxy.e
    public View g(ViewGroup viewGroup) {
        DebugItem debugItem = new DebugItem(viewGroup.getContext());
        // The width fills the parent and the height wraps the content; margin params allow margins
        // to be set later.
        debugItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return debugItem;
    }

    @Override
    @LayoutRes
    public final int h() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    public DebugItemModel idFromString(@Nullable String id) {
        long hash;
        // A null id always hashes to 0.
        if (id == null) {
            hash = 0;
        } else {
            hash = -3750763034362895579L;
            // Follows 64-bit FNV-1a: each character is XORed in, then the result is multiplied by
            // the prime, with long overflow wrapping. Because of the XOR-then-multiply order, "ab"
            // and "ba" give different ids.
            for (int i = 0; i < id.length(); i++) {
                hash = (((long)id.charAt(i) ^ hash) * 1099511628211L);
            }
        }
        super.k(hash);
        return this;
    }

    @Override
    public int hashCode() {
        // Null content adds 0, so the hash then depends only on the superclass part.
        int hashCode = super.hashCode() * 28629151;
        CharSequence charSequence = this.content;
        return (int)(hashCode + (charSequence != null ? charSequence.hashCode() : 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DebugItemModel)) {
            return false;
        }
        // Both the superclass state and the content must match.
        if (!super.equals(obj)) {
            return false;
        }
        DebugItemModel debugItemModel = (DebugItemModel) obj;
        CharSequence charSequence = this.content;
        CharSequence otherContent = debugItemModel.content;
        return charSequence != null ? charSequence.equals(otherContent) : otherContent == null;
    }

    @Override
    public String toString() {
        return "DebugItemModel_{content_CharSequence=" + ((Object) this.content) + "}" + super.toString();
    }


}
