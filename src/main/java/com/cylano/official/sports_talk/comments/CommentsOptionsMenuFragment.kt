/*
 * Shows an options menu for one comment and lets the user share, delete or report it. The comment
 * comes from the parent fragment's view model through commentToDeleteOrShare, which must be set
 * before the menu opens. Delete and report go through suspend calls on that same view model and
 * return results. Success snackbars are anchored in the parent fragment because the menu closes.
 * Failure snackbars stay on the menu and offer a retry. Dismissing the menu clears the selected
 * comment.
 */
package com.cylano.official.sports_talk.comments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cylano.official.R
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.databinding.FragmentOptionsMenuBinding
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.launchCoroutine
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.util.extensions.showShareDialog
import com.cylano.official.util.extensions.showSnackbar
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CommentsOptionsMenuFragment : Hilt_CommentsOptionsMenuFragment(
        R.layout.fragment_options_menu,
        false,
        true,
        true
) {

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    // Shared with the parent comments screen.
    private val viewModel: CommentsViewModel by viewModels({ requireParentFragment() })

    private val binding: FragmentOptionsMenuBinding by viewBinding { view ->
        FragmentOptionsMenuBinding.bind(view)
    }

    /**
     * Lazy, so the view model is read only on first access. setupUi checks for null before the
     * first access. After that the cached value stays usable even once onDismiss has cleared the
     * view model field.
     */
    private val comment: ZalveNiaComment by lazy { viewModel.commentToDeleteOrShare!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupUi()
    }

    private fun FragmentOptionsMenuBinding.setupUi() {
        // With no selected comment the menu closes and returns early, so the `comment` reads below
        // never reach the force-unwrap.
        viewModel.commentToDeleteOrShare ?: let {
            dismiss()
            toast("Error showing options, try later.")
            return
        }
        exitRoomCard.gone()
        shareText.setText(R.string.share_button)
        deleteCard.setOnClickListener { deleteComment() }
        deleteText.setText(R.string.delete_comment)
        // A comment whose reports list is non-empty is treated as already reported. The menu then
        // only confirms and closes, with no new request.
        reportCommentCard.setOnClickListener {
            // A null reports list counts as empty, so the comment can still be reported.
            if (comment.reports.isNullOrEmpty()) {
                showReportCommentDialog()
            } else {
                showSnackbar(
                        (parentFragment as CommentsFragment).getSnackbarbarAnchor(),
                        stringRes = R.string.comment_already_reported,
                        iconRes = R.drawable.ic_checkmark_round,
                        iconTint = R.color.green,
                        lifecycleOwner = requireParentFragment().viewLifecycleOwner,
                )
                dismiss()
            }
        }
        // Own comments show delete and hide report; others' comments show report and hide delete.
        // So exactly one of the two cards is visible.
        reportCommentCard.isVisible = comment.isOwnComment.not()
        deleteCard.isGone = comment.isOwnComment.not()
        shareCard.setOnClickListener {
            (requireActivity() as AppCompatActivity).showShareDialog(msg = comment.body)
            dismiss()
        }
    }

    /**
     * On success the reports from the response are copied onto the cached comment. Opening this
     * menu again for that object takes the already-reported branch in setupUi.
     */
    private fun reportComment() {
        launchCoroutine {
            val result = viewModel.reportComment(comment = comment)
            result.onSuccess {
                showSnackbar(
                        (parentFragment as CommentsFragment).getSnackbarbarAnchor(),
                        stringRes = R.string.report_comment_done,
                        iconRes = R.drawable.ic_checkmark_round,
                        iconTint = R.color.green,
                        lifecycleOwner = requireParentFragment().viewLifecycleOwner,
                )
                dismiss()
                comment.reports = it.data.reports
            }
            result.onFailure {
                // Anchored on this menu's close handle because the menu stays open on failure. The
                // retry action calls reportComment again with the same comment.
                showSnackbar(
                        binding.closeHandle,
                        stringRes = R.string.report_comment_failed,
                        iconRes = R.drawable.ic_error,
                        lifecycleOwner = viewLifecycleOwner,
                        action = { reportComment() },
                        actionText = getString(R.string.retry)
                )
            }
        }
    }

    /**
     * The confirmation dialog is only shown through checkIfLoggedIn. Only its positive button
     * starts reportComment.
     */
    private fun showReportCommentDialog() {
        checkIfLoggedIn(viewLifecycleOwner, gigyaHelper, requireContext()) {
            showPopupDialog(
                    context = requireContext(),
                    title = R.string.report_comment,
                    msg = R.string.report_comment_msg,
                    positiveButtonText = R.string.report,
                    positiveButtonAction = { reportComment() },
                    negativeButtonText = R.string.logout_cancel,
                    icon = R.drawable.ic_error,
            )
        }
    }

    /**
     * The retry action reruns the whole deleteComment flow, including the view model call.
     */
    private fun FragmentOptionsMenuBinding.showFailedSnackbar() {
        showSnackbar(
                closeHandle,
                stringRes = R.string.deleted_comment_failed,
                iconRes = R.drawable.ic_error,
                lifecycleOwner = viewLifecycleOwner,
                action = { deleteComment() },
                actionText = getString(R.string.retry)
        )
    }

    private fun deleteComment() {
        launchCoroutine {
            // This call takes no comment argument, so which comment is deleted is decided inside
            // the view model, not by the local `comment`.
            val result = viewModel.deleteCommentOrReply()
            result.onFailure {
                Timber.e(it)
                binding.showFailedSnackbar()
            }
            result.onSuccess {
                // Uses the parent's anchor and lifecycle owner, since dismiss follows right after.
                showSnackbar(
                        (parentFragment as CommentsFragment).getSnackbarbarAnchor(),
                        stringRes = R.string.deleted_comment,
                        iconRes = R.drawable.ic_delete,
                        lifecycleOwner = requireParentFragment().viewLifecycleOwner
                )
                // Analytics runs only after a successful delete, using the cached comment's
                // conversation id.
                ArsenalAnalytics.trackDeleteCommentForArticle(comment.conversationid!!)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the selection means the menu cannot be reopened without a new selection. If it
        // is, setupUi takes its error branch.
        viewModel.commentToDeleteOrShare = null
    }
}
