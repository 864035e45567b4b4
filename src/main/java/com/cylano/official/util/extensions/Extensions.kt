package com.cylano.official.util.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.cylano.official.R
import com.cylano.official.base.Selectable
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLocation
import com.cylano.official.global.GlobalState
import com.cylano.official.global.onBackend
import com.cylano.official.main.FragmentNavAdapter
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.ButtonTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import timber.log.Timber

fun isAndroid7Dot1Plus(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.N

fun isAtLeastAndroid7(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.M

fun isAtLeastAndroid8(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1

fun isAtLeastAndroid8Dot1(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

fun isAtLeastAndroid9(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1

fun isAtLeastAndroid10(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

fun isAtLeastAndroid11(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

fun isAtLeastAndroid12(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.R

fun isAtLeastAndroid13(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2

fun String?.ifNullOrBlank(alternate: String): String =
    if (this == null || this.isBlank()) alternate else this

fun Fragment.toast(message: String?, longToast: Boolean = true) {
    // Null or empty messages show nothing.
    if (message == null || message.isEmpty()) {
        return
    }

    val duration = if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(context, message, duration).show()
}

fun Activity.createLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView.LayoutManager = LinearLayoutManager(this, orientation, reverseLayout)

fun RecyclerView.createLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) {
    // Assigns the manager to this RecyclerView instead of returning it.
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
}

fun Fragment.createLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView.LayoutManager = LinearLayoutManager(activity, orientation, reverseLayout)

fun Context.createLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): RecyclerView.LayoutManager = LinearLayoutManager(this, orientation, reverseLayout)

fun Context.createGridLayoutManager(
        orientation: Int = RecyclerView.VERTICAL,
        spanCount: Int = 1,
        reverseLayout: Boolean = false,
) = GridLayoutManager(this, spanCount, orientation, reverseLayout)

fun ViewGroup.inflateChild(
    @LayoutRes layoutResource: Int,
    attachToRoot: Boolean = false
): View {
    // With attachToRoot true the parent is returned instead of the new child.
    return LayoutInflater.from(context).inflate(layoutResource, this, attachToRoot)
}

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    frameId: Int,
    fragmentTag: String,
    addToBackStack: Boolean = false,
) {
    // A fragment already registered under this tag is not added again. The tag is also used as the
    // back stack entry name.
    if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
        val transaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag)
        }
        transaction
                .add(
                        frameId,
                        fragment,
                        fragmentTag,
                )
                .commit()
    }
}


fun AppCompatActivity.slideInFragment(
    fragment: Fragment,
    frameId: Int,
    fragmentTag: String,
    addToBackStack: Boolean = false,
) {
    if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_right,
                R.animator.slide_out_right,
                R.animator.slide_out_right,
                R.animator.slide_out_right,

                )
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag)
        }
        transaction
            .add(
                frameId,
                fragment,
                fragmentTag,
            )
            .commit()
    }
}

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

inline fun FragmentManager.inTransactionFadeIn(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().setCustomAnimations(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    ).func().commit()
}

inline fun FragmentManager.inTransactionSlideIn(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().setCustomAnimations(
        R.animator.slide_in_right,
        R.animator.slide_out_right,
        R.animator.slide_out_right,
        R.animator.slide_out_right,
    ).func().commit()
}

fun <T : ViewDataBinding> Activity.inflateBinding(@LayoutRes layoutResourceId: Int): T {
    // Replaces the activity's whole content view with the inflated layout.
    return DataBindingUtil.setContentView<T>(this, layoutResourceId)
}

fun <T : ViewDataBinding> Fragment.inflateBinding(
    @LayoutRes layoutResourceId: Int,
    container: ViewGroup?,
): T {
    // attachToParent is false because the fragment manager attaches the returned root view itself.
    return DataBindingUtil.inflate<T>(layoutInflater, layoutResourceId, container, false)
}

fun Activity.getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * Converts the receiver Date string into a java.util.Date object given the date pattern to use
 * for the conversion, using the default locale and time zone.
 *
 * @receiver the String date
 * @param datePattern to use for the conversion
 *
 * @return a Date for the provided date string, or the epoch if it cannot be parsed
 */
fun String.toDate(datePattern: String): Date {
    return try {
        val format = SimpleDateFormat(datePattern, Locale.getDefault())
        format.timeZone = TimeZone.getDefault()

        format.parse(this)
    } catch (exception: Exception) {
        // Any parse failure, including a pattern that doesn't match, returns the epoch, not null.
        Date(0)
    }
}

fun Long.epochMsToDate(pattern: String? = null): String {
    val dateTime = ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(this),
        ZoneId.systemDefault(),
    )
    return runCatching {
        // Month names are always English. Example: 0L in UTC gives "1 January 1970". An invalid
        // pattern is logged and yields an empty string.
        DateTimeFormatter.ofPattern(pattern ?: "d MMMM yyyy", Locale.ENGLISH).format(dateTime)
    }
            .onFailure {
                Timber.e(it)
            }
            .getOrDefault("")
}

