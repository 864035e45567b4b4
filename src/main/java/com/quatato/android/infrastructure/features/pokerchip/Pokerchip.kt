/*
 * Draws the admin chip as a round TextView added to one activity's content view. The activity is
 * held weakly, so the chip does not keep it alive. The presenter drives the chip: setActivity
 * picks the host, setVisible adds or removes the chip, and setLoading and transitionUI set fields
 * that render turns into the label. Those fields survive detaching, so a chip added again shows
 * the current label at once.
 */
package com.quatato.android.infrastructure.features.pokerchip

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import java.lang.ref.WeakReference

/**
 * The floating admin button: a round chip in the corner of the activity in front; "ON" while
 * design time is on, "…" while loading. Tapping it tells the presenter.
 */
internal class Pokerchip(private val presenter: PokerchipPresenter) : PokerchipView {

    private var activity: WeakReference<Activity>? = null
    private var chip: TextView? = null
    private var mode: SdkMode = SdkMode.DESIGN_TIME_OFF
    private var loading = false

    init {
        presenter.attach(this)
    }

    override fun setActivity(activity: Activity) {
        // Compared by identity. Moving to another activity first removes the chip from the old
        // one, and the chip returns only on a later attachToWindow or setVisible(true).
        if (this.activity?.get() !== activity) {
            detachFromWindow()
            this.activity = WeakReference(activity)
        }
    }

    override fun attachToWindow() {
        val current = activity?.get() ?: return
        // One chip at a time: a second attach does nothing while the chip exists.
        if (chip != null) return
        val content = current.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Converts 56 dp to pixels: at density 2.75 the chip is 154 px square.
        val size = (56 * current.resources.displayMetrics.density).toInt()
        chip = TextView(current).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FF2C2C2C"))
            }
            contentDescription = "Quatato admin"
            setOnClickListener { presenter.onPokerchipClicked() }
        }
        content.addView(chip, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
        render()
    }

    override fun detachFromWindow() {
        chip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        chip = null
    }

    override fun destroy() {
        detachFromWindow()
        presenter.detach()
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
        render()
    }

    override fun setVisible(isVisible: Boolean) {
        if (isVisible) attachToWindow() else detachFromWindow()
    }

    override fun transitionUI(to: SdkMode) {
        mode = to
        render()
    }

    private fun render() {
        chip?.text = when {
            loading -> "…"
            mode == SdkMode.DESIGN_TIME_ON -> "ON"
            else -> "OFF"
        }
    }
}
