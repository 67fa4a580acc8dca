/*
 * Event holding the new set of active filter options; the set's element type is left unchecked.
 */
package com.misano.feature.timeline

data class UpdateActiveFilters(val options: Set<*>) : TimelineEvent
