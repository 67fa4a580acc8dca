/*
 * Carries a section's title and body text, with a Mood as its direction.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.misano.epsy.core.ui.components.Mood

data class SectionData(val title: String, val body: String, val direction: Mood)
