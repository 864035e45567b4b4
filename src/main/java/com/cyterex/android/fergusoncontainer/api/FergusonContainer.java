package com.cyterex.android.fergusoncontainer.api;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cyterex.android.fergusoncontainer.apihttp.HTTPProxyData;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequest;
import com.cyterex.android.fergusoncontainer.apihttp.request.HTTPRequestManager;
import com.cyterex.android.fergusoncontainer.apihttp.response.callback.BaseCallbackResponse;
import com.cyterex.android.fergusoncontainer.services.IAccountDeactivateServiceListener;
import com.cyterex.android.fergusoncontainer.services.PasscodeAuthenticationServiceListener;
import com.cyterex.android.fergusoncontainer.services.PasscodeChangeServiceListener;
import com.cyterex.android.fergusoncontainer.services.PasscodeRegistrationServiceListener;
import com.cyterex.android.fergusoncontainer.ssl.OnCertificatePinningEventListener;
import com.cyterex.android.fergusoncontainer.utilities.BinUtil;
import com.cyterex.android.fergusoncontainer.utilities.Crypto.HashingUtil;
import com.cyterex.android.fergusoncontainer.utilities.Exception.FergusonException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AridStore;
import unnamed.DeviceKeyHelper;
import unnamed.FingerprintCryptoHelper;
import unnamed.JsonRequestBody;
import unnamed.KeyStoreHelper;
import unnamed.LocalStorage;
import unnamed.NetworkSetup;
import unnamed.PasscodeAuthenticationCallback;
import unnamed.PasscodeAuthenticationService;
import unnamed.PasscodeChangeCallback;
import unnamed.PasscodeChangeService;
import unnamed.PasscodeRegistrationCallback;
import unnamed.PasscodeRegistrationService;
import unnamed.RegistrationKeyHelper;
import unnamed.SecureVault;
import unnamed.SessionKeyHelper;
import unnamed.UrlBuilder;

/**
 * Main container for SDK. Container is singleton, create the object with
 * {@link FergusonContainer#initialize(Environment)}<br /> and the interact with it
 * through {@link FergusonContainer#getInstance()} For using the container the permission
 * "android.permission.READ_PHONE_STATE" must be granted.
 * For AES/RSA related cryptography, please use {@link FergusonContainerCrypto}
 * static interface. To reset the container use the
 * {@link #resetContainer(Context, IAccountDeactivateServiceListener)} method.
 */
public class FergusonContainer {
    private final static String tag = FergusonContainer.class.getSimpleName();

    // Singleton container - main object for communication
    // with container system
    private static FergusonContainer instance = null;

    // Container runtime-set environment for container.
    private Environment environment = null;

    private OnCertificatePinningEventListener onCertificatePinningEventListener = null;

    /**
     * Static initialization method, must be called once on application start. Permission
     * "android.permission.READ_PHONE_STATE" must be granted.
     * 
     * @param environment
     *            Reference to initialized <b>Environment</b> reference object.
     * @throws FergusonException
     *             If already initialized or the permission is not granted.
     */
    public static void initialize(Environment environment) throws FergusonException {
        Environment.getTag();
        // A second call throws instead of replacing the existing instance. resetContainer is the
        // way back to an uninitialized state.
        if (isInitialized()) {
            throw new FergusonException(tag, "Container already initialized");
        }
        // The constructor checks READ_PHONE_STATE before SecureVault and NetworkSetup are touched,
        // so a missing permission fails with nothing initialized.
        FergusonContainer fergusonContainer = new FergusonContainer(environment);
        SecureVault.initialize();
        NetworkSetup.initialize();
        final GatewayInformation gatewayInformation =
                fergusonContainer.getEnvironment().getGatewayInformation();
        final HTTPProxyData httpProxyData = gatewayInformation.getProxyData();
        final String gatewayURL = gatewayInformation.getGatewayURL();
        // Get certificate Pinning data
        final ConcurrentHashMap<String, List<String>> trustedCertificateHashes =
                gatewayInformation.getTrustedCertificateHashes();
        if (httpProxyData != null) {
            httpProxyData.getUrl();
            httpProxyData.getPort();
            httpProxyData.getUserName();
        }

        // The singleton is published last. If any earlier step throws, isInitialized stays false
        // and initialize can be called again.
        instance = fergusonContainer;
    }

