package com.misano.feature.logging.seizure.ui;

import com.misano.library.toaster.ToasterType;

/**
 * What the seizure logging screen calls back into: SeizureScreenContent passes a value of it to
 * Render, and SeizureToastCallback implements it to show the toast chosen for a saved seizure.
 */
public interface SeizureUiState {
    void onToasterTypeSelected(ToasterType type);
}
