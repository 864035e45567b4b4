/*
 * Shows the shop screen as Compose content inside a fragment: an embedded WebView for logged-in
 * users, and a sign-in and guest panel for everyone else. ShopUi turns the user row observed from
 * the DAO into a login flag. A LaunchedEffect keyed on that flag picks the shop URL, using
 * getShopUrl with the helper when logged in and getShopUrlNoLogIn otherwise. The WebView built in
 * WebViewForShop is kept in the webview field, which TopBar's back and forward buttons and the
 * login buttons read. onDestroyView destroys that view and clears the field, so those callers find
 * null afterwards.
 */
package com.cylano.official.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.cylano.official.R
import com.cylano.official.data.room_database.ArsenalUserDao
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.global.GlobalState
import com.cylano.official.user_profile.GigyaHelper
import com.cylano.official.util.extensions.getShopUrl
import com.cylano.official.util.extensions.openWebsite
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {

    @Inject
    lateinit var gigyaHelper: GigyaHelper

    @Inject
    lateinit var arsenalDao: ArsenalUserDao

    /**
     * Set by the WebViewForShop factory and cleared in onDestroyView. It stays null while only the
     * logged-out panel has been shown, so every use goes through a safe call.
     */
    var webview: WebView? = null

    override val screenClassForTracking: String
            get() = javaClass.simpleName

    override val screenNameForTracking: String
            get() = "Shop"

    override val swrveScreenName: String
        get() = ArsenalConstants.SwrveEventName.storeHome.value

    /**
     * Built once per fragment instance and reused by the button labels. The font helper at the end
     * of the class builds a fresh FontFamily on each call instead.
     */
    private val boldFont = FontFamily(Font(R.font.northbank_n5))

    private val regularFont = FontFamily(Font(R.font.chapman_text_regular))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view hierarchy is a single ComposeView. Its content is rebuilt when the
        // fragment's view is recreated, and the injected fields are passed into ShopUi as
        // parameters.
        return ComposeView(requireContext()).apply {
            setContent {
                ShopUi(gigyaHelper, arsenalDao)
            }
        }
    }

    /**
     * The WebView is destroyed and the reference nulled before the superclass call. Afterwards the
     * TopBar buttons and the login callbacks see null instead of a destroyed view.
     */
    override fun onDestroyView() {
        webview?.destroy()
        webview = null
        super.onDestroyView()
    }

    /**
     * The logged-out shop address, chosen only by GlobalState.isProductionEnviroment. ShopUi also
     * falls back to it when the user is logged in but the helper parameter is null.
     */
    fun getShopUrlNoLogIn(): String {
        return if (GlobalState.isProductionEnviroment) {
            "https://store.example"
        } else {
            "https://staging-store.example"
        }
    }


    @Composable
    fun ShopUi(helper: GigyaHelper?, dao: ArsenalUserDao?) {

        // The flag is true when the DAO flow emits a non-null user. Until the first emission it
        // uses GlobalState.isUserLoggedIn. With a null dao the chain yields null and the flag is
        // false.
        var isUserLoggedIn = dao?.getUserAsFlow()?.map { it != null }
            ?.collectAsStateWithLifecycle(initialValue = GlobalState.isUserLoggedIn)?.value ?: false

        // The URL starts as an empty string, so on the first composition WebViewForShop shows its
        // spinner and NotLoggedInViews receives an empty URL. This lasts until the effect below
        // assigns a value.
        var shopUrl by remember { mutableStateOf("") }

        // Keyed on the login state, so the shop URL is worked out again each time the user logs in
        // or out.
        LaunchedEffect(isUserLoggedIn) {
            // Both conditions must hold to use the helper. For example, a logged-in state with a
            // null helper still gets the logged-out URL from getShopUrlNoLogIn.
            if (isUserLoggedIn && helper != null) {
                shopUrl = getShopUrl(helper)
            } else {
                shopUrl = getShopUrlNoLogIn()
            }
        }
        // The background colour follows the same flag as the content. It is white behind the
        // WebView and the alternative red behind the logged-out panel, matching that panel's own
        // background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(
                        if (isUserLoggedIn) {
                            R.color.white
                        } else {
                            R.color.primaryRedAlternative
                        }
                    )
                )
        ) {
            // Only one branch is composed at a time. Switching from logged in to logged out
            // removes the AndroidView from the composition, but the webview field keeps its
            // reference until onDestroyView.
            if (isUserLoggedIn) {
                TopBar()
                WebViewForShop(shopUrl)
            } else {
                NotLoggedInViews(shopUrl)
            }
        }
    }

    @Composable
    fun WebViewForShop(url: String?) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The AndroidView factory runs only when the view is first created, so loadUrl uses
            // the URL held at that moment; the update block loads any later URL. Because a blank
            // URL shows the spinner instead, the factory never runs with an empty URL.
            if (!url.isNullOrBlank()) {
                // WebView with reference to update its content
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            webViewClient = WebViewClient() // Handle internal navigation
                            settings.javaScriptEnabled = true // Enable JavaScript if needed
                            settings.domStorageEnabled = true // Enable local storage
                            loadUrl(url) // Load the initial URL
                            this@ShopFragment.webview = this // Store reference for back navigation
                            // The tag records which URL the view last loaded. The update block
                            // compares against it, so a recomposition with the same URL does not
                            // reload the page.
                            tag = url
                        }
                    },
                    update = { view ->
                        if (view.tag != url) {
                            // The tag is set before loading, so the next update with this URL
                            // finds it equal and skips. A new URL from the login-state effect, for
                            // instance, loads exactly once.
                            view.tag = url
                            view.loadUrl(url)
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // Show a loading indicator while the initial URL is being fetched
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(50.dp),
                    color = colorResource(R.color.white)
                )
            }
        }
    }

    @Composable
    fun TopBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.primaryRed)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back only acts when a WebView exists and has history. For example, before any
            // in-page navigation canGoBack is false and the tap does nothing.
            IconButton(onClick = {
                if (webview?.canGoBack() == true) {
                    webview?.goBack()
                }
            }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left_no_ripple),
                    contentDescription = stringResource(R.string.back)
                )
            }

            IconButton(onClick = {
                if (webview?.canGoForward() == true) {
                    webview?.goForward()
                }
            }) {
                // The forward icon reuses the left-arrow drawable and mirrors it with a 180-degree
                // Y rotation, instead of using a separate right-arrow resource.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left_no_ripple),
                    contentDescription = stringResource(R.string.forward),
                    modifier = Modifier.graphicsLayer(
                        rotationY = 180f
                    )
                )
            }

            // The two spacers and the title each take weight 1f, so the width left over after the
            // three icon buttons is split into equal thirds. The title sits in the middle third.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.shop_title),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.weight(1f))

            // Close button
            IconButton(onClick = {
                findNavController().popBackStack()
            }) {
                // The close button pops the navigation back stack, which leaves this screen.
                // onDestroyView then releases the WebView.
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.close_shop),
                    tint = Color.White
                )
            }
        }
    }

    @Preview
    @Composable
    fun PreviewArsenalLoginScreen() {
    }
    @Composable
    fun NotLoggedInViews(url: String) {

        // The scope is tied to this composable's place in the composition. A login still running
        // when the panel leaves the composition is cancelled with it.
        val coroutineScope = rememberCoroutineScope()

        // The modifiers apply in order, so the 20dp padding sits outside the red background. The
        // parent column in ShopUi paints the same colour behind it when logged out.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(20.dp)
                .background(
                    colorResource(R.color.primaryRedAlternative)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(50.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_cannon),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )

            Spacer(Modifier.height(2.dp))

            Text(
                text = stringResource(id = R.string.welcome_to_arsenal_direct),
                color = Color.White,
                fontSize = 44.sp,
                fontFamily = FontFamily(Font(R.font.northbank_n7)),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(50.dp))

            val text =
                stringResource(id = R.string.login_or_register_to_make_the_most_of_your_shopping_experience)

            // The sentence is split at the first "to" and after the first "register", both
            // case-sensitive. For example, "Log in or register to save" becomes a bold "Log in or
            // register " followed by " to save". If neither word occurs, both substring calls
            // return the whole text, and it appears twice.
            val boldText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(text.substringBefore("to"))
                }
                append(text.substringAfter("register"))
            }
            Text(
                text = boldText,
                color = Color.White,
                fontSize = 18.sp,
                fontFamily = regularFont,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.save_on_shopping_experience),
                fontStyle = FontStyle.Italic,
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = regularFont,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The login button runs the suspend login on the remembered scope. It uses the
                // injected gigyaHelper field, not the helper parameter given to ShopUi.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            val loginResult = gigyaHelper.login()
                            if (loginResult.isSuccess) {
                                // This only reloads an existing WebView, and the url here is the
                                // one passed in, which is the logged-out URL. Which layout shows
                                // afterwards still depends on the login flag that ShopUi derives
                                // from the DAO flow.
                                webview?.loadUrl(url)
                            }
                        }
                    },
                    modifier = Modifier.Companion.weight(1f),
                    shape = ShapeDefaults.Small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(R.string.login_shop),
                        color = colorResource(R.color.primaryRedAlternative),
                        fontSize = 18.sp,
                        fontFamily = boldFont,
                        maxLines = 1
                    )
                }

                Spacer(Modifier.width(16.dp))

                // This button's click handler is the same as the login button's. Only its label
                // differs, and that label is a literal rather than a string resource.
                Button(
                    onClick = {
                        coroutineScope.launch {
                            val loginResult = gigyaHelper.login()
                            if (loginResult.isSuccess) {
                                webview?.loadUrl(url)
                            }
                        }
                    },
                    modifier = Modifier.Companion.weight(1f),
                    shape = ShapeDefaults.Small,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White
                    )
                ) {
                    Text(
                        text = "REGISTER",
                        color = colorResource(R.color.primaryRedAlternative),
                        fontSize = 18.sp,
                        fontFamily = boldFont,
                        maxLines = 1
                    )
                }
            }
            Spacer(Modifier.height(16.dp))

            // The font helper builds a new FontFamily on every recomposition, unlike the boldFont
            // and regularFont fields.
            Text(
                text = stringResource(R.string.or_shop_divider),
                color = Color.White,
                fontSize = 32.sp,
                fontFamily = font(R.font.northbank_n7),
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp
                )
            )
            Spacer(Modifier.height(16.dp))


            Text(
                text = stringResource(R.string.browse_products),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = font(R.font.chapman_text_bold),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(16.dp))

            // Guest browsing passes the logged-out URL to the openWebsite extension on the
            // fragment's context. This works even though no WebView is shown in this branch, but
            // the URL may still be the initial empty string if the effect has not run yet.
            OutlinedButton(
                onClick = {
                    requireContext().openWebsite(url)
                },
                shape = ShapeDefaults.Small,
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(R.color.primaryRedAlternative)
                )
            ) {
                Text(
                    stringResource(R.string.continue_as_guest),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = font(R.font.northbank_n5),
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    )
                )
            }
        }
    }

    /**
     * Wraps a single font resource in its own FontFamily. It is used for the few texts whose fonts
     * are not cached in fields.
     */
    private fun font(resource: Int): FontFamily = FontFamily(Font(resource))
}
