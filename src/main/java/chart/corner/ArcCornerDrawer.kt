/*
 * Draws each corner of a shape as a quarter arc appended to a caller's Path. createCorner picks a
 * start angle from the corner location, fills the shared bounds rectangle with an oval built from
 * the corner box, then calls arcTo with a 90-degree sweep. bounds is one companion RectF that
 * every call overwrites before using it.
 */
package chart.corner

import android.graphics.Path
import android.graphics.RectF
import com.patrykandpatrick.vico.core.component.shape.cornered.CornerLocation
import com.patrykandpatrick.vico.core.component.shape.cornered.CornerTreatment

/**
 * [CornerDrawer] that draws arcs to depict corners.
 */
public class ArcCornerDrawer : CornerTreatment {
    override fun createCorner(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        cornerLocation: CornerLocation,
        path: Path,
    ) {
        val startAngle: Float

        bounds.run {
            when (cornerLocation) {
                CornerLocation.TopLeft -> {
                    // Corner box 0,0,10,10 gives set(0, 10, 20, -10): each far edge is moved out
                    // to twice the box.
                    startAngle = 180f
                    set(left, bottom, right * 2f - left, top * 2f - bottom)
                }

                CornerLocation.TopRight -> {
                    startAngle = 270f
                    set(
                        left * 2f - right,
                        top,
                        right,
                        bottom * 2f - top
                    )
                }

                CornerLocation.BottomRight -> {
                    startAngle = 0f
                    set(
                        right * 2f - left,
                        top * 2f - bottom,
                        left,
                        bottom
                    )
                }

                CornerLocation.BottomLeft -> {
                    startAngle = 90f
                    set(right, bottom * 2f - top, left * 2f - right, top)
                }
            }
        }

        // arcTo gets a positive 90-degree sweep from startAngle, joining the path's current point
        // to the arc's start.
        path.arcTo(bounds, startAngle, 90f)
    }

    companion object {
        val instance = ArcCornerDrawer()
        /**
         * Overwritten on each createCorner call, so no rectangle is allocated while drawing.
         */
        val bounds = RectF()
    }
}
