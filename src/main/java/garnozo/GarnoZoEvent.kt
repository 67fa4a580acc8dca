package garnozo

import android.os.Build
import androidx.annotation.RequiresApi
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal

//Model indicating a med went missing
@RequiresApi(Build.VERSION_CODES.O)
data class GarnoZoEvent(
    val eventAt: Temporal.DateTime

): Model
