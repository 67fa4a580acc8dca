package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.misano.epsy.ui.factory.AnimationFactory
import timber.log.Timber

/**
 * Kind 0 expects host to be an ImageView (the article's listener, the other kind, is in
 * LearningArticleFragment). A mismatched host throws ClassCastException only when a callback runs.
 */
class ImageLoadListener(val host: Any, private val kind: Int) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        when (kind) {
            // A failed load with kind 0 does nothing.
            0 -> {
            }
            else -> {}
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {

        when (kind) {
            0 -> {
                Timber.i("Image for newsfeed article loaded")
                val view: View = host as ImageView
                // Stop a running animation before showing the view
                if (view.animation != null && !view.animation.hasEnded()) {
                    view.animation.cancel()
                }
                AnimationFactory.animateInItem(view, 0, false)
                return false
            }

            else -> return false
        }

    }
}
