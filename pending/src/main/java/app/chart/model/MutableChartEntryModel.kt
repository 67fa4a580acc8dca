/*
 * Holds one axis's bounds and its latest entry model, widening the bounds on each merge; the
 * getters give 0 for an unset bound and 1 for an unset step.
 */
package app.chart.model

import com.patrykandpatrick.vico.core.entry.ChartEntryModel

class MutableChartEntryModel : ChartBounds {
    /**
     * Null marks a bound never merged; MutableChartModelStore reads these four bound fields
     * directly to tell whether the model has any bounds yet.
     */
    @JvmField var minX: Float? = null
    @JvmField var maxY: Float? = null
    @JvmField var step: Float? = null
    @JvmField var minY: Float? = null
    @JvmField var maxX: Float? = null
    var entryModel: ChartEntryModel = EmptyEntryModel()

    override fun getMinX(): Float = minX ?: 0f
    override fun getMaxY(): Float = maxY ?: 0f
    override fun getMinY(): Float = minY ?: 0f
    override fun getMaxX(): Float = maxX ?: 0f
    override fun getSpan(): Float = getMaxX() - getMinY()
    override fun getEntryCount(): Int {
        return Math.ceil(((Math.abs(getMaxY() - getMinX()) / getStep()) + 1).toDouble()).toFloat().toInt()
    }
    override fun getStep(): Float = step ?: 1f

    fun merge(
        newMinX: Float?,
        newMaxY: Float?,
        newMinY: Float?,
        newMaxX: Float?,
        newStep: Float?,
        newEntryModel: ChartEntryModel
    ) {
        // An unset bound takes the argument and a set one keeps the wider value, e.g. minX 2
        // merged with 5 stays 2, merged with -1 becomes -1.
        newMinX?.let { this.minX = if (this.minX != null) Math.min(getMinX(), it) else it }
        newMaxY?.let { this.maxY = if (this.maxY != null) Math.max(getMaxY(), it) else it }
        newMinY?.let { this.minY = if (this.minY != null) Math.min(getMinY(), it) else it }
        newMaxX?.let { this.maxX = if (this.maxX != null) Math.max(getMaxX(), it) else it }
        // Step is overwritten rather than widened, and the entry model is replaced on every call,
        // even when all bound arguments are null.
        newStep?.let { this.step = it }
        this.entryModel = newEntryModel
    }
}