fun String.getSuffixFromDay(): String {
    // Throws NumberFormatException for a non-numeric day. 11 to 13 take "th". Otherwise the last
    // digit decides: "1" gives "st", "22" gives "nd", "03" gives "rd", and "14" gives "th".
    return when (this.toInt()) {
        in 11..13 -> "th"
        else -> {
            when (this.toInt() % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }
}

fun Date.formatToString(): String {
    val dayNumber = SimpleDateFormat("dd", Locale.getDefault()).format(this)
    val daySuffix: String = dayNumber.getSuffixFromDay()
    // The suffix is quoted as literal text in the pattern. For the 3rd of a February Saturday in
    // an English locale this gives "Sat 3rd Feb". The suffix stays English in every locale.
    val timeFormat = "E d'$daySuffix' MMM"
    val format = SimpleDateFormat(timeFormat, Locale.getDefault())
    format.timeZone = TimeZone.getDefault()

    return format.format(this)
}

fun Date.formatToStringWithHour(): String {
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    format.timeZone = TimeZone.getDefault()

    return format.format(this)
}

fun ImageView.loadImage(
    url: String,
    onLoadFailed: (GlideException?) -> Boolean = {
        Timber.w(it, "Error loading image (XXX)")
        false
    },
    onLoadFinished: () -> Unit = {},
) {
    if (url.isEmpty()) {
        return
    }

    if (this.context.isInvalidGlideContext()) {
        return
    }

    Glide.with(this)
            .load(url.getGlideUrl())
            .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            exception: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ) = onLoadFailed.invoke(exception)

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            onLoadFinished.invoke()
                            // Returning false lets Glide still place the resource into the target;
                            // true would mean the caller handled it.
                            return false
                        }
                    },
            )
            .into(this)
}

fun Button.loadImage(
    url: String,
    endIcon: Drawable?,
    density: Float,
    onLoadFailed: (GlideException?) -> Boolean = {
        Timber.w(it, "Error loading share button image")
        false
    },
    onLoadFinished: () -> Unit = {},
) {
    if (url.isEmpty()) {
        return
    }

    if (this.context.isInvalidGlideContext()) {
        return
    }

    Glide.with(this)
        .load(url.getGlideUrl())
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ) = onLoadFailed.invoke(exception)

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    onLoadFinished.invoke()
                    return false
                }
            },
        )
        .into(ButtonTarget(this, endIcon, density))
}

fun ImageView.loadImageAndScale(url: String, placeholderResId: Int? = null) {
    if (this.context.isInvalidGlideContext()) {
        return
    }

    val requestManager = Glide.with(this)
    // An empty URL shows the error placeholder instead of loading.
    if (url.isEmpty()) {
        requestManager.load(R.drawable.error_placeholder_image).into(this)
    } else {
        val requestOptions =
            placeholderResId?.let {
                // With a placeholder given, the image is fitted inside a square override of the
                // view's current width and no error drawable is set. Without one, it is
                // centre-cropped with the shared error placeholder.
                RequestOptions.centerInsideTransform().placeholder(it).override(this.width)
            }
            ?: RequestOptions()
                .placeholder(R.drawable.error_placeholder_image)
                .centerCrop()
                .error(R.drawable.error_placeholder_image)

        requestManager.load(url.getGlideUrl()).apply(requestOptions).into(this)
    }
}

private fun Context?.isInvalidGlideContext(): Boolean =
    this == null ||
            (this is Activity &&
            (isFinishing || isDestroyed))

private fun RequestManager.syncWithLifecycleOwner(view: View): RequestManager =
    apply {
        // Forwards the view tree's lifecycle to this request manager and detaches itself on
        // destroy. A view with no lifecycle owner in its tree gets no observer.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                this@syncWithLifecycleOwner.onStart()
            }

            override fun onStop(owner: LifecycleOwner) {
                this@syncWithLifecycleOwner.onStop()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@syncWithLifecycleOwner.onDestroy()
                owner.lifecycle.removeObserver(this)
            }
        }
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

fun <T> LifecycleOwner.getFlow(flow: Flow<T>, block: (T) -> Unit) {
    flow.asLiveData().observe(this) { block(it) }
}

/**
 * A blank URL is wrapped without headers. Otherwise the request carries a Basic Authorization
 * header. The address follows backend.url as the API clients' do (onBackend).
 */
private fun String.getGlideUrl(): GlideUrl = if ("Basic <BASIC_AUTH_PLACEHOLDER>".isBlank() || this.isBlank()) {
    GlideUrl(this)
} else {
    GlideUrl(
        this.toHttpUrlOrNull()?.onBackend()?.toString() ?: this,
        LazyHeaders.Builder()
            .addHeader("Authorization", "Basic <BASIC_AUTH_PLACEHOLDER>")
            .build(),
    )
}

fun TextView.setDrawable(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        start,
        top,
        end,
        bottom,
    )
}

fun TextView.setDrawable(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
    tint: Int? = null,
) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        start,
        top,
        end,
        bottom,
    )

    // The tint is a colour resource id, applied to all four compound drawables.
    tint?.run {
        setCompoundDrawableTintList(ContextCompat.getColorStateList(context, tint))
    }
}

