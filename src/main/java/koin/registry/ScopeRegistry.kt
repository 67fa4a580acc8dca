/*
 * Builds a Koin scope registry that, during construction, creates the root scope under the
 * "_root_" qualifier and id. It records that qualifier in a set and maps the id to the scope. Both
 * collections are backed by ConcurrentHashMap.
 */
package koin.registry

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeRegistry(val _koin: Koin) {
  /**
   * A set view over ConcurrentHashMap, so concurrent adds need no external lock.
   */
  val scopes: MutableSet<StringQualifier> = Collections.newSetFromMap(ConcurrentHashMap())
  val scopesById: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()

  val rootScope: Scope

  init {
    rootScope = Scope(ROOT_QUALIFIER, "_root_", true, _koin)

    /**
     * Record root scope
     */
    scopes.add(ROOT_QUALIFIER)

    /**
     * Root scope register
     */
    scopesById["_root_"] = rootScope
  }

  companion object {
    @JvmField
    val ROOT_QUALIFIER = StringQualifier("_root_")
  }
}
