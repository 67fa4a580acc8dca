package com.misano.epsy.ui.fragment.main.content

import androidx.lifecycle.lifecycleScope
import functions.Action1
import kotlinx.coroutines.launch

class SearchQueryCallback(
	private val fragment: LearningFragment,
	private val kind: Int
) : Action1 {

	/**
	 * kind 0 loads through loadArticlesPrimary and any other value through loadArticlesSecondary.
	 * Both run in the view lifecycle scope.
	 */
	override fun invoke(query: Any?): Any? {
		query as String
		when (kind) {
			0 -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.loadArticlesPrimary(query)
				}
			}
			else -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.loadArticlesSecondary(query)
				}
			}
		}
		return Unit
	}
}