/**
 * Used to create highlighted word in the TextView string
 * supports single/multiple words using SpannableString.setSpan
 *
 * @param containingString is the id of the String resource value containing the span text
 * @param span                           is the id of the String Resource value to highlight
 * @param callback                     lambda function to be executed when the end-user click
 *                                     on the highlighted word
 * @param highlightColour              colour for the highlighted word
 */
fun TextView.buildSpannableString(
    containingString: Int,
    span: Int,
    callback: (() -> Unit)? = null,
    highlightColour: Int = getColour(R.color.primaryRed),
) {
    val containingText = resources.getString(containingString)
    val spanText = resources.getString(span)

    // Only the first occurrence of the span text is highlighted. If it isn't found, the text view
    // is left unchanged.
    val startIndex = containingText.indexOf(spanText)
    val endIndex = startIndex + spanText.length

    val spannable = SpannableString(containingText)
    if (startIndex >= 0 && endIndex <= containingText.length) {
        spannable.setSpan(
                ForegroundColorSpan(highlightColour), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (callback != null) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        callback()
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // A ClickableSpan only receives clicks when the TextView uses LinkMovementMethod.
        movementMethod = LinkMovementMethod.getInstance()
        text = SpannableString(spannable)
    }
}

/**
 * used to set different style character/word in a single text string
 *
 * @param containingString       is containing text resource value
 * @param span                                      is the portion of the text that requires StyleSpan
 * @param spanStyle                              is the style(e.g. bold, italics, etc. ) to apply to the span
 */
fun TextView.setSpanStyle(
    containingString: Int,
    span: Int,
    spanStyle: StyleSpan,
) {
    val containingText = resources.getString(containingString)
    val spanText = resources.getString(span)

    val startIndex = containingText.indexOf(spanText)
    val endIndex = startIndex + spanText.length

    val spannable = SpannableString(containingText)
    if (startIndex >= 0 && endIndex <= containingText.length) {
        spannable.setSpan(spanStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = SpannableString(spannable)
    }
}

/**
 * fun View.onFocusChanged returns View.OnFocusChangeListener. Please make sure to continually
 * assign and implement the returned results otherwise the listener would be garbage collected
 *
 * e.g.:
 *      editText.onFocusChanged(viewLifecycleOwner)
 *                    { _, hasFocus ->
 *                      // do something
 *                    }
 *
 * @param lifecycleOwner is used to host the listener by the owner, to ensure it gets cleaned up
 * automatically
 * @param action            is a lambda invoked with the view and whether it has focus, removing
 *  the need to remember to remove/clean up
 */
fun View.onFocusChanged(lifecycleOwner: LifecycleOwner, action: (View, Boolean) -> Unit) =
    View.OnFocusChangeListener { view, hasFocus ->
        action(view, hasFocus)
    }.also {
        lifecycleOwner.setupListener(
            onStart = {
                onFocusChangeListener = it
            },
            onStop = {
                onFocusChangeListener = null
            },
            tag = "onFocusChanged",
        )
    }

/**
 * Used to set different style character/word in a single text string
 *
 * @param startIndex is the start of a portion of the text that requires specific styling
 * @param endIndex is the end of a portion of the text that requires specific styling
 * @param spanStyle is the style(e.g. bold, italics, etc. ) to apply to the span
 */
fun TextView.setColourSpan(
            startIndex: Int,
            endIndex: Int,
            spanStyle: ForegroundColorSpan,
    ) {
    val spannable = SpannableString(text)
    // Indices refer to the current text. An endIndex past its length leaves the text unchanged.
    if (startIndex >= 0 && endIndex <= text.length) {
        spannable.setSpan(spanStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = SpannableString(spannable)
    }
}

/**
 * fun EditText.hideKeyboard is used to programmatically hide the keyboard by triggering the
 * IME "done" action.
 */
fun EditText.hideKeyboard() {
    // Fires the DONE action as if the user pressed it. Any editor action listener on the field
    // also receives IME_ACTION_DONE.
    this.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

/**
 * fun EditText.onTextChanged returns TextWatcher. Please make sure to continually assign
 * and implement the returned results otherwise the watcher would be garbage collected
 *
 * e.g.:   var watcher: TextWatcher? = null
 *
 *              watcher = editText.onTextChanged(viewLifecycleOwner) { text ->
 *                // do something
 *              }
 *
 * @param lifecycleOwner is used to host the watcher by the owner, to ensure it gets cleaned up
 * automatically
 * @param action            is a lambda invoked with the current text, removing
 *      the need to remember to remove/clean up
 */
fun EditText.onTextChanged(
    lifecycleOwner: LifecycleOwner,
    action: (String) -> Unit,
) = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        action(text?.toString() ?: "")
    }
}.also {
    // The watcher is added immediately and also handed to setupListener with its add and remove
    // steps.
    addTextChangedListener(it)
    lifecycleOwner.setupListener(
        onStart = {
            removeTextChangedListener(it)
            addTextChangedListener(it)
        },
        onStop = {
            removeTextChangedListener(it)
        },
        tag = "onTextChanged",
    )
}

/**
 * fun View.onTouched returns View.OnTouchListener. Please make sure to continually assign
 * and implement the returned results otherwise the listener would be garbage collected
 *
 * e.g.:        helperEditView.onTouched(lifecycleOwner = this@SetStartingWeightFragment) { view, motionEvent ->
 *                // do something
 *              }
 *
 * @param lifecycleOwner is owner of the function and where it should be added to. This ensures
 * it gets cleaned up automatically
 * @param action            is a lambda invoked with the view and the motion event
 */
fun View.onTouched(lifecycleOwner: LifecycleOwner, action: (View, MotionEvent) -> Boolean) =
    View.OnTouchListener { view, motionEvent ->
        action(view, motionEvent)

        // because we are not consuming the motion event we return false
        false
    }.also {
        lifecycleOwner.setupListener(
            onStart = {
                setOnTouchListener(it)
            },
            onStop = {
                setOnTouchListener(null)
            },
            tag = "onTouched",
        )
    }

/**
 * fun EditText.onTextChangedDebounced is a function that can be called when a text
 * input should be debounced (slowed down).
 *
 * e.g.:        editText.onTextChangedDebounced(500, viewLifecycleOwner) {
 *                  // do something
 *              }
 *
 * @param debounceMs is the time to wait before the text input is used
 * @param lifecycleOwner is owner of the function and where it should be added to. This ensures it
 * gets cleaned up automatically
 * @param textInput action to run when the text is to be used
 */
fun EditText.onTextChangedDebounced(
    debounceMs: Long,
    lifecycleOwner: LifecycleOwner,
    textInput: (String) -> Unit,
) {
    try {
        var debounceJob: Job? = null
        var latestText = ""
        // Only one delayed job exists at a time. Text changes that arrive while it is waiting
        // don't start another job. The job clears itself after calling textInput, so the next
        // change starts a fresh delay.
        this.onTextChanged(lifecycleOwner) {
            latestText = it
            // launch and only start a new delay if the job is not running
            if (debounceJob == null) {
                // Main.immediate runs the start of the job without a dispatch hop when already on
                // the main thread. The job belongs to the owner's lifecycleScope, so a pending
                // delay is cancelled when that owner is destroyed.
                debounceJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    delay(debounceMs)
                    textInput(latestText)
                    debounceJob = null
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Error in onTextChangedDebounced")
    }
}

/**
 * function recyclerview.hideKeyboardOnScroll is an extension for the view.hideKeyboard function,
 * which adds a ScrollListener to RecyclerView that would call a function to close the Softkeyboard
 * when the scroll state changes
 * @param optionalAction is another function to run when the keyboard is hidden
 */
fun RecyclerView.hideKeyboardOnScroll(
    lifecycleOwner: LifecycleOwner,
    optionalAction: (() -> Unit)? = null,
) {
    addScrollListeners(
        lifecycleOwner = lifecycleOwner,
        onScrollStateChanged = { recyclerView: RecyclerView, i: Int ->
            hideKeyboard()
            this.run {
                optionalAction?.invoke()
            }
        },
        onScrolled = { _, _, _ -> },
    )
}

/**
 * fun RecyclerView.addScrollListeners returns OnScrollListener. Please make sure to continually
 * assign and implement the returned results, otherwise the listener would be garbage collected
 *
 * e.g.:         var expandableProductRecyclerViewListener: RecyclerView.OnScrollListener =
 *                     recyclerView.addScrollListeners(
 *                         lifecycleOwner = viewLifecycleOwner,
 *                         onScrollStateChanged =
 *                             { recyclerView: RecyclerView, newState: Int ->
 *                             // do something
 *                         },
 *
 * @param lifecycleOwner is used to host the listener by the owner, to ensure it gets cleaned up
 * automatically
 * @param onScrollStateChanged is a lambda function to begin adding an Action to run when the
 * Recyclerview scroll State has changed
 * @param onScrolled is a lambda function to begin adding an Action to run when the
 * Recyclerview is being scrolled
 */
fun RecyclerView.addScrollListeners(
    lifecycleOwner: LifecycleOwner,
    onScrollStateChanged: (RecyclerView, Int) -> Unit,
    onScrolled: (RecyclerView, dx: Int, dy: Int) -> Unit,
) = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        onScrollStateChanged.invoke(recyclerView, newState)
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        onScrolled.invoke(recyclerView, dx, dy)
    }
}.also { listener ->
    lifecycleOwner.setupListener(
        onStart = {
            addOnScrollListener(listener)
        },
        onStop = {
            removeOnScrollListener(listener)
        },
        tag = "addScrollListeners",
    )
}

/**
 * fun TextView.onEditorAction returns TextView.OnEditorActionListener. Please make sure to
 * continually assign and implement the returned results, otherwise the listener would be garbage
 * collected
 *
 * e.g.:          passwordTf.onEditorAction(viewLifecycleOwner) { _, actionId, _ ->
 *                    when (actionId) {
 *                        EditorInfo.IME_ACTION_DONE -> {
 *                            // do something
 *                            return@onEditorAction true
 *                       }
 *                   }
 *                   false
 *              }
 *
 * @param lifecycleOwner is used to host the listener by the owner, to ensure it gets cleaned up
 * automatically
 * @param action            is a lambda invoked for each editor action, removing
 * the need to remember to remove/clean up
 */
@Suppress("USELESS_CAST")
fun TextView.onEditorAction(
        lifecycleOwner: LifecycleOwner,
        action: (TextView, Int, KeyEvent?) -> Boolean
) = TextView.OnEditorActionListener { view, actionId, event ->
    action(view, actionId, event)
}.also {
    lifecycleOwner.setupListener(
            onStart = {
                setOnEditorActionListener(it as? TextView.OnEditorActionListener)
            },
            onStop = {
                setOnEditorActionListener(null)
            },
            tag = "onEditorAction",
    )
}

fun <T> List<T>.second(): T {
    // Throws NoSuchElementException for lists with fewer than two items.
    if (size < 2) throw NoSuchElementException("No second item.")
    return get(1)
}

fun <T> List<T>.secondOrNull(): T? {
    return if (size < 2) null else get(1)
}

/**
 * simple email validation
 * @return Boolean if the passed string is a valid email
 */
fun String.isValidEmail(): Boolean {
    // matches() requires the whole string to be an address, not just contain one.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Converts pixel units to dp
 */
val Int.dp: Int
    get() {
        val density = Resources.getSystem().displayMetrics.density
        // Uses the system display metrics, not a context's, and truncates. At density 2.75, 100 px
        // gives 36.
        return (this / density).toInt()
    }

/**
 * Converts dp to pixel units
 */
val Int.px: Int
    get() {
        val density = Resources.getSystem().displayMetrics.density
        // Truncates. At density 2.75, 10 gives 27.
        return (this * density).toInt()
    }

/**
 * Opens the given url in the Google Play Store app
 *
 * @param urlToOpen Url to open
 * @return Result<Unit> a catching result of the action
 */
fun Context.openPlayStore(urlToOpen: String): Result<Unit> {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(urlToOpen)
    // Restricts the intent to the Play Store app. If that app is missing, startActivity throws, a
    // message is shown, and the failure is returned.
    intent.setPackage("com.android.vending")

    return runCatching { startActivity(intent) }
            .onFailure { e ->
                Timber.e(e, "Error opening page on Google Play. Url: $urlToOpen")
                toast(getString(R.string.error_opening_google_play_try_manually))
            }
}




fun ViewPager?.notifyCurrentSelectableItem() {
    if (this == null) {
        return
    }

    val pagerAdapter = this.adapter
    if (pagerAdapter is FragmentNavAdapter) {
        val currentFragment = pagerAdapter.getItem(this.currentItem)
        if (currentFragment is Selectable) {
            // If the page is already resumed it is notified at once. Otherwise a one-shot observer
            // waits for RESUMED, calls onSelected once, then removes itself.
            if (currentFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                currentFragment.onSelected()
            } else {
                currentFragment.lifecycle.addObserver(
                    object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (currentFragment.lifecycle.currentState.isAtLeast(
                                    Lifecycle.State.RESUMED
                                )
                            ) {
                                currentFragment.onSelected()
                                currentFragment.lifecycle.removeObserver(this)
                            }
                        }
                    })
            }
        }
    }

}

fun Resources.prepareVsTitle(fixture: Match): String {
    val isHomeMatch = fixture.location == MatchLocation.HOME
    val arsenalTeam = getString(R.string.arsenal)
    // Arsenal is the home side only for HOME. Any other location lists the opposition first.
    val homeTeam = if (isHomeMatch) arsenalTeam else fixture.oppositionTeamName
    val awayTeam = if (isHomeMatch) fixture.oppositionTeamName else arsenalTeam
    return getString(R.string.live_match_title, homeTeam, awayTeam)

}

fun Float.map(
        inStart: Float = 0f,
        inEnd: Float = 1f,
        upperBound: Float = 0f,
        lowerBound: Float = 1f
): Float {
    // upperBound must be the smaller target value despite its name. Passing it larger throws, as
    // does an inverted input range.
    if (inStart > inEnd || upperBound > lowerBound) {
        throw IllegalArgumentException("Range is inverted")
    }
    // Maps the receiver linearly from inStart..inEnd onto upperBound..lowerBound, then clamps the
    // result. Example: 50f.map(0f, 200f, 0f, 1f) = 0.25. Equal inStart and inEnd divide by zero.
    val scale: Float = (lowerBound - upperBound) * ((this - inStart) / (inEnd - inStart))
    val finalValue: Float = upperBound + scale
    return minOf(maxOf(finalValue, upperBound), lowerBound)
}

/**
 * Appends the specified text to this builder and colors it
 * @param text Text to color
 * @param startIndex Index to start the color span
 * @param color color to color the text
  */
fun SpannableStringBuilder.setColoredText(text: String, startIndex: Int, color: Int) =
        append(text)
                .setSpan(ForegroundColorSpan(color), startIndex, text.length + startIndex, 0)

/**
 * Get the value for a given float dimension resource.
 *
 * @param dimenRes The identifier for the desired resource (e.g., a dimension).
 *
 * @return An outTypedValue float resource value that matches the resource type.
 *
 * @see .getValue
 */
fun Resources.getFloat(dimenRes: Int) = TypedValue()
        .also { getValue(dimenRes, it, true) }
        .float

fun View.setHorizontalBias(bias: Float) {
    // Throws ClassCastException unless the view sits in a ConstraintLayout. Reassigning the params
    // makes the change take effect.
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.horizontalBias = bias
    this.layoutParams = params
}

fun View.setLayoutParamsWidth(width: Int) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.width = width
    this.layoutParams = params
}

