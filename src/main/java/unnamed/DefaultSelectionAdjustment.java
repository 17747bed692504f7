/*
 * Supplies a Compose text selection adjustment that hands the layout to a routine on the
 * SelectionAdjustment companion and returns its Selection unchanged. It keeps no state.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class DefaultSelectionAdjustment implements SelectionAdjustment {

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        return SelectionAdjustment.Companion.a(selectionLayout);
    }
}