    /**
     * Private, so instances come only from initialize. Throws FergusonException when
     * READ_PHONE_STATE is not granted.
     */
    private FergusonContainer(Environment environment) {
        // Permission check
        int permission =
                ActivityCompat.checkSelfPermission(Environment.getContext(),
                        Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            throw new FergusonException(tag,
                    "Permission \""
                            + Manifest.permission.READ_PHONE_STATE
                            + "\" is not granted");
        }
        this.environment = environment;
    }

    /**
     * Returns the reference to the instance of FergusonContainer, containers are
     * singletons.
     * 
     * @return Reference to singleton FergusonContainer, null if has not been
     *         initialized before.
     */
    public static FergusonContainer getInstance() {
        // Null before initialize, and null again once deactivateAccount or resetContainer has
        // cleared the instance.
        return instance;
    }

    /**
     * Returns <b>true</b> if container was initialized <b>FergusonContainer</b> and
     * <b>false</b> in other case. If the container is not initialized the
     * {@link FergusonContainer#initialize(Environment)}
     * should be called.
     * 
     * @return if the container was initialized
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Returns environment for container. Keep in mind that it will also return "null" if
     * the container has been reset.
     * 
     * @return environment of the container
     */
    public Environment getEnvironment() {
        return environment;
    }

    private static String getDeviceId() {
        return LocalStorage.getValue("did");
    }

    private static String getDeviceIdFor(String crypto) {
        return LocalStorage.getValue(Validation.validateString(crypto) ? "did" : crypto);
    }

    private static String getContextId() {
        return LocalStorage.getContextId(Environment.getContext());
    }

    private String hashDeviceIdFor(String crypto) {
        String did = LocalStorage.getValue(
                Validation.validateString(crypto) || Validation.validateString(crypto) ? "did" : crypto);
        if (Validation.validateString(did)) {
            return null;
        }
        byte[] hash = getSHA256Hash(did.getBytes());
        return BinUtil.bin2hex(hash);
    }

    /**
     * Returns the hex form of the SHA-256 hash of the value stored under "did", or null when that
     * value is rejected by Validation.validateString. The request paths in this class use this
     * hashed form of the device ID.
     */
    public String getHashedDeviceID() {
        String did = LocalStorage.getValue("did");
        if (Validation.validateString(did)) {
            return null;
        }
        byte[] hash = getSHA256Hash(did.getBytes());
        return BinUtil.bin2hex(hash);
    }

    /**
     * Returns ARID stored at the application level.
     * 
     * @return the previously stored ARID.
     */
    public String getApplicationRegistrationID() {
        return AridStore.getArid();
    }

