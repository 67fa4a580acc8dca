package com.misano.epsy.ui.fragment.main.content

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.L_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.misano.epsy.R
import com.misano.epsy.ui.learning.ui.CollectionErrors
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.RatingsRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.ArticleRating
import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_vision_common.z3_2
import com.google.android.gms.internal.mlkit_vision_face.O
import events.AnalyticsEvent
import app.ui.adapters.ImageLoadListener
import insets.InsetsHandler
import markdown.MarkdownConfiguration
import markdown.MarkdownPlugin
import markdown.MarkdownVisitorBuilder
import markdown.RenderPropsStore
import markdown.ReversedSpannableStringBuilder
import markdown.SpanEntry
import markdown.SpannableTextBuilder
import markdown.SpansFactoryBuilder
import markdowncore.CoreMarkdownPlugin
import markdowncore.MarkdownThemeBuilder
import markdownextension.MarkdownExtension
import markdownnodes.DocumentNode
import markdownparser.BlockContentParser
import markdownresolve.NoOpResolver
import markdownspans.SpansFactory
import markdownsupport.ExtensionRegistry
import markdownsupport.NoOpDrawableLoader
import markdownvisitor.MarkdownVisitor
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

/**
 * Shows one article from the nav argument's id: headline, byline, date and read time, hero image,
 * markdown body, and the bookmark, like, dislike and share controls.
 */
