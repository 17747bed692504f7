/*
 * Implements selection adjustment by passing each layout to SelectionAdjustment.Companion.b and
 * keeps no state of its own.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class DefaultSelectionAdjustment2 implements SelectionAdjustment {
  @Override
  public final Selection adjust(SelectionLayout input) {
    return SelectionAdjustment.Companion.b(input);
  }
}
