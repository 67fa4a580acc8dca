/*
 * Empty base type for the states passed to SeizureViewHolder.bind.
 */
package com.misano.epsy.ui.profile.seizure.common;

public abstract class SeizureUiState {
}
