/*
 * Draws one legend entry for DonutCardBody: the drawable at 24 dp, centered above its text in the
 * label color.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import theme.LocalTextStyles
import app.symptoms.LocalAppColors

/**
 * icon must be a drawable resource id because it goes straight to painterResource.
 */
@Composable
fun DonutCardContent(@DrawableRes icon: Int, text: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text, style = LocalTextStyles.current.body1, color = LocalAppColors.current.labelText)
    }
}
