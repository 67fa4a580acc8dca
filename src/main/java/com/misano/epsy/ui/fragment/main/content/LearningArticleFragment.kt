/*
 * Shows one learning article. Each time the view reaches STARTED, it tracks a view event, looks up
 * the article by the navigation argument's id, and fills in the date, reading time, headline,
 * byline, image and markdown body. The bookmark and rating animations are set to their saved state
 * from the two repositories. The share, rate and bookmark buttons each get an
 * ArticleActionClickListener built from this fragment and the article. The suspend helpers at the
 * end write ratings and bookmarks through those same repositories. If no article is found, a toast
 * is shown and the screen backs out.
 */
package com.misano.epsy.ui.fragment.main.content

import analytics.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import helpers.SeizureNameUiHelper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentLearningArticleBinding
import com.misano.epsy.ui.factory.FormatFactory
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.RatingsRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.ArticleRating
import app.analytics.events.AppAnalyticsEvent
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.misano.epsy.ui.factory.AnimationFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import toast.SeizureToaster
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.StringTokenizer
import java.util.TimeZone
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class LearningArticleFragment : Fragment() {
  /**
   * Internal, so other code in the module can reach the views; it is only valid after onCreateView
   * has run.
   */
  internal lateinit var binding: FragmentLearningArticleBinding
  private val viewModel: LearningViewModel by viewModel()
  private val navArgs: LearningArticleArgs by navArgs()
  /**
   * Stays null until the coroutine in onViewCreated finishes the lookup, and stays null when no id
   * was passed or nothing matched it.
   */
  private var article: Article? = null
  private val learningRepository: BookmarksRepository by inject()
  private val ratingsRepository: RatingsRepository by inject()
  /**
   * Internal, so other code in the module can track events with the same tracker.
   */
  internal val analytics: AnalyticsTracker by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The view binding looks up every required view and throws naming the first one missing.
    binding = FragmentLearningArticleBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Set to true only when the loaded article's id is among the stored bookmarks; otherwise it
   * keeps its default of false.
   */
  internal var frameRestored: Boolean = false

  override fun onResume() {
    super.onResume()
    Calendar.getInstance().timeInMillis
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    SeizureNameUiHelper.applyInsets(view)
    lifecycleScope.launch {
      // The block runs again every time the view returns to STARTED, so the event is tracked
      // again, the article is reloaded and the listeners are attached again on each return.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val articleId = navArgs.articleId
        // This event is sent before the lookup, so it is recorded even when the article then fails
        // to load.
        analytics.track(
          AppAnalyticsEvent().apply {
            eventName = "article.viewed"
            properties = mapOf("article_id" to (articleId ?: ""))
          },
          null,
        )
        this@LearningArticleFragment.article = articleId?.let { viewModel.dataSource.getArticle(it) }
        this@LearningArticleFragment.article?.let { article: Article ->
          val readTime = (StringTokenizer(article.body).countTokens() / 200f).roundToLong()
          val created = article.created
          var date: Calendar
          try {
            // The pattern has no zone field, so the timestamp is read as local time; any text
            // after the seconds is ignored by parse.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            val parsed = format.parse(created)
            date = Calendar.getInstance()
            date.time = parsed
          } catch (e: ParseException) {
            Timber.w("Error parsing timestamp: $created into calendar object. Returning 'now' instead.")
            // An unparseable timestamp falls back to the current time, so the header still shows a
            // date.
            date = Calendar.getInstance()
          }
          val friendlyDate = FormatFactory.getPrettyDateFull(date)
          val insight = this@LearningArticleFragment.getString(R.string.minutes_read, readTime)
          // The date and the reading-time text are joined with a bullet character.
          binding.readingTime.text = friendlyDate + " \u2022 " + insight
          binding.articleTitle.text = article.headline
          binding.articleSubtitle.text = article.byline
          binding.close.setOnClickListener { close ->
            // Hides the keyboard, then closes the article a moment later with the hold and close
            // animations in place of the default ones.
            close.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(close.windowToken, 0)
            Handler(Looper.getMainLooper()).postDelayed({
              Timber.d("Closing article")
              requireActivity().onBackPressed()
              requireActivity().overridePendingTransition(R.anim.hold, R.anim.close)
            }, 150)
          }
          binding.articleActions.setOnClickListener { }
          // Each button gets its own listener instance with the same fragment and article; only
          // the number passed differs.
          binding.articleShare.setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 3))
          binding.articleRateUp.setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 0))
          binding.articleDown.setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 1))
          binding.articleBookmark.visibility = View.VISIBLE
          binding.articleBookmark.setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 2))
          val bookmarks = learningRepository.getBookmarks()
          // Compares the stored bookmark ids against the article's contentId.
          bookmarks.forEach {
            if (it == article.contentId) {
              binding.articleBookmark.frame = 120
              frameRestored = true
            }
          }
          val ratings = ratingsRepository.ratings
          // If both an "up" and a "down" rating are stored for this article, both animations are
          // moved.
          ratings.forEach {
            if (it.articleId == article.contentId) {
              if (it.type == "up") {
                binding.articleRateUp.frame = 60
              }
              if (it.type == "down") {
                binding.articleDown.frame = 60
              }
            }
          }
          Glide
            .with(this@LearningArticleFragment)
            .load(article.imageUrl)
            .listener(object : RequestListener<Drawable> {
              // A failed load and a successful load make the same two calls, so the views end in
              // the same state either way.
              override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                Timber.w("Image failed to load")
                AnimationFactory.animateInItem(binding.articleImage, 0, false)
                AnimationFactory.animateInItem(binding.articleBody, 1, false)
                return false
              }

              override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                Timber.i("Image for newsfeed article loaded")
                AnimationFactory.animateInItem(binding.articleImage, 0, false)
                AnimationFactory.animateInItem(binding.articleBody, 1, false)
                return false
              }
            })
            .apply(
              RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(binding.articleImage.width, binding.articleImage.height)
                .fitCenter()
            )
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.articleImage)

          // Turns protocol-relative image links into https ones, adds the missing space in
          // "###Meet" so it parses as a heading, and tightens the spaces inside the emphasis
          // markers. It also demotes "# " headings to "## ", but only those that follow a newline,
          // so a heading on the very first line keeps its level.
          val body = article.body
            .replace("//images.contentful", "https://images.contentful")
            .replace("//images.ctfassets.net", "https://images.ctfassets.net")
            .replace("###Meet", "### Meet")
            .replace("*__ ", "*__")
            .replace(" __*", "__*")
            .replace("\n# ", "\n## ")

          // The tablet flag comes from a boolean resource and is handed to the article styler.
          val isTablet = this@LearningArticleFragment.resources.getBoolean(R.bool.isTablet)

          // Builds the markdown renderer from its plugins and renders the article body; the
          // article styler's theme is applied after the core plugin's.
          Markwon.builder(requireContext())
            .usePlugin(CorePlugin.create())
            .usePlugin(ArticleTextStyler(isTablet, this@LearningArticleFragment))
            .build()
            .setMarkdown(binding.articleBody, body)
        }
        // This checks the field, which is still null when no id was passed or the lookup returned
        // nothing.
        if (article == null) {
          Timber.e("Non fatal error loading unknown article: %s", navArgs.articleId)
          SeizureToaster.getInstance().show(requireActivity(), getString(R.string.article_data_newms_couldnot_load))
          requireActivity().onBackPressed()
        }
      }
    }
  }

  /**
   * Stores the rating under the article's contentId with the given type. The loading code above
   * only reacts to the types "up" and "down".
   */
  internal suspend fun rateArticle(article: Article, type: String) {
    ratingsRepository.addRating(ArticleRating(article.contentId, type))
  }

  /**
   * An expression body, so it returns whatever the repository's addBookmark returns.
   */
  internal suspend fun addBookmark(article: Article) = learningRepository.addBookmark(article.contentId)

  /**
   * Removes the bookmark by the article's contentId, the same key the bookmark check during
   * loading compares against.
   */
  internal suspend fun removeBookmark(article: Article) {
    learningRepository.removeBookmark(article.contentId)
  }
}
