/*
 * Amplify model pairing a zoned timestamp with an integer step count.
 */
package health.events

import com.amplifyframework.core.model.Model
import java.time.ZonedDateTime

data class StepsEvent(val date: ZonedDateTime, val count: Int): Model{
}
