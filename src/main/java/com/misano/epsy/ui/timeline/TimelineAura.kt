/*
 * Timeline entry for an aura, holding just an id; data class equality compares that id.
 */
package com.misano.epsy.ui.timeline

data class TimelineAura(val id: String) : TimelineEvent()