/**
 * Runs a given piece of code if the view is in at least the started state.
 *
 * Checks are done via the fragment's view LifeCycle
 */
fun Fragment.runIfStarted(action: () -> Unit) {
    // Delivery is tied to the fragment's own lifecycle, so nothing arrives before the fragment
    // itself is started.
    viewLifecycleOwnerLiveData.observe(this) {
        // The check runs only when a view lifecycle owner is delivered. A null or not-yet-started
        // view lifecycle is skipped, not retried later. Each new view can run the action again.
        if (it?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            action()
        }
    }
}

fun Activity.runIfNotDestroyed(block: () -> Unit) {
    if (!isDestroyed) {
        try {
            // Exceptions from block are logged without their stack trace and not rethrown.
            block()
        } catch (e: Exception) {
            Timber.e("Error running code in activity ($this) casting callback")
        }
    }
}

fun <F, S> Pair<F?, S?>.runIfValuesNonNull(block: (F, S) -> Unit) {
    if (first != null && second != null) {
        // The unchecked casts hold because both values were just checked non-null.
        block(first as F, second as S)
    }
}

fun <F, S, T> Triple<F?, S?, T?>.runIfValuesNonNull(block: (F, S, T) -> Unit) {
    if (first != null && second != null && third != null) {
        block(first as F, second as S, third as T)
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    // No active network counts as unavailable.
    return context.connectivityManager.activeNetworkInfo?.isConnected ?: false
}

fun <T> LiveData<T>.startWith(startingValue: T): LiveData<T> {
    val result = MediatorLiveData<T>()

    @Suppress("SwallowedException") var startingData: LiveData<T>? = MutableLiveData(startingValue)

    // The upstream source is registered before the starting value. When it already holds a value
    // and emits on activation, that value replaces the placeholder and the starting source is
    // removed.
    result.addSource(this) { value ->
        startingData?.let { result.removeSource(it) }
        startingData = null
        result.value = value
    }

    // Whichever source emits first wins. A value from the upstream detaches the starting source so
    // it can't overwrite newer data. The starting value detaches itself after one delivery, so
    // this lambda runs at most once.
    result.addSource(startingData!!) { value ->
        result.value = value
        result.removeSource(startingData!!)
        startingData = null
    }

    return result
}

fun View.hideKeyboard(): Boolean {
    return context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard(): Boolean {
    return context.inputMethodManager.showSoftInput(this, 0)
}

fun EditText.clearFocusAndHideKeyboard() {
    context.inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
    // Also empties the field, not just focus and keyboard.
    text.clear()
}

fun showPopupDialog(
        context: Context,
    title: Int,
        msg: Int? = null,
        optionalMsgParam: String? = null,
        positiveButtonText: Int = R.string.profile_ok_button,
        negativeButtonText: Int? = null,
        positiveButtonAction: (() -> Unit)? = null,
        negativeButtonAction: (() -> Unit)? = null,
        showNegativeButton: Boolean = true,
        text: String? = null,
        icon: Int? = null

): AlertDialog {
    val builder = MaterialAlertDialogBuilder(context)
    builder.setTitle(context.getString(title))
    // msg without optionalMsgParam is used as is. msg with a param is formatted only when text is
    // null. In every other case text is shown, which may be null.
    val displayText: String? = if (optionalMsgParam == null && msg != null) {
        context.getString(msg)
    } else if (text == null && msg != null) context.getString(
        msg,
        optionalMsgParam
    ) else text

    builder.setMessage(displayText)
    icon?.let { builder.setIcon(icon) }


    builder.setPositiveButton(context.getString(positiveButtonText)) { _, _ ->
        positiveButtonAction?.invoke()
    }

    negativeButtonText?.let {
        builder.setNegativeButton(context.getString(negativeButtonText)) { _, _ ->
            negativeButtonAction?.invoke()
        }
    }

    // show() must come before getButton. An AlertDialog's buttons are only created once the dialog
    // is shown, and before that getButton returns null.
    val alert = builder.create()
    alert.show()
    // Touching outside no longer closes the dialog, but the back key still cancels it.
    alert.setCanceledOnTouchOutside(false)
    val pButton: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
    val nButton: Button = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
    pButton.setTextColor(context.getColorCompat(R.color.white))
    nButton.visibility = if (showNegativeButton) View.VISIBLE else View.GONE

    return alert
}

fun getRandomColor(): Int {
    // Each channel is drawn from 30..200 inclusive, which keeps colours away from pure black and
    // white.
    return Color.rgb((30..200).random(), (30..200).random(), (30..200).random())
}

/**
 * Formats epoch seconds as "d MMM yyyy" in the system time zone
 * @return the formatted date, or null if the receiver is null
 */
fun Long?.formatEpochSeconds() : String? {
    return this?.let {
        ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(this),
                ZoneId.systemDefault()
        ).format(DateTimeFormatter.ofPattern("d MMM yyyy"))
    }
}

/**
 * Show snackbar extension message. If errorMessage is given, it is formatted into the message.
 * Supply a formatting string if using a String as field to format such as, '%d'.
 *
 * @param anchorView View to anchor snackbar to.
 * @param stringRes String resource or null if passing any string exclusively
 * @param errorMessage Error message string if passing backend exception
 * @param iconRes Icon resource
 * @param iconTint Icon tint colour resource
 * @param optStringMsg Optional string
 * @param string Optional defined string
 * @param action Action
 * @return the Snackbar, or null if it could not be created
 */
@Suppress("LongParameterList")
fun showSnackbar(
    anchorView: View,
    stringRes: Int? = null,
    errorMessage: String? = null,
    @DrawableRes iconRes: Int,
    optStringMsg: String = "",
    @SuppressLint("SupportAnnotationUsage")
    @BaseTransientBottomBar.AnimationMode animType: Int = BaseTransientBottomBar.ANIMATION_MODE_SLIDE,
    iconTintTheme: Int? = null,
    iconTint: Int = R.color.primaryRed,
    duration: Int = 3500,
    actionText: String = "",
    lifecycleOwner: LifecycleOwner,
    delayMs: Long = 200,
    string: String? = null,
    action: ((View) -> Unit)? = null,
    dismissedCallback: (() -> Unit)? = null,
    showIcon: Boolean = true,
): Snackbar? {
    // Snackbars are only built on the main thread. Any other caller gets null and nothing is
    // shown.
    if (!Looper.getMainLooper().isCurrentThread) {
        return null
    }
    var snackBar: Snackbar? = null
    try {
        val context = anchorView.rootView.context
        val resources = anchorView.rootView.context.resources
        // An explicit string takes priority over stringRes. With neither supplied, the function
        // returns null without showing anything.
        val messageString = when {
            string != null -> string
            stringRes != null -> resources.getString(stringRes, optStringMsg)
            else -> return null
        }
        // errorMessage is formatted into the message, so the message must carry a matching
        // placeholder such as %s. Example: "Failed: %s" with "timeout" gives "Failed: timeout".
        val message = if (errorMessage != null) String.format(messageString, errorMessage) else messageString
        val dismissCallback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissedCallback?.invoke()
            }
        }

        val snackbar = Snackbar.make(anchorView, message, duration)
            .setAnchorView(anchorView)
            .setAnimationMode(animType)
            .apply {
                // Tapping anywhere on the bar dismisses it.
                view.setOnClickListener {
                    dismiss()
                }
                if (showIcon) setIcon(context, iconRes, iconTintTheme, iconTint)
                // An empty actionText leaves the Snackbar with no visible action button. With no
                // action supplied, pressing the button only dismisses.
                setAction(actionText) {
                    if (action == null) {
                        dismiss()
                    } else {
                        action.invoke(anchorView)
                        dismiss()
                    }
                }
                addCallback(dismissCallback)
            }
        // The snackbar is built now but shown only after delayMs. The returned Snackbar may not
        // yet be visible when this function returns.
        lifecycleOwner.delayOnMainThread(delayMs) {
            snackbar.show()
            val snackbarLifecycleObserver = object : DefaultLifecycleObserver {
                // The dismiss callback is removed before dismissing. A dismissal caused by the
                // owner stopping therefore never reaches dismissedCallback; only user or timeout
                // dismissals do.
                override fun onStop(owner: LifecycleOwner) {
                    snackbar.removeCallback(dismissCallback)
                    snackbar.dismiss()
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
            lifecycleOwner.lifecycle.addObserver(snackbarLifecycleObserver)
        }
        snackBar = snackbar
    } catch (e: Exception) {
        Timber.e(e, "Error showing snackbar")
        anchorView.rootView.context.toast(string)
    }
    return snackBar
}

fun Snackbar.setIcon(context: Context, drawable: Int, themeColor: Int?, colorTint: Int) : Snackbar {
    val icon = ContextCompat.getDrawable(context, drawable)
    val snackIconSize = context.resources.getDimensionPixelOffset(R.dimen.snackbar_icon_size)

    // tint icon
    icon?.let {
        icon.setTint(context.getColorCompat(colorTint))
        // SRC_IN keeps the icon's shape and replaces its colours with the tint.
        icon.setTintMode(PorterDuff.Mode.SRC_IN)
        // setCompoundDrawables uses the drawable's own bounds. Without these explicit bounds the
        // icon would be drawn at zero size.
        icon.setBounds(0, 0, snackIconSize, snackIconSize)
    }

    //Get snackbar text, set icon to it, set padding between icon and text
    view.findViewById<TextView>(R.id.snackbar_text).apply {
        setCompoundDrawables(icon, null, null, null)
        compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.default_item_margin)
    }

    return this
}

