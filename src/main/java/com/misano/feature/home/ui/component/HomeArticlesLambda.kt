/*
 * Supplies two composable lambdas for the home article area: glideSubcomposition chooses what an
 * article image slot shows from the Glide request state, and content draws a loading skeleton
 * shaped like an article card above a button. The skeleton uses ordinary Text, divider, Icon and
 * PrimaryButton calls painted with AppTheme placeholder colors, so it keeps the layout of real
 * content without showing any data.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState
import com.misano.epsy.R
import theme.AppTheme
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.skeleton

// Shows the placeholder while the image loads or when it fails, the image once loaded.
@OptIn(ExperimentalGlideComposeApi::class)
internal val glideSubcomposition: @Composable GlideSubcompositionScope.() -> Unit = {
    when (state) {
        // Loading and failure draw the same placeholder, so a failed image leaves the slot looking
        // as it did while loading rather than empty.
        RequestState.Loading -> ArticleImagePlaceholder()
        RequestState.Failure -> ArticleImagePlaceholder()
        is RequestState.Success -> Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

// Skeleton layout built from blank text blocks on placeholder backgrounds.
internal val content: @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .skeleton(AppTheme.colors.placeholder, true)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The Box lets the icon overlay the text column instead of sitting beside it, since both
        // fill the same full-width area.
        Row {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Each Text holds only spaces, so its background draws a bar whose height follows
                // the style and whose width grows with the count of spaces.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Title bars pass onPlaceholder as text color and body bars keep the default;
                    // with spaces only, the background is what shows.
                    Text(
                        text = "                  ",
                        modifier = Modifier.background(AppTheme.colors.placeholder),
                        color = AppTheme.colors.onPlaceholder,
                        style = AppTheme.typography.title
                    )
                    Text(
                        text = "                      ",
                        modifier = Modifier.background(AppTheme.colors.placeholder),
                        style = AppTheme.typography.body
                    )
                    // Takes 70% of the column width and separates the two title and body pairs.
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(0.7f))
                    Text(
                        text = "                       ",
                        modifier = Modifier.background(AppTheme.colors.placeholder),
                        color = AppTheme.colors.onPlaceholder,
                        style = AppTheme.typography.title
                    )
                    Text(
                        text = "                                     ",
                        modifier = Modifier.background(AppTheme.colors.placeholder),
                        style = AppTheme.typography.body
                    )
                }
                // TopEnd in the full-width Box puts the icon at the card's top-right corner, over
                // the text area, tinted like the bars.
                Icon(
                    painter = painterResource(R.drawable.ic_home_article_placeholder),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    tint = AppTheme.colors.placeholder
                )
            }
        }
        // Arguments go by position: the loading label, a click handler that does nothing, the
        // modifier chain, then false.
        PrimaryButton(
            stringResource(R.string.home_articles_loading_button),
            {},
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .skeleton(AppTheme.colors.placeholderVariant, true),
            false
        )
    }
}
