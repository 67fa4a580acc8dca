/*
 * A Runnable that does one of two jobs, picked by the constructor that built it: one steps a
 * carousel forward and reposts itself on a Handler, the other sets transition names on paired
 * lists of views. Both constructors store their arguments in the same untyped fields, and run
 * casts them back according to kind.
 */
package app.callbacks

import android.os.Handler
import android.view.View
import androidx.core.view.ViewCompat
import com.misano.epsy.ui.view.AutomatedCarousel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import timber.log.Timber

class ScrollAndTransitionTask : Runnable {
    // 0: auto-scrolls the carousel, otherwise: assigns transition names to the view lists
    val kind: Int
    val source: Any
    val sourceNames: Serializable
    val targetViews: Serializable
    val count: Int
    val targetNames: Any

    /**
     * The index and scroll count are mutable refs shared with the caller, so every repost reads
     * and updates the same counters.
     */
    constructor(pager: AutomatedCarousel, index: Ref.IntRef, scrollCount: Ref.IntRef, count: Int, handler: Handler) {
        this.kind = 0
        this.source = pager
        this.sourceNames = index
        this.targetViews = scrollCount
        this.count = count
        this.targetNames = handler
    }

    constructor(
        count: Int,
        sources: ArrayList<*>,
        sourceNames: ArrayList<*>,
        targetViews: ArrayList<*>,
        targetNames: ArrayList<*>,
    ) {
        this.kind = 1
        this.count = count
        this.source = sources
        this.sourceNames = sourceNames
        this.targetViews = targetViews
        this.targetNames = targetNames
    }

    override fun run() {
        when (kind) {
            0 -> {
                val carouselPager = source as AutomatedCarousel
                val itemCount = carouselPager.adapter?.count ?: 0
                // The post-increment advances the shared index, and rem wraps it onto the
                // adapter's range: with 3 items, index 4 gives position 1.
                val itemPosition: Int =
                    (sourceNames as Ref.IntRef).element++.rem(itemCount)
                carouselPager.setCurrentItem(itemPosition, true)
                Timber.d("Scrolling value prop")
                val targetIntRef = targetViews as Ref.IntRef
                // Reposts itself every 4 seconds until five full passes have been counted
                if (targetIntRef.element < 5) {
                    // With count 3 and 3 items, each arrival at position 2 counts one pass, so the
                    // fifth pass lands on step 15 and no further repost is scheduled.
                    if (itemPosition % count == 2) {
                        targetIntRef.element++
                    }
                    if (targetIntRef.element < 5) {
                        (targetNames as Handler).postDelayed(this, 4000L)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val sources = source as ArrayList<View>
                @Suppress("UNCHECKED_CAST") val sourcesNames = sourceNames as ArrayList<String>
                @Suppress("UNCHECKED_CAST") val targets = targetViews as ArrayList<View>
                @Suppress("UNCHECKED_CAST") val targetsNames = targetNames as ArrayList<String>
                // Each of the four lists needs at least count items; entry i of sources and
                // targets takes the name at index i of its own list.
                for (i in 0 until count) {
                    ViewCompat.setTransitionName(sources[i], sourcesNames[i])
                    ViewCompat.setTransitionName(targets[i], targetsNames[i])
                }
            }
        }
    }
}
