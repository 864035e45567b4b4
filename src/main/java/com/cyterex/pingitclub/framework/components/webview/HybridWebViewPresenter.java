package com.cyterex.pingitclub.framework.components.webview;

import android.app.Activity;

import com.cyterex.pingitclub.framework.application.ApplicationController;
import com.cyterex.pingitclub.framework.application.Session;
import com.cyterex.pingitclub.framework.datamodel.AccessCards;
import com.cyterex.pingitclub.framework.datamodel.DomainData;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpError;
import com.cyterex.pingitclub.framework.http.response.PingitClubHttpErrorResponse;
import com.cyterex.pingitclub.framework.mvp.BasePresenter;
import com.cyterex.pingitclub.framework.screens.passcode.data.AuthRepository;
import com.cyterex.pingitclub.framework.screens.pinview.data.PINViewRepo;
import com.cyterex.pingitclub.framework.screens.pinview.extract.PINExtractor;
import com.cyterex.pingitclub.framework.screens.pinview.extract.PaymentDeviceSecretExtractor;
import com.cyterex.pingitclub.framework.screens.pinview.listener.DDAWarningDialogListener;
import com.cyterex.pingitclub.framework.screens.pinview.listener.EncryptedPINListener;
import com.cyterex.pingitclub.framework.screens.pinview.listener.EncryptionValuesListener;
import com.cyterex.pingitclub.framework.screens.pinview.listener.UpdateAccessCardsListener;
import com.cyterex.pingitclub.framework.util.AppConstants;
import com.cyterex.pingitclub.framework.util.CommonEvent;
import com.cyterex.pingitclub.framework.util.EventType;
import com.cyterex.pingitclub.framework.util.HybridToNativeLinkHelper;

/**
 * Presenter for a hybrid web feature. It passes URL loads from the page to HybridWebUrlHandler,
 * reports native events back to the page as injected JavaScript, and runs the view-PIN chain of
 * gateway calls.
 */
