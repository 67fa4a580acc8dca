/*
 * Abstract base shared by the timeline entry classes; it declares no members itself.
 */
package com.misano.epsy.ui.timeline

abstract class TimelineEvent