    /**
     * Registers the passcode for the first time.
     * 
     * @param passcode
     *            passcode passed by the user
     * @param confirmedPasscode
     *            confirmed passcode
     * @param callback
     *            {@link PasscodeRegistrationServiceListener}
     */
    public void register(final String passcode, final String confirmedPasscode,
            final PasscodeRegistrationServiceListener<BaseCallbackResponse> callback) {
        try {
            // This is checked before the arguments, so a registered device is refused even when
            // the input is valid. authenticate and changePasscode use the inverse check.
            boolean deviceRegistered = SecureVault.contains(RegistrationKeyHelper.getKeyAlias());
            if (deviceRegistered) {
                final String message = "Registration already present on the device.";
                callback.onFail(PasscodeRegistrationService.getTag(), message, null);
                return;
            }
            PasscodeRegistrationService passcodeRegistrationService = new PasscodeRegistrationService();
            // The new service's sdkVersion is validated together with both passcodes, so a missing
            // SDK version also fails as "Invalid arguments passed". The passcodes are not compared
            // here; both are handed to PasscodeRegistrationCallback.
            if (Validation.validateStrings(passcode, confirmedPasscode,
                    passcodeRegistrationService.sdkVersion)) {
                callback.onFail("PASSREG", "Invalid arguments passed", null);
                return;
            }
            // If the container was never initialized, getInstance() is null. The resulting
            // NullPointerException lands in the catch below and is reported through onFail.
            String deviceId = getInstance().getHashedDeviceID();
            if (Validation.validateString(deviceId)) {
                callback.onFail("PASSREG", "Unable to get device ID", null);
                return;
            }
            // Prepare post request
            final UrlBuilder urlBuilder =
                    UrlBuilder.create(null).appendPath(false, new String[]{"devices", deviceId});
            final String url = urlBuilder.build();
            HTTPRequest.Builder httpRequestBuilder =
                    new HTTPRequest.Builder().setURL(url).setHTTPMethod("POST");
            // Request body
            JsonRequestBody requestBody = JsonRequestBody.create("DevicePostRequest");
            // Whitespace is stripped, e.g. "Pixel 7 Pro" is sent as "Pixel7Pro". A model rejected
            // by validation is sent as "NaN".
            String deviceModelName =
                    Validation.validateString(Build.MODEL) ? "NaN" : Build.MODEL.replaceAll("\\s+", "");
            if (deviceModelName != null) {
                requestBody.fields.put("deviceModelName", deviceModelName);
            } else {
                requestBody = null;
            }
            // Same rule as the model name, e.g. a release of "14" is sent unchanged.
            String deviceOsVersion =
                    Validation.validateString(Build.VERSION.RELEASE) ? "NaN"
                            : Build.VERSION.RELEASE.replaceAll("\\s+", "");
            if (deviceOsVersion != null) {
                requestBody.fields.put("deviceOSVersion", deviceOsVersion);
            } else {
                requestBody = null;
            }
            requestBody.fields.put("deviceOSName", "Android");
            requestBody.fields.put("containerVersion", "0.30");
            requestBody.fields.put("shortVersion", "0.30");
            // The flag is sent as the text "true" or "false".
            Boolean emulatorFlag = passcodeRegistrationService.diagnostics.isEmulator();
            if (emulatorFlag != null) {
                requestBody.fields.put("emulatorFlag", String.valueOf(emulatorFlag));
            } else {
                requestBody = null;
            }
            String sdkVersion = passcodeRegistrationService.sdkVersion;
            if (sdkVersion != null) {
                requestBody.fields.put("sdkVersion", sdkVersion);
            } else {
                requestBody = null;
            }
            // Try to perform the request
            final HTTPRequest httpRequest = httpRequestBuilder
                    .setBody(requestBody.toJson().toString())
                    .setCallback(new PasscodeRegistrationCallback(
                            passcodeRegistrationService, passcode, confirmedPasscode, callback))
                    .build();
            HTTPRequestManager.getInstance().start(httpRequest);
        } catch (Exception e) {
            final String errorMessage =
                    tag + " Unhandled Exception during registration.\nMessage: "
                            + e.getMessage() + "\nException: "
                            + e.getClass().getSimpleName();
            callback.onFail(PasscodeRegistrationService.getTag(), errorMessage, null);
        }
    }

    /**
     * Performs the passcode authentication request. The request is sent to the
     * devices/tokens node of the gateway.
     * 
     * @param passcode
     *            passcode to pass
     * @param challengeNonce
     *            challenge nonce
     * @param applicationType
     *            type of application (optional)
     * @param callback
     *            Callback for passing Authentication response data.
     */
    public void authenticate(final String passcode, final String challengeNonce,
            final String applicationType,
            final PasscodeAuthenticationServiceListener<BaseCallbackResponse> callback) {
        try {
            // Check if passcode is registered and
            // return a proper error call-back if not
            boolean deviceRegistered = SecureVault.contains(RegistrationKeyHelper.getKeyAlias());
            // Inverse of the check in register: authentication requires an existing registration
            // key.
            if (!deviceRegistered) {
                callback.onFail(PasscodeAuthenticationService.getTag(), "Passcode not registered", null);
                return;
            }
            // Test if input parameters are correct, and return error-code with
            // description if they are not
            PasscodeAuthenticationService passcodeAuthenticationService = new PasscodeAuthenticationService();
            // applicationType is optional and is not part of this check.
            if (Validation.validateStrings(passcode, challengeNonce)) {
                callback.onFail("PASSAUTH", "Invalid arguments passed", null);
                return;
            }
            Validation.validateString(applicationType);
            // Construct the Web-service URL
            String deviceId = getInstance().getHashedDeviceID();
            if (Validation.validateString(deviceId)) {
                callback.onFail("PASSAUTH", "Unable to get device id", null);
                return;
            }
            final String arid = AridStore.getArid();
            if (Validation.validateString(arid)) {
                callback.onFail("PASSAUTH", "Unable to get ARID.", null);
                return;
            }
            // The parts are joined in this order with no separator. For example, ARID "A1",
            // passcode "1234" and nonce "N9" give "A11234N9". The callback receives this value,
            // not the bare passcode.
            final String hashInput = arid + passcode + challengeNonce;
            final UrlBuilder urlBuilder = UrlBuilder.create(null).appendPath(false,
                    new String[]{"devices", deviceId, "tokens"});
            // tokenType is added only for an applicationType that passes validation. Otherwise the
            // URL ends at devices/{id}/tokens.
            if (!Validation.validateString(applicationType)) {
                urlBuilder.addQueryParameter("tokenType", applicationType, false);
            }
            final String url = urlBuilder.build();
            // Prepare instance of http request, then
            // start the request.
            final HTTPRequest request =
                    new HTTPRequest.Builder().setURL(url).setHTTPMethod("GET")
                            .setCallback(new PasscodeAuthenticationCallback(
                                    passcodeAuthenticationService, hashInput,
                                    arid, callback)).build();
            HTTPRequestManager.getInstance().start(request);
        } catch (Exception e) {
            String errorMessage =
                    tag + " Unhandled Exception during authentication.\nMessage: "
                            + e.getMessage() + "\nException: "
                            + e.getClass().getSimpleName();
            // Unhandled exception status callback. Must be secured for avoiding of
            // closing the whole application
            callback.onFail(PasscodeAuthenticationService.getTag(), errorMessage, null);
        }
    }

