/*
 * Shows a full-height bottom sheet that cannot be dragged and lists player groups, each as a title
 * above a three-column grid of players. onViewCreated sets up the observer and then asks the
 * activity-scoped view model to load the groups. Each emission of non-null groups rebuilds the
 * whole list holder. Picking a player saves its id as the favorite-player edit value and closes
 * the sheet after a delay. onStart reapplies the full-screen settings every time the sheet starts.
 */
package com.cylano.official.user_profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.data.model.EditProfileOption
import com.cylano.official.databinding.FragmentFavoritePlayerBinding
import com.cylano.official.user_profile.adapters.FavoritePlayerAdapter
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FavoritePlayerFragment : BottomSheetDialogFragment(R.layout.fragment_favorite_player) {
    private val binding by viewBinding(FragmentFavoritePlayerBinding::bind)
    /**
     * Scoped to the host activity, so the saved edit values outlive this sheet.
     */
    internal val viewModel by activityViewModels<UserProfileViewModel>()

    /**
     * Evaluated once, then cached; it is null when the dialog is not a BottomSheetDialog, and then
     * the behavior changes in setFullScreen are skipped.
     */
    private val bottomSheet by lazy {
        dialog as? BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(binding)
        // Requested after setupUi has registered the observer.
        viewModel.getPlayerGroups()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the view must already be attached to its parent container, which
        // requireView().parent relies on.
        setFullScreen()
    }

    // Expands the sheet, locks dragging and stretches its container to full height.
    private fun setFullScreen() {
        bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet?.behavior?.isDraggable = false

        val parentLayout: ViewGroup? = requireView().parent as? ViewGroup
        parentLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setupUi(binding: FragmentFavoritePlayerBinding) {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // An empty listener makes the title clickable but does nothing on tap.
        binding.topTitle.setOnClickListener { }

        viewModel.allPlayerGroups.asLiveData().observe(viewLifecycleOwner) { groups ->
            groups?.let {
                // Clears earlier sections so that a repeated emission does not duplicate titles
                // and grids.
                binding.listsHolder.removeAllViews()
                groups.forEachIndexed { _, g ->
                    val adapter = FavoritePlayerAdapter(viewLifecycleOwner, viewModel) {
                        // A player with a null id is saved with an empty string.
                        viewModel.saveUserEditValues(it.id ?: "", EditProfileOption.Type.FAVORITE_PLAYER)
                        // Close the sheet shortly after the selection is saved.
                        viewLifecycleOwner.delayOnMainThread(800L) {
                            dismiss()
                        }
                    }

                    val title = TextView(binding.root.context).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        setTextAppearance(R.style.H5)
                        setTextColor(binding.root.context.getColorCompat(R.color.black))
                        text = g.name.orEmpty()
                    }

                    val list = RecyclerView(binding.root.context).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // setMargins takes pixels, so this 32 bottom gap is not scaled by
                            // density.
                            setMargins(0, 0, 0, 32)
                        }
                        this.adapter = adapter
                        // Three columns, so seven players fill rows of 3, 3 and 1.
                        layoutManager = GridLayoutManager(binding.root.context, 3).apply {
                            orientation = RecyclerView.VERTICAL
                        }
                        // Stops the grid from scrolling on its own.
                        isNestedScrollingEnabled = false
                        background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_favorite_player)
                    }

                    binding.listsHolder.addView(title)
                    binding.listsHolder.addView(list)

                    // The list is submitted after the views are added, one adapter per group.
                    adapter.submitList(g.players)
                }
            }
        }
    }
}
