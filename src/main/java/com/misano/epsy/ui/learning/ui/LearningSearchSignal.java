/*
 * Six stateless singletons that serve as both actions and events. There is no equals override, so
 * comparison is by identity, and only these exact instances match the checks in
 * LearningSearchViewModel.onEvent.
 */
package com.misano.epsy.ui.learning.ui;

public final class LearningSearchSignal implements LearningSearchAction, LearningSearchEvent {
    public static final LearningSearchSignal BACK_NAVIGATION = new LearningSearchSignal();
    public static final LearningSearchSignal IDLE = new LearningSearchSignal();
    public static final LearningSearchSignal RETRY_LOAD = new LearningSearchSignal();
    public static final LearningSearchSignal SCREEN_INITIALIZED = new LearningSearchSignal();
    public static final LearningSearchSignal SEARCH_EXECUTED = new LearningSearchSignal();
    public static final LearningSearchSignal CLEAR_SEARCH = new LearningSearchSignal();
}
