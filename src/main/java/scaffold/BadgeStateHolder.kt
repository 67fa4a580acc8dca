package scaffold

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicInteger

/**
 * App-wide badge and foreground state, held as a Koin singleton. MainActivity collects [data];
 * ForegroundTracker counts started owners in [startedCount] and sets [inBackground].
 */
class BadgeStateHolder {

    val startedCount = AtomicInteger(0)

    val inBackground = MutableStateFlow(false)

    private val state = MutableStateFlow(BadgeState())

    val data: StateFlow<BadgeState> = state.asStateFlow()
}

data class BadgeState(
    val userLogHasBeenShared: Boolean = false,
)
