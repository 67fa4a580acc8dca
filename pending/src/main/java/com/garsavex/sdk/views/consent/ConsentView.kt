/*
 * Renders the consent screen inside a scroll view. bind pushes the supplied ViewDependencies,
 * inflates the layout and fills in the title, body, four items, two buttons and a link line from
 * its strings, then pops the dependencies again. Accept, decline and link taps go to the listener
 * that is set at the moment of the tap, so the listener can be assigned before or after binding.
 */
package com.garsavex.sdk.views.consent

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.ScrollView
import com.garsavex.sdk.internal.ClickableLinkSpan
import com.garsavex.sdk.internal.ConsentViewBinding
import com.garsavex.sdk.internal.HtmlUtils
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.Strings
import com.garsavex.sdk.internal.ViewDependencies

internal class ConsentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attributeSet, defStyle) {

    /**
     * Callbacks for the accept button, the decline button and the clickable link label.
     */
    interface Listener {
        fun onAccept()
        fun onDecline()
        fun onLinkClick()
    }

    var listener: Listener? = null

    /**
     * Reads ViewDependencies.strings, so it must run while bind's pushed dependencies are active.
     * Each call inflates a new ConsentViewBinding into this view.
     */
    private fun bindContent(res: ResourcesProvider) {
        val strings = ViewDependencies.strings
        val binding = ConsentViewBinding.inflate(LayoutInflaterProvider.from(this), this)

        binding.container.setBackgroundColor(res.branding.surfaceColor)

        binding.title.text = HtmlUtils.fromHtml(strings.title)

        binding.body.text = formatText(strings.body, strings, res)

        binding.acceptButton.apply {
            text = strings.acceptLabel
            setAction(skipValidation = false) { listener?.onAccept() }
        }

        binding.declineButton.apply {
            text = strings.declineLabel
            setAction(skipValidation = false) { listener?.onDecline() }
        }

        binding.firstItem.text = strings.firstItem

        binding.secondItem.text = strings.secondItem

        binding.thirdItem.text = strings.thirdItem

        binding.fourthItem.text = strings.fourthItem

        binding.linkText.apply {
            // Passing link = true makes formatText replace __LINK__ with the link label and span
            // that label. LinkMovementMethod is what lets a ClickableSpan receive taps.
            text = formatText(strings.resolve("__LINK__"), strings, res, true)
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun formatText(
        sequence: CharSequence,
        strings: Strings,
        res: ResourcesProvider,
        link: Boolean = false
    ): SpannableString {
        // The placeholder is replaced before HTML parsing, and the match ignores case, so __link__
        // is replaced too.
        val string = if (link) {
            sequence.toString().replace("__LINK__", strings.linkLabel.toString(), ignoreCase = true)
        } else {
            sequence.toString()
        }.let { HtmlUtils.fromHtml(it) }
        if (link) {
            // Make the inserted link label clickable
            val linkText = strings.linkLabel.toString()
            val clickableSpan =
                ClickableLinkSpan({ listener?.onLinkClick() }, res.branding.secondaryColor)
            // indexOf returns the first occurrence, so if the label text also appears earlier in
            // the sentence, that earlier copy gets the span.
            val start = string.indexOf(linkText)
            val end = start + linkText.length
            string.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return string
    }

    /**
     * The finally block pops the pushed dependencies even if bindContent throws, which keeps
     * pushes and pops paired.
     */
    fun bind(viewDependencies: ViewDependencies, res: ResourcesProvider) {
        // The given dependencies are only in effect while the content is bound
        ViewDependencies.push(viewDependencies)
        try {
            bindContent(res)
        } finally {
            ViewDependencies.pop()
        }
    }

    companion object

}
