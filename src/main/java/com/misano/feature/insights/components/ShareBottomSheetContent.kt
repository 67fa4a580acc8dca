/*
 * Fills the share sheet's lazy list when given a LazyListScope. It adds a sticky header showing
 * lastUpdateTime, then, if there are sections, a top spacer, one item per section and a bottom
 * spacer. Each section renders through RenderSection, starts open when its insight type equals
 * initialOpenSection, and passes hero clicks to the supplied callback.
 */
package com.misano.feature.insights.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.misano.feature.insights.InsightType

import kotlinx.collections.immutable.ImmutableList

/**
 * Lazy column content of the share bottom sheet: a sticky header, then the sections
 * between two spacers when there are any.
 */
internal class ShareBottomSheetContent(
    private val sections: ImmutableList<DataSection>,
    private val lastUpdateTime: String,
    private val initialOpenSection: InsightType,
    private val onHeroViewClicked: (InsightType, String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.stickyHeader { SheetHeader(subheading = lastUpdateTime) }

        // With no sections the list holds only the header, without spacers.
        if (sections.isEmpty()) return

        lazyColumn.item {
            Spacer(modifier = Modifier.height(LayoutTokens.space3))
        }

        // Items are keyed by insight type, so types must be unique across sections.
        val keyLambda: (Int) -> InsightType = { index -> sections[index].insightType }
        val itemLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
            val section = sections[index]
            RenderSection(
                section = section,
                startOpen = section.insightType == initialOpenSection,
                onHeroViewClicked = onHeroViewClicked,
            )
        }
        lazyColumn.items(
            count = sections.size,
            key = keyLambda,
            contentType = { null },
            itemContent = itemLambda,
        )

        lazyColumn.item {
            Spacer(modifier = Modifier.height(LayoutTokens.space10))
        }
    }
}
