/*
 * Fetches one of four executors from a dependency container, chosen by an index fixed at
 * construction, and wraps it with C_2.r; the companion keeps one shared selector per index.
 */
package di.executors

import java.util.concurrent.Executor
import kotlinx.coroutines.C_2
import p8.a_2
import p8.b_2
import p8.d_2
import q8.c_2
import q8.n_2

class ExecutorSelector(private val index: Int) : c_2 {
    companion object {
        val blocking = ExecutorSelector(0)
        val io = ExecutorSelector(1)
        val lightweight = ExecutorSelector(2)
        val main = ExecutorSelector(3)
    }

    /**
     * Each branch builds its key from a different p8 marker class paired with Executor; any index
     * other than 0, 1 or 2 uses the d_2 key.
     */
    override fun h(container: F6.c_2): Any = when (index) {
        0 -> C_2.r(container.g(n_2(a_2::class.java, Executor::class.java)) as Executor)
        1 -> C_2.r(container.g(n_2(p8.c_2::class.java, Executor::class.java)) as Executor)
        2 -> C_2.r(container.g(n_2(b_2::class.java, Executor::class.java)) as Executor)
        else -> C_2.r(container.g(n_2(d_2::class.java, Executor::class.java)) as Executor)
    }
}
