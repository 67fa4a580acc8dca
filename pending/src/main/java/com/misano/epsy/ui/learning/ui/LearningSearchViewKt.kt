/*
 * Builds a Compose search screen for learning content. LearningSearchView collects the view
 * model's uiState, calls load once when it enters composition, and hands the state and callbacks
 * to Render. Render always shows the SearchBar, then either suggested topics (when resultType is
 * null) or an ArticleList for the result mode. Query edits, search, clearing and bookmark toggles
 * go back to the view model, while closing and navigation go to the caller's lambdas. Each article
 * card keeps its own Lottie animatable, which plays the bookmark animation forwards or backwards
 * on tap.
 */
package com.misano.epsy.ui.learning.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.n0_2
import button.ButtonVariant
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.l_2
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.launchdarkly.sdk.android.L_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.symptoms.LocalAppColors
import theme.LocalTextStyles
import app.symptoms.LocalTints

/**
 * Renders one article row: a tap anywhere on the card goes to onItemClick, and only the 40dp
 * animation area toggles the bookmark. The animation asset comes from the current LocalTints, so
 * it follows whichever tint set is provided.
 */
@Composable
fun ArticleCard(
    article: ArticleModel,
    onBookmarkClick: (ArticleModel) -> Unit,
    onItemClick: (ArticleModel) -> Unit
) {
    val tints = LocalTints.current
    // The composition loads asynchronously and its value is null until it is ready, which is why
    // the effect below awaits it before snapping.
    val compositionResult = rememberLottieComposition(l_2(tints.bookmarkAnimation))
    val animatable = rememberLottieAnimatable()
    val coroutineScope = rememberCoroutineScope()

    // Shows the bookmark animation in its current state once the composition is loaded
    LaunchedEffect(Unit) {
        // Jumps straight to the end frame (1) for a bookmarked article or the start frame (0)
        // otherwise, with no visible animation. It is keyed on Unit, so it runs once when the card
        // enters composition.
        animatable.snapTo(compositionResult.await(), if (article.bookmarked) 1f else 0f)
    }

    Card(
        onClick = { onItemClick(article) },
        modifier = Modifier.fillMaxWidth().height(99.dp),
        shape = RoundedCornerShape(8),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = article.title,
                modifier = Modifier.weight(1f),
                style = LocalTextStyles.current.body1
            )
            // Progress is passed as a lambda, so frame changes are read while drawing rather than
            // recomposing the card on each frame.
            LottieAnimation(
                composition = compositionResult.value,
                progress = { animatable.progress },
                modifier = Modifier
                    .size(40.dp)
                    .clickable {
                        coroutineScope.launch {
                            // The direction depends on article.bookmarked at tap time. A
                            // bookmarked article plays from 1 back towards 0 at speed -1. An
                            // unbookmarked one plays from 0 to 1.
                            animatable.animate(
                                compositionResult.value,
                                speed = if (article.bookmarked) -1f else 1f,
                                initialProgress = if (article.bookmarked) 1f else 0f
                            )
                        }
                        // Runs right after the animation is launched and does not wait for it to
                        // finish.
                        onBookmarkClick(article)
                    }
            )
        }
    }
}

/**
 * Shows the result heading, an extra line in backNavigation mode, and a scrolling list of article
 * cards.
 */
@Composable
fun ArticleList(
    mode: LearningSearchAction,
    query: String,
    articles: ImmutableList<ArticleModel>,
    onBookmarkClick: (ArticleModel) -> Unit,
    onItemClick: (ArticleModel) -> Unit
) {
    // The heading is a mode-specific prefix followed by the quoted query in bold. For example,
    // query sleep appends " 'sleep'" with a leading space after the prefix.
    val suffixText = buildAnnotatedString {
        // Only backNavigation and retryLoad are accepted. Any other mode throws
        // IllegalStateException during composition.
        when (mode) {
            LearningSearchSignal.backNavigation -> append(I_2.c(2132017285))
            LearningSearchSignal.retryLoad -> append(I_2.c(2132017286))
            else -> throw IllegalStateException("Invalid search result")
        }
        withStyle(SpanStyle(fontWeight = FontWeight.k)) {
            append(" '$query'")
        }
    }

    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = suffixText,
            style = LocalTextStyles.current.body1
        )
        if (mode == LearningSearchSignal.backNavigation) {
            Text(
                text = I_2.c(2132017287),
                modifier = Modifier.padding(top = 16.dp),
                style = LocalTextStyles.current.body1
            )
        }
        // Padding comes before fillMaxSize, so the list fills what remains below the heading and
        // scrolls within it.
        LazyColumn(
            modifier = Modifier.padding(top = 8.dp).fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so each card's remembered animation state is tied to its index in
            // the list.
            items(articles) { article ->
                ArticleCard(article, onBookmarkClick, onItemClick)
            }
        }
    }
}

