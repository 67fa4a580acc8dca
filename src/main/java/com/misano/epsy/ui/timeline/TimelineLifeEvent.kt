/*
 * Timeline entry holding only an id string; data class equality compares that id.
 */
package com.misano.epsy.ui.timeline

data class TimelineLifeEvent(val id: String) : TimelineEvent()
