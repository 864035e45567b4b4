package com.cylano.official.testing;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;

/**
 * Test support (registered for every test in robolectric.properties): each test's application gets a
 * WorkManager of its own. Every Robolectric test creates the app's ArsenalApplication, whose onCreate
 * initialises WorkManager, which a device does once per process; here the previous test's instance is
 * dropped first, as Robolectric drops the framework's static state between tests.
 */
@Implements(value = WorkManagerImpl.class, isInAndroidSdk = false)
public class ShadowWorkManagerImpl {

    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            try {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Shadow.directlyOn(WorkManagerImpl.class, "initialize",
                ClassParameter.from(Context.class, context),
                ClassParameter.from(Configuration.class, configuration));
    }
}