/**
 * Connects the view model to the stateless Render. State flows in through uiState, and user
 * actions are forwarded back as view-model calls.
 */
@Composable
fun LearningSearchView(
    viewModel: LearningSearchViewModel,
    onClose: () -> Unit,
    onNavigateToArticle: (ArticleModel) -> Unit,
    onNavigateToTopic: (TopicModel) -> Unit
) {
    L_2.a()

    // Passed on as the State object rather than its value, so the value is read inside Render's
    // own content.
    val state = viewModel.uiState.collectAsState()

    // Runs each time this view enters composition, so load is called again if the screen is
    // recreated.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    Render(
        uiState = state,
        onQueryChange = { viewModel.onQueryChange(it) },
        onSearch = { viewModel.search() },
        onClearQuery = { viewModel.clearQuery() },
        onClose = { onClose() },
        onBookmarkClick = { viewModel.toggleBookmark(it) },
        onNavigateToArticle = onNavigateToArticle,
        onNavigateToTopic = onNavigateToTopic
    )
}

/**
 * Stateless layout driven only by its arguments, so it can be shown with any State and callbacks.
 */
@Composable
fun Render(
    uiState: State<LearningSearchUiState>,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClearQuery: () -> Unit,
    onClose: () -> Unit,
    onBookmarkClick: (ArticleModel) -> Unit,
    onNavigateToArticle: (ArticleModel) -> Unit,
    onNavigateToTopic: (TopicModel) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalAppColors.current.background
    ) {
        Column {
            // Reading value here means the Column content recomposes on every new uiState
            // emission.
            val state = uiState.value
            SearchBar(
                query = state.query,
                onQueryChange = onQueryChange,
                onSearch = onSearch,
                onClear = onClearQuery,
                onCancel = onClose
            )
            val resultType = state.resultType
            // A null resultType means no search has produced a result mode yet. Topics are shown
            // and state.articles is ignored.
            if (resultType == null) {
                SuggestedTopics(
                    topics = state.suggestedTopics,
                    onTopicClick = onNavigateToTopic
                )
            } else {
                ArticleList(
                    mode = resultType,
                    query = state.query,
                    articles = state.articles,
                    onBookmarkClick = onBookmarkClick,
                    onItemClick = onNavigateToArticle
                )
            }
        }
    }
}

/**
 * Search row with a text field and a cancel button. The field requests focus once, when the bar
 * first appears.
 */
@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    onCancel: () -> Unit
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Row(
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field is the only weighted child in the Row, so it takes all the width left after
        // the spacer and the cancel button, whatever the 0.7 value is. On the Search IME action,
        // the keyboard is hidden and focus cleared before onSearch runs.
        h2_2.a(
            query,
            I_2.c(2132017289),
            onQueryChange,
            Modifier.weight(0.7f).focusRequester(focusRequester),
            null,
            true,
            null,
            KeyboardActions(onSearch = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onSearch()
            }),
            KeyboardOptions(imeAction = ImeAction.Search),
            null
        ) {
            // The clear button exists only while there is text, so an empty query shows no
            // trailing icon.
            if (query.isNotEmpty()) {
                IconButton(onClick = onClear) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        }

        // A Spacer with 8dp horizontal padding on each side takes 16dp, separating the field from
        // the cancel button.
        Spacer(modifier = Modifier.padding(horizontal = 8.dp))

        // Cancel calls onCancel, which Render wires to onClose.
        n0_2.a(I_2.c(2132017244), onCancel, Modifier, ButtonVariant.Text)
    }

    // Focuses the search field when the bar is first shown
    LaunchedEffect(Unit) {
        // Runs after the first composition, once the focusRequester modifier is attached to the
        // field.
        focusRequester.requestFocus()
    }
}

/**
 * Lists suggested topic titles under a heading. Tapping a title passes that topic to onTopicClick.
 */
@Composable
fun SuggestedTopics(
    topics: ImmutableList<TopicModel>,
    onTopicClick: (TopicModel) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = I_2.c(2132017288),
            style = LocalTextStyles.current.body2
        )
        LazyColumn(
            modifier = Modifier.padding(top = 16.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only the title text is clickable, not the full row width, and items are positioned
            // by index because no key is supplied.
            items(topics) { topic ->
                Text(
                    text = topic.title,
                    modifier = Modifier.clickable { onTopicClick(topic) }
                )
            }
        }
    }
}
