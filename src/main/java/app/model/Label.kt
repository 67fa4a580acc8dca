/*
 * Wraps a string as a value: labels are equal and hash alike exactly when their strings match, and
 * they print as the raw string.
 */
package app.model

public class Label (public val value: String){

  override fun equals(other: Any?) : Boolean {
    return other is Label && value == other.value
  }

  override fun hashCode() : Int {
    return value.hashCode()
  }

  override fun toString() : String {
    return value
  }

  companion object {
    public fun of(value: String): Label {
      return Label(value)
    }
  }

}
