/*
 * Shows a match's play-by-play events in a RecyclerView, using one row layout and view holder for
 * each event subtype. getItemViewType maps each MatchEvent to a layout resource id,
 * onCreateViewHolder inflates that same id and wraps it in the matching holder, and
 * onBindViewHolder casts the holder back to that type to fill it. The three methods must stay in
 * step, so a new subtype needs a layout, a holder and a branch in each. setData replaces the whole
 * list, and data exposes it read-only.
 */
package com.cylano.official.match_center.pages.playbyplay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.match_center.pages.playbyplay.modules.CardModule
import com.cylano.official.match_center.pages.playbyplay.modules.CommentModule
import com.cylano.official.match_center.pages.playbyplay.modules.GoalModule
import com.cylano.official.match_center.pages.playbyplay.modules.ImageModule
import com.cylano.official.match_center.pages.playbyplay.modules.MatchEvent
import com.cylano.official.match_center.pages.playbyplay.modules.SubstitutionModule
import com.cylano.official.match_center.pages.playbyplay.modules.TimeModule
import com.cylano.official.match_center.pages.playbyplay.modules.TweetModule
import com.cylano.official.match_center.pages.playbyplay.viewholders.CardModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.GoalModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.ImageModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.SubstitutionModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.TextModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.TimeModuleViewHolder
import com.cylano.official.match_center.pages.playbyplay.viewholders.TweetModuleViewHolder

class MatchPlayByPlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by setData, so rows can't change without the view being notified.
     */
    private val dataList = mutableListOf<MatchEvent>()

    /**
     * Returns the backing list itself typed as List, so it reflects later setData calls rather
     * than being a snapshot.
     */
    val data: List<MatchEvent>
        get() = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the layout resource id of the item
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Each branch must pair with the layout that getItemViewType returns for the same subtype,
        // because onBindViewHolder casts on that pairing; a mismatch would throw
        // ClassCastException at bind time.
        return when (viewType) {
            R.layout.item_match_center_event_card -> CardModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_comment -> TextModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_goal -> GoalModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_image -> ImageModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_substitution -> SubstitutionModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_time -> TimeModuleViewHolder(containerView = view)
            R.layout.item_match_center_event_tweet -> TweetModuleViewHolder(containerView = view)
            else -> {
                // Layout ids not listed fall back to the plain text holder.
                TextModuleViewHolder(containerView = view)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        // Subtypes not listed get the comment layout, and with it a TextModuleViewHolder.
        return when (dataList[position]) {
            is CardModule -> R.layout.item_match_center_event_card
            is CommentModule -> R.layout.item_match_center_event_comment
            is ImageModule -> R.layout.item_match_center_event_image
            is TimeModule -> R.layout.item_match_center_event_time
            is SubstitutionModule -> R.layout.item_match_center_event_substitution
            is GoalModule -> R.layout.item_match_center_event_goal
            is TweetModule -> R.layout.item_match_center_event_tweet
            else -> R.layout.item_match_center_event_comment
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The cast holds because the holder was created from this same item's view type: a
        // GoalModule yields the goal layout id and so a GoalModuleViewHolder.
        when (item) {
            is ImageModule -> (viewHolder as ImageModuleViewHolder).onBind(item)
            is CardModule -> (viewHolder as CardModuleViewHolder).onBind(item)
            is CommentModule -> (viewHolder as TextModuleViewHolder).onBind(item)
            is TimeModule -> (viewHolder as TimeModuleViewHolder).onBind(item)
            is SubstitutionModule -> (viewHolder as SubstitutionModuleViewHolder).onBind(item)
            is GoalModule -> (viewHolder as GoalModuleViewHolder).onBind(item)
            is TweetModule -> (viewHolder as TweetModuleViewHolder).onBind(item)
        }
    }

    /**
     * Copies the entries, so later edits to the caller's list don't reach the adapter; an empty
     * list leaves zero rows.
     */
    fun setData(data: List<MatchEvent>) {
        dataList.clear()
        dataList.addAll(data)
        // Rebinds every row, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
