package aws.sdk.kotlin.services.s3.serde

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.core.ext.twoDigitNumberFormat
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.TimeZone

/**
 * Mapper class for creating [PlannedMedicationEvent]s from [Medication].
 */
object PlannedMedicationMapper {
    /**
     * Throws IllegalStateException with this message if Koin has not been started.
     */
    @JvmStatic
    fun getKoin(): Koin = checkNotNull(
        GlobalContext.getOrNull()
    ) {
        "KoinApplication has not been started"
    }

    /**
     * Generate a [PlannedMedicationEvent] for each time a Medication is scheduled
     */
    @JvmStatic
    fun toPlannedMedications(medication: Medication): ArrayList<PlannedMedicationEvent> {
        // A null scheduledAt yields an empty list.
        val scheduledAt = medication.scheduledAt
        return arrayListOf<PlannedMedicationEvent>().apply {
            scheduledAt?.forEach {
                // Each time is expected as "<HH:mm> <zone id>" split on single spaces. Trailing
                // empty parts are dropped, and fewer than two parts throws.
                val localTimezone: String = it.time.split(" ".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray().component1()
                val storedTimezone: String = it.time.split(" ".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray().component2()
                // Difference in whole hours between the device time zone and the stored one
                val offset: Int =
                    TimeZone.getDefault().rawOffset / 1000 / 60 / 60 -
                        TimeZone.getTimeZone(storedTimezone).rawOffset / 1000 / 60 / 60
                Timber.i("Offset applied to medication time: %s", offset)
                val timeParts = localTimezone.split(":".toRegex()).dropLastWhile(
                    String::isEmpty
                ).toTypedArray()
                var hour = timeParts[0].toInt() + offset
                // Wraps the hour back into 0..23 by one day at most. Only the clock time changes,
                // with no date shift. With offset 6, "22:15" becomes 28 and then "04:15".
                if (hour < 0) {
                    hour += 24
                }
                if (hour >= 24) {
                    hour -= 24
                }
                // The result is re-labelled with the device zone id, in the same "<time> <zone>"
                // shape as the input.
                val localTime: String = twoDigitNumberFormat.format(hour.toLong()) + ":" + timeParts[1] +
                    " " + TimeZone.getDefault().id
                add(
                    PlannedMedicationEvent(
                        medication,
                        localTime,
                        it.key
                    )
                )
            }
        }
    }
}
