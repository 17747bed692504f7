/*
 * Shows a fixed list of regions, one CountryCodeItem row each, and passes taps to onClick. The
 * adapter never changes which region is selected; it only displays each region's selected flag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.zebraenglish.account.biz.databinding.CountryCodeItemBinding
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryCodeItem
import com.vallenix.android.zebraenglish.login.phone.country.code.CountryRegionVo

/** The rows of the country code dialog: each region's name and "+code"; a tap reports the region. */
class CountryCodeAdapter(private val regions: List<CountryRegionVo>) :
    RecyclerView.Adapter<CountryCodeAdapter.RowHolder>() {

    /** Gets the tapped row, its region and its position. */
    var onClick: ((View, CountryRegionData, Int) -> Unit)? = null

    class RowHolder(val item: CountryCodeItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(CountryCodeItem(parent.context))

    override fun getItemCount() = regions.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val region = regions[position]
        // Binds the layout from the row's first child on every bind rather than keeping the
        // binding in the holder.
        val row = CountryCodeItemBinding.bind(holder.item.getChildAt(0))
        // Falls back to en only when sc is null; an empty sc is shown as it is.
        row.countryName.text = region.countryRegionData.sc ?: region.countryRegionData.en
        row.countryCode.text = "+${region.countryRegionData.code}"
        holder.item.isSelected = region.selected
        // bindingAdapterPosition is read at tap time, so it reflects moves since binding, and it
        // is NO_POSITION (-1) when the row has been removed.
        holder.item.setOnClickListener { onClick?.invoke(it, region.countryRegionData, holder.bindingAdapterPosition) }
    }
}
