package app.ui.adapters

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.staggeredgrid.n_2
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.di.ScopeProvider
import app.gif.GifDecodeOptions
import app.scope.DependencyScope
import app.tracking.VisibilityCheckTask
import app.ui.feed.ClickHandler
import app.util.Checks
import app.wrapper.TaggedDelegate
import aws.sdk.kotlin.services.s3.serde.F0_2
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.m_2
import com.misano.epsy.R
import com.misano.epsy.adapter.ArticleAdapter.ItemSize
import com.misano.epsy.infrastructure.PreDrawThrottleListener
import com.misano.epsy.infrastructure.ViewSnapshot
import com.misano.epsy.ui.fragment.main.content.SearchQueryCallback
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.Topic
import com.google.android.gms.internal.mlkit_vision_common.N3_2
import timber.log.Timber
import java.util.WeakHashMap

/**
 * itemSize decides the row layout. The article list is replaced as a whole by updateArticles.
 */
class ArticleAdapter(
    articles: ArrayList<Article>,
    private val itemSize: ItemSize,
    val firstListener: SearchQueryCallback,
    val secondListener: SearchQueryCallback,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ScopeProvider {
    /**
     * This is resolved through the Lazy delegate on first read, which here is the first bind, so
     * construction does not touch it.
     */
    val articleRepository: BookmarksRepository by (F0_2.b(BookmarksRepository::class.java) as Lazy<BookmarksRepository>)
    private val visibilityTracker: n_2
    var sectionTitle: String? = null
    private var isExpanded = false
    private val bookmarkStore: AnalyticsTracker by (F0_2.b(AnalyticsTracker::class.java) as Lazy<AnalyticsTracker>)
    /**
     * Weak keys let entries go once their views are collected. The map is replaced, not cleared,
     * on each update.
     */
    private var positionByView =
        WeakHashMap<View, Int>()
    override val scope: DependencyScope
        get() = aws.sdk.kotlin.services.s3.serde.k_2.a()

    private val cachedItems = mutableListOf<Any>()
    private var isDarkMode = false
    private var articles: List<Article> = articles

    init {
        visibilityTracker = n_2()
        visibilityTracker.f =
            TaggedDelegate(this, 11)
    }

    override fun getItemCount(): Int = articles.size

    /**
     * This swaps the data without notifying the RecyclerView itself.
     */
    fun updateArticles(sectionTitle: String?, articles: List<Article>) {
        this.sectionTitle = sectionTitle
        this.articles = articles
        // Fresh maps drop views and positions tracked for the previous list, whose positions no
        // longer match.
        positionByView = WeakHashMap()
        visibilityTracker.e = WeakHashMap<View?, ViewSnapshot?>()
        val topics = ArrayList<Topic>()
        for (article in articles) {
            for (topic in article.topics) {
                if (!topics.contains(topic)) {
                    topics.add(topic)
                }
            }
        }
        topics.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val viewTreeObserver = recyclerView.viewTreeObserver
        // The observer is stored even when it is not alive, but the listener is added only while
        // it is alive.
        visibilityTracker.g = viewTreeObserver
        if (viewTreeObserver.isAlive) {
            (visibilityTracker.g as ViewTreeObserver).addOnPreDrawListener(visibilityTracker.h as PreDrawThrottleListener)
        } else {
            Timber.a.a("Visibility tracker root view is not alive")
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ArticleViewHolder
        val article = articles[position]
        // This is read on every bind, so a changed resource value is picked up at the next rebind.
        isDarkMode = holder.itemView.context.resources.getBoolean(R.bool.isDarkMode)
        // Only the last position gets the extra right margin of 16.
        if (position == articles.size - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin =
                N3_2.b(holder.itemView.context, 16)
        }

        val articleClickListener = ClickHandler(
            this,
            holder,
            article
        )

        holder.bookmarkView.setOnClickListener(articleClickListener)

        holder.readTimeView.text = holder.readTimeView.context.getString(R.string.minutesread, article.readTime)


        // Each bind first resets to the "off" animation at frame 0 and then switches to "on" at
        // frame 120 if the article is bookmarked. Without the reset, a recycled holder would keep
        // the previous article's state.
        var hasBookmark = false
        // The bookmark list is fetched again on every bind and scanned linearly. The loop stops at
        // the first contentId match.
        val bookmarks = articleRepository.getBookmarks()
        if (isDarkMode) {
            holder.bookmarkView.setAnimation("epsy_bookmark_jelly_off_dark.json")
        } else {
            holder.bookmarkView.setAnimation("epsy_bookmark_jelly_off.json")
        }
        holder.bookmarkView.setFrame(0)
        holder.isBookmarked = hasBookmark
        for (bookmark in bookmarks) {
            if (article.contentId == bookmark) {
                if (isDarkMode) {
                    holder.bookmarkView.setAnimation("epsy_bookmark_jelly_on_dark.json")
                } else {
                    holder.bookmarkView.setAnimation("epsy_bookmark_jelly_on.json")
                }
                holder.bookmarkView.setFrame(120)
                // hasBookmark is still false here, so this sets isBookmarked to true.
                holder.isBookmarked = !hasBookmark
                break
            }
        }

        // This collapses the bounds to zero, so the width and height read further down for the
        // request options are 0 at that point.
        holder.imageView.layout(0, 0, 0, 0)
        holder.headlineView.text = article.headline
        holder.contentId = article.contentId
        holder.itemView.setOnClickListener(ClickHandler(
            this,
            holder.itemView,
            article
        ))
        // A recycled view is overwritten with its latest bound position.
        positionByView[holder.itemView] = position

        // Register the item with the visibility tracker and schedule a check if none is pending
        val trackedView = holder.itemView
        // A snapshot is created only for a view not yet tracked. The flag is set before posting,
        // so further binds add their snapshot without posting a second 33 ms callback while the
        // flag stays true.
        val trackedViews = visibilityTracker.e as WeakHashMap<View, ViewSnapshot?>
        var snapshot = trackedViews[trackedView]
        if (snapshot == null) {
            snapshot = ViewSnapshot()
            trackedViews[trackedView] = snapshot
            if (!visibilityTracker.a) {
                visibilityTracker.a = true
                (visibilityTracker.c as Handler).postDelayed(visibilityTracker.b as VisibilityCheckTask, 33L)
            }
        }
        // view and state are written on every bind, including for views that were already tracked.
        snapshot.view = trackedView
        snapshot.state = 1

        val context = holder.itemView.context
        val requestManager = com.bumptech.glide.b_2.c(context)
        val imageUrl = article.imageUrl
        val requestBuilder = com.bumptech.glide.h(
            requestManager.c,
            requestManager,
            Drawable::class.java,
            requestManager.d
        )
            .I(imageUrl)
            .A(ImageLoadListener(host = holder.imageView, kind = 0))
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4. For example, a 1000x600 image takes
        // about 1.2 MB instead of 2.4 MB. The same format is set for both bitmap and GIF decoding.
        val format = DecodeFormat.PREFER_RGB_565
        Checks.verifyNotNull(format)
        val options = (com.bumptech.glide.request.f_2()
            .q(m_2.f, format)
            .q(GifDecodeOptions.decodeFormat, format) as com.bumptech.glide.request.f_2)
            .k(holder.imageView.width, holder.imageView.height) as com.bumptech.glide.request.f_2
        ((requestBuilder.a(
            options.o(
                com.bumptech.glide.load.resource.bitmap.k_2.c,
                com.bumptech.glide.load.resource.bitmap.h(),
                true
            )
        ).t() as com.bumptech.glide.h<*>)
            .d(com.bumptech.glide.load.engine.k_2.b) as com.bumptech.glide.h<*>)
            .G(holder.imageView)

    }

    /**
     * viewType is ignored, and the when covers every ItemSize. All three layouts are bound through
     * ArticleViewHolder, so each must contain the views it reads.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val certifiedArticleViewHolder = when (itemSize) {
            ItemSize.HOME -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.view_article_container,
                        parent,
                        false
                    )
                ArticleViewHolder(
                    view
                )
            }
            ItemSize.TOPIC -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.view_article_item,
                        parent,
                        false
                    )
                ArticleViewHolder(
                    view
                )
            }
            ItemSize.RECOMMENDED -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.view_article_item_recommended,
                        parent,
                        false
                    )
                ArticleViewHolder(
                    view
                )
            }
        }
        return certifiedArticleViewHolder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A listener can only be removed from a live ViewTreeObserver. The tracked views and every
        // pending callback on the handler are then dropped, so no check runs after detach.
        val observer = visibilityTracker.g as ViewTreeObserver?
        if (observer != null && observer.isAlive) {
            (visibilityTracker.g as ViewTreeObserver).removeOnPreDrawListener(visibilityTracker.h as PreDrawThrottleListener)
        }
        (visibilityTracker.e as WeakHashMap<*, *>).clear()
        visibilityTracker.g = null
        (visibilityTracker.c as Handler).removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ArticleViewHolder
        val imageView = holder.imageView

        // The request is cleared only while the Activity is not destroyed. A non-Activity context
        // fails the cast, and runCatching turns that failure, or any failure in the clear call,
        // into a log line.
        runCatching {
            if (!(imageView.context as Activity).isDestroyed) {
                com.bumptech.glide.b_2.c(imageView.context).g(com.bumptech.glide.i_2(imageView))
            }
        }.onFailure { Timber.a.l("Non activity context, neaten up this impl.") }

        super.onViewRecycled(holder)
    }
}
