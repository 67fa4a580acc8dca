/*
 * One click listener class serves three unrelated actions, chosen by the kind code each
 * constructor fixes. owner, target and item hold that action's objects as Any? and are cast back
 * in onClick. Kind 0 forwards a click from a bottom sheet and then closes the sheet. Kind 1
 * requests an article page by broadcast and plays a short bounce on the tapped view. Kind 2
 * toggles an article's bookmark and updates the animation, the adapter's callbacks and, when the
 * adapter is expanded, its list.
 */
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

class ClickHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val item: Any?
) : View.OnClickListener {

    /**
     * The arguments are reordered into the fields: the dialog becomes owner, the wrapped listener
     * becomes target and the container becomes item.
     */
    constructor(listener: View.OnClickListener?, container: ViewGroup?, dialog: BottomSheetDialog?) :
        this(0, dialog, listener, container)

    constructor(adapter: ArticleAdapter?, root: View, article: Article?) :
        this(1, adapter, root, article)

    constructor(adapter: ArticleAdapter?, holder: ArticleViewHolder, item: Article) :
        this(2, adapter, holder, item)

    override fun onClick(view: View) {
        // Any kind other than 0 or 1 takes the bookmark branch.
        when (this.kind) {
            // The wrapped listener receives the container, not the clicked view, and it runs
            // before the dialog is cancelled.
            0 -> {
                (this.target as View.OnClickListener).onClick(this.item as ViewGroup)
                (this.owner as BottomSheetDialog).cancel()
            }
            1 -> {
                val article = this.item as Article
                Timber.i("Newsfeed item tapped. Loading article ID: %s", article.contentId)
                val root = this.target as View
                // The broadcast carries the content id, the adapter's sectionTitle as the tracking
                // topic and the article slug. It is sent on the root view's context, while the
                // animation runs on the view that was actually clicked.
                root.context.sendBroadcast(Intent("load_content_page").also { intent ->
                    intent.putExtra("id", article.contentId)
                    intent.putExtra("article_tracking_topic", (this.owner as ArticleAdapter).sectionTitle)
                    intent.putExtra("content_page_to_load", article.slug)
                })
                // Both axes start at 1.01 and settle at 1.0 over 1200 ms with a bounce, played
                // once; the two animators are separate but started together.
                val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.01f, 1.0f)
                val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.01f, 1.0f)
                scaleY.setDuration(1200L)
                scaleX.setDuration(1200L)
                scaleY.setInterpolator(BounceInterpolator())
                scaleX.setInterpolator(BounceInterpolator())
                scaleY.setRepeatCount(0)
                scaleX.setRepeatCount(0)
                scaleY.start()
                scaleX.start()
            }
            else -> {
                val holder = this.target as ArticleViewHolder
                val isBookmarked = holder.isBookmarked
                val animationView = holder.bookmarkView
                val article = this.item as Article
                val adapter = this.owner as ArticleAdapter
                // The holder's own flag decides the direction, and it is flipped before the
                // adapter callback fires; a null contentId throws here.
                if (isBookmarked) {
                    // Only the removal path rewinds to frame 0 before loading the off animation.
                    animationView.setFrame(0)
                    if (adapter.isDarkMode) {
                        animationView.setAnimation("epsy_bookmark_jelly_off_dark.json")
                    } else {
                        animationView.setAnimation("epsy_bookmark_jelly_off.json")
                    }
                    animationView.playAnimation()
                    holder.isBookmarked = false
                    val contentId = holder.contentId!!
                    adapter.onBookmarkRemoved.invoke(contentId)
                    if (adapter.isExpanded) {
                        // The list is copied, edited and assigned back rather than changed in
                        // place. remove drops the first entry equal to this article, and the
                        // position sent to notifyItemRemoved is the holder's, read after the
                        // reassignment.
                        val articles = adapter.articles.toMutableList()
                        articles.remove(article)
                        adapter.articles = articles
                        adapter.notifyItemRemoved(holder.bindingAdapterPosition)
                        // An empty list after the removal sends the show_content_empty_state
                        // broadcast on the clicked view's context.
                        if (adapter.articles.isEmpty()) {
                            Timber.i("Last article removed, we should show empty state now")
                            view.context.sendBroadcast(Intent("show_content_empty_state"))
                        }
                    }
                } else {
                    if (adapter.isDarkMode) {
                        animationView.setAnimation("epsy_bookmark_jelly_on_dark.json")
                    } else {
                        animationView.setAnimation("epsy_bookmark_jelly_on.json")
                    }
                    animationView.playAnimation()
                    holder.isBookmarked = true
                    val contentId = holder.contentId!!
                    // Adding also records an analytics event built from the article's contentId,
                    // while the callback gets the holder's contentId; the removal path records no
                    // event.
                    adapter.onBookmarkAdded.invoke(contentId)
                    adapter.analyticsTracker.track(AppAnalyticsEvent(article.contentId), null)
                }
            }
        }
    }
}
