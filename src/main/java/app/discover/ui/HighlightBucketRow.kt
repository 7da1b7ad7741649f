/*
 * Shows a highlight row's bag or pack count as a sentence whose number carries a HighlightSpan,
 * and makes the whole row open the highlight info when clicked. setDiscoverRow picks a singular or
 * plural string resource, and buildHighlightedText formats that resource, finds the piece holding
 * the number and spans it.
 */
package app.discover.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.HighlightRow
import databinding.FavoriteRowBinding
import extensions.onclickWithTracking
import spans.HighlightSpan

class HighlightBucketRow(context: Context) : DiscoverRowView<HighlightRow>(context) {

    lateinit var binding: FavoriteRowBinding

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is HighlightRow) return
        val bags = discoverRow.bags
        val packs = discoverRow.packs
        // Bags are checked before packs: bags 0 and packs 3 picks the plural pack string, and both
        // at zero leave the text empty.
        val highlightedTextBuilder = when {
            bags > 1 -> buildHighlightedText(bags, R.string.home_stating_information_bag_holds_many)
            bags == 1 -> buildHighlightedText(bags, R.string.home_stating_information_bag_holds)
            packs > 1 -> buildHighlightedText(packs, R.string.home_stating_information_pack_holds_many)
            packs == 1 -> buildHighlightedText(packs, R.string.home_stating_information_pack_holds)
            else -> SpannableStringBuilder()
        }
        binding.tvText.text = highlightedTextBuilder
        onclickWithTracking(this) {
            HighlightInfoHandler(this).invoke()
        }
    }

    private fun buildHighlightedText(v: Int, res: Int): SpannableStringBuilder {
        val valueToHighlight = v

        val textStringFormat = context.getString(res)
        val delimiter = "#"
        // The count goes between two delimiter arguments, so splitting on the delimiter isolates
        // the piece that holds the number.
        val formattedText = textStringFormat.format(delimiter, valueToHighlight, delimiter)
        val parts = formattedText.split(delimiter)
        val textParts = parts.filter {
            it.contains(valueToHighlight.toString())
        }
        val textToHighlight = textParts.firstOrNull()
        // As a worked example, a formatted "Holds #3# bags" splits into "Holds ", "3" and " bags",
        // and the displayed text becomes "Holds  3  bags", in which "3" sits at index 7.
        val textToDisplay = formattedText.replace(delimiter, " ").trim()

        val ssb = SpannableStringBuilder()

        textToHighlight?.let { textHighLight ->
            val textToHighlightStartPosition = textToDisplay.indexOf(textHighLight)
            ssb.append(textToDisplay)
            // The span reaches one character past each end of the number, covering the spaces that
            // replaced the delimiters; in the example it covers indices 6 to 9, which is " 3 ".
            ssb.setSpan(
                HighlightSpan(context, -4),
                textToHighlightStartPosition - 1,
                textToHighlightStartPosition + textHighLight.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // If no piece contains the number, nothing is appended and the returned builder is empty.
        return ssb
    }
}
