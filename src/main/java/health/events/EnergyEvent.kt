/*
 * Amplify model pairing a zoned timestamp with an integer energy value.
 */
package health.events

import com.amplifyframework.core.model.Model
import java.time.ZonedDateTime

data class EnergyEvent(val date: ZonedDateTime, val energy: Int): Model {
}
