package geometry

/** A rectangle on screen, in pixels. */
data class Bounds(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
