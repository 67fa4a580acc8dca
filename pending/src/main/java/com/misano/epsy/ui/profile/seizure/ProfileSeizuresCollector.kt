/*
 * Feeds values from a flow into one of several seizure profile screens, and keeps no state beyond
 * the target and kind it was built with. Each emit switches on kind, casts the target and the
 * value to that branch's types, and writes the value into the target. Kind 1 restores an awareness
 * answer. Kind 3 wires the frequency screen's buttons and sets styled text once a user arrives.
 * Kind 5 replaces a SeizureTypeAdapter's rows, and every other kind passes an alias list to a
 * ProfileSeizuresViewModel.
 */
package com.misano.epsy.ui.profile.seizure

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.epsy.ui.view.ListDoubleItemView
import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.FlowCollector

// One collector serves several profile screens; kind selects the target and how the value is applied.
internal class ProfileSeizuresCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * kind fixes both casts (kind 0, the seizures list, now stands in ProfileSeizuresFragment's
     * setupList, kind 2 and 4 in the past-medication and time questions' setDisplays). 3 expects a UserV2, 1 a nullable SeizureTypeAlias, and 5
     * and above a list. A mismatched value or target throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                // A null alias, or one whose aware field is null, leaves the fragment untouched;
                // only a non-null aware value reaches restoreAnswer.
                val aliasType = value as SeizureTypeAlias?
                if (aliasType != null) {
                    val aware = aliasType.aware
                    if (aware != null) {
                        ProfileAddSeizureAwareFragment.restoreAnswer(
                            target as ProfileAddSeizureAwareFragment,
                            aware
                        )
                    }
                }
            }
            3 -> {
                // The value is cast before the binding check, so a non-UserV2 emission throws even
                // when there is no binding; v1 is later captured by the fourth button's listener.
                val v1 = value as UserV2
                val d = target as ProfileSeizureDiagnosisSeizureFrequencyFragment
                val o1 = d.binding
                if (o1 != null) {
                    val contextOptionTitle = d.context
                    val dialogHelper = d.dialogHelper
                    // The helper is loaded through clone with the fragment's context, and applyTo
                    // on the root ConstraintLayout comes after it. The four option buttons then
                    // share one listener instance.
                    dialogHelper.clone(contextOptionTitle, 2131558805)
                    dialogHelper.applyTo(o1.first as ConstraintLayout)
                    (o1.sixth as Button).setOnClickListener(d.optionClickListener)
                    (o1.seventh as Button).setOnClickListener(d.optionClickListener)
                    (o1.eighth as Button).setOnClickListener(d.optionClickListener)
                    (o1.ninth as Button).setOnClickListener(d.optionClickListener)
                    (o1.third as ImageView).setOnClickListener(SeizureFrequencyClickListener(d, 1))
                    // In edit mode the fifth view is hidden and the fourth button gets mode 0.
                    // Otherwise the fifth view gets a kind 2 click listener and the fourth button
                    // gets mode 1.
                    if (d.navArgs.value.isEdit) {
                        (o1.fifth as TextView).visibility = View.GONE
                        (o1.fourth as Button).setOnClickListener(
                            SeizureFrequencyDisplayClickListener(
                                d,
                                v1,
                                0
                            )
                        )
                    } else {
                        (o1.fifth as TextView).setOnClickListener(
                            SeizureFrequencyClickListener(
                                d,
                                2
                            )
                        )
                        (o1.fourth as Button).setOnClickListener(
                            SeizureFrequencyDisplayClickListener(
                                d,
                                v1,
                                1
                            )
                        )
                    }
                    // Each range needs its own span objects, because a Spannable keeps a given
                    // span instance at one range only. Reusing one span for both ranges would move
                    // it off the first.
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    val styleSpan2 = StyleSpan(Typeface.BOLD)
                    val foregroundColorSpan = ForegroundColorSpan(
                        d.requireContext().getColor(2131099728)
                    )
                    val foregroundColorSpan2 = ForegroundColorSpan(
                        d.requireContext().getColor(2131099728)
                    )
                    // Both highlighted phrases are searched for inside the first, full string; the
                    // other two strings serve only as search keys.
                    val textMoreFrequent = d.getString(2132017667)
                    val textMoreFrequentClean = d.getString(2132017668)
                    val textLessFrequent = d.getString(2132017669)
                    // For a full text "aa bb cc" and a phrase "bb", indexOf gives 3 and the end is
                    // 3 + 2 = 5, so the spans cover characters 3 and 4.
                    val startIndexMoreFrequent = textMoreFrequent.indexOf(textMoreFrequentClean)
                    // A phrase missing from the full text gives -1, and the setSpan calls below
                    // then throw IndexOutOfBoundsException. Only the first occurrence of each
                    // phrase is marked.
                    val startIndexLessFrequent = textMoreFrequent.indexOf(textLessFrequent)
                    val endIndexMoreFrequent = startIndexMoreFrequent + textMoreFrequentClean.length
                    val endIndexLessFrequent = startIndexLessFrequent + textLessFrequent.length
                    val spannableStringBuilder = SpannableStringBuilder(textMoreFrequent)
                    spannableStringBuilder.setSpan(
                        styleSpan,
                        startIndexMoreFrequent,
                        endIndexMoreFrequent,
                        18
                    )
                    spannableStringBuilder.setSpan(
                        styleSpan2,
                        startIndexLessFrequent,
                        endIndexLessFrequent,
                        18
                    )
                    spannableStringBuilder.setSpan(
                        foregroundColorSpan,
                        startIndexMoreFrequent,
                        endIndexMoreFrequent,
                        18
                    )
                    spannableStringBuilder.setSpan(
                        foregroundColorSpan2,
                        startIndexLessFrequent,
                        endIndexLessFrequent,
                        18
                    )
                    (o1.second as TextView).text = spannableStringBuilder
                }
            }
            // The clear-then-addAll replaces the whole list, so an empty emission empties it.
            // notifyDataSetChanged then rebinds every row, since no finer change is reported.
            5 -> {
                val aliasTypeList = value as List<SeizureTypeAlias>
                val d = target as SeizureTypeAdapter
                d.seizureTypes.clear()
                d.seizureTypes.addAll(aliasTypeList)
                d.notifyDataSetChanged()
            }
            else -> {
                // Every kind not matched above, 0, 2 and 4 included, lands here and needs a list
                // value and a ProfileSeizuresViewModel target.
                val aliasType = value as List<SeizureTypeAlias>
                (target as ProfileSeizuresViewModel).items.j(aliasType)
            }
        }
    }
}