class LearningArticleFragment : Fragment() {
  private lateinit var binding: z3_2
  private val viewModel: LearningViewModel by viewModel()
  private val navArgs: LearningArticleArgs by navArgs()
  private var article: Article? = null
  private val learningRepository: BookmarksRepository by inject()
  private val ratingsRepository: RatingsRepository by inject()
  private val analytics: AnalyticsTracker by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val view = inflater.inflate(R.layout.learning_article, container, false)
    // Id of the child view looked up last, reported when it is missing
    var missingId = 2131362045
    val contentLayout = Q_2.b(view, 2131362045) as ConstraintLayout?
    if (contentLayout != null) {
      missingId = 2131362048
      val bodyText = Q_2.b(view, 2131362048) as TextView?
      if (bodyText != null) {
        missingId = 2131362049
        val bookmarkButton = Q_2.b(view, 2131362049) as LottieAnimationView?
        if (bookmarkButton != null) {
          missingId = 2131362050
          val dislikeButton = Q_2.b(view, 2131362050) as LottieAnimationView?
          if (dislikeButton != null) {
            missingId = 2131362051
            val articleImage = Q_2.b(view, 2131362051) as ImageView?
            if (articleImage != null) {
              missingId = 2131362052
              val shareButton = Q_2.b(view, 2131362052) as LottieAnimationView?
              if (shareButton != null) {
                missingId = 2131362053
                if ((Q_2.b(view, 2131362053) as ScrollView?) != null) {
                  missingId = 2131362054
                  val likeButton = Q_2.b(view, 2131362054) as LottieAnimationView?
                  if (likeButton != null) {
                    missingId = 2131362055
                    val bylineText = Q_2.b(view, 2131362055) as TextView?
                    if (bylineText != null) {
                      missingId = 2131362056
                      val headlineText = Q_2.b(view, 2131362056) as TextView?
                      if (headlineText != null) {
                        missingId = 2131362319
                        val topicFilterButton = Q_2.b(view, 2131362319) as ImageView?
                        if (topicFilterButton != null) {
                          missingId = 2131362671
                          if ((Q_2.b(view, 2131362671) as TextView?) != null) {
                            missingId = 2131363260
                            val infoText = Q_2.b(view, 2131363260) as TextView?
                            if (infoText != null) {
                              // The inflated layout's root is itself a ConstraintLayout; it is
                              // returned only after every required child was found.
                              val root = view as ConstraintLayout
                              binding = z3_2(
                                root, contentLayout, bodyText, bookmarkButton, dislikeButton, articleImage,
                                shareButton, likeButton, bylineText, headlineText, topicFilterButton, infoText,
                              )
                              return root
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reports the id of the first child that was not found, because missingId is advanced just
    // before each lookup.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Set when a saved bookmark for this article put the bookmark animation on frame 120.
   */
  internal var frameRestored: Boolean = false

  override fun onResume() {
    super.onResume()
    Calendar.getInstance().timeInMillis
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    L_2.l(view, InsetsHandler(8))
    lifecycleScope.launch {
      // The block runs again each time the view returns to STARTED, so the view event is tracked
      // again and all views are bound again.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val articleId = navArgs.articleId
        analytics.track(
          AnalyticsEvent().apply {
            name = "article.viewed"
            // A missing id is still tracked, with an empty string as its value.
            params = mapOf("article_id" to (articleId ?: ""))
          },
          null,
        )
        this@LearningArticleFragment.article = articleId?.let { viewModel.dataSource.getArticle(it) }
        this@LearningArticleFragment.article?.let { article: Article ->
          val readTime = (StringTokenizer(article.body).countTokens() / 200f).roundToLong()
          val created = article.created
          var date: Calendar
          try {
            // The pattern has no zone field, so the timestamp is read as device local time. If
            // parsing fails, the date shown is now.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            val parsed = format.parse(created)
            date = Calendar.getInstance()
            date.time = parsed
          } catch (e: ParseException) {
            Timber.l("Error parsing timestamp: $created into calendar object. Returning 'now' instead.")
            date = Calendar.getInstance()
          }
          val friendlyDate = O.g(date)
          val insight = this@LearningArticleFragment.getString(R.string.minutes_read, readTime)
          (binding.j as TextView).text = friendlyDate + " \u2022 " + insight
          (binding.h as TextView).text = article.headline
          (binding.g as TextView).text = article.byline
          (binding.i as ImageView).setOnClickListener(TopicFilterClickListener(this@LearningArticleFragment, 2))
          (binding.a as ConstraintLayout).setOnClickListener(com.amplifyframework.devmenu.a_2(4))
          (binding.f as LottieAnimationView).setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 3))
          (binding.k as LottieAnimationView).setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 0))
          (binding.d as LottieAnimationView).setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 1))
          (binding.c as LottieAnimationView).visibility = View.VISIBLE
          (binding.c as LottieAnimationView).setOnClickListener(ArticleActionClickListener(this@LearningArticleFragment, article, 2))
          val bookmarks = learningRepository.getBookmarks()
          bookmarks.forEach {
            // Setting the frame only moves the bookmark animation to frame 120 and does not play
            // it, so a saved bookmark shows without animating.
            if (it == article.contentId) {
              (binding.c as LottieAnimationView).frame = 120
              frameRestored = true
            }
          }
          val ratings = ratingsRepository.ratings
          ratings.forEach {
            if (it.articleId == article.contentId) {
              // These strings match the type passed to rateArticle. If both an up and a down
              // rating are stored, both animations are set.
              if (it.type == "up") {
                (binding.k as LottieAnimationView).frame = 60
              }
              if (it.type == "down") {
                (binding.d as LottieAnimationView).frame = 60
              }
            }
          }
          // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the decoded
          // bitmap.
          Glide
            .with(this@LearningArticleFragment)
            .load(article.imageUrl)
            .A(ImageLoadListener(this@LearningArticleFragment, 1))
            .apply(
              RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .override((binding.e as ImageView).width, (binding.e as ImageView).height)
                .o(
                  com.bumptech.glide.load.resource.bitmap.k_2.c,
                  com.bumptech.glide.load.resource.bitmap.h(),
                  true,
                )
            )
            .t()
            .d(com.bumptech.glide.load.engine.k_2.b)
            .into(binding.e as ImageView)

          // Protocol-relative image URLs get an https scheme. "###Meet" gets the space that
          // markdown needs after a heading's hashes. Spaces inside "*__ … __*" are removed,
          // because emphasis delimiters next to whitespace are not parsed as emphasis. Level-1
          // headings become level 2, except one on the very first line, which has no newline
          // before it.
          val body = article.body
            .replace("//images.contentful", "https://images.contentful")
            .replace("//images.ctfassets.net", "https://images.ctfassets.net")
            .replace("###Meet", "### Meet")
            .replace("*__ ", "*__")
            .replace(" __*", "__*")
            .replace("\n# ", "\n## ")

          val isTablet = this@LearningArticleFragment.resources.getBoolean(R.bool.isTablet)

          // Builds the markdown renderer from its plugins and renders the article body
          val context = requireContext()
          val plugins = ArrayList<MarkdownPlugin>(3)
          val bufferType = TextView.BufferType.SPANNABLE
          plugins.add(CoreMarkdownPlugin(0))
          val extensionPlugin = CoreMarkdownPlugin(1)
          (extensionPlugin.registry as ExtensionRegistry).add(MarkdownExtension())
          plugins.add(extensionPlugin)
          plugins.add(ArticleTextStyler(isTablet, this@LearningArticleFragment))
          // Three plugins are added just above, so this never throws here.
          if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
          }
          // Core plugins are moved to the front of the list
          val orderedPlugins = ArrayList<MarkdownPlugin>(plugins.size)
          val pending = HashSet<MarkdownPlugin>(3)
          for (plugin in plugins) {
            if (!orderedPlugins.contains(plugin)) {
              if (pending.contains(plugin)) {
                throw IllegalStateException("Cyclic dependency chain found: $pending")
              }
              pending.add(plugin)
              pending.remove(plugin)
              if (!orderedPlugins.contains(plugin)) {
                if (CoreMarkdownPlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                  // Each core plugin is inserted at index 0, so the later one ends up first. The
                  // order is CoreMarkdownPlugin(1), CoreMarkdownPlugin(0), ArticleTextStyler.
                  orderedPlugins.add(0, plugin)
                  continue
                }
                orderedPlugins.add(plugin)
              }
            }
          }
          val customFactories = ArrayList<Any?>()
          val delimiterProcessors = ArrayList<Any?>()
          val postProcessors = ArrayList<Any?>()
          val coreFactoryTypes = org.commonmark.internal.f_2.p
          val density = context.resources.displayMetrics.density
          val themeBuilder = MarkdownThemeBuilder()
          // Converts dp to pixels, rounding to nearest. At density 2.75, 8dp gives 22.5, which
          // truncates to 22, and 24dp gives 66.
          themeBuilder.codeBlockMargin = (8 * density + 0.5f).toInt()
          themeBuilder.blockMargin = (24 * density + 0.5f).toInt()
          val quoteWidth = (4 * density + 0.5f).toInt()
          themeBuilder.blockQuoteWidth = quoteWidth
          val strokeWidth = (1 * density + 0.5f).toInt()
          themeBuilder.bulletListItemStrokeWidth = strokeWidth
          // Heading breaks use the 1dp stroke, and thematic breaks use the 4dp quote width.
          themeBuilder.headingBreakHeight = strokeWidth
          themeBuilder.thematicBreakHeight = quoteWidth
          val configuration = MarkdownConfiguration()
          val visitorBuilder = MarkdownVisitorBuilder(0)
          val spansBuilder = SpansFactoryBuilder(0)
          // Plugins run in the order above, so a later plugin can overwrite settings made by an
          // earlier one.
          for (plugin in orderedPlugins) {
            plugin.configureTheme(themeBuilder)
            plugin.configureConfiguration(configuration)
            plugin.configureVisitor(visitorBuilder)
            plugin.configureSpansFactory(spansBuilder)
          }
          // The theme is copied after the plugins run, so their changes apply. Only the fields
          // listed here are carried over.
          val theme = MarkdownThemeBuilder()
          theme.linkColor = themeBuilder.linkColor
          theme.blockMargin = themeBuilder.blockMargin
          theme.blockQuoteWidth = themeBuilder.blockQuoteWidth
          theme.bulletListItemStrokeWidth = themeBuilder.bulletListItemStrokeWidth
          theme.bulletWidth = themeBuilder.bulletWidth
          theme.codeTextSize = themeBuilder.codeTextSize
          theme.codeBlockMargin = themeBuilder.codeBlockMargin
          theme.headingBreakHeight = themeBuilder.headingBreakHeight
          theme.headingBreakColor = themeBuilder.headingBreakColor
          theme.thematicBreakColor = themeBuilder.thematicBreakColor
          theme.thematicBreakHeight = themeBuilder.thematicBreakHeight
          val spansFactory = SpansFactory(Collections.unmodifiableMap(spansBuilder.factories), 1)
          configuration.theme = theme
          configuration.spansFactory = spansFactory
          // Defaults are filled only where no plugin set a value.
          if (configuration.drawableLoader == null) {
            configuration.drawableLoader = NoOpDrawableLoader()
          }
          if (configuration.syntaxHighlight == null) {
            configuration.syntaxHighlight = NoOpResolver()
          }
          if (configuration.linkResolver == null) {
            configuration.linkResolver = NoOpResolver()
          }
          if (configuration.imageDestinationProcessor == null) {
            configuration.imageDestinationProcessor = o_2(3)
          }
          if (configuration.imageSizeResolver == null) {
            configuration.imageSizeResolver = o_2(2)
          }
          val builtConfiguration = MarkdownConfiguration()
          builtConfiguration.theme = configuration.theme
          builtConfiguration.drawableLoader = configuration.drawableLoader
          builtConfiguration.syntaxHighlight = configuration.syntaxHighlight
          builtConfiguration.linkResolver = configuration.linkResolver
          builtConfiguration.imageDestinationProcessor = configuration.imageDestinationProcessor
          builtConfiguration.imageSizeResolver = configuration.imageSizeResolver
          builtConfiguration.spansFactory = configuration.spansFactory
          val factories = ArrayList<Any?>()
          factories.addAll(customFactories)
          for (type in coreFactoryTypes) {
            factories.add(org.commonmark.internal.f_2.q[type])
          }
          val inlineParserFactory = o_2(25)
          val emptyReferences = Collections.emptyMap<Any?, Any?>()
          val parserContext = androidx.work.impl.model.e_2(26, delimiterProcessors, emptyReferences)
          org.commonmark.internal.k_2(parserContext)
          val activePlugins = Collections.unmodifiableList(orderedPlugins)
          val markdownBinding = binding
          val parser = org.commonmark.internal.f_2(factories, inlineParserFactory, delimiterProcessors)
          // Feeds the body to the parser line by line, then renders the parsed document
          var lineStart = 0
          // Splits the body at "\n", "\r" or "\r\n" and feeds each line without its terminator.
          // "a\r\nb" gives "a" then "b". A trailing newline adds no empty line, and an empty body
          // feeds nothing.
          while (true) {
            val length = body.length
            var lineEnd = lineStart
            while (true) {
              if (lineEnd >= length) {
                lineEnd = -1
                break
              }
              val ch = body[lineEnd]
              if (ch == '\n' || ch == '\r') {
                break
              }
              lineEnd++
            }
            if (lineEnd == -1) {
              if (body.length > 0 && (lineStart == 0 || lineStart < body.length)) {
                parser.i(body.substring(lineStart))
              }
              // Runs once, after the last line has been fed; the break below then ends the outer
              // loop.
              parser.f(parser.n)
              val references = parser.m
              val processors = parser.k
              val inlineContext = androidx.work.impl.model.e_2(26, processors, references)
              val inlineParser = org.commonmark.internal.k_2(inlineContext)
              val blockParsers = parser.o.iterator()
              while (blockParsers.hasNext()) {
                (blockParsers.next() as BlockContentParser).parseInlines(inlineParser)
              }
              val document = parser.l.b as DocumentNode
              val postProcessorIterator = postProcessors.iterator()
              if (postProcessorIterator.hasNext()) {
                throw CollectionErrors.unexpectedElement(postProcessorIterator)
              }
              val renderProps = RenderPropsStore(0)
              val textBuilder = SpannableTextBuilder()
              val nodes = Collections.unmodifiableMap(visitorBuilder.nodes)
              val visitor = MarkdownVisitor()
              visitor.configuration = builtConfiguration
              visitor.renderProps = renderProps
              visitor.builder = textBuilder
              visitor.nodes = nodes
              visitor.visit(document)
              val renderedBuilder = visitor.builder as SpannableTextBuilder
              val text = renderedBuilder.text
              // Spans are applied in the order the builder holds them.
              var spanned: SpannableStringBuilder = ReversedSpannableStringBuilder(text)
              for (span in renderedBuilder.spans as ArrayDeque<SpanEntry>) {
                spanned.setSpan(span.what, span.start, span.end, span.flags)
              }
              // If rendering produced no text from a non-empty body, the raw body is shown
              // instead, without spans.
              if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(body)) {
                spanned = SpannableStringBuilder(body)
              }
              val bodyView = markdownBinding.b as TextView
              // Every plugin's beforeSetText runs before the text is set, and afterSetText runs
              // only after it is set.
              for (plugin in activePlugins) {
                plugin.beforeSetText(bodyView, spanned)
              }
              bodyView.setText(spanned, bufferType)
              for (plugin in activePlugins) {
                plugin.afterSetText(bodyView)
              }
              break
            }
            parser.i(body.substring(lineStart, lineEnd))
            lineStart = lineEnd + 1
            // Skips the "\n" of a "\r\n" pair so it does not produce an extra empty line.
            if (lineStart < body.length && body[lineEnd] == '\r' && body[lineStart] == '\n') {
              lineStart = lineEnd + 2
            }
          }
        }
        // Covers both a null article id and an id the data source did not resolve: a message is
        // shown and the screen is left.
        if (article == null) {
          Timber.c("Non fatal error loading unknown article: %s", navArgs.articleId)
          SeizureToaster.getInstance().show(requireActivity(), getString(R.string.article_data_newms_couldnot_load))
          requireActivity().onBackPressed()
        }
      }
    }
  }

  /**
   * The type is stored as given; onViewCreated only recognises "up" and "down".
   */
  internal suspend fun rateArticle(article: Article, type: String) {
    ratingsRepository.addRating(ArticleRating(article.contentId, type))
  }

  /**
   * Bookmarks are keyed by contentId, the same key onViewCreated compares to restore the bookmark
   * state.
   */
  internal suspend fun addBookmark(article: Article) = learningRepository.addBookmark(article.contentId)

  internal suspend fun removeBookmark(article: Article) {
    learningRepository.removeBookmark(article.contentId)
  }
}
