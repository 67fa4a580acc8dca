package com.misano.feature.ageverification.ui.parentnotice;

/**
 * UI State for the COPPA Notice to Parents screen.
 */
public interface ParentNoticeUiState {}
