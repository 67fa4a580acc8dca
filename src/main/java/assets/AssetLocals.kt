package assets

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The Lottie animations the screens play, by asset name. */
class AnimationAssets(private val bookmarkAnimation: String) {
    /** Asset name of the bookmark toggle animation of the article cards. */
    fun animationName(): String = bookmarkAnimation
}

object AssetLocals {
    /** Animation assets of the current theme; the bookmark animation by default. */
    @JvmField
    val LocalAnimationAssets: ProvidableCompositionLocal<AnimationAssets> =
        staticCompositionLocalOf { AnimationAssets("bookmark.json") }
}
