package com.misano.epsy.ui.fragment.main.content

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchQueryCallback(
	private val fragment: LearningFragment,
	private val kind: Int
) : (Any?) -> Any? {

	/**
	 * The article rows' bookmark callbacks: kind 0 bookmarks the article id, any other value removes
	 * its bookmark. Both run in the view lifecycle scope.
	 */
	override fun invoke(query: Any?): Any? {
		query as String
		when (kind) {
			0 -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.addBookmark(query)
				}
			}
			else -> {
				fragment.viewLifecycleOwner.lifecycleScope.launch {
					fragment.removeBookmark(query)
				}
			}
		}
		return Unit
	}
}
