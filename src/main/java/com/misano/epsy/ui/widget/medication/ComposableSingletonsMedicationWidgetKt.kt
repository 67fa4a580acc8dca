/*
 * Supplies three fixed pieces of row content for the medication widget's Glance layout: a
 * next-dose label showing the all-medications-taken string, a 24 by 24 dp pill icon, and an
 * add-medication button. Each is a single top-level value that reads its string from LocalContext
 * when it is composed.
 */
package com.misano.epsy.ui.widget.medication

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.height
import androidx.glance.layout.width
import com.misano.epsy.ui.widget.composable.LaunchAddMedButton
import com.misano.epsy.ui.widget.composable.NextDoseTextView

internal val lambda1: @Composable RowScope.() -> Unit = { NextDoseTextView(LocalContext.current.getString(com.misano.epsy.core.strings.R.string.widget_label_all_meds_taken), false) }

/**
 * ContentScale.Fit keeps the icon's aspect ratio inside the fixed 24 dp box.
 */
internal val lambda2: @Composable RowScope.() -> Unit = { Image(provider = ImageProvider(com.misano.epsy.core.ui.R.drawable.ic_med_pill), contentDescription = "Med Pill", modifier = GlanceModifier.height(24.dp).width(24.dp), contentScale = ContentScale.Fit) }

internal val lambda3: @Composable RowScope.() -> Unit = { LaunchAddMedButton(LocalContext.current.getString(com.misano.epsy.core.strings.R.string.widget_button_add_medication)) }
