package unnamed;

import com.cyterex.android.fergusoncontainer.api.Constants;

/** The device (secure element) key's alias in the platform key store. */
public final class DeviceKeyHelper {

    private DeviceKeyHelper() {
    }

    public static String getKeyAlias() {
        return Constants.KEY_SECURE_ELEMENT;
    }
}
