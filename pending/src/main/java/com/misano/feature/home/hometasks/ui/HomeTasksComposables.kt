/*
 * Builds parts of the home tasks screen as parameterless composables grouped in one object: an
 * illustration, a title-and-blurb column, two f_2.a calls that differ in one argument, and a task
 * list. TaskListSection reads homeTasks, turns each entry into a HomeTaskWrapper, and hands the
 * list to HomeTasksView. Text and images come from string and drawable resources through I_2.c and
 * G_2.d, and the object holds no state of its own.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.misano.feature.home.hometasks.core.HomeTaskWrapper
import org.slf4j.helpers.f_2
import theme.AppTheme

internal object HomeTasksComposables {

    @Composable
    fun Illustration() {
        Image(
            painter = G_2.d(R.drawable.screening_intro),
            contentDescription = I_2.c(R.string.content_desc_illustration)
        )
    }

    @Composable
    fun ErrorState() {
        // Matches PrimaryAction apart from the fifth argument, which is false here; the last
        // argument is an empty lambda, so nothing runs when it is invoked.
        f_2.a(2132017864, 2132018636, 2132017858, R.drawable.ic_arrow_right, false, false, {})
    }

    @Composable
    fun PrimaryAction() {
        // Passes true as the fifth argument where ErrorState passes false; the other arguments,
        // including the empty trailing lambda, are the same.
        f_2.a(2132017864, 2132018636, 2132017858, R.drawable.ic_arrow_right, true, false, {})
    }

    @Composable
    fun TitleSection() {
        Column(
            modifier = E0_2.q(Modifier, 253.dp),
            verticalArrangement = k_2.c,
            horizontalAlignment = b_2.o
        ) {
            Text(
                text = I_2.c(R.string.title),
                modifier = Modifier.padding(vertical = 8.dp),
                style = AppTheme.typography.h4
            )

            Text(
                text = I_2.c(R.string.blurb),
                style = AppTheme.typography.p1
            )
        }
    }

    @Composable
    fun TaskListSection() {
        Box(
            modifier = Modifier.padding(vertical = 16.dp),
            contentAlignment = b_2.c
        ) {
            // This is a plain local list, so it is rebuilt from homeTasks on every recomposition;
            // an empty homeTasks gives HomeTasksView an empty list.
            val homeTasksWrapperList = mutableListOf<HomeTaskWrapper>()
            homeTasks.forEach { homeTask ->
                // Finished tasks get the fixed "done" call to action and icon
                val homeTaskWrapper: HomeTaskWrapper =
                    if (homeTask.isDone) {
                        HomeTaskWrapper(
                            homeTask = homeTask,
                            title = homeTask.doneTitle,
                            body = homeTask.doneBody,
                            ctaText = R.string.done_cta_dps_learn_more,
                            icon = R.drawable.ic_down_arrow_circle,
                            isInTick = true
                        )
                    } else {
                        // Unfinished tasks keep their own title, body, CTA text and icon; isInTick
                        // is not passed, so the HomeTaskWrapper default applies.
                        HomeTaskWrapper(
                            homeTask = homeTask,
                            title = homeTask.title,
                            body = homeTask.body,
                            ctaText = homeTask.ctaText,
                            icon = homeTask.icon
                        )
                    }

                homeTasksWrapperList.add(homeTaskWrapper)
            }

            // onEvent is an empty lambda, so any event HomeTasksView raises has no effect here.
            HomeTasksView(
                homeTasksWrapperList = g0_2.e(homeTasksWrapperList),
                onEvent = {}
            )
        }
    }
}
