/*
 * Shows a single Quavimex item in a bottom sheet, and its typeNews decides which of four layout
 * sections is visible and how that section is filled. INFO and PERFORMANCES put lists into pagers
 * with tab indicators. DISTRIBUTOR and ACTION set text and load the first gallery image with
 * Glide. The views are inflated once in onCreateView and filled in onViewCreated, and a sheet
 * restored from saved state is dismissed in onCreate.
 */
package com.braleno.monte.ui.common.dialogs

import adapterdelegates.DelegationAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import databinding.NewsBinding
import app.settings.delegates.SettingsItemDelegate as ViewTypeDelegate
import app.finetuning.ActionClickListener
import app.finetuning.ClickDispatcher
import app.finetuning.DialogSheetListener
import app.finetuning.RoundOutlineProvider
import app.finetuning.ScrollSyncListener
import quavimex.Quavimex
import quavimex.QuavimexPresentation
import quavimex.TypeNews

/**
 * Shows one Quavimex item; only the section matching its typeNews is made visible and filled in.
 */
class BottomSheetNews(@JvmField val item: Quavimex) : BottomSheetDialogFragment() {
    /** For the fragment manager, which recreates a shown sheet without its item. */
    constructor() : this(Quavimex("", null, null, null, null, null))

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private var binding: NewsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet has lost its item, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogSheetListener(this, dialog, 1))
        return dialog
    }

    override fun getTheme(): Int =
        2131886384

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        val binding = NewsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves every section unfilled if onCreateView has not stored a binding.
        val binding = binding ?: return

        // The outline provider only describes a shape; clipToOutline on the next line makes the
        // scroll view clip its children to that shape.
        binding.scrollView.outlineProvider = RoundOutlineProvider(binding.scrollView, 0)
        binding.scrollView.clipToOutline = true
        binding.scrollView.setOnScrollChangeListener(ScrollSyncListener(binding))

        // For a known type exactly one of these four sections is visible; a null typeNews hides
        // all four, and the null branch below leaves them empty.
        binding.clPresentation.visibility = if (item.typeNews == TypeNews.INFO) View.VISIBLE else View.GONE
        binding.clDistributor.visibility = if (item.typeNews == TypeNews.DISTRIBUTOR) View.VISIBLE else View.GONE
        binding.clPerformance.visibility = if (item.typeNews == TypeNews.PERFORMANCES) View.VISIBLE else View.GONE
        binding.clAction.visibility = if (item.typeNews == TypeNews.ACTION) View.VISIBLE else View.GONE

        val title = item.title
        val content = item.content
        when (item.typeNews) {
            TypeNews.INFO -> {
                val adapter = DelegationAdapter(ViewTypeDelegate(5))

                val quavimex = ArrayList<QuavimexPresentation>()
                // Builds one page per title: for index i, the description and image come from
                // index i of the other two lists. Those lists therefore need at least as many
                // entries as titlePresentation; for example, 3 titles need 3 descriptions and 3
                // images.
                content?.titlePresentation?.forEachIndexed { index, titlePres ->
                    val descPres = content?.descriptionPresentation?.get(index)
                    val galleryImg = content?.galleryImageResIds?.get(index)

                    quavimex.add(QuavimexPresentation(galleryImg as Int?, titlePres as String, descPres as String?))
                }

                adapter.items = quavimex
                // The list is assigned before the adapter is set on the pager, so the pager gets
                // the full list when it attaches.
                adapter.notifyDataSetChanged()
                binding.galleryPager.adapter = adapter
                // The pager's inner RecyclerView must not intercept the sheet's nested scrolling
                (binding.galleryPager.children.firstOrNull { it is RecyclerView } as? RecyclerView)?.isNestedScrollingEnabled = false

                val tab = binding.tlPresentationIndicator
                // The empty configure callback gives the tabs no text, so the tab layout only
                // marks the current page in step with the pager.
                TabLayoutMediator(tab, binding.galleryPager) { _, _ -> }
                    .attach()
                // Hidden for zero or one image and shown for two or more; the count comes from
                // galleryImageResIds, not from the titles that set the page count.
                tab.visibility = if ((content?.galleryImageResIds?.size ?: 0) > 1) View.VISIBLE else View.GONE
            }
            TypeNews.DISTRIBUTOR -> {
                binding.performanceTitle.text = title.toString()
                binding.performanceValue.text = content?.description.toString()
                // Only the first gallery image is loaded, centre-cropped into imageB, so a present
                // list needs at least one entry.
                Glide.with(requireContext()).load(content?.galleryImageResIds?.get(0)).centerCrop().into(binding.imageB)
            }
            TypeNews.PERFORMANCES -> {
                val adapter = DelegationAdapter(ViewTypeDelegate(4))
                adapter.items = content?.galleryImageResIds?.toMutableList()
                adapter.notifyDataSetChanged()
                binding.performancePager.adapter = adapter
                (binding.performancePager.children.firstOrNull { it is RecyclerView } as? RecyclerView)?.isNestedScrollingEnabled = false
                // Opens on the first image.
                binding.performancePager.currentItem = 0

                binding.title.text = title
                binding.distributorValue.text = content?.description.toString()

                val tab = binding.tlPerformanceIndicator
                TabLayoutMediator(tab, binding.performancePager) { _, _ -> }
                    .attach()
                tab.visibility = if ((content?.galleryImageResIds?.size ?: 0) > 1) View.VISIBLE else View.GONE

                // Each optional field is hidden when it is null or empty, so only the fields that
                // have a value take up space.
                binding.date.visibility = if (item.date.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.date.text = item.date
                binding.link.visibility = if (content?.link.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.link.setOnClickListener(ActionClickListener(binding.link, 0, this))
                binding.link.text = content?.link
                binding.address.visibility = if (content?.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.address.text = content?.address
                binding.phone.visibility = if (content?.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.phone.text = content?.phone
            }
            TypeNews.ACTION -> {
                binding.actionText.text = content?.description
                binding.actionButton.text = content?.buttonText
                // Unlike the two pager sections, this indicator gets no TabLayoutMediator; only
                // its visibility follows the image count.
                binding.tlActionIndicator.visibility = if ((content?.galleryImageResIds?.size ?: 0) > 1) View.VISIBLE else View.GONE
                Glide.with(requireContext()).load(content?.galleryImageResIds?.get(0)).centerCrop().into(binding.imageA)
                binding.actionButton.setOnClickListener(ClickDispatcher(2, this))
            }
            null -> Unit
        }
    }
}
