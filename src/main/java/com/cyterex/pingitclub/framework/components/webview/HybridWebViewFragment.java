/*
 * Hosts the hybrid web screen as the contract's view. onCreateView inflates the layout, starts
 * keyboard tracking and builds a HybridWebViewPresenter from the feature URL argument. mPresenter
 * is assigned only in setPresenter, which also starts it. Navigations reach the presenter through
 * handleUrlLoading, and the presenter calls back into the fragment to show spinners and dialogs,
 * clear cache or inject scripts. Activity results are reduced per request code to one string extra
 * before they reach the presenter. One Handler carries the PIN expiry timer and is cleared on
 * cancel and on destroy.
 */
package com.cyterex.pingitclub.framework.components.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.ProgressBar;

import com.cyterex.pingitclub.R;
import com.cyterex.pingitclub.framework.components.activity.BaseActivity;
import com.cyterex.pingitclub.framework.components.fragment.BaseFragment;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.pinview.data.PINViewRepo;
import com.cyterex.pingitclub.framework.screens.pinview.listener.DDAWarningDialogListener;
import com.cyterex.pingitclub.framework.util.AccessibilityUtils;
import com.cyterex.pingitclub.framework.util.AppConstants;
import com.cyterex.pingitclub.framework.util.HybridToNativeLinkHelper;
import com.cyterex.pingitclub.framework.util.SDKLog;

/**
 * This View fragment handle the hybrid web pages. using this class to load the urls.
 */
