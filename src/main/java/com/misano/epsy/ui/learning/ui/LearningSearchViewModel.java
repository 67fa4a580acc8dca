/*
 * Keeps the learning search screen state in a MutableStateFlow, exposes it read-only as uiState
 * and changes it from onEvent. SCREEN_INITIALIZED, SEARCH_EXECUTED and saved-article follow-ups go
 * to LearningSearchCoroutinesKt with viewModelScope. Clearing, text changes and bookmark toggles
 * rebuild the UIState directly. Each of those writes goes through updateState, which swaps in a
 * whole new UIState.
 */
package com.misano.epsy.ui.learning.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase;
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase;
import com.misano.epsy.ui.learning.core.SaveArticleUseCase;
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import analytics.AnalyticsTracker;

public final class LearningSearchViewModel extends ViewModel {
    public final GetSuggestedTopicsUseCase suggestedTopicsUseCase;
    public final GetSuggestedArticlesUseCase suggestedArticlesUseCase;
    public final SearchArticlesUseCase searchArticlesUseCase;
    public final SaveArticleUseCase saveArticleUseCase;
    public final AnalyticsTracker analyticsTracker;
    /**
     * Writable source of the state. uiState wraps it so collectors cannot set values, but this
     * field itself is public.
     */
    public final MutableStateFlow<UIState> uiStateFlow;
    public final StateFlow<UIState> uiState;

    public LearningSearchViewModel(GetSuggestedTopicsUseCase suggestedTopicsUseCase,
            GetSuggestedArticlesUseCase suggestedArticlesUseCase, SearchArticlesUseCase searchArticlesUseCase,
            SaveArticleUseCase saveArticleUseCase, AnalyticsTracker analyticsTracker) {
        this.suggestedTopicsUseCase = suggestedTopicsUseCase;
        this.suggestedArticlesUseCase = suggestedArticlesUseCase;
        this.searchArticlesUseCase = searchArticlesUseCase;
        this.saveArticleUseCase = saveArticleUseCase;
        this.analyticsTracker = analyticsTracker;
        ImmutableList emptyList;
        // Initial state is an empty query, no topics, an empty search term, no articles and IDLE.
        // The same empty persistent list instance fills both list slots.
        uiStateFlow = StateFlowKt.MutableStateFlow(new UIState("",
                emptyList = ExtensionsKt.persistentListOf(), "", emptyList,
                LearningSearchSignal.IDLE));
        uiState = FlowKt.asStateFlow(uiStateFlow);
    }

    /**
     * Signals are matched by identity first. Any other event throws NoWhenBranchMatchedException
     * unless it is SearchTextChanged or ArticleSaveToggled; this includes BACK_NAVIGATION,
     * RETRY_LOAD and IDLE.
     */
    public final void onEvent(LearningSearchEvent event) {
        if (event.equals(LearningSearchSignal.SCREEN_INITIALIZED)) {
            LearningSearchCoroutinesKt.onScreenInitialize(this, ViewModelKt.getViewModelScope(this));
        } else if (event.equals(LearningSearchSignal.SEARCH_EXECUTED)) {
            LearningSearchCoroutinesKt.onSearchExecuted(this, ViewModelKt.getViewModelScope(this));
        } else if (event.equals(LearningSearchSignal.CLEAR_SEARCH)) {
            // Clears the query and results and returns to IDLE; only the suggested topics, the
            // second field, are kept.
            UIState cleared = getCurrentState();
            updateState(new UIState("", cleared.getSuggestedTopics(), "",
                    ExtensionsKt.persistentListOf(), LearningSearchSignal.IDLE));
        } else {
            if (!(event instanceof SearchTextChanged)) {
                if (!(event instanceof ArticleSaveToggled)) {
                    throw new NoWhenBranchMatchedException();
                }
                ArticleSaveToggled toggled = (ArticleSaveToggled) event;
                ImmutableList<ArticleModel> articles = getCurrentState().getArticles();
                UIState currentState = getCurrentState();
                // Only the list is copied. The ArticleModel objects inside it are the same ones
                // the current state holds, so the flag change below alters them in place.
                ArrayList<ArticleModel> list = new ArrayList<>(CollectionsKt.toMutableList(articles));
                Iterator<ArticleModel> iterator = list.iterator();
                ArticleModel toggledArticle;
                Object candidate;
                // Linear search by content id that stops at the first match. With duplicate ids
                // only the first is toggled; with no match, candidate ends as null and nothing is
                // flipped.
                do {
                    boolean hasNext = iterator.hasNext();
                    toggledArticle = toggled.article;
                    if (!hasNext) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!((ArticleModel) candidate).getContentId().equals(toggledArticle.getContentId()));
                ArticleModel match = (ArticleModel) candidate;
                if (match != null) {
                    // The new flag negates the event article's flag, not the stored one. For
                    // example, an event carrying bookmarked=false sets the match to true.
                    match.setBookmarked(!toggledArticle.isBookmarked());
                }
                // Every field is kept except the fourth, the article list.
                updateState(new UIState(currentState.getSearchQuery(), currentState.getSuggestedTopics(),
                        currentState.getSearchTerm(), ExtensionsKt.toImmutableList(list), currentState.getSearchResult()));
                // Runs even when no article matched, receiving the event's article as given, after
                // the state has already been replaced.
                LearningSearchCoroutinesKt.onArticleSaved(this, ViewModelKt.getViewModelScope(this), toggledArticle);
                return;
            }
            // Replaces only the query and keeps the other four fields.
            UIState current = getCurrentState();
            // New text, including an empty string, is stored as is and does not clear the
            // articles; only CLEAR_SEARCH does that.
            updateState(new UIState(((SearchTextChanged) event).getNewText(), current.getSuggestedTopics(),
                    current.getSearchTerm(), current.getArticles(), current.getSearchResult()));
        }
    }

    public final UIState getCurrentState() {
        return uiStateFlow.getValue();
    }

    /**
     * Repeats until compareAndSet accepts newState against the value just read. Because newState
     * is fixed before the loop, a change made in between is replaced, not merged.
     */
    public final void updateState(UIState newState) {
        MutableStateFlow<UIState> uiStateFlow;
        UIState expected;
        do {
            uiStateFlow = this.uiStateFlow;
            UIState value;
            expected = value = uiStateFlow.getValue();
            UIState previous = value;
        } while (!uiStateFlow.compareAndSet(expected, newState));
    }
}
