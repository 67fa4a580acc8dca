package navigation2

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import navigation.BottomNavBinder

/**
 * Colour filter for a bottom bar tab icon. State 0 (the first tab at startup) and 1 (a newly
 * selected tab) tint the icon with the selected colour; state 2 with the unselected colour, the
 * same colours BottomNavBinder gives the tab labels.
 */
class TabIconColorCallback(
    private val binding: BottomNavBinder,
    private val state: Int
) : SimpleLottieValueCallback<ColorFilter> {
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
        val activity = binding.activity as MainActivity
        val color = when (state) {
            2 -> activity.getColor(R.color.tabUnselectedText)
            else -> activity.getColor(R.color.tabSelectedText)
        }
        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
