package com.misano.epsy.ui.components

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog builder: a Material alert dialog built in the given context.
 */
open class EpsyAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
