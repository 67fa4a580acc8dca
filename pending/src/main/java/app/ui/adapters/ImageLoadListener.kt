package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.LoadTarget
import com.bumptech.glide.load.DataSource
import com.misano.epsy.ui.fragment.main.content.LearningArticleFragment
import com.google.android.gms.internal.mlkit_vision_face.N_2
import timber.log.Timber

/**
 * Kind 0 expects host to be an ImageView (the article's listener, the other kind, is in
 * LearningArticleFragment). A mismatched host throws ClassCastException only when a callback runs.
 */
class ImageLoadListener(val host: Any, private val kind: Int) :
    com.bumptech.glide.request.e_2 {
    override fun g(
        target: LoadTarget,
    ) {
        when (kind) {
            // A failed load with kind 0 does nothing.
            0 -> {
            }
            else -> {}
        }

    }

    override fun h(
        resource: Any?,
        model: Any,
        target: LoadTarget?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {

        when (kind) {
            0 -> {
                resource as Drawable?
                Timber.a.k("Image for newsfeed article loaded")
                val view: View = host as ImageView
                // Stop a running animation before showing the view
                if (view.animation != null && !view.animation.hasEnded()) {
                    view.animation.cancel()
                }
                // The same call and arguments as the failure branch.
                N_2.a(view, 0, false)
                return false
            }

            else -> return false
        }

    }
}
