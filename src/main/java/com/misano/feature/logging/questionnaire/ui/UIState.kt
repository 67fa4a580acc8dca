package com.misano.feature.logging.questionnaire.ui

/**
 * What the questionnaire screen shows: [Loading] until the view model has loaded, then the type
 * picker ([SelectType]) or the questions ([Questions]).
 */
interface UIState

/** The first state, before the types or the questionnaire to edit have been loaded. */
object Loading : UIState
