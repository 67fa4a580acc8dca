/*
 * Routes each value emitted by a flow into one of two view updates on the learning fragment,
 * picked by the kind fixed at construction: 0 treats the value as a list of recommended articles,
 * any other kind as a pair of topic list and selected topic. Recommendations are shown only when a
 * remote-config flag is on and the list is non-empty; otherwise their header and rail are hidden.
 * Topics are rebuilt as one styled button each, with the selected topic drawn differently. Both
 * paths return early without changes when the fragment's binding is null.
 */
package com.misano.epsy.ui.fragment.main.content

import android.widget.Button
import android.widget.LinearLayout

import aws.sdk.kotlin.services.s3.serde.m_2
import aws.sdk.kotlin.services.s3.serde.t0_2

import app.ui.adapters.ArticleAdapter
import com.misano.library.datasource.learning.models.Topic
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_common.N3_2
import com.google.android.gms.internal.mlkit_vision_face.N_2

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class LearningFlowCollector(private val fragment: LearningFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> showRecommendations(value)
            else -> showTopics(value)
        }
    }

    suspend fun showRecommendations(value: Any?) {
        // The emitted value must be a List, or this cast throws.
        val recommended = value as List<*>
        val fl = fragment
        val b = fl.binding ?: return
        val recs = b.recommendations

        // The flag is read on every emission, so a changed config value applies from the next list
        // onward.
        val rcEnabled = m_2.a()
            .getBoolean(RemoteConfigValueBoolean.KEY_ENABLE_RECOMMENDED_CONTENT)

        if (rcEnabled && recommended.isNotEmpty()) {
            Timber.Forest.a("Populating with ${recommended.size} recommendations")
            fl.binding!!.recommendations.tvHeader.setText(2132017588)
            // Tapping the header uses the same TopicFilterClickListener class with kind 1.
            fl.binding!!.recommendations.tvHeader.setOnClickListener(TopicFilterClickListener(fl, 1))
            val adapter = fl.binding!!.recommendations.rvRecommendations.adapter as ArticleAdapter?
            if (adapter != null) {
                adapter.updateArticles("recommended", recommended)
            }
            // Rebinds positions 0 to size minus 1 after the adapter gets the new list; with 5
            // recommendations, rows 0 to 4 refresh.
            fl.binding!!.recommendations.rvRecommendations.adapter?.notifyItemRangeChanged(0, recommended.size)
            N_2.a(recs.tvHeader, 0, true)
            N_2.a(recs.rvRecommendations, 0, true)
        } else {
            Timber.Forest.a("Recommendations unavailable, hiding recommendations rail")
            // 8 is View.GONE, so the hidden header and rail take no layout space.
            recs.tvHeader.setVisibility(8)
            recs.rvRecommendations.setVisibility(8)
        }
    }

    suspend fun showTopics(value: Any?) {
        // The value must be a Pair of topic list and selected topic.
        val pair = value as Pair<List<Topic>, Topic>
        val binding = fragment.binding ?: return

        val topics = pair.first
        val selected = pair.second
        val density = fragment.getResources().getDisplayMetrics().density

        val topicsWrap = binding.topicsWrap
        // Clearing first keeps repeated emissions from stacking duplicate buttons.
        topicsWrap.removeAllViews()

        for (topic in topics) {
            // Topics "96" and "97" get no filter button
            if (topic.id == "96" || topic.id == "97") {
                continue
            }
            // Selection relies on Topic's equals, not reference identity.
            val isSelected = topic.equals(selected)
            val btn = Button(fragment.mainActivity, null, 2132083011)
            var name = topic.name
            // Empty names stay unchanged; a single letter is uppercased, e.g. "a" becomes "A".
            if (name.length != 0) {
                if (name.length == 1) {
                    name = name.uppercase(Locale.getDefault())
                } else {
                    try {
                        // Longer names become first letter upper and the rest lower, e.g. "SLEEP
                        // tips" becomes "Sleep tips".
                        name = "" + name.substring(0, 1).uppercase(Locale.getDefault()) + name.substring(1).lowercase(Locale.getDefault())
                    } catch (ignored: Exception) {
                    }
                }
            }
            btn.setText(name)

            // -2 is WRAP_CONTENT for both width and height.
            val lp = LinearLayout.LayoutParams(-2, -2)
            // Topic "99" gets a wider left margin
            val leftMargin = if (topic.id == "99") (16.0f * density).toInt() else (8.0f * density).toInt()
            lp.setMargins(leftMargin, (10.0f * density).toInt(), (4.0f * density).toInt(), 0)
            btn.setLayoutParams(lp)
            // 4 is TEXT_ALIGNMENT_CENTER.
            btn.setTextAlignment(4)
            btn.setPadding(N3_2.b(fragment.mainActivity, 16), N3_2.b(fragment.mainActivity, 6), N3_2.b(fragment.mainActivity, 16), N3_2.b(fragment.mainActivity, 6))

            // Topic "98" shows a trailing icon that depends on the selection
            if (topic.id == "98") {
                btn.setCompoundDrawablePadding(N3_2.b(fragment.mainActivity, 12))
                if (isSelected) {
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, t0_2.a(fragment.mainActivity, 2131231207), null)
                } else {
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, t0_2.a(fragment.mainActivity, 2131231208), null)
                }
            }

            // Each button's listener is bound to its own topic.
            btn.setOnClickListener(ViewClickListener(fragment, topic))

            // Selected and unselected buttons differ in both text color and background.
            if (isSelected) {
                btn.setTextColor(fragment.mainActivity.getColor(2131099683))
                btn.setBackgroundResource(2131230950)
            } else {
                btn.setTextColor(fragment.mainActivity.getColor(2131100571))
                btn.setBackgroundResource(2131230962)
            }

            topicsWrap.addView(btn)
        }

        N_2.g(topicsWrap)
    }
}