    /**
     * Performs the container sequence for the changing of the passcode.
     * 
     * @param oldPasscode
     *            old passcode
     * @param newPasscode
     *            new passcode
     * @param challengeNonce
     *            challenge nonce
     * @param accessToken
     *            bearer token for the request
     * @param callback
     *            Callback reference to return to main application.
     */
    public void changePasscode(final String oldPasscode, final String newPasscode,
            final String challengeNonce, final String accessToken,
            final PasscodeChangeServiceListener<BaseCallbackResponse> callback) {
        try {
            // Check if passcode is registered and
            // return a proper error call-back if not
            boolean deviceRegistered = SecureVault.contains(RegistrationKeyHelper.getKeyAlias());
            if (!deviceRegistered) {
                callback.onFail(PasscodeChangeService.getTag(), "Passcode not registered", null);
                return;
            }
            // Test if input parameters are correct, and return error-code with
            // description if they are not
            PasscodeChangeService passcodeChangeService = new PasscodeChangeService();
            // All four strings are required here, unlike authenticate, where applicationType is
            // optional.
            if (Validation.validateStrings(oldPasscode, newPasscode, accessToken,
                    challengeNonce)) {
                callback.onFail("PASSCHNG", "Invalid arguments passed", null);
                return;
            }
            // Construct the Web-service URL
            String deviceId = getInstance().getHashedDeviceID();
            if (Validation.validateString(deviceId)) {
                callback.onFail("PASSCHNG", "Unable to get device id", null);
                return;
            }
            final String arid = AridStore.getArid();
            if (Validation.validateString(arid)) {
                callback.onFail("PASSCHNG", "Unable to get ARID.", null);
                return;
            }
            // Both inputs share the ARID and nonce, so they differ only in the passcode, e.g.
            // "A11234N9" and "A15678N9" for passcodes "1234" and "5678".
            final String oldHashInput = arid + oldPasscode + challengeNonce;
            final String newHashInput = arid + newPasscode + challengeNonce;
            final UrlBuilder urlBuilder =
                    UrlBuilder.create(null).appendPath(false, new String[]{"devices", deviceId});
            final String url = urlBuilder.build();
            // Prepare instance of http request, then
            // start the request.
            final HTTPRequest request =
                    new HTTPRequest.Builder()
                            .setURL(url)
                            .setHTTPMethod("PATCH")
                            .setBody(PasscodeChangeService.buildRequestBody())
                            .setHeaderKeyValue(
                                    "Authorization",
                                    String.format("%s %s", "Bearer",
                                            accessToken))
                            .setCallback(new PasscodeChangeCallback(
                                    passcodeChangeService, oldHashInput,
                                    newHashInput, accessToken, arid, callback))
                            .build();
            HTTPRequestManager.getInstance().start(request);
        } catch (Exception e) {
            final String errorMessage =
                    tag + " Unhandled Exception during change passcode.\nMessage: "
                            + e.getMessage() + "\nException: "
                            + e.getClass().getSimpleName();
            // Unhandled exception status callback. Must be secured for
            // avoiding of closing the whole application
            callback.onFail(PasscodeChangeService.getTag(), errorMessage, null);
        }
    }

