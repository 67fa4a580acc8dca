/*
 * Keeps each composable lambda as one fixed value so the same instance is reused on every call.
 * lambda_3 and lambda_4 show TypeRow in its false and true states, lambda_5 places them as two
 * LazyColumn items, and lambda_6 wraps that list in a Surface. lambda_7 passes Render a header
 * plus two items.
 */
package com.misano.feature.logging.seizure.type

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.theme.EpsyTheme

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.collections.immutable.persistentListOf

// Static composable lambdas shared by SeizureNewTypeView and its previews.
object `ComposableSingletons$SeizureNewTypeViewKt` {
  /**
   * Back-arrow icon tinted primary purple, with the back-action string as its content description.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(painter = painterResource(id = UiR.drawable.ic_back_arrow), contentDescription =
        stringResource(id = StringsR.string.action_back), modifier =
        Modifier.sentryTag("<anonymous>"), tint = EpsyTheme.colors.primaryEpsyPurple)
  }

  /**
   * Title text for a lazy list item, padded 16 dp on every side.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Text(modifier = Modifier.sentryTag("<anonymous>").padding(16.dp), text =
        stringResource(id = StringsR.string.logging_seizure_new_type_title), style =
        EpsyTheme.typography.t2, color = EpsyTheme.colors.neutralGrey10)
  }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    TypeRow("Some text Not selected", false, {})
  }

  internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
    TypeRow("Some text Selected", true, {})
  }

  internal val lambda_5: @Composable () -> Unit = {
    LazyColumn(modifier = Modifier.sentryTag("<anonymous>")) {
      // The false row comes before the true row, so both states appear together in one list.
      item(content = lambda_3)
      item(content = lambda_4)
    }
  }

  internal val lambda_6: @Composable () -> Unit = {
    Surface(modifier = Modifier.sentryTag("<anonymous>"), content = lambda_5)
  }

  /**
   * The final argument repeats the first Item's label and enum exactly. The boolean is false and
   * all four callbacks do nothing.
   */
  internal val lambda_7: @Composable () -> Unit = {
    Render(persistentListOf<SearchType>(SearchType.Header(StringsR.string.seizure_type_popular),
        SearchType.Item("SelectedType", SeizureTypeEnum.AKINETIC), SearchType.Item("Other Type",
        SeizureTypeEnum.CONVULSIVE)), false, {}, {}, {}, {},
        SearchType.Item("SelectedType", SeizureTypeEnum.AKINETIC))
  }
}
