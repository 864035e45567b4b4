/*
 * Shows an article's comment thread in a bottom sheet, built from the article and keyboard flag
 * passed in its arguments. setupUi wires view-model flows (count, sort choice, comment list, UI
 * state, send-button state) to the views and starts the first load. Later loads take one of two
 * routes: reaching the end of the list asks for the next page with the last item's cursor, while
 * pull-to-refresh, a new sort choice or a snackbar retry reload without one. The comment picked
 * for options and the typed text live in the view model, and dismissing the sheet posts an empty
 * result under REQUEST_KEY to the parent fragment manager.
 */
package com.cylano.official.sports_talk.comments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylano.official.R
import com.cylano.official.base.BaseBottomSheetFragment
import com.cylano.official.data.datastore.NotificationsDataStoreManager
import com.cylano.official.data.model.CommentSortingOption
import com.cylano.official.data.model.CommentUiState
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.databinding.FragmentCommentsBinding
import com.cylano.official.global.GlobalState
import com.cylano.official.sports_talk.NewsArticleLight
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.capitalizeFirstLetter
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.observeFlow
import com.cylano.official.util.extensions.onFocusChanged
import com.cylano.official.util.extensions.onTextChanged
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.delayOnMainThread
import com.cylano.official.util.extensions.setImageFromUrl
import com.cylano.official.util.extensions.viewBinding
import com.cylano.official.util.ui.showFilterMenu
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected fields when the fragment attaches, so gigyaHelper must not be read
 * before then.
 */
