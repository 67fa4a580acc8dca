/*
 * Finds the AppCompatActivity behind a Context by unwrapping ContextWrapper layers.
 */
package com.misano.core.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

/**
 * Recurses via baseContext; any other context type throws IllegalStateException.
 */
fun Context.getActivity(): Activity = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> this.baseContext.getActivity()
    else -> throw IllegalStateException("Context was unexpected activity type - $this")
}
