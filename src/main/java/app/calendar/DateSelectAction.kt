/*
 * Binds a date to a callback as a no-argument function; invoke passes that date to the callback
 * whatever kind holds.
 */
package app.calendar

import java.time.LocalDate

public class DateSelectAction(
  public val callback: (LocalDate)->Unit,
  public val date: LocalDate,
  public val kind: Int
) : () -> Unit {
  public override fun invoke() {
    when (kind) {
      0 -> callback(date)
      else -> callback(date)
    }
  }
}