public class HybridWebViewPresenter extends BasePresenter implements HybridWebViewContract.Presenter,
        UpdateAccessCardsListener, EncryptionValuesListener, EncryptedPINListener,
        DDAWarningDialogListener, HybridWebUrlHandler.HybridUrlActionListener {

    private final HybridWebViewContract.View mView;
    private final String mFeatureURL;
    private final PINViewRepo pinViewRepo;

    private final HybridWebUrlHandler hybridWebUrlHandler;

    public HybridWebViewPresenter(HybridWebViewContract.View view,
                                  AuthRepository authRepository,
                                  PINViewRepo pinViewRepo,
                                  HybridToNativeLinkHelper hybridToNativeLinkHelper,
                                  String featureUrl) {
        super(Session.getInstance());
        mView = view;
        this.pinViewRepo = pinViewRepo;
        mFeatureURL = featureUrl;
        hybridWebUrlHandler = new HybridWebUrlHandler(
                authRepository, hybridToNativeLinkHelper, this);

        // The presenter registers with the view only after every field is assigned, so a callback
        // from the view never meets a half-built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setWebContentsDebuggingEnabled(false);
        // The spinner stays up until the handler asks to remove it, a result or error hides it, or
        // the feature closes.
        mView.showLoadingSpinner(true);
        mView.loadWebContentUrl(mFeatureURL);
    }

    /**
     * This method accepts the url duly passed by the shouldOverrideUrlLoading method of WebView
     * client to the presenter. It helps in keeping the url handling logic and the web interface
     * at one place for all the web view features.
     *
     * @param url Url of the content to be loaded
     * @return boolean indicating if the url load request has been handled by this method
     * or not
     */
    @Override
    public boolean onUrlLoadRequested(String url, String javascriptToInject, String successCallbackName) {
        return hybridWebUrlHandler.onUrlLoadRequested(url, javascriptToInject, successCallbackName);
    }

    @Override
    public void onCloseLoadingSpinnerRequested() {
        mView.showLoadingSpinner(false);
    }

    @Override
    public void onHideKeyboard() {
        // The hide event always reports a keyboard height of 0, with the same animationSpeed of -1
        // as the show event.
        String javascript = "window.dispatchEvent(new CustomEvent('pingitKeyboardWillHide', {detail: {keyboardHeight: 0" + ", animationSpeed: -1}}))";
        //Injecting the javascript to client
        mView.injectJavaScriptIntoWebView(javascript);
    }

    @Override
    public void onShowKeyboard(final int keyboardHeight) {
        // keyboardHeight is written into the script as a plain number. A height of 300 gives
        // detail {keyboardHeight: 300, animationSpeed: -1}.
        String javascript = "window.dispatchEvent(new CustomEvent('pingitKeyboardWillShow', {detail: {keyboardHeight: " + keyboardHeight + " , animationSpeed: -1}}))";
        //Injecting the javascript to client
        mView.injectJavaScriptIntoWebView(javascript);
    }

    @Override
    public void onActivityResultReceived(int requestCode, int resultCode, String dataString) {
        // Each request code is answered through its own page callback name. Request codes not
        // listed here are ignored.
        switch (requestCode) {
            case AppConstants.PASSCODE_VERIFICATION_ACTIVITY_REQ_CODE:
                // Any result code except 2 passes dataString to the page's getJwt callback. A
                // result code of 2 closes the feature and sends nothing to the page.
                if (resultCode != AppConstants.RESULT_CODE_EXIT_APP) {
                    String injectionScriptForJWT = hybridWebUrlHandler.createResponseDataInjectionScript("getJwt", dataString, true);
                    mView.injectJavaScriptIntoWebView(injectionScriptForJWT);
                } else {
                    // Close the feature
                    mView.closeFeature();
                }
                break;
            case AppConstants.VERIFICATION_WEBVIEW_ACTIVITY_REQ_CODE:
                // This reply goes to the page whatever the result code.
                String injectionScriptForOutApp = hybridWebUrlHandler.createResponseDataInjectionScript("launchVerificationWebview", dataString, true);
                mView.injectJavaScriptIntoWebView(injectionScriptForOutApp);
                break;
            case AppConstants.CHANGE_PASSCODE_REQ_CODE:
                String injectionScriptForNativeFlowActivity = hybridWebUrlHandler.createResponseDataInjectionScript("launchNativeFlow", dataString, true);
                mView.injectJavaScriptIntoWebView(injectionScriptForNativeFlowActivity);
                break;
            case AppConstants.PIN_VIEW_PASSCODE_REQ_CODE:
                // The PIN flow starts only on RESULT_OK. Any other result leaves the page without
                // a reply.
                if (resultCode == Activity.RESULT_OK) {
                    handlePINView(dataString);
                }
                break;
            case AppConstants.WEBVIEW_ACTIVITY_REQ_CODE:
                // The result code and data are ignored here. The page receives the literal string
                // "null", not a Java null.
                String injectionScriptForSATC = hybridWebUrlHandler.createResponseDataInjectionScript("launchWebview", "null", true);
                mView.injectJavaScriptIntoWebView(injectionScriptForSATC);
            default:
                break;
        }
    }

    /**
     * Sequence of view when clicked on the view_PIN options or when received an event.
     * 1. The oneTime token will be saved and the Disclaimer Dialog (DDA Compliance) will be displayed
     * 2. Confirming the dialog calls the access card update
     * 3. Checks the response for success and failure and proceed accordingly
     */
    protected void handlePINView(String oneTimeToken) {
        // The token must be stored before the dialog opens. onRetrieveEncryptionValuesSuccess
        // reads it back from the session only after the OK button and two gateway calls.
        session.setOneTimeToken(oneTimeToken);
        mView.displayAccessibilityWarningDialog(this);
    }

    /**
     * Handles the view PIN when the PIN update option is selected. On success, retrieves the encrpytion values to be sent for retrieving the encrypted PIN
     */
    @Override
    public void onUpdateAccessCardsSuccess(AccessCards accessCards) {
        // The card details are stored app-wide before the next request, which takes the active
        // wearable id from the same response.
        ApplicationController.getInstance().updateAccessCardDetails(accessCards);
        pinViewRepo.getPINEncryptionValues(accessCards.getActiveWearableId(), session.getToken(), this);
    }

    @Override
    public void onUpdateAccessCardsFailure(PingitClubHttpErrorResponse errorResponse) {
        // Every failure in the PIN chain hides the spinner shown by onOkButtonClick before the
        // error dialog appears.
        mView.showLoadingSpinner(false);
        handleGWCallError(errorResponse);
    }

    /**
     * @return To check if the feature is handled by the click of back key
     */
    @Override
    public boolean onBackKeyPressed() {
        // The page decides what the back key does by listening for this event.
        String javascript = "window.dispatchEvent(new CustomEvent('pingitBackKeyPressed', {detail: {}}))";
        //The back key press is always reported as handled by the WebView
        mView.injectJavaScriptIntoWebView(javascript);
        return true;
    }

    @Override
    public void onViewPinConfirmed() {
        // Confirming cancels the dialog timer, while expiry dismisses the dialog. Both report the
        // same result to the handler.
        mView.cancelDialogTimer();
        hybridWebUrlHandler.returnPinViewConfirmed();
    }

    @Override
    public void onViewPinExpired() {
        mView.dismissDialog();
        hybridWebUrlHandler.returnPinViewConfirmed();
    }

    @Override
    public void onEncryptedPINSuccess(PaymentDeviceSecretExtractor xidExtractor, String encryptedPinBlock) {
        mView.showLoadingSpinner(false);
        PINExtractor pinExtractor = new PINExtractor(encryptedPinBlock);
        // The PIN block is parsed by PINExtractor and decrypted on the device by the extractor
        // delivered with the result. The clear PIN goes straight to the dialog.
        String decryptedPIN = xidExtractor.decryptSecret(pinExtractor);
        mView.displayPINDialog(decryptedPIN);
    }

    @Override
    public void onEncryptedPINError(PingitClubHttpErrorResponse errorResponse) {
        mView.showLoadingSpinner(false);
        handleGWCallError(errorResponse);
    }

    /**
     * This method gets encryption values from GW of success or error
     * if success get the encypted PIN
     * if fail handle error
     */
    @Override
    public void onRetrieveEncryptionValuesSuccess(String encryptionValues, PaymentDeviceSecretExtractor wearableIdXidExtractor) {
        // This uses the one-time token that handlePINView saved in the session. Without that
        // earlier call, it reads whatever token the session already holds.
        pinViewRepo.getEncryptedPIN(encryptionValues, wearableIdXidExtractor, session.getOneTimeToken(), this);
    }

    @Override
    public void onRetrieveEncryptionValuesError(PingitClubHttpErrorResponse errorResponse) {
        mView.showLoadingSpinner(false);
        handleGWCallError(errorResponse);
    }

    /**
     * Shows the error dialog for a failed gateway call
     */
    private void handleGWCallError(PingitClubHttpErrorResponse errorResponse) {
        // Only the first error in the response is shown.
        PingitClubHttpError error = errorResponse.getFirst();
        mView.showErrorDialog(error.getErrorCode(), error.getErrorDetail());
    }

    /**
     * This interface method is called from the HybridWebUrlHandler. If the page is loaded successfully, the spinner will be removed
     */

    @Override
    public void onRemoveSpinnerRequested() {
        // This has the same effect as onCloseLoadingSpinnerRequested.
        onCloseLoadingSpinnerRequested();
    }

    /**
     * @param javaScriptToInject Javascript to be injected into the web view with content from the application
     */
    @Override
    public void injectJavaScriptOnRequested(String javaScriptToInject) {
        mView.injectJavaScriptIntoWebView(javaScriptToInject);
    }

    @Override
    public void onCloseFeatureRequested() {
        mView.closeFeature();
    }

    @Override
    public void onLoadingSpinnerDisplayRequested(boolean isSpinnerDisplayRequested) {
        mView.showLoadingSpinner(isSpinnerDisplayRequested);
    }

    @Override
    public DomainData onDomainDataRequested() {
        return mView.getDomainData();
    }

    @Override
    public void onCloseAppEventRequested() {
        // Closing the app goes through the view as a CLOSE_APP event, which is separate from
        // closeFeature.
        mView.handleEvent(new CommonEvent(EventType.CLOSE_APP, "close", null));
    }


    @Override
    public void onClearCacheInWebViewSetting() {
        mView.clearWebViewCache();
    }

    /**
     * On Accessibility Warning Dialog OK button clicked
     */
    @Override
    public void onOkButtonClick() {
        mView.showLoadingSpinner(true);
        pinViewRepo.updateAccessCards(session.getToken(), this);
    }

    /**
     * On Accessibility Warning Dialog Cancel button clicked
     */
    @Override
    public void onCancelClicked() {
        mView.dismissDialog();
    }
}
