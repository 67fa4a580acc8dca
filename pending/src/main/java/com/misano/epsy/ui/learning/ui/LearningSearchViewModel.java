package com.misano.epsy.ui.learning.ui;

import androidx.lifecycle.p0_2;

import aws.sdk.kotlin.services.s3.serde.g0_2;

import kotlinx.collections.immutable.ImmutableList;

import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase;
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase;
import com.misano.epsy.ui.learning.core.SaveArticleUseCase;
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;

import analytics.AnalyticsTracker;

/**
 * Keeps search screen state in one flow. Each event becomes either a direct state change or a
 * coroutine in the view model's scope.
 */
public final class LearningSearchViewModel extends p0_2 {
    public final GetSuggestedTopicsUseCase suggestedTopicsUseCase;
    public final GetSuggestedArticlesUseCase suggestedArticlesUseCase;
    public final SearchArticlesUseCase searchArticlesUseCase;
    public final SaveArticleUseCase saveArticleUseCase;
    public final AnalyticsTracker analyticsTracker;
    public final X0_2 uiStateFlow;
    public final K0_2 uiState;

    public LearningSearchViewModel(GetSuggestedTopicsUseCase suggestedTopicsUseCase,
            GetSuggestedArticlesUseCase suggestedArticlesUseCase, SearchArticlesUseCase searchArticlesUseCase,
            SaveArticleUseCase saveArticleUseCase, AnalyticsTracker analyticsTracker) {
        this.suggestedTopicsUseCase = suggestedTopicsUseCase;
        this.suggestedArticlesUseCase = suggestedArticlesUseCase;
        this.searchArticlesUseCase = searchArticlesUseCase;
        this.saveArticleUseCase = saveArticleUseCase;
        this.analyticsTracker = analyticsTracker;
        kotlinx.collections.immutable.implementations.immutableList.g_2 emptyList;
        // Starts with empty query text, empty lists and IDLE; one empty list instance fills both
        // list fields.
        uiStateFlow = kotlinx.coroutines.flow.m_2.c(new UiState("",
                emptyList = kotlinx.collections.immutable.implementations.immutableList.g_2.d, "", emptyList,
                LearningSearchSignal.IDLE));
        uiState = new K0_2(uiStateFlow);
    }

    /**
     * Only SCREEN_INITIALIZED, SEARCH_EXECUTED, CLEAR_SEARCH, SearchQueryChanged and
     * ArticleSaveToggled are handled. Any other event, including BACK_NAVIGATION, RETRY_LOAD or
     * IDLE, throws NoWhenBranchMatchedException.
     */
    public final void onEvent(LearningSearchEvent event) {
        if (event.equals(LearningSearchSignal.SCREEN_INITIALIZED)) {
            C_2.D(androidx.lifecycle.o_2.l(this), null, null,
                    new LearningSearchViewModel$onScreenInitialize$1(this, null), 3);
        } else if (event.equals(LearningSearchSignal.SEARCH_EXECUTED)) {
            C_2.D(androidx.lifecycle.o_2.l(this), null, null,
                    new LearningSearchViewModel$onSearchExecuted$1(this, null), 3);
        } else if (event.equals(LearningSearchSignal.CLEAR_SEARCH)) {
            // Clears the query and results and returns to IDLE. Mask 2 keeps only the second
            // field, the one passed as null.
            updateState(UiState.copy(getCurrentState(), "", null, "",
                    kotlinx.collections.immutable.implementations.immutableList.g_2.d, LearningSearchSignal.IDLE, 2));
        } else {
            if (!(event instanceof SearchQueryChanged)) {
                if (!(event instanceof ArticleSaveToggled)) {
                    throw new NoWhenBranchMatchedException();
                }
                ArticleSaveToggled toggled = (ArticleSaveToggled) event;
                ImmutableList articles = getCurrentState().articles;
                UiState currentState = getCurrentState();
                // Copies the current articles into a mutable list. The matching item is changed in
                // place, then the list is converted back and stored.
                ArrayList list = kotlin.collections.w.s0(articles);
                Iterator iterator = list.iterator();
                ArticleItem toggledArticle;
                Object o;
                do {
                    boolean hasNext = iterator.hasNext();
                    toggledArticle = toggled.article;
                    if (!hasNext) {
                        o = null;
                        break;
                    }
                    o = iterator.next();
                } while (!((ArticleItem) o).id.equals(toggledArticle.id));
                ArticleItem match = (ArticleItem) o;
                if (match != null) {
                    // The new flag is the inverse of the toggled article's flag, not of the stored
                    // match. With no id match, the list is stored with no item changed.
                    match.isSaved = !toggledArticle.isSaved;
                }
                // Mask 23 (binary 10111) keeps every field except the fourth, the article list.
                updateState(UiState.copy(currentState, null, null, null, g0_2.e(list), null, 23));
                // State is updated first, then the save coroutine is launched with the toggled
                // article.
                C_2.D(androidx.lifecycle.o_2.l(this), null, null,
                        new LearningSearchViewModel$onArticleSaved$2(this, toggledArticle, null), 3);
                return;
            }
            // Mask 30 (binary 11110) replaces only the query and keeps the other four fields.
            updateState(UiState.copy(getCurrentState(), ((SearchQueryChanged) event).query, null, null, null, null, 30));
        }
    }

    public final UiState getCurrentState() {
        // The cast assumes the flow only ever holds a UiState.
        return (UiState) uiStateFlow.getValue();
    }

    /**
     * Repeats until uiStateFlow.i accepts newState against the value just read. Because newState
     * is fixed before the loop, a change made in between is replaced, not merged.
     */
    public final void updateState(UiState newState) {
        X0_2 uiStateFlow;
        Object expected;
        do {
            uiStateFlow = this.uiStateFlow;
            Object value;
            expected = value = uiStateFlow.getValue();
            UiState previous = (UiState) value;
        } while (!uiStateFlow.i(expected, newState));
    }
}
