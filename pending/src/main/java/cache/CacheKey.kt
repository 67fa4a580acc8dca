/*
 * Key compared by its items, callback and scope. Items and callback use equals, but scope must be
 * the very same instance. Each new key also takes an id from a counter incremented under
 * counterLock. The id plays no part in equality or hashing.
 */
package cache

import callback.Callback
import functions.Action1

class CacheKey(
   val items: List<*>,
   val scope: Action1?,
) {
   /**
    * Part of equals and hashCode, so the value it holds at lookup time decides which keys match.
    */
   var callback: Callback? = null
   val id: Int

   init {
      // Each key takes the next number from a counter shared by all keys.
      id = synchronized(counterLock) {
         ++instanceCounter
      }
   }

   override fun equals(other: Any?): Boolean {
      when {
         this === other -> {
            return true
         }
         other !is CacheKey -> {
            return false
         }
         else -> {
            when {
               items != other.items -> {
                  return false
               }
               callback != other.callback -> {
                  return false
               }
               else -> {
                  return this.scope === other.scope
               }
            }
         }
      }
   }

   override fun hashCode(): Int {
      var result: Int = this.items.hashCode() * 31
      result = (result + (this.callback?.hashCode() ?: 0)) * 31
      // Hashing the scope by hashCode stays consistent with identity equality, since the same
      // instance always gives the same hash.
      result = result + (this.scope?.hashCode() ?: 0)
      return result
   }

   companion object {
      @JvmField
      var instanceCounter: Int = 0

      @JvmField
      val counterLock = io.sentry.hints.h(2)
   }
}
