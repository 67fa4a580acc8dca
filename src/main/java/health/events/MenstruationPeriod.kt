/*
 * Amplify model marking a menstruation period by zoned start and end times.
 */
package health.events

import com.amplifyframework.core.model.Model
import java.time.ZonedDateTime

data class MenstruationPeriod(val start: ZonedDateTime, val end:ZonedDateTime): Model {
}