public class HybridWebViewFragment extends BaseFragment
        implements HybridWebViewContract.View, HybridWebViewClient.HybridWebViewClientInteractionListener, BackableFragment {

    private static final String TAG = HybridWebViewFragment.class.getSimpleName();
    /**
     * Argument key that newInstance writes the feature URL under and onCreateView reads it back
     * from.
     */
    private static final String FEATURE_URL_TO_BE_LAUNCH = "feature_url";

    private WebViewFragmentInteractionListener mListener;
    private SecureWebView mWebView;
    private HybridWebViewContract.Presenter mPresenter;
    private ProgressBar mProgressBar;

    private ViewGroup mRootLayout;
    /**
     * Baseline height gap between the root view and the root layout, captured on the first layout
     * pass; -1 means it is not yet captured.
     */
    private int mHeightDifferenceOnWindowDisplayFrame = -1;
    private boolean mIsKeyboardListenerAttached = false;

    /**
     * Bound to the looper of the thread that constructs the fragment; it holds only the PIN expiry
     * callback, so clearing all of its messages cancels just that timer.
     */
    private final Handler handler = new Handler();

    public static HybridWebViewFragment newInstance(String feature_url) {
        HybridWebViewFragment fragment = new HybridWebViewFragment();
        Bundle args = new Bundle();
        args.putString(FEATURE_URL_TO_BE_LAUNCH, feature_url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setWebContentsDebuggingEnabled(boolean enable) {
        WebView.setWebContentsDebuggingEnabled(enable);
    }

    @Override
    public void loadWebContentUrl(String feature_url) {
        // A new client is created on each load with this fragment as its listener, so SSL errors,
        // page finishes and navigations all come back here.
        HybridWebViewClient hybridWebViewClient = new HybridWebViewClient(this);
        mWebView.setWebViewClient(hybridWebViewClient);
        mWebView.loadUrl(feature_url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Throws ClassCastException if the hosting activity is not a BaseActivity; the dialog and
        // finish calls below depend on this field.
        mParentActivity = (BaseActivity) getActivity();

        View rootView = inflater.inflate(R.layout.pc_fragment_hybrid_web_view, container, false);

        mRootLayout = rootView.findViewById(R.id.rootLayout);

        mWebView = rootView.findViewById(R.id.hybrid_webview);
        mProgressBar = rootView.findViewById(R.id.progress_bar_webview);

        // mRootLayout must already be found here, because the listener reads its height on every
        // layout pass.
        attachKeyboardListener();

        Bundle bundle = getArguments();

        // No arguments bundle gives a null URL, while a bundle without the key gives an empty
        // string.
        String feature_url = bundle != null ? bundle.getString(FEATURE_URL_TO_BE_LAUNCH, "") : null;

        // The presenter is not stored here; it has to be passed to setPresenter before the URL,
        // back-key or keyboard handlers can use mPresenter.
        new HybridWebViewPresenter(this, AuthRepository.getInstance(), PINViewRepo.getInstance(),
                new HybridToNativeLinkHelper(getActivity()), feature_url);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void setPresenter(HybridWebViewContract.Presenter presenter) {
        mPresenter = presenter;
        // start runs as soon as the presenter is assigned, so it may already call view methods;
        // mWebView and mProgressBar are set earlier in onCreateView.
        mPresenter.start();
    }

    @Override
    public boolean handleUrlLoading(Uri uri) {
        // Splits the URI into scheme and host, which the presenter uses to pick a bridge action.
        String url = uri.toString();
        String scheme = uri.getScheme();
        String host = uri.getHost();

        return mPresenter.onUrlLoadRequested(url, scheme, host);
    }

    @Override
    public void closeLoadingSpinnerCalled() {
        SDKLog.debug(TAG, " onCloseLoadingSpinnerRequested called from webView. ");
        //  callback from webViewClass on every successful page load.
        mPresenter.onCloseLoadingSpinnerRequested();
    }

    @Override
    public void onSSLError() {
        // Error dialog on ssl errors
        mParentActivity.showOKDialog(getString(R.string.connection_error_dialog_title), getString(R.string.connection_error_dialog_msg),
                false, null);
    }

    @Override
    public void closeFeature() {
        mParentActivity.finish();
    }

    @Override
    public void showLoadingSpinner(boolean show) {
        // Announces the loading state for accessibility services before changing the progress
        // bar's visibility.
        int resString = show ? R.string.dda_loading_please_wait : R.string.dda_finished_loading;
        AccessibilityUtils.sendAccessibilityAnnouncementEvent(getContext(), getString(resString));

        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        return mPresenter.onBackKeyPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast when the host context cannot supply domain data, which getDomainData relies
        // on.
        if (context instanceof WebViewFragmentInteractionListener) {
            mListener = (WebViewFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement WebViewFragmentInteractionListener");
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // OK dismisses the dialog through dismissDialog.
        mParentActivity.showOKDialog(title, message, false, (dialog, which) -> dismissDialog());
    }

    @Override
    public void displayPINDialog(String pin) {
        String content = getString(R.string.view_your_PIN_popup_content, getAccessiblePin(pin));
        // Done calls onViewPinConfirmed. Separately, a 30000 ms timer calls onViewPinExpired
        // unless cancelDialogTimer or onDestroy removes it first.
        mParentActivity.showOneButtonDialog(getString(R.string.view_pin_done_button), getString(R.string.view_pin_dialog_title),
                content, false, (dialog, which) -> mPresenter.onViewPinConfirmed());

        // the PIN expires after 30 seconds
        handler.postDelayed(() -> mPresenter.onViewPinExpired(), 30000L);
    }

    private String getAccessiblePin(String pin) {
        // With TalkBack on, the PIN is spaced out so that each character is read on its own.
        return AccessibilityUtils.isTalkBackEnabled(mParentActivity) ?
                createAccessiblePin(pin) : pin;
    }

    public String createAccessiblePin(String pin) {
        // Inserts a space at each position that has a character before it and is not the end:
        // "1234" becomes "1 2 3 4", and a one-character PIN is unchanged.
        return pin.replaceAll("(?<=.)(?!$)", " ");
    }

    @Override
    public void cancelDialogTimer() {
        // Passing null removes every pending callback and message on this handler, which here
        // means the PIN expiry timer.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public DomainData getDomainData() {
        return mListener.onDomainDataRequested();
    }

    @Override
    public void clearWebViewCache() {
        // true also deletes disk-cached files, and clearing form data removes the WebView's saved
        // form entries for this app.
        mWebView.clearCache(true);
        WebViewDatabase.getInstance(mParentActivity).clearFormData();
    }

    @Override
    public void displayAccessibilityWarningDialog(DDAWarningDialogListener ddaWarningDialogListener) {
        mParentActivity.showTwoButtonDialog(getString(R.string.dda_warning_btn_txt), getString(R.string.dda_warning_neg_btn_txt),
                getString(R.string.dda_warning_title_txt), getString(R.string.dda_warning_body_txt), false,
                (dialog, which) -> ddaWarningDialogListener.onOkButtonClick(),
                (dialog, which) -> ddaWarningDialogListener.onCancelClicked());
    }

    @Override
    public void injectJavaScriptIntoWebView(String script) {
        // Posted to the UI thread because WebView calls must run there and injection may be
        // requested from a callback on another thread; the script's result is ignored.
        mParentActivity.runOnUiThread(() -> mWebView.evaluateJavascript(script, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag keeps the listener from being removed twice and lets attachKeyboardListener add
        // it again if the view is recreated.
        if (mIsKeyboardListenerAttached) {
            mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            mIsKeyboardListenerAttached = false;
        }
    }

    private void attachKeyboardListener() {
        if (mIsKeyboardListenerAttached) return;

        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        mIsKeyboardListenerAttached = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Runs only if onDestroyView did not already detach the listener.
        if (mIsKeyboardListenerAttached)
            mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Gap between the whole window's root view and this layout; it grows when the soft
            // keyboard shrinks the layout.
            int heightDiff = mRootLayout.getRootView().getHeight() - mRootLayout.getHeight();

            if (mHeightDifferenceOnWindowDisplayFrame == -1) {
                // The first pass takes the current gap as the no-keyboard baseline, so that pass
                // always reports the keyboard as hidden.
                mHeightDifferenceOnWindowDisplayFrame = mRootLayout.getRootView().getHeight() - mRootLayout.getHeight();
            }

            if (mHeightDifferenceOnWindowDisplayFrame == -1)
                return; // haven't figure out keyboard height yet

            // For example, a baseline of 100 and a gap of 900 show the keyboard with height 800,
            // while a gap at or below 100 reports it hidden.
            boolean isKeyBoardVisible = heightDiff > mHeightDifferenceOnWindowDisplayFrame;
            if (isKeyBoardVisible) {
                // calculate keyboard height
                int keyboardHeight = heightDiff - mHeightDifferenceOnWindowDisplayFrame;

                onShowKeyboard(keyboardHeight);
            } else {
                onHideKeyboard();
            }
        }

        private void onShowKeyboard(int heightDifference) {
            mPresenter.onShowKeyboard(heightDifference);
        }

        private void onHideKeyboard() {
            mPresenter.onHideKeyboard();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code passes the presenter a different string extra, or null when there is
        // no result Intent; other request codes are ignored.
        switch (requestCode) {
            case AppConstants.VERIFICATION_WEBVIEW_ACTIVITY_REQ_CODE:
                mPresenter.onActivityResultReceived(requestCode, resultCode, data != null ? data.getStringExtra("url") : null);
                break;
            case AppConstants.PASSCODE_VERIFICATION_ACTIVITY_REQ_CODE:
            case AppConstants.PIN_VIEW_PASSCODE_REQ_CODE:
                mPresenter.onActivityResultReceived(requestCode, resultCode, data != null ? data.getStringExtra("jwttoken") : null);
                break;
            case AppConstants.WEBVIEW_ACTIVITY_REQ_CODE:
                // The plain web view result carries no data, so the literal string "null" is
                // always sent.
                mPresenter.onActivityResultReceived(requestCode, resultCode, "null");
                break;
            case AppConstants.CHANGE_PASSCODE_REQ_CODE:
                mPresenter.onActivityResultReceived(requestCode, resultCode, data != null ? data.getStringExtra("changepass") : null);
                break;
        }
    }

    /**
     * Webview fragment interaction listener
     */
    public interface WebViewFragmentInteractionListener {
        /**
         * Implemented by the hosting activity, which onAttach enforces; it supplies the domain
         * data returned by getDomainData.
         */
        DomainData onDomainDataRequested();
    }
}
