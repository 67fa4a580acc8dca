package com.misano.epsy.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The launch screen's intro pager. ScrollAndTransitionTask turns its pages on a timer; the user can
 * still swipe it.
 */
class AutomatedCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
