/*
 * Draws a small pill-shaped chip: a one-line, ellipsized label followed by a fixed icon, with the
 * whole row clickable. It also creates a WebView provider factory by reflection. It loads a class
 * through the WebView class loader and calls its static factory method.
 */
package aws.sdk.kotlin.services.s3.serde

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import app.symptoms.LocalAppColors
import theme.SmallLabelStyle
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

@Composable
fun SmallMultiSelectChip(
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first padding comes before clip and background, so it adds 8dp gaps to the end and
    // bottom outside the pill. RoundedCornerShape(100) means 100 percent corners, giving fully
    // round ends.
    Row(
        modifier =
            modifier
                .padding(end = 8.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(100))
                .background(LocalAppColors.current.chipContainer)
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets a long label shrink and ellipsize so the icon stays
        // visible, while a short label keeps its natural width.
        Text(
            text = name,
            modifier = Modifier.padding(end = 8.dp).weight(1f, fill = false),
            color = LocalAppColors.current.onChipContainer,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SmallLabelStyle,
        )
        Image(
            painter = painterResource(R.drawable.epsy_action_add_icon_24),
            contentDescription = "Remove",
        )
    }
}

/**
 * Creates the provider factory exposed by the WebView implementation through reflection.
 */
@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
)
/**
 * forName with false does not run the class's static initialisers. invoke(null) calls a static
 * method, and the cast throws ClassCastException if the result is not an InvocationHandler.
 */
fun createWebViewProviderFactory(): InvocationHandler =
    Class
        .forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader())
        .getDeclaredMethod("createWebViewProviderFactory")
        .invoke(null) as InvocationHandler
