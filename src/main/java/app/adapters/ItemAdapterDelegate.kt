/*
 * Routes list items of one kind, fixed by the viewType given at construction, into RecyclerView
 * rows. isForViewType checks the item at a position against that kind, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts both the item and the holder and fills the
 * layout. The three methods must agree on viewType, because binding casts the holder to the class
 * that onCreateViewHolder created for the same value. Any viewType outside the seven constants
 * falls back to profile rows (ProfileEntity with SettingsProfileViewHolder). Rows report clicks
 * through clickListener with the item and its position.
 */
package app.adapters

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import adapterdelegates.AdapterDelegate

import app.faq.Faq
import app.faq.ui.FaqViewHolder
import app.language.ItemLanguageSub
import profiles.ProfileEntity
import com.braleno.monte.entity.ui.settings.ItemSettings
import com.braleno.monte.entity.ui.settings.ItemSettingsSocial
import app.settings.delegates.LanguageAndUnitsViewHolder
import app.settings.delegates.SettingsViewHolder
import app.settings.delegates.SettingsProfileViewHolder
import app.settings.delegates.SocialSettingsViewHolder
import news.item.NewsItemHolder
import news.item.NewsFeaturingHolder

import com.bumptech.glide.Glide
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Chip

import quavimex.Quavimex
import com.peldenia.rschip_network.provider.backendUrl

/**
 * clickListener receives the bound item and the position it was bound at. viewType never changes,
 * so one instance always serves a single row kind.
 */