@AndroidEntryPoint
class CommentsFragment :
    Hilt_CommentsFragment(
        R.layout.fragment_comments,
        true,
        false,
        true
    ) {
    @Inject
    lateinit var gigyaHelper: GigyaHelper

    @Inject
    lateinit var notificationsDataStoreManager: NotificationsDataStoreManager

    internal val binding: FragmentCommentsBinding by viewBinding(FragmentCommentsBinding::bind)

    /**
     * Read once on first access; it is null when there are no arguments or no article under
     * KEY_NEWS_ARTICLE, and onViewCreated then dismisses the sheet outside debug builds.
     */
    private val newsArticle by lazy {
        arguments?.getParcelable<NewsArticleLight>(KEY_NEWS_ARTICLE)
    }

    /**
     * Nullable Boolean; a missing argument gives null, which the == true check in setupUi treats
     * as false.
     */
    private val showKeyboard by lazy {
        arguments?.getBoolean(KEY_SHOW_KEYBOARD)
    }

    /**
     * Null when the article or its commentsInfo is missing; every load below is wrapped in a null
     * check, so no request is made in that case.
     */
    internal val conversationId by lazy {
        newsArticle?.commentsInfo?.conversation_id
    }

    internal val viewModel: CommentsViewModel by viewModels()

    override val screenNameForTracking = "Comments Home"
    override val screenClassForTracking = this.javaClass.simpleName

    /**
     * Runs on every scroll event; canScrollVertically(1) is false once the list cannot move
     * further down, and the last item's cursor is sent so the view model can fetch the page after
     * it. An empty list returns early and requests nothing.
     */
    private val commentsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Check if we can scroll vertically; if not, load more comments
            if (!binding.commentsItems.canScrollVertically(1)) {
                val currentList = adapter.currentList
                val lastComment = currentList.lastOrNull() ?: return
                conversationId?.let { viewModel.getCommentsForArticle(it, lastComment.cursor) }
            }
        }
    }

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; the first access is in
     * setupUi, where the list gets this adapter. Each click handler is given this fragment.
     */
    internal val adapter by lazy {
        CommentsAdapter(
            viewLifecycleOwner,
            CommentReplyClickHandler(this),
            LikeReactionClickHandler(this),
            ReplyToggleClickHandler(this),
            CommentOptionsHandler(this),
            LikeReplyClickHandler(this),
            NoOpPositionHandler,
        )
    }

    /**
     * Only a logged-in user gets the menu: the comment and its reply flag are written to the view
     * model first, and the menu is then shown with no arguments of its own.
     */
    internal fun showCommentOptions(comment: ZalveNiaComment, isReply: Boolean) {
        checkIfLoggedIn(viewLifecycleOwner, gigyaHelper, requireContext()) {
            viewModel.commentToDeleteOrShare = comment
            viewModel.isReply = isReply
            CommentsOptionsMenuFragment().show(childFragmentManager, "CommentsOptionsMenuFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi(binding)

        // Keeps only letters and capitalises the first, so an id like "ab12cd" becomes "Abcd",
        // tracked as "Comments - Abcd" and "CommentsFragment-ABCD". A null id appears as "null" in
        // both names.
        val trackingArticleConversationId =
            conversationId?.filter { it.isLetter() }?.capitalizeFirstLetter()
        trackOpenScreen("Comments - $trackingArticleConversationId", "CommentsFragment-" + trackingArticleConversationId?.uppercase())
        // setupUi has already run at this point, so any loads it started still go out before the
        // dismiss.
        if (newsArticle == null && !GlobalState.isDebug) {
            dismiss()
            toast(getString(R.string.error_loading_comments_section_try_later))
        }
    }

    private fun scrollToBottom() {
        // The 200 ms delay gives the list and keyboard time to lay out before jumping to the last
        // adapter position.
        delayOnMainThread(200) {
            val layoutManager = binding.commentsItems.layoutManager
            (layoutManager as? LinearLayoutManager)?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun setupUi(binding: FragmentCommentsBinding) {
        with(binding) {
            // Reloads from the first page, with no cursor. The spinner is forced off after 2500 ms
            // even if no data arrives, and a new list emission hides it sooner.
            swipeRefresh.setOnRefreshListener {
                conversationId?.let { viewModel.getCommentsForArticle(it) }
                delayOnMainThread(2500) {
                    swipeRefresh.isRefreshing = false
                }
            }
            commentEditText.setOnClickListener {
                scrollToBottom()
            }
            swipeRefresh.setColorSchemeColors(requireContext().getColorCompat(R.color.primaryRed))

            // The count request runs in a coroutine; its result reaches the header only through
            // the commentsCount flow observed below.
            launchCoroutine {
                val id = conversationId ?: return@launchCoroutine
                viewModel.getNumberOfCommentsForArticle(id)
            }
            observeFlow(viewModel.commentsCount) { count ->
                commentCount.text = count.toString()
            }
            observeFlow(viewModel.sortPreference) { option ->
                sortSelection.text = getString(option.title)
            }

            // An empty list shows the placeholder and hides the sort icon, since there is nothing
            // to sort.
            observeFlow(viewModel.commentWithReplies) { comments ->
                adapter.submitList(comments)
                sortIcon.isVisible = comments.isNotEmpty()
                emptyCommentsPlayerHolder.root.isVisible = comments.isEmpty()
                delayOnMainThread(100) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }

            // Only Error states are acted on here; other states leave the screen as it is.
            observeFlow(viewModel.commentUiState) { uiState ->
                if (uiState is CommentUiState.Error) {
                    handleErrorState(uiState)
                }
            }
            // The first page is requested only after the observers above are registered.
            conversationId?.also {
                viewModel.getCommentsForArticle(it)
            }

            commentsItems.addOnScrollListener(commentsScrollListener)

            // A missing article leaves an empty image URL and an empty title instead of failing.
            topImage.setImageFromUrl(newsArticle?.mainImageUrl.orEmpty())
            title.text = newsArticle?.title?.trimStart().orEmpty()
            commentsItems.adapter = adapter

            closeButton.setOnClickListener { dismiss() }

            sendIcon.setOnClickListener {
                sendComment()
            }
            sortIcon.setOnClickListener {
                showSortMenu()
            }

            sortSelection.setOnClickListener {
                showSortMenu()
            }

            // Gaining focus collapses open replies before the scroll, so the list ends at the
            // input field.
            commentEditText.onFocusChanged(viewLifecycleOwner) { _, isFocused ->
                viewModel.commentInputFieldHasFocus.value = isFocused
                if (isFocused) {
                    viewModel.collapseReplies()
                    scrollToBottom()
                }
            }

            commentEditText.onTextChanged(viewLifecycleOwner) { text ->
                viewModel.textInput.value = text
            }
        }

        // The muted flag is read once at setup; a null user counts as not muted.
        val user = viewModel.zalveNiaUser
        val isMuted = user?.muted == true

        with(binding) {
            commentEditText.isEnabled = !isMuted
            sendIcon.isVisible = !isMuted
            commentEditText.hint = getString(if (isMuted) R.string.write_comment_disabled else R.string.write_comment)
            val hintColor = if (!isMuted) R.color.black_75 else R.color.black_30
            commentEditText.setHintTextColor(requireContext().getColorCompat(hintColor))
        }
        // While the send icon is visible, its enabled state follows sendButtonEnabled from the
        // view model.
        observeFlow(viewModel.sendButtonEnabled) { isEnabled ->
            binding.sendIcon.isEnabled = isEnabled
        }

        // The 200 ms delay lets the sheet settle before focus is taken and the soft keyboard is
        // requested.
        if (showKeyboard == true) {
            delayOnMainThread(200) {
                binding.commentEditText.requestFocus()
                val inputMethodManager =
                    binding.commentEditText.context.getSystemService(InputMethodManager::class.java)
                inputMethodManager?.showSoftInput(binding.commentEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun showSortMenu() {
        val commentSortingOptions = CommentSortingOption.values()
        val optionsText = commentSortingOptions.map { getString(it.title) }
        val icons = commentSortingOptions.map { it.icon }

        // The current choice is matched by apiValue; if none matches, indexOfFirst gives -1 and
        // the menu falls back to the first option, index 0.
        val index = commentSortingOptions.indexOfFirst {
            it.apiValue == viewModel.sortPreference.value.apiValue
        }.takeIf { it != -1 } ?: 0

        showFilterMenu(
                requireContext(),
                viewLifecycleOwner,
                optionsText,
                icons,
                R.color.primaryBlue,
                binding.sortIcon,
                index,
                typeFace = resources.getFont(R.font.chapman_text_bold),
            ) { selectedIndex, _ ->
                viewModel.sortPreference.value = commentSortingOptions[selectedIndex]
                // The new preference is set before the reload, so the request uses the new order.
                conversationId?.let { viewModel.getCommentsForArticle(it) }
                // Label and icon are also set here after 300 ms, in addition to the sortPreference
                // observer that already sets the label text.
                delayOnMainThread(300) {
                    binding.sortSelection.text = optionsText[selectedIndex]
                    icons[selectedIndex]?.let { binding.sortIcon.setImageResource(it) }
                }
            }
    }

    internal fun sendComment() {
        // Sending needs a logged-in user; when the check fails, the text stays in the field.
        checkIfLoggedIn(viewLifecycleOwner, gigyaHelper, requireContext()) {
            // The text is taken before the input is cleared, which happens right after the send is
            // launched. Clearing focus then reports isFocused = false to the view model.
            launchCoroutine(SendCommentCoroutine(this, binding.commentEditText.text.toString()))
            binding.commentEditText.setText("")
            binding.commentEditText.clearFocus()
        }
    }

    /**
     * The retry reloads the first page of comments, with no cursor, for the current conversation.
     */
    internal fun handleErrorState(uiState: CommentUiState.Error) {
        val action = {
            conversationId?.let { viewModel.getCommentsForArticle(it) }
        }
        showSnackbarError(uiState.userMessage) { action() }
    }

    /**
     * Returns the same message-input background that error snackbars in this fragment are anchored
     * to.
     */
    fun getSnackbarbarAnchor(): View = binding.backgroundMessageInput

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same letters-only id as onViewCreated, so open and close events carry matching
        // names.
        val trackingArticleConversationId =
            conversationId?.filter { it.isLetter() }?.capitalizeFirstLetter()
        trackCloseScreen(
            "Comments - $trackingArticleConversationId",
            "CommentsFragment-" + trackingArticleConversationId?.uppercase()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty; the result only signals that the sheet closed.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf())
    }

    private fun showSnackbarError(string: String, action: () -> Unit) {
        showSnackbar(
            anchorView = binding.backgroundMessageInput,
            iconRes = R.drawable.ic_error,
            actionText = getString(R.string.retry),
            lifecycleOwner = viewLifecycleOwner,
            string = string,
            action = { action() },
        )
    }

    companion object {

        const val KEY_NEWS_ARTICLE = "KEY_NEWS_ARTICLE"
        const val KEY_FIXTURE = "KEY_FIXTURE"
        const val KEY_SHOW_KEYBOARD = "KEY_SHOW_KEYBOARD"
        const val REQUEST_KEY = "close_fragment"

        /**
         * Lets callers write CommentsFragment(article, fixture) to get an instance with its
         * arguments bundle already set; the keyboard stays hidden unless shouldShowKeyboard is
         * true.
         */
        operator fun invoke(
            article: NewsArticleLight,
            fixture: Match?,
            shouldShowKeyboard: Boolean = false,
        ) =
            CommentsFragment().apply {
                arguments =
                    bundleOf(
                        KEY_NEWS_ARTICLE to article,
                        KEY_FIXTURE to fixture,
                        KEY_SHOW_KEYBOARD to shouldShowKeyboard
                    )
            }
    }
}
