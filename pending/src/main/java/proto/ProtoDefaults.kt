/*
 * Holds the AnswerOption default instance, fetched once when this object initializes.
 */
package proto

object ProtoDefaults {
   @JvmField
   val defaultInstance: AnswerOption = AnswerOption.getDefaultInstance()
}
