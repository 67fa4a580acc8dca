package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.misano.epsy.R

/**
 * One article row of ArticleAdapter, for each of its three layouts (the newsfeed rows, whose ids
 * they share). Written from its callers: the adapter binds the views and contentId, and
 * ClickHandler flips isBookmarked on a bookmark tap.
 */
class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bookmarkView: LottieAnimationView = view.findViewById(R.id.newsfeed_item_bookmark)!!
    val readTimeView: TextView = view.findViewById(R.id.newsfeed_item_readtime)!!
    val imageView: ImageView = view.findViewById(R.id.newsfeed_item_image)!!
    val headlineView: TextView = view.findViewById(R.id.newsfeed_item_title)!!
    var contentId: String? = null
    var isBookmarked = false
}
