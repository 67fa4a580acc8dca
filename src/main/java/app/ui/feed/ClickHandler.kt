package app.ui.feed

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import app.ui.adapters.ArticleAdapter
import app.ui.adapters.ArticleViewHolder
import analytics.AnalyticsTracker
import app.analytics.events.AppAnalyticsEvent
import com.misano.library.datasource.learning.models.Article
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber

/**
 * One listener for three click behaviours, chosen by kind; owner, target and item hold different
 * types per kind, and onClick casts them to match the constructor used.
 */
class ClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val item: Any?
) : View.OnClickListener {

    constructor(listener: View.OnClickListener?, container: ViewGroup?, dialog: BottomSheetDialog?) :
        this(0, dialog, listener, container)

    constructor(adapter: ArticleAdapter?, root: View, article: Article?) :
        this(1, adapter, root, article)

    constructor(adapter: ArticleAdapter?, holder: ArticleViewHolder, item: Article) :
        this(2, adapter, holder, item)

    override fun onClick(view: View) {
        when (this.kind) {
            // The wrapped listener gets the container rather than the clicked view, and runs
            // before the sheet is cancelled.
            0 -> {
                (this.target as View.OnClickListener).onClick(this.item as ViewGroup)
                (this.owner as BottomSheetDialog).cancel()
            }
            1 -> {
                val e2 = this.item as Article
                Timber.i("Newsfeed item tapped. Loading article ID: %s", e2.contentId)
                val view2 = this.target as View
                // The broadcast carries the content id, the adapter's section title as tracking
                // topic, and the slug naming the page to load.
                view2.context.sendBroadcast(Intent("load_content_page").also { intent ->
                    intent.putExtra("id", e2.contentId)
                    intent.putExtra("article_tracking_topic", (this.owner as ArticleAdapter).sectionTitle)
                    intent.putExtra("content_page_to_load", e2.slug)
                })
                // Both axes settle the clicked view from 1.01 to 1.0 over 1200 ms with a bounce,
                // played once.
                val a2 = ObjectAnimator.ofFloat(view, "scaleY", 1.01f, 1.0f)
                val a3 = ObjectAnimator.ofFloat(view, "scaleX", 1.01f, 1.0f)
                a2.setDuration(1200L)
                a3.setDuration(1200L)
                a2.setInterpolator(BounceInterpolator())
                a3.setInterpolator(BounceInterpolator())
                a2.setRepeatCount(0)
                a3.setRepeatCount(0)
                a2.start()
                a3.start()
            }
            else -> {
                val holder = this.target as ArticleViewHolder
                val isBookmarked = holder.isBookmarked
                val animationView = holder.bookmarkView
                val e3 = this.item as Article
                val b3 = this.owner as ArticleAdapter
                // The holder's own flag decides the direction, and it is flipped before the
                // adapter callback fires; a null contentId throws here.
                if (isBookmarked) {
                    animationView.setFrame(0)
                    if (b3.isDarkMode) {
                        animationView.setAnimation("epsy_bookmark_jelly_off_dark.json")
                    } else {
                        animationView.setAnimation("epsy_bookmark_jelly_off.json")
                    }
                    animationView.playAnimation()
                    holder.isBookmarked = false
                    val id2 = holder.contentId!!
                    val b5 = b3.secondListener
                    b5.invoke(id2)
                    // Rows are removed only in expanded mode; the list is copied, edited and
                    // reassigned, then the removal is announced at the holder's current binding
                    // position.
                    if (b3.isExpanded) {
                        val h = b3.articles.toMutableList()
                        h.remove(e3)
                        b3.articles = h
                        val bindingAdapterPosition = holder.bindingAdapterPosition
                        b3.notifyItemRemoved(bindingAdapterPosition)
                        // The empty-state broadcast is sent only after removing the last article.
                        if (b3.articles.isEmpty()) {
                            Timber.i("Last article removed, we should show empty state now")
                            view.context.sendBroadcast(Intent("show_content_empty_state"))
                        }
                    }
                } else {
                    if (b3.isDarkMode) {
                        animationView.setAnimation("epsy_bookmark_jelly_on_dark.json")
                    } else {
                        animationView.setAnimation("epsy_bookmark_jelly_on.json")
                    }
                    animationView.playAnimation()
                    holder.isBookmarked = true
                    val id3 = holder.contentId!!
                    b3.firstListener.invoke(id3)
                    // Analytics are tracked only when adding a bookmark, never when removing one.
                    val analyticsTracker = b3.bookmarkStore
                    val contentId4 = e3.contentId
                    val appAnalyticsEvent = AppAnalyticsEvent(contentId4)
                    analyticsTracker.track(appAnalyticsEvent, null)
                }
            }
        }
    }
}