    /**
     * Checks whether the device has already been registered.
     * 
     * @return a boolean depending on the lookup of the registration key:<br />
     *         - <b>true</b> if keys are found <br />
     *         - <b>false</b> if keys are not found <br />
     */
    private static boolean isRegistered() {
        return SecureVault.contains(RegistrationKeyHelper.getKeyAlias());
    }

    /**
     * Deletes the fingerprint related key.
     * 
     * @return <b>true</b> if deleted <b>false</b> if not
     */
    public boolean deleteFingerprintRegistration() {
        FingerprintCryptoHelper fingerprintCryptoHelper = new FingerprintCryptoHelper(null);
        boolean key = fingerprintCryptoHelper.keyStoreHelper.deleteKey(FingerprintCryptoHelper.KEY_NAME);
        fingerprintCryptoHelper.keyStoreHelper = null;
        return key;
    }

    /**
     * Returns true if a fingerprint registration key is present, otherwise it returns
     * false.
     * 
     * @return if fingerprint registration present.
     */
    public boolean isFingerprintRegistered() {
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper();
        return keyStoreHelper.containsKey(FingerprintCryptoHelper.getKeyAlias());
    }

    /**
     * Returns the bytes stored under a given file name.
     * 
     * @param fileName
     *            file name with relative path of file to read.
     * @return file with relative path in byte array.
     */
    public static byte[] readFileBytes(final String fileName) {
        // A rejected name throws IllegalArgumentException rather than returning null. A null
        // result from SecureVault.read is passed through as is.
        if (Validation.validateString(fileName)) {
            throw new IllegalArgumentException("Filename cannot be NULL or empty");
        }
        return SecureVault.read(fileName);
    }

    /**
     * Returns the trimmed text stored under a given file name.
     * 
     * @param fileName
     *            file name with relative path of file to read.
     * @return file with relative path in text format.
     */
    private String readFileText(final String fileName) {
        if (Validation.validateString(fileName)) {
            throw new IllegalArgumentException("Filename cannot be NULL or empty");
        }
        if (Validation.validateString(fileName)) {
            throw new IllegalArgumentException("Filename cannot be NULL or empty");
        }
        // A null result means nothing was read. Otherwise the bytes are decoded with the platform
        // default charset and surrounding whitespace is trimmed.
        byte[] data = SecureVault.read(fileName);
        if (data == null) {
            return null;
        }
        String text = new String(data);
        return text.trim();
    }

    /**
     * Returns a boolean true or false after saving a byte array under a given file name.
     * 
     * @param data
     *            byte array to write to memory, must not be NULL or empty.
     * @param fileName
     *            filename with absolute path to file to write
     * @return true if written false otherwise
     */
    public static boolean writeFile(final byte[] data, final String fileName) {
        // Bad input throws FergusonException. false is returned only when SecureVault.write
        // reports a failure.
        if (Validation.validateString(fileName) || Validation.validateByteArray(data)) {
            throw new FergusonException("Filename or Data cannot be NULL or empty");
        }
        return SecureVault.write(data, fileName);
    }

    private void logGatewayInformation() {
        final GatewayInformation gatewayInformation =
                getEnvironment().getGatewayInformation();
        final HTTPProxyData httpProxyData = gatewayInformation.getProxyData();
        final String gatewayURL = gatewayInformation.getGatewayURL();
        // Get certificate Pinning data
        final Map<String, List<String>> trustedCertificateHashes =
                gatewayInformation.getTrustedCertificateHashes();
        if (httpProxyData != null) {
            httpProxyData.getUrl();
            httpProxyData.getPort();
            httpProxyData.getUserName();
        }
    }

    /**
     * Returns a 256bit Hash generated from given parameter(s) (input data)
     * 
     * @param data
     *            array which hash will be computed of
     * @return generated 256bit SHA hash
     */
    public byte[] getSHA256Hash(final byte[] data) {
        data.getClass().getSimpleName();
        return HashingUtil.getSHA256Hash(data);
    }

    /**
     * Returns true or false depending on whether a secure lock method is defined.
     * 
     * @return <b>true</b> if the device is secured, <b>false</b> otherwise
     */
    public boolean hasDeviceLockScreen() {
        KeyguardManager keyguardManager =
                (KeyguardManager) Environment.getContext().getSystemService(
                        Context.KEYGUARD_SERVICE);
        // Without a KeyguardManager the device is reported as not secured rather than throwing.
        if (keyguardManager == null) {
            return false;
        }
        // KeyguardManager.isDeviceSecure is available from API level 23.
        return keyguardManager.isDeviceSecure();
    }

