/*
 * Draws a corner as a straight cut: createCorner appends a line from the path's current point to
 * (right, bottom), and every corner location ends at that same point.
 */
package chart.corner

import android.graphics.Path
import com.patrykandpatrick.vico.core.component.shape.cornered.CornerLocation
import com.patrykandpatrick.vico.core.component.shape.cornered.CornerTreatment

public class LineCornerDrawer : CornerTreatment {
    override fun createCorner(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerLocation: CornerLocation,
        path: Path,
    ) {
        when (cornerLocation) {
            CornerLocation.TopLeft, CornerLocation.BottomRight -> path.lineTo(
                right,
                bottom,
            )

            CornerLocation.TopRight, CornerLocation.BottomLeft -> path.lineTo(right, bottom)
        }
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance can serve every shape.
         */
        val instance = LineCornerDrawer()
    }
}
