/*
 * Glance composable that draws the white logo drawable at a fixed 36 by 12 dp, scaled to fit
 * inside that box; the row scope it receives is not used.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.width
import com.misano.epsy.R

object BrandLogoRow {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Image(
            provider = ImageProvider(R.drawable.icon_logo_white),
            contentDescription = "Lumora",
            modifier = GlanceModifier.height(12.dp).width(36.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
