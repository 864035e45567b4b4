/*
 * Checks that tests run against the app's own merged resources and BuildConfig: package name, app
 * name string, primary colour, version code and version name.
 */
package com.cylano.official;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource step: the app's own resources and BuildConfig. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndBuildConfig() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.cylano.official", context.getPackageName());
        assertEquals("Arsenal", context.getString(R.string.app_name));
        // getColor returns the colour with its alpha byte, so the expected value is a full ARGB
        // int.
        assertEquals(0xFFDB0007, context.getColor(R.color.colorPrimary));
        assertEquals(11300359, BuildConfig.VERSION_CODE);
        assertEquals("11.9.0", BuildConfig.VERSION_NAME);
    }
}
