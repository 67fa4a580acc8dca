package com.misano.epsy.ui.components

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog: an AppCompat alert dialog with the title, message and buttons its
 * callers set.
 */
class EpsyAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