    private static boolean isReady() {
        // Both the instance and its environment must be present. clearState nulls the environment
        // before it nulls the instance.
        return instance != null && instance.environment != null;
    }

    /**
     * Returns null before initialization and after a reset instead of throwing.
     */
    public static String getURL() {
        if (FergusonContainer.isReady()) {
            return instance.environment.getGatewayInformation().getGatewayURL();
        }
        return null;
    }

    private static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    private void clearEnvironment() {
        if (environment != null) {
            environment = null;
        }
    }

    private static void clearStorage(boolean preserveSafeKeyValueData) {
        if (preserveSafeKeyValueData) {
            LocalStorage.clearAll(null);
        }
        else {
            LocalStorage.clear();
        }
    }

    /**
     * Storage is cleared before the request manager is terminated. Afterwards getInstance()
     * returns null and getEnvironment() on this object returns null.
     */
    private void clearState(boolean preserveSafeKeyValueData) {
        // Clear or reset storage
        if (preserveSafeKeyValueData) {
            LocalStorage.clearAll(null);
        }
        else {
            LocalStorage.clear();
        }
        // Terminating lifecycle of the Http Request manager.
        HTTPRequestManager.getInstance().terminate();

        // Clear references
        if (environment != null) {
            environment = null;
        }
        if (instance != null) {
            instance = null;
        }
    }

    private IAccountDeactivateServiceListener deactivateAccountServiceListener;

    public IAccountDeactivateServiceListener getDeactivateAccountServiceListener() {
        return deactivateAccountServiceListener;
    }

    public OnCertificatePinningEventListener getOnCertificatePinningEventListener() {
        return onCertificatePinningEventListener;
    }

    public void setDeactivateAccountServiceListener(
            IAccountDeactivateServiceListener deactivateAccountServiceListener) {
        this.deactivateAccountServiceListener = deactivateAccountServiceListener;
    }

    /**
     * Deletes the stored keys and ARIDs, clears the local storage, terminates the HTTP
     * request manager and resets the container, then notifies the deactivation
     * listener if one is set.
     * 
     * @param preserveSafeKeyValueData
     *            boolean flag to control which storage clearing is performed.
     */
    public void deactivateAccount(boolean preserveSafeKeyValueData) {
        // Keys are deleted only when the key store is available. The ARID, the "fkpa" vault entry
        // and local storage are cleared in every case.
        final KeyStoreHelper fingerprintHelper = new KeyStoreHelper();
        if (fingerprintHelper.keyStore != null) {
            fingerprintHelper.deleteKey(DeviceKeyHelper.getKeyAlias());
            fingerprintHelper.deleteKey(FingerprintCryptoHelper.getKeyAlias());
            fingerprintHelper.deleteKey(SessionKeyHelper.getKeyAlias());
            fingerprintHelper.deleteKey(RegistrationKeyHelper.getKeyAlias());
        }
        AridStore.clear();
        SecureVault.delete("fkpa");
        // clearState drops the singleton. The listener is read from this object's own field, so
        // the notification below still reaches it.
        this.clearState(preserveSafeKeyValueData);

        // Notify the callback for successful deactivation.
        if (this.deactivateAccountServiceListener != null) {
            // Runs after all clearing is done, so isInitialized() is already false when the
            // listener is called.
            this.deactivateAccountServiceListener.onAccountDeactivated();
        }
    }

    /**
     * Resets the container so that a new registration can start over again. If the
     * container is not initialized, it is initialized with a default environment first.
     */
    public static void resetContainer(Context context,
            IAccountDeactivateServiceListener observer) {
        // An uninitialized container gets a default environment so that deactivateAccount has an
        // instance to run on. The URL passes the https check and the null hash map is accepted by
        // the builder. initialize still throws if the permission is missing.
        if (!isInitialized()) {
            final GatewayInformation defaultGatewayInformation =
                    new GatewayInformation.Builder()
                            .setGatewayURL("https://foo.bar.baz")
                            .setMultipleTrustedCertificateHashes(null).build();
            Environment defaultEnvironment =
                    new Environment(context, defaultGatewayInformation, "SDK01");
            initialize(defaultEnvironment);
        }
        instance.setDeactivateAccountServiceListener(observer);
        // Reset always takes the preserveSafeKeyValueData branch, i.e.
        // LocalStorage.clearAll(null).
        instance.deactivateAccount(true);
    }
}
