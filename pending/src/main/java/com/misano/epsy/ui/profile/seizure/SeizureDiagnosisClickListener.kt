package com.misano.epsy.ui.profile.seizure

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.launch

class SeizureDiagnosisClickListener(
  val action: Int, // 0 and 1 - past medication fragment actions for the user, else - alias click in the alias adapter
  val target: Any, // ProfileSeizureDiagnosisPastMedicationFragment for 0 and 1, SeizureTypeAliasAdapter otherwise
  val payload: Any?, // UserV2 for 0 and 1, SeizureTypeAlias otherwise
) : View.OnClickListener {
  /**
   * target and payload must match the action. Actions 0 and 1 need a
   * ProfileSeizureDiagnosisPastMedicationFragment and a UserV2; any other needs a
   * SeizureTypeAliasAdapter and a SeizureTypeAlias. Otherwise the casts throw ClassCastException.
   */
  override fun onClick(view: View?) {
    when(action) {
      0 -> {
        val fragment = target as ProfileSeizureDiagnosisPastMedicationFragment
        val user = payload as UserV2
        // The suspend handler runs in the fragment's lifecycleScope, so it is cancelled with the
        // fragment.
        fragment.lifecycleScope.launch {
          fragment.onPrimaryButtonClick(user)
        }
      }
      1 -> {
        val fragment = target as ProfileSeizureDiagnosisPastMedicationFragment
        val user = payload as UserV2
        fragment.lifecycleScope.launch {
          fragment.onSecondaryButtonClick(user)
        }
      }
      else -> {
        (target as SeizureTypeAliasAdapter).listener((payload as SeizureTypeAlias).id)
      }
    }
  }
}
