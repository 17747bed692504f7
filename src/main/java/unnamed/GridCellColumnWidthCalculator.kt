package unnamed

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density

/** Grid columns of one fixed width in pixels: as many as fit beside each other, at least one. */
class GridCellColumnWidthCalculator(private val cellWidthPx: Int) : GridCells {
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> {
        val count = maxOf((availableSize + spacing) / (cellWidthPx + spacing), 1)
        return List(count) { cellWidthPx }
    }
}
