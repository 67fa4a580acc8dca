package com.misano.feature.settings.deleteaccount.ui.component

import androidx.compose.material3.D2_2
import androidx.compose.runtime.d0_2

import com.misano.feature.settings.deleteaccount.ui.DeleteAccountEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> launchSheetEffect(
    state: DeleteAccountEvent?,
    coroutineScope: CoroutineScope,
    sheetState: D2_2,
    rememberedSheet: d0_2<T?>
) {
    // A non-null event leaves the sheet untouched; only null starts teardown.
    if (state == null) {
        // Once the sheet state call finishes, the remembered sheet is cleared.
        coroutineScope.launch { sheetState.c() }.invokeOnCompletion {
            // Also runs if the job is cancelled or fails, so the value is still cleared.
            rememberedSheet.value = null
        }
    }
}
