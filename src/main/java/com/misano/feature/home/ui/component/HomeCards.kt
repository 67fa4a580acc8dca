package com.misano.feature.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.feature.home.core.Article
import com.misano.feature.home.core.LocalInsightData
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import theme.LocalAppTypography

/** Settings of the home screen components; they take none so far. */
class HomeComponentDefaults

/**
 * Body of the insights card when there is a local insight: its heading, the last event and the
 * summary line. A tap opens the insights with the data shown.
 */
@Composable
internal fun InsightsSectionContent(
    insight: LocalInsightData,
    openInsights: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openInsights(true) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        insight.topHeading?.let {
            Text(text = it, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
        }
        insight.lastEvent?.let {
            Text(text = it, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading)
        }
        insight.dataString?.let {
            Text(text = it, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
        }
    }
}

/**
 * Body of the insights card before anything is logged: a short prompt, a button to log an event
 * and one to open the insights.
 */
@Composable
internal fun InsightsEmptyContent(onAdd: () -> Unit, onOpen: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.home_insights_empty),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        TertiaryButton(stringResource(R.string.home_insights_log_event), onAdd)
        TertiaryButton(stringResource(R.string.home_insights_open), onOpen)
    }
}

/** The horizontal list of recommended articles, one card per article. */
@Composable
internal fun HomeArticlesRow(
    state: LazyListState,
    articles: ImmutableList<Article>,
    onClick: (Article) -> Unit,
    onBookmarkClicked: (Article) -> Unit,
) {
    val itemContent = ArticleItemContent(articles, onClick, onBookmarkClicked)
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            count = articles.size,
            key = { index -> articles[index].id },
            contentType = ArticleContentTypeFunction(ArticleNoContentType, articles),
        ) { index ->
            itemContent(this, index)
        }
    }
}

/** Stands in the article image's place while it loads or when it fails: a block in the placeholder colour. */
@Composable
internal fun ArticleImagePlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.placeholder),
    )
}
