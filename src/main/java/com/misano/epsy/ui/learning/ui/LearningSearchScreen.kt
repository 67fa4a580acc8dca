package com.misano.epsy.ui.learning.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.misano.epsy.R
import com.misano.library.datasource.learning.models.Topic

/**
 * The learn search screen of this version (missing from the first commit; LearningSearchCallback
 * registers it as the "LearnSearch" route). Written from LearningSearchViewModel's events: the
 * suggestions load once on start (SCREEN_INITIALIZED), the field sends each edit
 * (SearchTextChanged), the keyboard's search action runs the search (SEARCH_EXECUTED), the clear
 * button empties it (CLEAR_SEARCH), and a card's bookmark sends ArticleSaveToggled. A picked topic
 * goes to [onTopicClicked], a tapped card's article id to [onArticleClicked]. Laid out as the other version's search view (LearningSearchViewKt):
 * search bar, then suggested topics or the result cards.
 */
@Composable
fun LearningSearchScreen(
    viewModel: LearningSearchViewModel,
    onTopicClicked: (Topic) -> Unit,
    onArticleClicked: (String) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the suggestions load once each time the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(LearningSearchSignal.SCREEN_INITIALIZED)
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = { viewModel.onEvent(SearchTextChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 8.dp),
                placeholder = { Text(stringResource(R.string.learning_search_hint)) },
                singleLine = true,
                trailingIcon = {
                    // Nothing to clear while the query is empty.
                    if (state.searchQuery.isNotEmpty()) {
                        IconButton(onClick = { viewModel.onEvent(LearningSearchSignal.CLEAR_SEARCH) }) {
                            Icon(Icons.Default.Clear, contentDescription = stringResource(R.string.content_search_clear_content_description))
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    focusManager.clearFocus()
                    viewModel.onEvent(LearningSearchSignal.SEARCH_EXECUTED)
                }),
            )
            if (state.searchResult == LearningSearchSignal.SEARCH_EXECUTED) {
                Text(
                    text = stringResource(R.string.learning_search_results_for, state.searchTerm),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                ArticleCards(state.articles, viewModel, onArticleClicked)
            } else {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = stringResource(R.string.learning_search_suggested_topics))
                    state.suggestedTopics.forEach { topic ->
                        Text(
                            text = topic.name,
                            modifier = Modifier.padding(top = 16.dp).clickable { onTopicClicked(topic) },
                        )
                    }
                }
                ArticleCards(state.articles, viewModel, onArticleClicked)
            }
        }
    }
}

@Composable
private fun ArticleCards(articles: List<ArticleModel>, viewModel: LearningSearchViewModel, onArticleClicked: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(articles, key = { it.contentId }) { article ->
            ArticleCard(article, onBookmarkClick = { viewModel.onEvent(ArticleSaveToggled(it)) }, onItemClick = { onArticleClicked(it.contentId) })
        }
    }
}

/**
 * The bookmark shows its own state and flips it on tap, as the other version's card plays its
 * bookmark animation on tap, without waiting for the save; a new state of the article (results
 * read again) shows its flag.
 */
@Composable
private fun ArticleCard(article: ArticleModel, onBookmarkClick: (ArticleModel) -> Unit, onItemClick: (ArticleModel) -> Unit) {
    var bookmarked by remember(article.contentId, article.isBookmarked) { mutableStateOf(article.isBookmarked) }
    Card(onClick = { onItemClick(article) }, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = article.headline, modifier = Modifier.weight(1f))
            IconButton(onClick = {
                bookmarked = !bookmarked
                onBookmarkClick(article)
            }) {
                Icon(
                    Icons.Default.Star,
                    contentDescription = stringResource(
                        if (bookmarked) R.string.learning_search_bookmarked else R.string.learning_search_bookmark
                    ),
                    tint = if (bookmarked) Color(0xFF7B3FE4) else Color.Gray,
                )
            }
        }
    }
}
