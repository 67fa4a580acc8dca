/*
 * Turns scroll position into article impression callbacks, but only while the list is marked as in
 * view.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.misano.feature.home.core.Article
import kotlinx.collections.immutable.ImmutableList

// Reports an impression each time the first visible article changes.
suspend fun collectArticleImpressions(
    lazyListState: LazyListState,
    articles: ImmutableList<Article>,
    inView: MutableState<Boolean>,
    articleImpression: (Article) -> Unit
) {
    // snapshotFlow emits the starting index and then only on a change, so holding still reports
    // nothing twice; collect suspends until the calling coroutine is cancelled.
    snapshotFlow { lazyListState.firstVisibleItemIndex }
        .collect { index ->
            if (inView.value) {
                // List indexes must line up with articles; an index past its end throws. Changes
                // seen while inView is false are dropped, not replayed later.
                articleImpression(articles[index])
            }
        }
}
