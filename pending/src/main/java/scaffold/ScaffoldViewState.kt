package scaffold

import actions.Action2
import actions.Action3

/**
 * Bundles a title, an optional navigation icon, an optional action and a centering flag; the title
 * defaults to ScaffoldDefaults.title.
 */
data class ScaffoldViewState(
    val title: Action2 = ScaffoldDefaults.title,
    val navigationIcon: Action2? = null,
    val action: Action3? = null,
    val centered: Boolean = false,
)
