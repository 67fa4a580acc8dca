package com.misano.epsy.ui.profile.seizure

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.launch

class SeizureDiagnosisClickListener(
  val action: Int, // alias click in the alias adapter (0 and 1, the past medication fragment's actions, stand in its setDisplays)
  val target: Any, // ProfileSeizureDiagnosisPastMedicationFragment for 0 and 1, SeizureTypeAdapter otherwise
  val payload: Any?, // UserV2 for 0 and 1, SeizureTypeAlias otherwise
) : View.OnClickListener {
  /**
   * target and payload must match the action. Actions 0 and 1 need a
   * ProfileSeizureDiagnosisPastMedicationFragment and a UserV2; any other needs a
   * SeizureTypeAdapter and a SeizureTypeAlias. Otherwise the casts throw ClassCastException.
   */
  override fun onClick(view: View?) {
    when(action) {
      else -> {
        (target as SeizureTypeAdapter).listener((payload as SeizureTypeAlias).id)
      }
    }
  }
}
