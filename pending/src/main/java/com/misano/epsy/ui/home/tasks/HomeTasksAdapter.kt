/*
 * Renders home task cards, each shown either as a to-do card with CTA and skip buttons or as a
 * done card with a next button. update hands a new list to an AsyncListDiffer, and once the diff
 * is applied its callback picks an index and passes it to the scrollTo lambda. onBindViewHolder
 * reads the differ's current list and wires each card's next and card clicks to smoothScrollTo
 * with nearby positions. The last done card calls hideAllDoneTasks instead. Holders keep their
 * bound task so that onImpression can be passed on to it.
 */
package com.misano.epsy.ui.home.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.R
import com.misano.epsy.databinding.HomeTasksCardBinding
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.components.EpsyBottomSheetDialog
import com.misano.library.analytics.AnalyticsController

class HomeTasksAdapter(
    val smoothScrollTo: (Int) -> Unit,
    val scrollTo: (Int, RecyclerView) -> Unit,
    val hideAllDoneTasks: () -> Unit) :
    RecyclerView.Adapter<HomeTasksAdapter.ViewHolder>() {

    init {
        // This policy holds back restoring saved scroll state, and nothing here changes it, so the
        // scroll chosen in update decides where the list rests.
        stateRestorationPolicy =
            StateRestorationPolicy.PREVENT
    }

    class ViewHolder(val binding: HomeTasksCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is replaced on every bind, so a recycled holder reports impressions for the task it
         * shows now; it is null before the first bind.
         */
        var task: HomeTask? = null

        fun bind(
            homeTask: HomeTask,
            isLast: Boolean,
            onNextClicked: () -> Unit,
            onCardClicked: () -> Unit,
            hideAllDoneTasks: () -> Unit
        ) {
            task = homeTask

            binding.cta.text = homeTask.ctaText
            // Listeners are set again on every bind and replace those from the task this recycled
            // holder showed before.
            binding.cta.setOnClickListener {
                AnalyticsController.getInstance()
                    .logEvent(
                        "home_task_todo_cta.clicked",
                        bundleOf("task" to homeTask.analyticsName)
                    )
                // The card's context must be a MainActivity, or this cast throws.
                homeTask.callCtaAction(binding.root.context as MainActivity)
            }

            binding.nextButton.setOnClickListener {
                AnalyticsController.getInstance()
                    .logEvent(
                        "home_task_done_next.clicked",
                        bundleOf("task" to homeTask.analyticsName)
                    )
                onNextClicked()
            }

            binding.root.setOnClickListener {
                onCardClicked()
            }

            binding.skipButton.setOnClickListener {
                AnalyticsController.getInstance()
                    .logEvent(
                        "home_task_skip.clicked",
                        bundleOf("task" to homeTask.analyticsName)
                    )
                // Skipping needs confirmation in a bottom sheet: confirming logs completion and
                // calls homeTask.skip, and dismissing logs a cancellation.
                EpsyBottomSheetDialog(
                    homeTask.skipTitle,
                    homeTask.skipBody,
                    primaryButtonText = homeTask.skipConfirmText,
                    primaryButtonCallback = {
                        AnalyticsController.getInstance()
                            .logEvent(
                                "home_task_skip.completed",
                                bundleOf("task" to homeTask.analyticsName)
                            )
                        homeTask.skip()
                    },
                    dismissCallback = {
                        AnalyticsController.getInstance()
                            .logEvent(
                                "home_task_skip.cancelled",
                                bundleOf("task" to homeTask.analyticsName)
                            )
                    }).show(
                    (this@ViewHolder.binding.root.context as FragmentActivity).supportFragmentManager,
                    "skipDialog"
                )
            }

            if (homeTask.isDone) {
                binding.topImage.setBackgroundResource(com.misano.epsy.core.ui.R.color.orange_5)
                binding.topImage.setImageResource(R.drawable.ic_tasks_trophy)
                binding.topImage.setPadding(0, 0, 0, 0)
                binding.body.text = homeTask.doneBody
                binding.title.text = homeTask.doneTitle
                // The CTA is made INVISIBLE rather than GONE, so it keeps its space in the layout,
                // while the skip button is removed entirely.
                binding.cta.visibility = View.INVISIBLE
                binding.skipButton.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE

                // The last card has no following card to scroll to, so the next listener set
                // earlier is replaced by one that hides all done tasks.
                if (isLast) {
                    binding.nextButton.text = "All done!"
                    binding.nextButton.setOnClickListener {
                        hideAllDoneTasks()
                    }
                }
            } else {
                binding.topImage.setBackgroundResource(com.misano.epsy.core.ui.R.color.teal_20)
                binding.topImage.setImageResource(homeTask.icon)
                binding.body.text = homeTask.body
                binding.title.text = homeTask.title
                binding.cta.visibility = View.VISIBLE
                binding.skipButton.visibility = View.VISIBLE
                binding.nextButton.visibility = View.INVISIBLE
            }
        }

        fun onImpression() {
            // This does nothing if no task has been bound yet.
            task?.onImpression()
        }

    }

    private val asyncListDiffer =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<HomeTask>() {
            override fun areItemsTheSame(oldItem: HomeTask, newItem: HomeTask): Boolean {
                // Items are matched by type, so each HomeTasksType is expected to appear at most
                // once.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: HomeTask, newItem: HomeTask): Boolean {
                // Only a change in isDone counts as new content, so changes to other fields alone
                // do not rebind the card.
                return oldItem.isDone == newItem.isDone
            }

        })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeTasksCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = asyncListDiffer.currentList[position]
        // With four tasks, position 3 counts as last; at position 1, next smooth-scrolls to 2 and
        // a card click scrolls to 1.
        holder.bind(
            item,
            position == asyncListDiffer.currentList.size - 1,
            { smoothScrollTo(position + 1) },
            { smoothScrollTo(position) },
            hideAllDoneTasks
        )
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    fun update(items: List<HomeTask>, recyclerView: RecyclerView) {
        // Scrolling waits for the submitList callback because currentList holds the new items only
        // after the diff is applied. Done, done, to-do, done with nothing nowUpdated scrolls to 2;
        // all done scrolls to 0; nowUpdated at 1 and 3 scrolls to 3.
        asyncListDiffer.submitList(items) {
            // Prefer the last just-updated task, then the first unfinished one, else the start
            val newIndex = asyncListDiffer.currentList.indexOfLast { it.nowUpdated }
            if (newIndex > -1) {
                scrollTo(newIndex, recyclerView)
                return@submitList
            }

            val firstNotDoneIndex = asyncListDiffer.currentList.indexOfFirst { !it.isDone }
            if (firstNotDoneIndex > -1) {
                scrollTo(firstNotDoneIndex, recyclerView)
            } else {
                scrollTo(0, recyclerView)
            }
        }
    }
}