suspend fun getShopUrl(gigyaHelper: GigyaHelper): String {


    var idToken: String? = gigyaHelper.getjwt(
        GlobalState.arsenalUser?.userId.orEmpty(),
        "loginProvider, data.membership_type, data.membership_tier, data.secondary_email, data.staff_member, UID",
    ).getOrNull()?.idToken


    // A failed or missing token still produces a URL with an empty jwt parameter.
    idToken = idToken.orEmpty()

    val shopUrl =
        "https://storefront-staging.example?jwt=${idToken}&utm_source=clubapp&utm_medium=appmenubar_Android&utm_campaign=ClubOnlineShopping"

    val prodShopUrl =
        "https://shop.example?jwt=${idToken}&utm_source=clubapp&utm_medium=appmenubar_Android&utm_campaign=ClubOnlineShopping"
    return if (GlobalState.isProductionEnviroment) prodShopUrl else shopUrl
}


fun <T> Fragment.observeFlow(flow: Flow<T>, action: (T) ->  Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED. It ends with the view's lifecycle.
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                    action(it)
                }
            }
}

fun <T> Fragment.observeFlowOnCreated(flow: Flow<T>, action: (T) ->  Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // CREATED keeps collecting while the view is stopped and ends only when the view is
        // destroyed.
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect {
                action(it)
            }
    }
}

