package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import app.rive.runtime.kotlin.RiveAnimationView;
import app.rive.runtime.kotlin.core.StateMachineInstance;

import com.zebra.android.ai.oral.view.AiOralRiveAnimationView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class RiveViewUtils {
    /**
     * Depth-first search in child order. The children of a matching AiOralRiveAnimationView are
     * not searched. An empty group gives an empty list.
     */
    @NotNull
    public static final ArrayList<View> findRiveViews(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Sequence childrenSequence = ViewGroupKt.getChildren(viewGroup);
        ArrayList<View> destination = new ArrayList<>();
        Iterator it = childrenSequence.iterator();
        while (it.hasNext()) {
            View next = (View) it.next();
            if (next instanceof AiOralRiveAnimationView) {
                destination.add(next);
            } else if (next instanceof ViewGroup) {
                destination.addAll(findRiveViews((ViewGroup) next));
            }
        }
        return destination;
    }

    public static final void fireRiveState(@NotNull RiveAnimationView riveAnimationView, @NotNull String inputName) {
        Intrinsics.checkNotNullParameter(riveAnimationView, "<this>");
        Intrinsics.checkNotNullParameter(inputName, "inputName");
        // If there is no instance or no name, the call falls back to an empty string instead of
        // being skipped.
        StateMachineInstance stateMachineInstance = CollectionsKt.firstOrNull(riveAnimationView.getStateMachines());
        String name = stateMachineInstance != null ? stateMachineInstance.getName() : null;
        if (name == null) {
            name = "";
        }
        riveAnimationView.fireState(name, inputName);
    }

    public static final void setRiveNumberState(@NotNull RiveAnimationView riveAnimationView, @NotNull String inputName, float f) {
        Intrinsics.checkNotNullParameter(riveAnimationView, "<this>");
        Intrinsics.checkNotNullParameter(inputName, "inputName");
        // Same fallback as fireRiveState. The value f is passed through unchanged.
        StateMachineInstance stateMachineInstance = CollectionsKt.firstOrNull(riveAnimationView.getStateMachines());
        String name = stateMachineInstance != null ? stateMachineInstance.getName() : null;
        if (name == null) {
            name = "";
        }
        riveAnimationView.setNumberState(name, inputName, f);
    }

    public static final void removeRoundCorners(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Clears both the outline provider and outline clipping, so no outline shape clips the
        // view.
        view.setOutlineProvider(null);
        view.setClipToOutline(false);
    }
}
