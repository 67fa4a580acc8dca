package com.misano.epsy.ui.fragment.main.content

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.misano.epsy.ui.learning.ui.StringHelpers
import com.misano.library.datasource.learning.models.Article
import com.misano.library.toaster.ToasterType
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import util.ActionAnimatorListener
import util.SeizureToaster

/**
 * The action value picks the branch: 0 rates up, 1 rates down, 2 toggles the like state, and any
 * other value shares the article.
 */
class ArticleActionClickListener(
	private val fragment: LearningArticleFragment,
	private val article: Article,
	private val action: Int
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (action) {
			0 -> {
				Timber.a.a("Up rating article")
				fragment.run {
					// Launched in the view lifecycle scope, so the rating call is cancelled if the
					// view is destroyed first.
					viewLifecycleOwner.lifecycleScope.launch {
						rateArticleUp(article)
					}
					SeizureToaster.getInstance()
						.show(requireActivity(), ToasterType.CONTENT_RATED)
					(binding.d as LottieAnimationView).setFrame(0)
					(binding.k as LottieAnimationView).e()
					val event = AppAnalyticsEvent()
					event.name = "article.liked"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.value.track(event, null)
				}
			}
			1 -> {
				Timber.a.a("Down rating article")
				fragment.run {
					viewLifecycleOwner.lifecycleScope.launch {
						rateArticleDown(article)
					}
					SeizureToaster.getInstance()
						.show(requireActivity(), ToasterType.CONTENT_RATED)
					(binding.k as LottieAnimationView).setFrame(0)
					(binding.d as LottieAnimationView).e()
					(binding.d as LottieAnimationView).j
						.d.addListener(ActionAnimatorListener(this, 2))
					val event = AppAnalyticsEvent()
					event.name = "article.disliked"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.value.track(event, null)
				}
			}
			2 -> {
				fragment.run {
					when {
						// frameRestored records whether the article is currently liked; each tap
						// flips it and sends the matching like or unlike call.
						frameRestored -> {
							(binding.c as LottieAnimationView).setFrame(0)
							frameRestored = false
							viewLifecycleOwner.lifecycleScope.launch {
								unlikeArticle(article)
							}
						}
						else -> {
							(binding.c as LottieAnimationView).e()
							frameRestored = true
							viewLifecycleOwner.lifecycleScope.launch {
								likeArticle(article)
							}
							// Only liking is tracked here; unliking sends no analytics event.
							analytics.value.track(AppAnalyticsEvent(article.contentId), null)
						}
					}
				}
			}
			else -> {
				Timber.a.a("Sharing article")
				fragment.run {
					// Community stories are shared under their own base URL
					var url = "https://www.app.example/seizure-epilepsy-blog/"
					// The topic name must match exactly, case included; no match or an empty topic
					// list keeps the blog URL.
					for (topic in article.topics) {
						if (topic.name == "Epsy community") {
							url = "https://www.app.example/user-stories/"
							break
						}
					}
					val eid = article.slug
					url = StringHelpers.concat(url, eid)
					// The chooser is posted 350 ms ahead on the main looper, so the share
					// animation below starts before it opens.
					Handler(Looper.getMainLooper()).postDelayed(ShareArticleRunnable(this, url), 350)
					(binding.f as LottieAnimationView).e()
					val event = AppAnalyticsEvent()
					event.name = "article.shared"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.value.track(event, null)
				}
			}
		}
	}
}
