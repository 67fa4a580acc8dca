/*
 * Handles a LearningArticleFragment's article buttons by action: 0 rates up, 1 rates down, 2
 * toggles the bookmark and any other value shares. Each branch starts its repository call in the
 * view lifecycle scope, then updates the button animation and tracks an analytics event without
 * waiting for that call.
 */
package com.misano.epsy.ui.fragment.main.content

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misano.library.datasource.learning.models.Article
import com.misano.library.toaster.ToasterType
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.launch
import timber.log.Timber
import toast.SeizureToaster

class ArticleActionClickListener(
	private val fragment: LearningArticleFragment,
	private val article: Article,
	private val action: Int
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (action) {
			0 -> {
				Timber.d("Up rating article")
				fragment.run {
					// The toast and animation below run right away and do not depend on the rating
					// succeeding.
					viewLifecycleOwner.lifecycleScope.launch {
						rateArticle(article, "up")
					}
					SeizureToaster.getInstance()
						.show(requireActivity(), ToasterType.CONTENT_RATED)
					// Resetting the opposite button to frame 0 leaves only the chosen rating shown
					// as played.
					binding.articleDown.frame = 0
					binding.articleRateUp.playAnimation()
					val event = AppAnalyticsEvent()
					event.eventName = "article.liked"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.track(event, null)
				}
			}
			1 -> {
				Timber.d("Down rating article")
				fragment.run {
					viewLifecycleOwner.lifecycleScope.launch {
						rateArticle(article, "down")
					}
					SeizureToaster.getInstance()
						.show(requireActivity(), ToasterType.CONTENT_RATED)
					binding.articleRateUp.frame = 0
					binding.articleDown.playAnimation()
					val event = AppAnalyticsEvent()
					event.eventName = "article.disliked"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.track(event, null)
				}
			}
			2 -> {
				fragment.run {
					when {
						// frameRestored mirrors the bookmark state on screen. It flips before the
						// coroutine starts, so consecutive taps alternate between remove and add.
						frameRestored -> {
							binding.articleBookmark.frame = 0
							frameRestored = false
							viewLifecycleOwner.lifecycleScope.launch {
								removeBookmark(article)
							}
						}
						else -> {
							binding.articleBookmark.playAnimation()
							frameRestored = true
							viewLifecycleOwner.lifecycleScope.launch {
								addBookmark(article)
							}
							// Only adding a bookmark is tracked, through the event constructor
							// that takes the content id.
							analytics.track(AppAnalyticsEvent(article.contentId), null)
						}
					}
				}
			}
			else -> {
				Timber.d("Sharing article")
				fragment.run {
					// Community stories are shared under their own base URL
					var url = "https://www.app.example/seizure-epilepsy-blog/"
					// A topic with the community name switches to the stories base. The slug is
					// then appended, so slug abc yields that base followed by abc.
					for (topic in article.topics) {
						if (topic.name == "Epsy community") {
							url = "https://www.app.example/user-stories/"
							break
						}
					}
					val eid = article.slug
					url += eid
					// The chooser opens 350 ms after the share animation starts.
					Handler(Looper.getMainLooper()).postDelayed(ShareArticleRunnable(this, url), 350)
					binding.articleShare.playAnimation()
					val event = AppAnalyticsEvent()
					event.eventName = "article.shared"
					event.properties = mapOf(
						"article_id" to article.contentId
					)
					analytics.track(event, null)
				}
			}
		}
	}
}
