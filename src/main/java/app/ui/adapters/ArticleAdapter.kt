/*
 * Fills ArticleViewHolder rows from a list of Article, using the layout chosen by itemSize. Each
 * bind reads the dark-mode flag from the row's context, asks the injected BookmarksRepository for
 * bookmarks to pick the bookmark animation, and loads the image through Glide. Two weak maps keyed
 * by row view hold each view's original right margin and its last bound position, so their entries
 * vanish once views are collected. onViewRecycled cancels the Glide request before a holder is
 * reused.
 */
package app.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.ui.feed.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.misano.epsy.R
import com.misano.epsy.ui.DisplayMeasurements
import com.misano.epsy.ui.fragment.main.content.SearchQueryCallback
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.Topic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.WeakHashMap

/**
 * itemSize decides the row layout. The article list is replaced as a whole by updateArticles.
 * The learn tab's topic page lists its articles with it (ItemSize.TOPIC).
 */
class ArticleAdapter(
    articles: ArrayList<Article>,
    private val itemSize: ItemSize,
    val onBookmarkAdded: SearchQueryCallback,
    val onBookmarkRemoved: SearchQueryCallback,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    enum class ItemSize { HOME, TOPIC, RECOMMENDED }

    /**
     * Resolved lazily by Koin, so the first bind is the first access.
     */
    val articleRepository: BookmarksRepository by inject()
    var sectionTitle: String? = null
    internal var isExpanded = false
    internal val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Written on each bind. It is replaced by an empty map in updateArticles so positions from the
     * old list are dropped.
     */
    private var positionByView =
        WeakHashMap<View, Int>()

    private val cachedItems = mutableListOf<Any>()
    /**
     * Holds the right margin each view had when first seen. This lets the 16dp last-row margin be
     * undone when that view is rebound elsewhere.
     */
    private val baseRightMargins = WeakHashMap<View, Int>()
    internal var isDarkMode = false
    internal var articles: List<Article> = articles

    override fun getItemCount(): Int = articles.size

    fun updateArticles(sectionTitle: String?, articles: List<Article>) {
        this.sectionTitle = sectionTitle
        this.articles = articles
        positionByView = WeakHashMap()
        // Collects the distinct topics in first-seen order. Articles tagged [A,B], [B] and [C]
        // give [A,B,C].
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ArticleViewHolder
        val article = articles[position]
        // Read on every bind, so each row follows the current resources.
        isDarkMode = holder.itemView.context.resources.getBoolean(R.bool.isDarkMode)
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // getOrPut stores the margin only the first time a view appears, before any change below.
        // For example, a view first bound mid-list with 8px keeps 8px as its base. It gets 16dp
        // while it is the last row and returns to 8px afterwards.
        val baseRightMargin = baseRightMargins.getOrPut(holder.itemView) { params.rightMargin }
        // With 5 articles, only position 4 gets the 16dp end margin.
        if (position == articles.size - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).rightMargin =
                DisplayMeasurements.convertDpToPx(holder.itemView.context, 16)
        } else {
            params.rightMargin = baseRightMargin
        }

        val articleClickListener = ClickHandler(
            this,
            holder,
            article
        )

        holder.bookmarkView.setOnClickListener(articleClickListener)

        holder.readTimeView.text = holder.readTimeView.context.getString(R.string.minutesread, article.readTime)


        // Every bind starts from the off animation at frame 0 and switches to the on animation at
        // frame 120 only if the contentId is bookmarked. hasBookmark never changes, so
        // isBookmarked ends as false or true.
        var hasBookmark = false
        val bookmarks = articleRepository.getBookmarks()
        if (isDarkMode) {
            holder.bookmarkView.setAnimation("epsy_bookmark_jelly_off_dark.json")
        } else {
            holder.bookmarkView.setAnimation("epsy_bookmark_jelly_off.json")
        }
        holder.bookmarkView.setFrame(0)
        holder.isBookmarked = hasBookmark
        // A linear scan over the bookmarks that stops at the first match.
        for (bookmark in bookmarks) {
            if (article.contentId == bookmark) {
                if (isDarkMode) {
                    holder.bookmarkView.setAnimation("epsy_bookmark_jelly_on_dark.json")
                } else {
                    holder.bookmarkView.setAnimation("epsy_bookmark_jelly_on.json")
                }
                holder.bookmarkView.setFrame(120)
                holder.isBookmarked = !hasBookmark
                break
            }
        }

        holder.imageView.layout(0, 0, 0, 0)
        holder.headlineView.text = article.headline
        holder.contentId = article.contentId
        holder.itemView.setOnClickListener(ClickHandler(
            this,
            holder.itemView,
            article
        ))
        // Records the position last bound into this view.
        positionByView[holder.itemView] = position

        val context = holder.itemView.context
        val imageUrl = article.imageUrl
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888. Glide may still fall back when
        // the image needs alpha. With kind 0, the listener animates the ImageView in once the
        // image is ready.
        val format = DecodeFormat.PREFER_RGB_565
        Glide.with(context)
            .load(imageUrl)
            .listener(ImageLoadListener(host = holder.imageView, kind = 0))
            .apply(
                RequestOptions()
                    .format(format)
                    .override(holder.imageView.width, holder.imageView.height)
                    .fitCenter()
            )
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)

    }

    /**
     * viewType is ignored. All three branches build the same holder class and differ only in
     * layout.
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

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ArticleViewHolder
        val imageView = holder.imageView

        // Glide.with throws on a destroyed Activity, so the clear is skipped there. A context that
        // is not an Activity fails the cast, and runCatching turns that into a warning with no
        // clear.
        runCatching {
            if (!(imageView.context as Activity).isDestroyed) {
                Glide.with(imageView.context).clear(imageView)
            }
        }.onFailure { Timber.w("Non activity context, neaten up this impl.") }

        // The base class is called only after the image request is cancelled.
        super.onViewRecycled(holder)
    }
}
