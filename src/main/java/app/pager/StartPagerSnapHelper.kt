package app.pager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Snap helper that either backs a [ViewPager2] or snaps items to the start of a horizontal list.
 */
class StartPagerSnapHelper private constructor(snap: Int, holder: Any?) : PagerSnapHelper() {
  /** Snaps the first visible item to the start of a horizontal list. */
  constructor() : this(SNAP_DIRECTION_START, null)

  /** Snap helper used by the given [ViewPager2]. */
  constructor(parent: ViewPager2) : this(SNAP_SCROLLABLE, parent)

  /**
   * The start variant snaps the first visible item, or the next one when less than half of it
   * shows. When the last item is fully visible it snaps to the last item instead. It returns null
   * when nothing is visible.
   */
  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    return when (variant) {
      SNAP_SCROLLABLE -> {
        // The pager's state is read here but does not change the result
        (holder as ViewPager2).isFakeDragging
        super.findSnapView(layoutManager)
      }
      else -> {
        val manager = layoutManager as LinearLayoutManager
        // Created once on first use and reused. It measures along the horizontal axis only.
        if (helper == null) helper =
          OrientationHelper.createHorizontalHelper(layoutManager)
        val helper = helper
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val lastCompletelyVisible = manager.findLastCompletelyVisibleItemPosition()
        val lastPosition = manager.getItemCount() - 1
        return if (firstVisibleItem != RecyclerView.NO_POSITION) {
          var firstVisibleView =
            manager.findViewByPosition(firstVisibleItem) // item at left in the view port
          // If we see less than half of the view => let's scroll to display totally the next one
          if (helper!!.getDecoratedEnd(firstVisibleView) < helper.getDecoratedMeasurement(
              firstVisibleView
            ) / 2
          ) {
            // For example, an item 300 wide whose decorated end is at 120 (below 150) yields the
            // next item. This can be null if that item is not laid out.
            firstVisibleView = manager.findViewByPosition(firstVisibleItem + 1) // next element
          } else if (lastCompletelyVisible == lastPosition) {
            // We see the last of the list, no doubt we want to scroll to display it
            firstVisibleView = manager.findViewByPosition(lastPosition)
          }
          firstVisibleView
        } else {
          // nothing to show here
          null
        }
      }
    }
  }

  override fun calculateDistanceToFinalSnap(
    layoutManager: RecyclerView.LayoutManager,
    targetView: View
  ): IntArray? {
    return when (variant) {
      SNAP_DIRECTION_START -> {
        if (helper == null) helper =
          OrientationHelper.createHorizontalHelper(layoutManager)
        // The distance moves the item's start to the padded start edge. A start of 40 with padding
        // 16 scrolls 24.
        intArrayOf(helper!!.getDecoratedStart(targetView)!! - helper!!.startAfterPadding, 0)
      }
      else -> super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }
  }

  /**
   * Any non-negative velocityX, zero included, moves one item forward. A negative one moves one
   * item back.
   */
  override fun findTargetSnapPosition(
    layoutManager: RecyclerView.LayoutManager,
    velocityX: Int,
    velocityY: Int
  ): Int {
    return when (variant) {
      SNAP_DIRECTION_START -> {
        val snapView = findSnapView(layoutManager)
        if (snapView == null) RecyclerView.NO_POSITION
        else {
          var position = layoutManager.getPosition(snapView)
          if (velocityX < 0) {
            position-- // scroll to previously displayed
            if (position < 0) position = 0 // Unless we already are at the top
          } else {
            position++ // scroll to the next one
            val max = layoutManager.getItemCount() - 1
            // Clamped to the range 0 through itemCount - 1, so a fling at either end stays on the
            // edge item.
            if (position > max) position = max // Unless we already are at the end
          }
          position
        }
      }
      else -> super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    }
  }

  /**
   * Fixed at construction. It is either SNAP_SCROLLABLE or SNAP_DIRECTION_START.
   */
  val variant: Int
  var holder: Any? = null
  private var helper: OrientationHelper? = null

  init {
    variant = snap
    this.holder = holder
  }

  private companion object {
    const val SNAP_SCROLLABLE = 0
    const val SNAP_DIRECTION_START = 1
  }
}
