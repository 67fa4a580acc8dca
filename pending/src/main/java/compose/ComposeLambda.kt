/*
 * Packs many two-argument callbacks into one Action2 class, picked by kind. Most kinds treat the
 * arguments as a Composer and an Int. They call one composable with the captured target, the
 * composer, and flags derived from param. Kind 3 instead treats the arguments as a string and a
 * position, parses a number there, and returns the result only when it lies in the captured span.
 * Any kind not listed falls to the last branch, which expects an Action2 target.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.d_2
import kotlinx.collections.immutable.ImmutableList
import app.settings.daynighttime.DayNightTimeComposables
import aws.smithy.kotlin.runtime.time.ParseException
import aws.smithy.kotlin.runtime.time.q_2
import aws.smithy.kotlin.runtime.time.r_2
import com.misano.epsy.core.ui.components.ComponentMarker
import com.misano.epsy.core.ui.components.ProfileImage
import com.misano.epsy.core.ui.designsystem.cards.RenderLines
import com.misano.epsy.core.ui.designsystem.cards.SectionContent
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.feature.home.hometasks.ui.HomeTasksContainer
import com.misano.feature.logging.components.QueryWarningText
import com.misano.feature.profile.interests.InterestsViewModel
import com.misano.feature.profile.interests.interestsView
import com.misano.feature.settings.dataexport.ExportTimestamp
import com.misano.feature.settings.daynighttime.ui.DayNightTimeViewModel
import com.misano.feature.settings.notifications.ui.NotificationSettingsViewModel
import com.misano.feature.settings.notifications.ui.NotificationsSettingsScreen
import com.misano.feature.timeline.month.MonthDayEvent
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I2
import com.google.android.gms.internal.mlkit_vision_common.K2_2
import functions.Action2
import ranges.IntSpan
import java.time.DayOfWeek
import java.time.OffsetDateTime

// Each kind re-invokes one composable with the captured target; kind 3 instead
// parses a number from a string and checks that it lies in the captured range.
public class ComposeLambda(
   public val param: Int,
   public val kind: Int,
   public val target: Any,
) : Action2 {
   /**
    * Fixes kind to 3, so the target is always the IntSpan read by the parsing branch.
    */
   public constructor(param: Int, range: IntSpan) : this(param, 3, range)

   /**
    * Each branch casts p1, p2 and target to the types that kind expects. A mismatch throws
    * ClassCastException instead of returning.
    */
   public override fun invoke(p1: Any?, p2: Any?): Any? {
      when (kind) {
         0 -> {
            val composer = p1 as Composer
            // p2 is only cast to check that it is an Int. Its value is never used, so the flags
            // depend on param alone.
            p2 as Int
            // param or 1 forces bit 0 on before d_2.f0 is applied. For example, param 4 becomes 5,
            // and param 5 stays 5. Each composable branch repeats this same step.
            val flags: Int = d_2.f0(param or 1)
            (target as ComposableContent).Content(composer, flags)
            return Unit
         }
         1 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            I2.b(target as MonthDayEvent, composer, flags)
            return Unit
         }
         2 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            K2_2.a(target as DayOfWeek, composer, flags)
            return Unit
         }
         3 -> {
            val str = p1 as String
            val position = p2 as Int
            val range = target as IntSpan
            r_2.d(position, 0, str)
            val valueParser = q_2(2)
            val result = aws.smithy.kotlin.runtime.time.n_2(param, 2, valueParser)
               .invoke(str, position) as aws.smithy.kotlin.runtime.time.h
            // The parsed value sits in field b as some Number and is narrowed to Int here. The
            // range check below works on that Int.
            val value = (result.b as Number).toInt()
            // A value outside the span throws ParseException carrying the input string and the
            // start position, so no partial result escapes.
            if (!range.contains(value)) {
               throw ParseException(str, "$value not in range $range", position)
            }
            // A fresh result is built from field a and the Int value, so callers always get b as
            // an Int.
            return aws.smithy.kotlin.runtime.time.h(result.a, value)
         }
         4 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            ProfileImage(target as ComponentMarker, composer, flags)
            return Unit
         }
         5 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            RenderLines(target as ImmutableList, composer, flags)
            return Unit
         }
         6 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            SectionContent(target as SectionData, composer, flags)
            return Unit
         }
         7 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            HomeTasksContainer(target as androidx.compose.runtime.internal.a_2, composer, flags)
            return Unit
         }
         8 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            QueryWarningText(target as androidx.compose.ui.text.g_2, composer, flags)
            return Unit
         }
         9 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            interestsView(target as InterestsViewModel, composer, flags)
            return Unit
         }
         10 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            ExportTimestamp(target as OffsetDateTime, composer, flags)
            return Unit
         }
         11 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            DayNightTimeComposables(target as DayNightTimeViewModel, composer, flags)
            return Unit
         }
         12 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            NotificationsSettingsScreen(target as NotificationSettingsViewModel, composer, flags)
            return Unit
         }
         13 -> {
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            (target as com.skydoves.balloon.compose.a_2).a(composer, flags)
            return Unit
         }
         else -> {
            // Reached for kind 14 and any other number outside 0 to 13. Such a kind throws if the
            // target is not an Action2.
            val composer = p1 as Composer
            p2 as Int
            val flags: Int = d_2.f0(param or 1)
            G_2.c(target as Action2, composer, flags)
            return Unit
         }
      }
   }
}
