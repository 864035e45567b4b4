/*
 * Shows a vertical list whose rows are each a List<Video> drawn as a nested horizontal
 * RecyclerView; the row at position 0 becomes a hero row and the rest are titled strips. Every
 * bind builds a fresh inner adapter and registers it in the shared adapters set, first dropping
 * the adapter that was attached to the same recycled view. Scrolling an inner list to its right
 * end calls onLoadModeData with the row's feed id and title, and updateList later looks up the
 * inner adapter by that feed id and appends the new page to it.
 */
package com.cylano.official.video.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cylano.official.data.model.ArsenalPlayer
import com.cylano.official.data.model.ItemData
import com.cylano.official.data.model.toDuration
import com.cylano.official.databinding.ItemPlaylistHeroBinding
import com.cylano.official.databinding.ItemVideoPlaylistListBinding
import com.cylano.official.util.extensions.createLinearLayoutManager
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.loadImageAndScale
import com.cylano.official.util.extensions.visible
import com.cylano.official.video.EmptyVideoData
import com.cylano.official.video.Video
import kotlinx.android.extensions.LayoutContainer

/**
 * Each item is one row of videos, and the callbacks are passed unchanged to the inner adapters.
 * myPlaylist is read only when a hero holder is created, so reassigning the var later does not
 * reach a hero holder that already exists.
 */
