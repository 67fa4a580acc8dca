/*
 * Draws the interests screen as a scrolling column of image cards, one per interest, fed by the
 * view model's UI state. InterestsView gets the view model, starts loading once it enters
 * composition and hands the state to Render. Render is stateless, so the preview can drive it with
 * fixed data and a no-op callback. Tapping a card sends a select or deselect event, chosen by the
 * card's current isSelected flag, and the view model then changes the state the cards are drawn
 * from.
 */
package com.misano.feature.profile.interests

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.designsystem.fadeIn
import com.misano.feature.profile.R
import org.koin.androidx.compose.koinViewModel
import kotlinx.collections.immutable.persistentListOf
import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

/**
 * Shows only the image, not the title, and forwards every tap to onClick unchanged.
 */
@Composable
fun InterestCard(
    item: InterestModel,
    onClick: () -> Unit,
) {
    // The card's container colour is the only sign of selection, and it is visible wherever the
    // cropped image does not cover the card.
    val backgroundColor =
        if (item.isSelected) {
            AppTheme.colors.greenPrimary
        } else {
            AppTheme.spacing.background
        }

    ElevatedCard(
        modifier =
            Modifier
                .fadeIn()
                .clickable { onClick() }
                .fillMaxWidth()
                .height(120.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = backgroundColor),
    ) {
        // Crop fills the 120dp box and cuts off whatever overflows, so images of any aspect ratio
        // give cards of equal size.
        AsyncImage(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(120.dp),
            model = item.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun InterestsView(viewModel: InterestsViewModel = koinViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // With Unit as its key this runs each time InterestsView enters composition. The view model
    // cancels any earlier load, so running it again does not leave two collectors.
    LaunchedEffect(Unit) {
        viewModel.onViewAction(ScreenLoadedAction)
    }

    Render(
        uiState = uiState,
        onViewAction = viewModel::onViewAction,
    )
}

@Composable
fun Render(
    uiState: UIState,
    onViewAction: (InterestsEvent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Nothing is drawn while loading, not even the title, so the screen stays blank until the
        // first list of interests arrives.
        if (!uiState.isLoading) {
            FadeIn(0) {
                Text(text = stringResource(R.string.interests_title))
            }
            FadeIn(1) {
                SeparatedFlowRow(
                    modifier = Modifier.fillMaxSize(),
                    separators = { Spacer(Modifier.width(16.dp)) },
                    separateEachItems = false,
                    horizontalArrangement = Arrangement.Center,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                ) {
                    uiState.interests.forEach {
                        // Keying by id ties each card's composition to its interest, so the cards
                        // stay matched when a new list replaces the old one.
                        key(it.id) {
                            InterestCard(
                                item = it,
                                onClick = {
                                    if (it.isSelected) {
                                        // A card selected moments ago may still have a null favId.
                                        // It is sent as an empty string, which tells the view
                                        // model to look the id up.
                                        onViewAction(InterestDeselected(it.id, it.favId.orEmpty()))
                                    } else {
                                        onViewAction(InterestSelected(it.id))
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with two interests, the first selected. Every action is ignored, so clicks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun InterestsPreview() {
    // The first card has a favId and is selected; the second has none, matching a card that is not
    // yet a favourite.
    val previewState = UIState(
        isLoading = false,
        interests = persistentListOf(
            InterestModel(id = "1", favId = "11", title = "Sleep", imageUrl = "", isSelected = true),
            InterestModel(id = "2", favId = null, title = "Exercise", imageUrl = "", isSelected = false),
        ),
    )

    EpsyTheme {
        Render(uiState = previewState, onViewAction = {})
    }
}
