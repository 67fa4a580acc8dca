package com.misano.epsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misano.epsy.R
import com.misano.epsy.databinding.ViewContentInterestBinding
import com.misano.library.datasource.learning.models.ContentCategory
import com.misano.library.datasource.learning.models.ContentFavourite

/**
 * The content-interests grid of InterestsFragmentFullscreen: one card per content category, marked
 * while the user follows it (a favourite points at the category). A tap follows or unfollows the
 * category at once through the given functions and edits the favourites list it was given.
 * Written from its caller and the built view_content_interest binding.
 */
class ContentInterestsAdapter(
    private val categories: ArrayList<ContentCategory>,
    private val favourites: ArrayList<ContentFavourite>,
    private val addFavouriteSynchronousFunction: (String) -> Unit,
    private val removeFavouriteSynchronousFunction: (String) -> Unit,
) : RecyclerView.Adapter<ContentInterestsAdapter.ContentInterestHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentInterestHolder =
        ContentInterestHolder(ViewContentInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContentInterestHolder, position: Int) {
        val category = categories[position]
        val binding = holder.binding
        binding.viewContentInterestTitle.text = category.title
        Glide.with(binding.viewContentInterestImage).load(category.url).into(binding.viewContentInterestImage)
        showSelection(holder, favourites.any { it.categoryId == category.id })
        // The listener is replaced on every bind so a recycled holder toggles the category it
        // now shows.
        binding.viewContentInterestRoot.setOnClickListener {
            val favourite = favourites.firstOrNull { it.categoryId == category.id }
            if (favourite != null) {
                // The interests API removes a favourite by its own id, not the category's.
                favourites.remove(favourite)
                removeFavouriteSynchronousFunction(favourite.id)
            } else {
                // The new favourite's own id comes back from the API; until the list is read
                // again the local entry carries the category id (the fragment's remove function
                // finds the favourite's id for it).
                favourites.add(ContentFavourite(id = category.id, categoryId = category.id))
                addFavouriteSynchronousFunction(category.id)
            }
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = categories.size

    private fun showSelection(holder: ContentInterestHolder, selected: Boolean) {
        val context = holder.itemView.context
        holder.binding.viewContentInterestRoot.isSelected = selected
        holder.binding.viewContentInterestRoot.setCardBackgroundColor(
            context.getColor(if (selected) R.color.colorAccent else R.color.background_card)
        )
    }

    class ContentInterestHolder(val binding: ViewContentInterestBinding) : RecyclerView.ViewHolder(binding.root)
}
