/*
 * Wraps Material's ModalBottomSheetLayout as a themed sheet: grey background, only the top corners
 * rounded, and a centered drag-handle bar above the caller's content, all inside one vertically
 * scrolling column. Whether the sheet shows is driven entirely by sheetState.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The default state starts Hidden and the caller holds no reference to it, so a caller that needs
 * to open the sheet must pass and drive its own state.
 */
@Composable
fun BottomSheetModalM1(
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden
    ),
    content: @Composable () -> Unit
) {
    // Remembered so the scroll position survives recomposition; the column scrolls only when
    // content is taller than the sheet.
    val scrollState = rememberScrollState()
    val colors = EpsyTheme.colors
    ModalBottomSheetLayout(
        sheetBackgroundColor = colors.neutralGrey70,
        sheetShape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
        sheetContent = {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
            ) {
                // drag handle
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp, bottom = 16.dp)
                        .width(30.dp)
                        .height(4.dp)
                        .background(
                            colors.neutralGrey40,
                            RoundedCornerShape(16.dp)
                        )
                )
                // Because content sits in the same scroll column as the handle, the handle scrolls
                // out of view with it.
                content()
            }
        },
        modifier = Modifier,
        sheetState = sheetState
    ) {
        // The layout's main content is just an empty box filling the available space.
        Box(
            modifier = Modifier.fillMaxSize()
        )
    }
}