class VideoPlayListsAdapter(
    val onVideoClicked: (Video) -> Unit,
    val onPlaylistClicked: (Video) -> Unit,
    val onAddToPlaylistClicked: (Video) -> Unit,
    val onRemoveFromPlaylistClicked: (Video) -> Unit,
    val onLoadModeData: (String, String?) -> Unit,
    var myPlaylist: MutableList<Video>? = null,
    var onPlayerClicked: (ArsenalPlayer?) -> Unit,
    val onHighlightRecyclerViewDrawn: (List<ItemData>) -> Unit
) : ListAdapter<List<Video>, ViewHolder>(
    diffs
) {
    /**
     * The viewType comes from getItemViewType, and any type other than HERO falls back to the
     * normal row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            HERO -> HeroItemViewHolder(
                ItemPlaylistHeroBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                myPlaylist
            )
            NORMAL -> VideoPlaylistListItemViewHolder(
                ItemVideoPlaylistListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> VideoPlaylistListItemViewHolder(
                ItemVideoPlaylistListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Dispatches by holder class and passes the shared adapters set, so each bind can swap its own
     * registration in that set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is VideoPlaylistListItemViewHolder -> holder.bind(
                getItem(position),
                onVideoClicked,
                onAddToPlaylistClicked,
                onRemoveFromPlaylistClicked,
                onLoadModeData,
                onPlayerClicked,
                adapters,
                onHighlightRecyclerViewDrawn
            )
            is HeroItemViewHolder -> holder.bind(
                getItem(position),
                onVideoClicked,
                onPlaylistClicked,
                onAddToPlaylistClicked,
                onRemoveFromPlaylistClicked,
                onLoadModeData,
                adapters
            )
        }
    }

    companion object {

        private const val  HERO = 0
        private const val  NORMAL = 1
    }

    /**
     * savedPlaylist is fixed when the holder is created and is reused by every later bind of this
     * holder.
     */
    class HeroItemViewHolder(val binding: ItemPlaylistHeroBinding, private val savedPlaylist: List<Video>?) :
        ViewHolder(binding.root),
        LayoutContainer {
        /**
         * Set in bind before any listener is attached, and the listeners read this field rather
         * than a local, so they always act on the item from the latest bind.
         */
        lateinit var heroItem: Video
        override val containerView: View = binding.root

        /**
         * videos must not be empty, because first() throws on an empty list; with exactly one
         * video the next list gets subList(1, 1), which is empty.
         */
        fun bind(
            videos: List<Video>,
            onVideoClicked: (Video) -> Unit,
            onPlaylistClicked: (Video) -> Unit,
            onAddToPlaylistClicked: (Video) -> Unit,
            onRemoveFromPlaylistClicked: (Video) -> Unit,
            onLoadModeData: (String, String?) -> Unit,
            adapters: MutableSet<VideoCategoryAdapter>
        ) {

            // The first video is shown as the hero and the rest fill the next list; for example, 5
            // videos give a hero of videos[0] and 4 entries in the inner list.
            val adapter = VideoHeroCategoryAdapter(
                videos.subList(
                    1,
                    videos.size
                ).toMutableList(),
                {
                    onVideoClicked(it)
                },
                { video -> onAddToPlaylistClicked(video) },
                { video -> onRemoveFromPlaylistClicked(video) })

            heroItem = videos.first()

            // If the hero has no itemData, the whole setup is skipped, including registering the
            // new adapter, and the views keep whatever the previous bind left.
            heroItem.itemData?.let { itemData ->
                (binding.listRecyclerview.adapter as? VideoCategoryAdapter)?.let { adapters.remove(it) }
                adapters.add(adapter)
                // Must run before setAdapter below, because RecyclerView refuses to change stable
                // ids once the adapter has observers.
                adapter.setHasStableIds(true)
                binding.videoDuration.text = itemData.metaData.videoDuration.toDuration()
                // Requests a scaled thumbnail by appending "/width/900" to the thumbnail URL.
                binding.videoListItemImage.loadImageAndScale(
                    itemData.mediaData.thumbnailUrl +
                        "/width/900"
                )
                binding.videoListItemImage.setOnClickListener { onVideoClicked(heroItem) }
                binding.videoTitle.text = itemData.metaData.title
                // A null or empty saved list is replaced by a single EmptyVideoData placeholder,
                // so the playlist strip is never empty.
                val list = savedPlaylist
                    ?.takeIf { it.isNotEmpty() }
                    ?.toMutableList()
                    ?: mutableListOf<Video>(EmptyVideoData)
                val myPlaylistAdapter = MyPlaylistHeroCategoryAdapter(
                    list,
                    {
                        onPlaylistClicked(it)
                    },
                    { video ->
                        onAddToPlaylistClicked(video)
                    },
                    { video ->
                    onRemoveFromPlaylistClicked(video)
                })
                // A recycled holder keeps the first playlist adapter it was given, while the
                // instance built in this call is the one registered and refilled below.
                if (binding.myPaylistRecyclerView.adapter == null) {
                    binding.myPaylistRecyclerView.setAdapter(myPlaylistAdapter)
                }
                if (!adapters.contains(myPlaylistAdapter)) {
                    adapters.add(myPlaylistAdapter)
                }
                // Runs once after the next layout pass: it reports removal of the old rows,
                // refills the list from savedPlaylist with placeholders removed, then unregisters
                // itself. For example, a saved list of [a, b] gives 2 rows removed and [a, b]
                // added, and [EmptyVideoData] filters to empty and so falls back to
                // [EmptyVideoData].
                binding.myPaylistRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        myPlaylistAdapter.notifyItemRangeRemoved(0, myPlaylistAdapter.videosList.size)
                        myPlaylistAdapter.videosList.clear()
                        myPlaylistAdapter.addToList(savedPlaylist?.filter { it !is EmptyVideoData }?.takeIf { it.isNotEmpty() } ?: mutableListOf<Video>(EmptyVideoData))
                        binding.myPaylistRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

                // On each click the handler calls the add or remove callback, updates the button,
                // and then flips addedToSavedPlaylist.
                binding.playlistToggleButton.setPlaylistToggleButtonState(
                    heroItem.addedToSavedPlaylist,
                    true,
                    heroItem.videoAccessType
                ) {
                    if (heroItem.addedToSavedPlaylist) {
                        onRemoveFromPlaylistClicked(heroItem)
                        updateButtonUI(
                            context = binding.playlistToggleButton.context,
                            isAddedToPlaylist = false,
                            useWhiteText = true,
                            button = binding.playlistToggleButton
                        )
                    } else {
                        onAddToPlaylistClicked(heroItem)
                        updateButtonUI(
                            context = binding.playlistToggleButton.context,
                            isAddedToPlaylist = true,
                            useWhiteText = true,
                            button = binding.playlistToggleButton
                        )
                    }
                    // The flip comes after the branch, so the branch acts on the state before the
                    // click and the next click takes the other branch.
                    heroItem.addedToSavedPlaylist = !heroItem.addedToSavedPlaylist
                }

                binding.listRecyclerview.setAdapter(adapter)

                // Starts with the next tab selected and the playlist bottom bar hidden.
                binding.nextText.setClicked()
                binding.bottomBarPlaylist.invisible()
                binding.bottomBarNext.visible()

                // Shows the next list and its bar, and marks this tab selected while resetting the
                // playlist tab.
                binding.nextText.setOnClickListener {

                    binding.listRecyclerview.visible()
                    binding.myPaylistRecyclerView.invisible()

                    binding.bottomBarNext.visible()
                    binding.bottomBarPlaylist.invisible()

                    binding.nextText.setClicked()
                    binding.myPlaylist.reset()
                }

                // Mirror of the next tab: it shows the saved playlist strip and marks the playlist
                // tab selected.
                binding.myPlaylist.setOnClickListener {

                    binding.listRecyclerview.invisible()
                    binding.myPaylistRecyclerView.visible()

                    binding.bottomBarNext.invisible()
                    binding.bottomBarPlaylist.visible()

                    binding.nextText.reset()
                    binding.myPlaylist.setClicked()
                }
                // Clearing first stops listeners from piling up when a recycled holder is bound
                // again, each of which would call onLoadModeData.
                binding.listRecyclerview.clearOnScrollListeners()
                binding.listRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollHorizontally(1) is false once the right end is reached, and
                        // this check fires on every scroll event while at the end, not just once.
                        // Nothing happens when the hero has no feedId.
                        if (!binding.listRecyclerview.canScrollHorizontally(1)) {
                            heroItem.feedId?.let { id ->
                                onLoadModeData(
                                    id,
                                    heroItem.title
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Normal row: the whole list goes into one titled horizontal strip, with no hero split.
     */
    class VideoPlaylistListItemViewHolder(val binding: ItemVideoPlaylistListBinding) : ViewHolder(binding.root), LayoutContainer {
        override val containerView: View = binding.root

        fun bind(
            videos: List<Video>,
            onVideoClicked: (Video) -> Unit,
            onAddToPlaylistClicked: (Video) -> Unit,
            onRemoveFromPlaylistClicked: (Video) -> Unit,
            onLoadModeData: (String, String?) -> Unit,
            onPlayerClicked: (ArsenalPlayer?) -> Unit,
            adapters: MutableSet<VideoCategoryAdapter>,
            onRecyclerViewDrawn: (List<ItemData>) -> Unit
        ) {
            val adapter = VideoCategoryAdapter(
                videos.toMutableList(),
                {
                    onVideoClicked(it)
                },
                { video -> onAddToPlaylistClicked(video) },
                { video -> onRemoveFromPlaylistClicked(video) },
                { player -> onPlayerClicked(player) }
            )
            (binding.listRecyclerview.adapter as? VideoCategoryAdapter)?.let { adapters.remove(it) }
            adapters.add(adapter)
            adapter.setHasStableIds(true)
            // The title and the decision to show it come from the first video, so videos must not
            // be empty here either.
            if (videos.first().shouldShowTitle) {
                binding.playlistTitle.visible()
                binding.playlistTitle.text = videos.first().playlistTitle
            } else binding.playlistTitle.invisible()
            binding.listRecyclerview.createLinearLayoutManager(0)
            // The match ignores case, so a title such as "Match Highlights" qualifies. After the
            // next layout, such rows report the itemData of the videos that have a cmsfixture,
            // then the one-shot listener removes itself.
            if (videos.firstOrNull()?.playlistTitle?.lowercase()?.contains("highlight") == true) {
                binding.listRecyclerview.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The filter already rules out a null itemData, so mapNotNull drops
                            // nothing further here.
                            onRecyclerViewDrawn(videos.filter { it.itemData?.metaData?.cmsfixture != null }.mapNotNull { it.itemData })
                            binding.listRecyclerview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                )
            }
            binding.listRecyclerview.setAdapter(adapter)
            (binding.listRecyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // feedId is captured once at bind, while the title is read from videos.first() each
            // time the end is reached.
            val feedId = videos.first().feedId
            binding.listRecyclerview.clearOnScrollListeners()
            binding.listRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!binding.listRecyclerview.canScrollHorizontally(1)) {
                        feedId?.let { onLoadModeData(feedId, videos.first().playlistTitle) }
                    }
                }
            })
        }
    }

    /**
     * Appends a loaded page to the first registered inner adapter whose first video has this feed
     * id, and does nothing when no adapter matches. mutableSetOf keeps insertion order, so if
     * several adapters share the id, the one registered earliest receives the page.
     */
    fun updateList(id: String, videoData: List<Video>) {
        val updateAdapter = adapters.firstOrNull { it.videosList.firstOrNull()?.feedId == id }
        updateAdapter?.addToList(videoData)
    }
    val adapters: MutableSet<VideoCategoryAdapter> = mutableSetOf()
    /**
     * Only the first row is a hero; for example, 4 rows give the types HERO, NORMAL, NORMAL,
     * NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
    return when {
        position == 0 -> HERO
        else -> NORMAL
        }
    }
}
