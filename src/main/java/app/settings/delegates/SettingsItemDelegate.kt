/*
 * Binds one of several RecyclerView row kinds, chosen by the viewType integer given at
 * construction. The adapter calls isForViewType to see whether the item at a position belongs
 * here, onCreateViewHolder to build the holder, and onBindViewHolder to fill it from the same
 * list. The three methods share only the viewType switch, so the codes 0 to 6 and the else branch
 * must stay aligned across all of them. For example, code 3 means a SpeedBound item, a
 * SpeedBoundViewHolder and the timing binding.
 */
package app.settings.delegates

import adapterdelegates.AdapterDelegate
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braleno.monte.entity.ui.home.timing.SpeedBound
import quavimex.QuavimexPresentation
import com.braleno.monte.entity.ui.installation_guide.ItemGuidePager
import com.braleno.monte.entity.ui.settings.ItemSettingsTitle
import com.braleno.monte.entity.ui.settings.ItemSettingsVersion
import app.tuning.FineTuningPreviewItem as ItemFineTuningPreview
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.BrandDeprecated
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModelDeprecated
import com.peldenia.rschip_network.entity.network.response.catalog.deprecated.ModificationDeprecated
import databinding.ItemCatalogBinding
import app.ui.adapter.FineTuningInfoViewHolder
import guide.GuidePagerViewHolder
import news.item.NewsPresentationHolder
import news.item.PerformanceNewsHolder
import timing.SpeedBoundViewHolder
import vehicle.VehicleViewHolder
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Делегат списка для нескольких типов элементов; обрабатываемый тип задаётся [viewType].
 */
class SettingsItemDelegate(private val viewType: Int) : AdapterDelegate() {
    /**
     * Returns true when the item at position has the type tied to viewType. For any code other
     * than 0 to 6, items is still cast to List<*> and the delegate accepts every item.
     */
    override fun isForViewType(
        position: Int,
        items: Any,
    ): Boolean {
        return when (viewType) {
            0 -> (items as List<*>)[position] is ItemSettingsTitle
            1 -> (items as List<*>)[position] is ItemSettingsVersion
            2 -> (items as List<*>)[position] is ItemFineTuningPreview
            3 -> (items as List<*>)[position] is SpeedBound
            4 -> (items as List<*>)[position] is Int
            5 -> (items as List<*>)[position] is QuavimexPresentation
            6 -> (items as List<*>)[position] is ItemGuidePager
            else -> {
                items as List<*>
                true
            }
        }
    }

    /**
     * Holders follow the same codes as isForViewType, so an unknown code creates a
     * VehicleViewHolder.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> TitleViewHolder(parent)
            1 -> VersionViewHolder(parent)
            2 -> FineTuningInfoViewHolder(parent)
            3 -> SpeedBoundViewHolder(parent)
            4 -> PerformanceNewsHolder(parent)
            5 -> NewsPresentationHolder(parent)
            6 -> GuidePagerViewHolder(parent)
            else -> VehicleViewHolder(parent)
        }

    /**
     * Each branch casts items, holder and the element at position to the types for its code. A
     * mismatch throws ClassCastException, so the holder and the item must both match this
     * delegate's code.
     */
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>,
    ) {
        when (viewType) {
            0 -> {
                val list = items as List<*>
                val titleHolder = holder as TitleViewHolder
                val item = list[position] as ItemSettingsTitle
                val binding = titleHolder.binding
                val itemView = titleHolder.itemView
                // title and height are nullable resource ids. A null title clears the text and a
                // null height keeps the inflated height. getDimension yields pixels, which toInt
                // truncates.
                binding.text.text = item.title?.let { itemView.context.getText(it) }
                item.height?.let {
                    binding.text.layoutParams.height = itemView.context.resources.getDimension(it).toInt()
                }
            }

            1 -> {
                val list = items as List<*>
                val versionHolder = holder as VersionViewHolder
                // The cast only checks that the element is an ItemSettingsVersion; none of its
                // data is read.
                list[position] as ItemSettingsVersion
                versionHolder.binding.text.text = "1.0.5(10)"
            }

            2 -> {
                val list = items as List<*>
                val fineTuningHolder = holder as FineTuningInfoViewHolder
                val item = list[position] as ItemFineTuningPreview
                val binding = fineTuningHolder.binding
                binding.ivImage.setImageResource(item.imageRes)
                val itemView = fineTuningHolder.itemView
                binding.tvTitle.text = itemView.context.getString(item.titleRes)
                binding.tvDescription.text = itemView.context.getString(item.descriptionRes)
            }

            3 -> {
                val list = items as List<*>
                val speedBoundHolder = holder as SpeedBoundViewHolder
                val bound = list[position] as SpeedBound
                // Every row except the last shows a divider, so in a three-item list only position
                // 2 hides it.
                val isNotLast = position != list.size - 1
                val binding = speedBoundHolder.binding
                binding.tvName.text = bound.name
                // CEILING rounds up to two decimals: 3.141 gives "3.15" and 2 gives "2.00". 0.5
                // gives ".50" because the integer digit is optional.
                val format = DecimalFormat("#.00")
                format.roundingMode = RoundingMode.CEILING
                val time =
                    if (bound.timeMillis != null && bound.timeMillis != 0f) {
                        speedBoundHolder.itemView.context.getString(2131820979, format.format(bound.timeMillis)) +
                            if (bound.isApprox == true) " approx" else ""
                    } else {
                        "N/A"
                    }
                binding.tvTime.text = time
                binding.vDivider.visibility = if (isNotLast) View.VISIBLE else View.GONE
            }

            4 -> {
                val list = items as List<*>
                val newsHolder = holder as PerformanceNewsHolder
                val item = list[position] as Int
                // The element is an Int that Glide treats as a drawable resource id and scales
                // with fitCenter.
                Glide.with(newsHolder.itemView.context).load(item).fitCenter().into(newsHolder.binding.image)
            }

            5 -> {
                val list = items as List<*>
                val quavimexHolder = holder as NewsPresentationHolder
                val item = list[position] as QuavimexPresentation
                val binding = quavimexHolder.binding
                binding.firstText.text = item.title.toString()
                binding.secondText.text = item.description.toString()
                Glide.with(quavimexHolder.itemView.context).load(item.image).fitCenter().into(binding.image)
            }

            6 -> {
                val list = items as List<*>
                val guideHolder = holder as GuidePagerViewHolder
                val item = list[position] as ItemGuidePager
                val binding = guideHolder.binding
                binding.ivImage.setImageResource(item.image)
                binding.ivIconBle.visibility = View.GONE
            }

            else -> {
                val list = items as List<*>
                val vehicleHolder = holder as VehicleViewHolder
                val item = list[position]
                // The holder's binding is cast to ItemCatalogBinding, so this branch needs a
                // VehicleViewHolder inflated with that layout.
                val binding = vehicleHolder.binding as ItemCatalogBinding
                // Brand, model and modification records show their title, a String shows itself,
                // and any other element gets an empty title.
                val title =
                    when (item) {
                        is BrandDeprecated -> item.title
                        is ModelDeprecated -> item.title
                        is ModificationDeprecated -> item.title
                        is String -> item
                        else -> ""
                    }
                binding.tvTitle.text = title
            }
        }
    }
}
