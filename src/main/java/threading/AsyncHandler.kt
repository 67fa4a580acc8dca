package threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

val defaultValue: Int = 0

//Used on Android to create an async handler.
object AsyncHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        //On startup this once wraps an async handler for the main looper, ignoring any failure
        kotlin.runCatching {
            createAsyncHandler(
                looper = Looper.getMainLooper()
            ).asCoroutineDispatcher()

        }.getOrNull()

    }

    fun createAsyncHandler(
        looper: Looper
    ): Handler{


        // Handler.createAsync is looked up by reflection and invoked as a static method with a
        // null receiver. A missing method throws NoSuchMethodException.
        return Handler::class.java.getDeclaredMethod(
            "createAsync",
            *arrayOf<Class<*>?>(
                Looper::class.java
            )
        ).invoke(
            /* obj = */ null,
            /* ...args = */  looper
        ) as Handler



    }

}
