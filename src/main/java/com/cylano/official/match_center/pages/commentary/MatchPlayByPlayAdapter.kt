/*
 * Shows a list of match events as RecyclerView rows, with a separate layout and view holder for
 * each kind of event. The layout resource id doubles as the view type. getItemViewType maps an
 * event's class to a layout id, onCreateViewHolder maps that id back to the holder that inflates
 * it, and onBindViewHolder casts the holder to the matching class and binds the event. Callers
 * replace the list through setData, and only video rows receive the constructor's click callback.
 */
package com.cylano.official.match_center.pages.commentary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylano.official.R
import com.cylano.official.databinding.ItemMatchCenterEventCardBinding
import com.cylano.official.databinding.ItemMatchCenterEventCommentBinding
import com.cylano.official.databinding.ItemMatchCenterEventGoalBinding
import com.cylano.official.databinding.ItemMatchCenterEventImageBinding
import com.cylano.official.databinding.ItemMatchCenterEventSubstitutionBinding
import com.cylano.official.databinding.ItemMatchCenterEventTimeBinding
import com.cylano.official.databinding.ItemMatchCenterEventTweetBinding
import com.cylano.official.databinding.ItemMatchCenterEventVideoBinding
import com.cylano.official.match_center.pages.commentary.modules.CardModule
import com.cylano.official.match_center.pages.commentary.modules.CommentModule
import com.cylano.official.match_center.pages.commentary.modules.GoalModule
import com.cylano.official.match_center.pages.commentary.modules.ImageModule
import com.cylano.official.match_center.pages.commentary.modules.MatchEvent
import com.cylano.official.match_center.pages.commentary.modules.SubstitutionModule
import com.cylano.official.match_center.pages.commentary.modules.TimeModule
import com.cylano.official.match_center.pages.commentary.modules.TweetModule
import com.cylano.official.match_center.pages.commentary.modules.VideoModule
import com.cylano.official.match_center.pages.commentary.viewholders.CardModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.GoalModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.ImageModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.SubstitutionModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.TextModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.TimeModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.TweetModuleViewHolder
import com.cylano.official.match_center.pages.commentary.viewholders.VideoModuleViewHolder

/**
 * onVideoClicked is handed to VideoModuleViewHolder.onBind together with that row's VideoModule;
 * no other row type receives it.
 */
class MatchPlayByPlayAdapter(private val onVideoClicked: (VideoModule) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; because it is public and mutable, edits made to it directly
     * instead of through setData stay unseen until the adapter is notified.
     */
    val data: MutableList<MatchEvent> = mutableListOf()

    /**
     * The viewType is the layout id from getItemViewType. Each branch inflates with attachToRoot
     * false so RecyclerView can attach the view itself, and any id not listed falls back to a
     * comment holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_match_center_event_card
            -> CardModuleViewHolder(ItemMatchCenterEventCardBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_comment
            -> TextModuleViewHolder(ItemMatchCenterEventCommentBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_goal
            -> GoalModuleViewHolder(ItemMatchCenterEventGoalBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_image
            -> ImageModuleViewHolder(ItemMatchCenterEventImageBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_substitution
            -> SubstitutionModuleViewHolder(ItemMatchCenterEventSubstitutionBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_time
            -> TimeModuleViewHolder(ItemMatchCenterEventTimeBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_tweet
            -> TweetModuleViewHolder(ItemMatchCenterEventTweetBinding.inflate(layoutInflater, parent, false))
            R.layout.item_match_center_event_video
            -> VideoModuleViewHolder(ItemMatchCenterEventVideoBinding.inflate(layoutInflater, parent, false))
            else -> TextModuleViewHolder(ItemMatchCenterEventCommentBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // The checks run in order and the first match wins. HalfTimeModule, KickOffModule and
        // FullTimeModule all match "is TimeModule", so they share the time layout: a
        // HalfTimeModule yields item_match_center_event_time, which onCreateViewHolder turns into
        // a TimeModuleViewHolder.
        return when (data[position]) {
            is CardModule -> R.layout.item_match_center_event_card
            is CommentModule -> R.layout.item_match_center_event_comment
            is ImageModule -> R.layout.item_match_center_event_image
            is TimeModule -> R.layout.item_match_center_event_time
            is SubstitutionModule -> R.layout.item_match_center_event_substitution
            is GoalModule -> R.layout.item_match_center_event_goal
            is TweetModule -> R.layout.item_match_center_event_tweet
            is VideoModule -> R.layout.item_match_center_event_video
            // Unknown events fall back to the comment layout
            else -> R.layout.item_match_center_event_comment
        }
    }

    /**
     * Each cast holds only because the holder was created from the layout id that getItemViewType
     * returned for the same event class, such as CommentModule pairing with TextModuleViewHolder;
     * changing one mapping without the other makes the cast throw ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = with(data[position]) {
        when (this) {
            is ImageModule -> (viewHolder as ImageModuleViewHolder).onBind(this)

            is CardModule -> (viewHolder as CardModuleViewHolder).onBind(this)
            is CommentModule -> (viewHolder as TextModuleViewHolder).onBind(this)
            is TimeModule -> (viewHolder as TimeModuleViewHolder).onBind(this)

            is SubstitutionModule -> (viewHolder as SubstitutionModuleViewHolder).onBind(this)
            is GoalModule -> (viewHolder as GoalModuleViewHolder).onBind(this)
            is TweetModule -> (viewHolder as TweetModuleViewHolder).onBind(this)
            is VideoModule -> (viewHolder as VideoModuleViewHolder).onBind(this, onVideoClicked)
        }
    }

    /**
     * Replaces the whole list by clearing the old items and copying the new ones in.
     * notifyDataSetChanged then makes RecyclerView rebind every visible row, with no per-item
     * change animations.
     */
    fun setData(data: List<MatchEvent>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

}
