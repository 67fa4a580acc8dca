/*
 * Shows seizure types, group headers and an empty placeholder in a RecyclerView, and tracks one
 * chosen type. Lists passed to update, or rebuilt after a choice, go through an AsyncListDiffer,
 * which works out the changes off the main thread and refreshes only the rows that differ. The
 * chosen type is kept in the adapter and applied again to every incoming list, so new search
 * results still mark it. Tapping a type row, or calling select, marks that row, dims the others
 * and passes the type to onTypeSelected.
 */
package com.misano.epsy.ui.profile.seizure.common

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyModelsUtils.getDisplayName

@Suppress("ListIterator")
class AddSeizureTypeSearchAdapter(
  val onTypeSelected: (SeizureTypeEnum) -> Unit
) : RecyclerView.Adapter<AddSeizureTypeSearchAdapter.ViewHolder>() {

  /**
   * Held outside the list so a choice survives every list replacement in update.
   */
  private var selected: SeizureTypeEnum? = null

  val selectedType: SeizureTypeEnum?
    get() = selected

  private val differ: AsyncListDiffer<SearchItems> =
    AsyncListDiffer(
      this,
      object : DiffUtil.ItemCallback<SearchItems>() {
        // Types match by enum value and headers by text, and there is only one Empty. Items of
        // different kinds never match.
        override fun areItemsTheSame(oldItem: SearchItems, newItem: SearchItems): Boolean {
          return when {
            oldItem is SearchItems.Type && newItem is SearchItems.Type -> oldItem.seizureTypeEnum == newItem.seizureTypeEnum
            oldItem is SearchItems.Header && newItem is SearchItems.Header -> oldItem.text == newItem.text
            oldItem is SearchItems.Empty && newItem is SearchItems.Empty -> true
            else -> false
          }
        }

        // Type items have copy, so a change to selected or selectionEnabled counts as changed
        // content and the row is bound again.
        override fun areContentsTheSame(oldItem: SearchItems, newItem: SearchItems) = oldItem == newItem
      }
    )

  /**
   * These numbers must match getItemViewType: 1 is a header, 2 a type and 3 the empty placeholder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    when (viewType) {
      1 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_seizure_type_header, parent, false)
        ViewHolder.Header(view as TextView)
      }
      
      2 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_seizure_type, parent, false)
        // The row gets updateSelected so that a tap changes the adapter's own state before the
        // outside callback runs.
        ViewHolder.Type(view as TextView, ::updateSelected)
      }
      
      3 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_seizure_type_empty, parent, false)
        ViewHolder.Empty(view)
      }
      
      else -> throw IllegalArgumentException("Invalid view type: $viewType")
    }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(differ.currentList[position])

  override fun getItemViewType(position: Int) = when (differ.currentList[position]) {
    is SearchItems.Header -> 1
    is SearchItems.Type -> 2
    SearchItems.Empty -> 3
  }

  override fun getItemCount() = differ.currentList.size

  private fun updateSelected(seizureTypeEnum: SeizureTypeEnum) {
    selected = seizureTypeEnum

    // Rebuilds the current list and enables selection on every type row. For example, tapping B in
    // rows A and B gives A selected false with caption colour and B selected true, in the main
    // colour and bold.
    differ.submitList(differ.currentList.map {
      when (it) {
        is SearchItems.Header -> it
        
        is SearchItems.Type -> it.copy(
          selected = it.seizureTypeEnum == seizureTypeEnum,
          selectionEnabled = true,
        )
        
        SearchItems.Empty -> it
      }
    })

    // submitList runs in the background, so the rows may not yet show the new choice when this
    // callback fires.
    onTypeSelected(seizureTypeEnum)
  }

  fun update(it: List<SearchItems>) {
    // Until something is chosen, selectionEnabled stays false and every type row keeps the main
    // colour.
    differ.submitList(it.map { searchItems ->
      when (searchItems) {
        is SearchItems.Header -> searchItems
        
        is SearchItems.Type -> searchItems.copy(
          selected = searchItems.seizureTypeEnum == selected,
          selectionEnabled = selected != null,
        )
        
        SearchItems.Empty -> searchItems
      }
    })
  }

  /**
   * Follows the same path as a tap, so onTypeSelected is called here too.
   */
  fun select(seizureType: SeizureTypeEnum) = updateSelected(seizureType)

  sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(searchItems: SearchItems)

    class Header(
      val textView: TextView
    ) : ViewHolder(textView) {
      override fun bind(searchItems: SearchItems) {
        searchItems as SearchItems.Header

        textView.text = searchItems.text

        (textView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (searchItems.extraTopPadding) {
          textView.resources.getDimensionPixelSize(com.misano.core.legacyui.R.dimen.item_padding_triple)
        } else {
          0
        }
      }
    }

    class Type(
      val textView: TextView,
      val onClick: (SeizureTypeEnum) -> Unit,
    ) : ViewHolder(textView) {
      override fun bind(searchItems: SearchItems) {
        searchItems as SearchItems.Type

        // The chosen row and rows with nothing chosen use the main colour. Only unchosen rows use
        // the caption colour, and only once a choice exists.
        val color = when {
          searchItems.selected -> com.misano.epsy.core.ui.R.color.text_main
          searchItems.selectionEnabled -> com.misano.epsy.core.ui.R.color.text_caption
          else -> com.misano.epsy.core.ui.R.color.text_main
        }
        textView.setTextColor(ResourcesCompat.getColor(textView.resources, color, null))

        textView.text = if (searchItems.selected) {
          val spannable = SpannableString(searchItems.seizureTypeEnum.getDisplayName())
          // The whole display name is made bold.
          spannable.setSpan(StyleSpan(Typeface.BOLD), 0, searchItems.seizureTypeEnum.getDisplayName().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          spannable
        } else {
          searchItems.seizureTypeEnum.getDisplayName()
        }

        // The listener is set again on each bind so a reused holder reports its current item's
        // type.
        textView.setOnClickListener { onClick(searchItems.seizureTypeEnum) }
      }
    }

    class Empty(view: View) : ViewHolder(view) {
      /**
       * The placeholder has no data to show.
       */
      override fun bind(searchItems: SearchItems) { }
    }
  }
}
