/*
 * Builds the preview bar as a vertical LinearLayout at the top of the content view, holding a text
 * line, a row of release buttons and a close button. Each setter stores its value in a field and
 * calls render, which rewrites the text and rebuilds the buttons. The values therefore outlive
 * hide and reappear when show builds the bar again. Taps go back to the presenter as
 * onModeSelected or onClose.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quatato.android.infrastructure.features.sdkmode.SdkMode

/**
 * The preview panel: a bar at the top of the activity in front that shows which release is
 * previewed, the user's tid and the monitor link, with buttons for the release kinds the site has.
 */
internal class PreviewPanel(private val presenter: PreviewPanelPresenter) : PreviewPanelView {

    private var panel: LinearLayout? = null
    private var info: TextView? = null
    private var buttons: LinearLayout? = null
    private var tid = ""
    private var monitorUrl = ""
    private var mode: SdkMode? = null
    private var loading = false
    private var information = PreviewPanelVisibleInformation()
    private var statusBarHeight = 0

    init {
        presenter.attach(this)
    }

    override fun show(activity: Activity) {
        // Only one bar: show does nothing while a bar exists, so moving it to another activity
        // needs hide first.
        if (panel != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        panel = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#F02C2C2C"))
            // The top padding adds the status bar height so the text sits below the status bar:
            // with a height of 24 it is 40.
            setPadding(16, 16 + statusBarHeight, 16, 16)
            info = TextView(activity).apply { setTextColor(Color.WHITE) }
            addView(info)
            buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            addView(buttons)
            addView(Button(activity).apply {
                text = "×"
                setOnClickListener { presenter.onClose() }
            })
        }
        content.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        render()
    }

    override fun hide() {
        panel?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // With these views cleared, render skips the text and buttons until show builds them
        // again.
        panel = null
        info = null
        buttons = null
    }

    override fun destroy() {
        hide()
        presenter.detach()
    }

    override fun setVisibleInformation(previewPanelVisibleInformation: PreviewPanelVisibleInformation) {
        information = previewPanelVisibleInformation
        render()
    }

    override fun showLoading(show: Boolean, activity: Activity) {
        loading = show
        render()
    }

    override fun setTid(tid: String) {
        this.tid = tid
        render()
    }

    override fun setDisplayHeight(height: Int) {}

    override fun setLaunchpadInformation(launchpadName: String, launchpadDate: String) {}

    override fun setLiveInformation(liveName: String, liveDate: String) {}

    override fun setMonitorUrl(urlString: String) {
        monitorUrl = urlString
        render()
    }

    override fun setLogStatus(logEnabled: Boolean) {}

    override fun setMode(sdkMode: SdkMode) {
        mode = sdkMode
        render()
    }

    override fun setStatusBarHeight(height: Int) {
        // Stored for the next show and applied at once to a bar already on screen.
        statusBarHeight = height
        panel?.setPadding(16, 16 + statusBarHeight, 16, 16)
    }

    private fun render() {
        info?.text = buildString {
            // The text reads, for example, "Preview: PREVIEW_LIVE (loading)", followed by the tid
            // and, if set, the monitor URL, each on its own line. A null mode shows "-".
            append("Preview: ").append(mode?.name ?: "-")
            if (loading) append(" (loading)")
            append("\ntid: ").append(tid)
            if (monitorUrl.isNotEmpty()) append("\n").append(monitorUrl)
        }
        val row = buttons ?: return
        // Rebuilt from scratch on each render so the buttons match the current flags: with
        // hasLaunchpad and hasLive true, the row shows Launchpad then Live, each selecting its
        // preview mode.
        row.removeAllViews()
        val context = row.context
        listOf(
            Triple(information.hasInTheWorks, "Works", SdkMode.PREVIEW_WORKS),
            Triple(information.hasLaunchpad, "Launchpad", SdkMode.PREVIEW_LAUNCHPAD),
            Triple(information.hasLive, "Live", SdkMode.PREVIEW_LIVE),
        ).filter { it.first }.forEach { (_, label, target) ->
            row.addView(Button(context).apply {
                text = label
                setOnClickListener { presenter.onModeSelected(target) }
            })
        }
    }
}