class ItemAdapterDelegate(
    @JvmField val clickListener: (item: Any, position: Int) -> Unit,
    val viewType: Int
) : AdapterDelegate() {

    /**
     * Only a List is accepted; any other type for items makes the cast throw. After the cast,
     * items is treated as List<Any>.
     */
    override fun isForViewType(position: Int, items: Any): Boolean {
        items as List<Any>
        return when (viewType) {
            FAQ_VIEW_TYPE -> {
                val item = items
                item[position] is Faq
            }

            LANG_VIEW_TYPE -> {
                val item = items
                item[position] is ItemLanguageSub
            }

            SETTINGS_VIEW_TYPE -> {
                val item = items
                item[position] is ItemSettings
            }

            SETTINGS_SOCIAL_VIEW_TYPE -> {
                val item = items
                item[position] is ItemSettingsSocial
            }

            // Both news view types accept any Quavimex, so the viewType passed at construction
            // alone decides between the item and featuring layouts.
            NEWS_ITEM_VIEW_TYPE -> {
                val item = items
                item[position] is Quavimex
            }

            NEWS_FEATURING_ITEM_VIEW_TYPE -> {
                val item = items
                item[position] is Quavimex
            }

            // The device row claims every position without inspecting the item. The binding below
            // therefore has to cope with BluetoothDevice, Chip and any other type.
            PROFILE_DEVICE_VIEW_TYPE -> {
                true
            }

            else -> {
                val item = items
                item[position] is ProfileEntity
            }
        }
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // This uses the same cast as isForViewType and relies on the framework calling it only for
        // positions this delegate claimed.
        items as List<Any>
        when (viewType) {

            FAQ_VIEW_TYPE -> {

                val data = items
                val vh = holder as FaqViewHolder
                val itm = data[position] as Faq

                with(vh.binding) {
                    subtitle.text = itm.subtitle
                    title.text = itm.description
                    // A selected entry is rendered again as HTML with clickable links, replacing
                    // the plain text set just above. In that case description must be non-null, or
                    // !! throws NullPointerException.
                    if (itm.isSelected) {
                        title.movementMethod = LinkMovementMethod.getInstance()
                        val description = itm.description!!
                        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists only
                        // from API 24 (N); older devices use the single-argument form.
                        title.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                                description, Html.FROM_HTML_MODE_LEGACY
                            ) else Html.fromHtml(description)
                    }

                    // The first row hides its divider.
                    if (position == 0) {
                        itemDivider.visibility = View.GONE
                    }

                    // isItemExpand drives two things: expanded rows show the container with
                    // ic_faq_floating, and collapsed rows hide it and use ic_faq_default.
                    container.visibility = if (itm.isItemExpand) View.VISIBLE else View.GONE
                    image.setBackgroundResource(
                        if (itm.isItemExpand) R.drawable.ic_faq_floating else R.drawable.ic_faq_default
                    )
                }
                with(vh) {
                    // The lambda captures itm and position at bind time, so the click reports the
                    // values from the latest bind of this holder.
                    itemView.setOnClickListener { clickListener(itm, position) }
                }
            }

            LANG_VIEW_TYPE -> {
                val data = items
                val itemAdapterActivity = holder as LanguageAndUnitsViewHolder
                val itm = data[position] as ItemLanguageSub
                val mark = itemAdapterActivity.binding
                with(mark) {
                    label.text = itm.title
                    // selected is nullable. Only true shows the icon; false and null both hide it.
                    icon.visibility = if (itm.selected == true) View.VISIBLE else View.GONE
                }
                with(itemAdapterActivity) {
                    itemView.setOnClickListener { clickListener(itm, position) }
                }
            }

            SETTINGS_VIEW_TYPE -> {
                val data = items
                val settings = holder as SettingsViewHolder
                val itm = data[position] as ItemSettings
                val binding = settings.binding
                with(binding) {
                    // title is a string resource id resolved through the row's context. getText
                    // keeps any styled spans that the resource has.
                    label.text = settings.itemView.context.getText(itm.title)
                    divider.visibility = View.VISIBLE
                }

                with(settings) {
                    itemView.setOnClickListener { clickListener(itm, position) }
                }
            }

            SETTINGS_SOCIAL_VIEW_TYPE -> {
                val data = items
                val settingsSocial = holder as SocialSettingsViewHolder
                val itm = data[position] as ItemSettingsSocial

                with(settingsSocial) {
                    binding.text.text = itemView.context.getString(itm.socialTitle)
                    binding.image.setImageResource(itm.socialIcon)
                    // The divider shows only when isDivided is set.
                    binding.divider.visibility = if (itm.isDivided) View.VISIBLE else View.GONE

                    itemView.setOnClickListener { clickListener(itm, position) }
                }
            }

            NEWS_ITEM_VIEW_TYPE -> {

                val data = items
                val vh = holder as NewsItemHolder
                val itm = data[position] as Quavimex

                with(vh) {
                    itemView.setOnClickListener { clickListener(itm, position) }
                    binding.subtitle.text = itm.date
                    binding.title.text = itm.title
                    // Only an empty title hides it. A null title leaves it visible and blank.
                    binding.title.visibility = if (itm.title?.isEmpty() == true) View.GONE else View.VISIBLE
                    binding.card.setBackgroundResource(R.drawable.gradient_profile_toolbar_bg)

                    Glide.with(itemView.context).load(itm.image).centerCrop().into(binding.image)
                }
            }

            NEWS_FEATURING_ITEM_VIEW_TYPE -> {

                val data = items
                val vh = holder as NewsFeaturingHolder
                val itm = data[position] as Quavimex

                with(vh) {
                    itemView.setOnClickListener { clickListener(itm, position) }
                    binding.subtitle.text = itm.date.toString()
                    binding.title.text = itm.title
                    binding.card.setBackgroundResource(R.drawable.gradient_profile_toolbar_bg)

                    Glide.with(itemView.context).load(itm.image).centerCrop().into(binding.image)
                }
            }

            PROFILE_DEVICE_VIEW_TYPE -> {
                val data = items
                // The item is left as Any here, because isForViewType accepted every type for this
                // view type.
                val vh = holder as DeviceViewHolder
                val itm = data[position]

                with(vh) {
                    binding.title.text = when (itm) {
                        is BluetoothDevice -> {
                            // Reading BluetoothDevice.name needs BLUETOOTH_CONNECT. Without that
                            // permission, return exits onBindViewHolder entirely, so neither the
                            // title nor the click listener is set during this bind.
                            if (ActivityCompat.checkSelfPermission(
                                    itemView.context,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                return
                            }
                            itm.name
                        }
                        is Chip -> {
                            itm.name
                        }
                        else -> ""
                    }
                    itemView.setOnClickListener { clickListener(itm, position) }
                }
            }

            else -> {

                val data = items
                val itemAdapterActivity = holder as SettingsProfileViewHolder
                val itm = data[position] as ProfileEntity

                with(itemAdapterActivity) {
                    // The avatar URL is the result of backendUrl followed by /api/v1/image/ and
                    // the avatar id, and a null avatar becomes 0. For example, avatar 42 requests
                    // "<backendUrl result>/api/v1/image/42", which is then cropped to a circle.
                    Glide.with(itemView.context).load(backendUrl("https://app-backend.example/") + "/api/v1/image/" + (itm.avatar ?: 0))
                        .circleCrop().into(binding.secondImage)
                    binding.secondText.text = itm.name
                    binding.firstText.text = itm.email
                    // In profile rows only firstImage forwards clicks; no listener is set on the
                    // row itself.
                    binding.firstImage.setOnClickListener { clickListener(itm, position) }
                }
            }
        }
    }

    /**
     * Each holder is built from this delegate and the parent. The else branch pairs with the
     * ProfileEntity fallback in the other two methods.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (viewType) {
            FAQ_VIEW_TYPE -> {
                FaqViewHolder(this, parent)
            }

            LANG_VIEW_TYPE -> {
                LanguageAndUnitsViewHolder(this, parent)
            }

            SETTINGS_VIEW_TYPE -> {
                SettingsViewHolder(this, parent)
            }

            SETTINGS_SOCIAL_VIEW_TYPE -> {
                SocialSettingsViewHolder(this, parent)
            }

            NEWS_ITEM_VIEW_TYPE -> {
                NewsItemHolder(this, parent)
            }

            NEWS_FEATURING_ITEM_VIEW_TYPE -> {
                NewsFeaturingHolder(this, parent)
            }

            PROFILE_DEVICE_VIEW_TYPE -> {
                DeviceViewHolder(this, parent)
            }

            else -> SettingsProfileViewHolder(this, parent)
        }
    }

    /**
     * The seven constants take the values 0 to 6. Any other value passed as viewType selects the
     * profile row in all three methods.
     */
    companion object {
        const val PROFILE_DEVICE_VIEW_TYPE = 0
        const val FAQ_VIEW_TYPE = 1
        const val LANG_VIEW_TYPE = 2
        const val SETTINGS_VIEW_TYPE = 3
        const val SETTINGS_SOCIAL_VIEW_TYPE = 4
        const val NEWS_ITEM_VIEW_TYPE = 5
        const val NEWS_FEATURING_ITEM_VIEW_TYPE = 6
    }
}
