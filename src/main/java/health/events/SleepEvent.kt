/*
 * Amplify model pairing a zoned timestamp with an integer sleep duration.
 */
package health.events

import com.amplifyframework.core.model.Model
import java.time.ZonedDateTime

data class SleepEvent(val date: ZonedDateTime, val duration:Int): Model {
}
