package unnamed;

import android.os.Build;

import com.cyterex.android.fergusoncontainer.api.FergusonContainer;

/**
 * Registration of the device with its passcode: POST devices/{id} (device data) answers with the
 * ARID and a challenge; {@link PasscodeRegistrationCallback} then sends the passcode key.
 */
public class PasscodeRegistrationService {

    private static final String TAG = "PASSREG";

    public final String sdkVersion;
    public final Diagnostics diagnostics = new Diagnostics();

    public PasscodeRegistrationService() {
        sdkVersion = FergusonContainer.getInstance().getEnvironment().getSDKVersion();
    }

    public static String getTag() {
        return TAG;
    }

    /** What the gateway is told about the device it runs on. */
    public static class Diagnostics {

        /** True when the environment says so or the build is an emulator's. */
        public Boolean isEmulator() {
            FergusonContainer container = FergusonContainer.getInstance();
            if (container != null && container.getEnvironment() != null && container.getEnvironment().isEmulator()) {
                return true;
            }
            String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
            String model = Build.MODEL == null ? "" : Build.MODEL;
            return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                    || model.contains("google_sdk") || model.contains("Emulator")
                    || model.contains("Android SDK built for");
        }
    }
}
