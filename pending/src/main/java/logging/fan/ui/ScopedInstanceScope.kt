/*
 * Caches one resolved object per DependencyScope id and guards the map by locking on the instance.
 * createScoped first checks that the context's definition matches this scope's definition, then
 * stores the result of resolve under that id if none is there yet, and returns the stored object.
 * resolve returns a cached object when one exists and otherwise delegates to the superclass.
 */
package logging.fan.ui

import app.di.DiScope
import app.scope.DependencyScope
import com.google.crypto.tink.internal.s_2
import org.koin.core.error.InstanceCreationException

class ScopedInstance(scope: DiScope) : DiScopeComponent(scope) {

    /**
     * Keys are DependencyScope ids, and the key type allows null.
     */
    val scopedInstances = HashMap<String?, Any>()

    @Throws(InstanceCreationException::class)
    override fun resolve(context: s_2): Any {
        // A cached value means this id was opened before, so it is returned without calling the
        // superclass.
        if (synchronized(this) { scopedInstances[(context.c as DependencyScope).id] } == null) {
            return super.resolve(context)
        } else {
            val id = (context.c as DependencyScope).id
            return synchronized(this) { scopedInstances[id] }
                ?: throw IllegalStateException(
                    "Scoped instance not found for $id in $scope"
                )
        }
    }

    @Throws(InstanceCreationException::class)
    override fun createScoped(context: s_2): Any {
        if ((context.c as DependencyScope).definition != scope.definition) {
            throw IllegalStateException(
                "Wrong Scope: trying to open instance for ${(context.c as DependencyScope).id} in $scope"
            )
        }
        // resolve also locks on this, which works here because JVM monitors are reentrant. Holding
        // the lock across the check and the store keeps two threads from storing different objects
        // for one id.
        synchronized(this) {
            if (scopedInstances[(context.c as DependencyScope?)?.id] == null) {
                scopedInstances[(context.c as DependencyScope).id] = resolve(context)
            }
        }
        return synchronized(this) { scopedInstances[(context.c as DependencyScope).id] }
                    ?: throw IllegalStateException(
                        "Scoped instance not found for ${(context.c as DependencyScope).id} in $scope"
                    )
    }
}