fun Fragment.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job? {
    // Returns null when the fragment has no view. The block is skipped if the scope is already
    // cancelled at launch.
    return viewScope?.launch {
            if (isActive) {
                block()
            }
        }

}

val Fragment.viewScope: LifecycleCoroutineScope?
        get() = runCatching { viewLifecycleOwner.lifecycleScope }.onFailure {
    Timber.e(it)
        }.getOrNull()


fun <T> AppCompatActivity.collectFlow(
    flow: Flow<T>,
    action: (T) -> Unit
) {
    flow.asLiveData().observe(this) { action(it) }
}

/**
 * Hide the system bars and go fullscreen; they reappear transiently on swipe.
 * @param view view used to create the WindowInsetsControllerCompat
 */
fun Activity.hideSystemUi(view: View) {
    // Lets content draw behind the system bars, so insets must be handled by the layout.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, view).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

inline fun <T> MutableList<T>.replace(
    newValue: T?,
    block: (T) -> Boolean
) {
    // A null newValue leaves the list untouched.
    newValue?.let {
        // first(block) throws NoSuchElementException when nothing matches. indexOf then finds the
        // first element equal to the match, and the replacement is put at that position.
        val index = indexOf(first(block))
        removeAt(index)
        add(index, newValue)
    }
}

/** converts this dp value to pixels for the given context, rounding up */
fun Int.dp(context: Context) = ceil(this * context.resources.displayMetrics.density).toInt()

/** @return [this] or 0 if its `null` */
fun Long?.orZero() = this ?: 0L
/** @return [this] or 0 if its `null` */
fun Int?.orZero() = this ?: 0

@Suppress("NOTHING_TO_INLINE")
@OptIn(ExperimentalSerializationApi::class)
inline fun <reified A, reified B> String.asMap(): Map<A, B> = this
    .takeIf { it.isNotEmpty() }
    ?.let {
        // A malformed payload, or one whose keys or values don't fit A and B, yields an empty map
        // instead of throwing.
        runCatching {
            Json.decodeFromString(
                MapSerializer(
                    Json.serializersModule.serializer<A>(),
                    Json.serializersModule.serializer<B>(),
                ),
                it,
            )
        }.getOrDefault(mutableMapOf())
    }
    ?: mutableMapOf()


fun checkIfLoggedIn(
    lifecycleOwner: LifecycleOwner,
    gigyaHelper: GigyaHelper,
    context: Context,
    block: () -> Unit
) {
    // While an account sync is running, block is never run. A dialog is shown instead and
    // dismissed when the owner stops.
    if (GlobalState.isSyncingAccount.value) {
        val message = context.getString(R.string.wait_for_sync)

        val syncingAccountDialog = showPopupDialog(
            context = context,
            title = R.string.syncing_account, positiveButtonText = R.string.button_ok,
            positiveButtonAction = {}, showNegativeButton = false,
            text = message, icon = R.drawable.ic_error
        )
        val s = object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                syncingAccountDialog.dismiss()
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        }
        lifecycleOwner.lifecycle.addObserver(s)
    }
    else if (GlobalState.isUserLoggedIn) {
        block()
    } else {
        // The login runs in the owner's lifecycleScope, so it is cancelled if the owner is
        // destroyed first. block runs only on a successful login. A failure shows a dialog only in
        // debug builds.
        lifecycleOwner.lifecycleScope.launch {
            val response =  gigyaHelper.login()
            if (response.isSuccess) block()
            response.exceptionOrNull()?.run {
                if (GlobalState.isDebug) {
                    showPopupDialog(
                        title = R.string.debug_error_msg,
                        msg = R.string.debug_error_msg,
                        optionalMsgParam = message,
                        positiveButtonText = R.string.crash_close_app,
                        negativeButtonText = R.string.crash_close_app,
                        context = context
                    )
                }
            }
        }
    }

}
