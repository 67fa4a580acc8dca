/*
 * Member-less state type; HomeContentLambda casts it to ReadyState2 before reading any field.
 */
package com.misano.feature.home.ui;

public interface HomeUiState {
}
