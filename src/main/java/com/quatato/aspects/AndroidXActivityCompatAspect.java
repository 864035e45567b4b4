/*
 * Intercepts static AndroidX calls that start activities, passes each Intent through the handler
 * built by IntentCallHandlerFactory, and continues the original call with the Intent that handler
 * returns. Two pointcut and advice pairs cover ActivityCompat.startActivityForResult and the
 * startActivity methods of ContextCompat (or its subtypes) and ActivityCompat. Each advice calls
 * its matching static proceed method, which hands the arguments back to the AspectJ closure. A
 * single instance is created when the class initializes and is returned by aspectOf().
 */
package com.quatato.aspects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatato.OneInternalProvider;
import com.quatato.aspects.api.IntentCallHandlerFactory;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@Aspect
public class AndroidXActivityCompatAspect {
    /**
     * Single shared instance; it stays null when the static initializer failed, which makes
     * aspectOf() throw and hasAspect() return false.
     */
    public static AndroidXActivityCompatAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable error) {
            // Keeps the failure so aspectOf() can report it as the cause instead of letting class
            // initialization fail.
            ajc$initFailureCause = error;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AndroidXActivityCompatAspect();
    }

    public static AndroidXActivityCompatAspect aspectOf() {
        AndroidXActivityCompatAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com_quatato_aspects_AndroidXActivityCompatAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    AndroidXActivityCompatAspect() {}

    /**
     * Matches only calls to the four-argument static startActivityForResult, binding each argument
     * by name so the advice receives them in the same order.
     */
    @Pointcut(
            argNames = "activity,intent,requestCode,options",
            value = "args(activity, intent, requestCode, options) && " +
                    "call(public static void androidx.core.app.ActivityCompat.startActivityForResult(android.app.Activity, android.content.Intent, int, android.os.Bundle))"
    )
    void pcStartActivityForResultAndroidX(Activity activity, Intent intent, int requestCode, Bundle options) {}

    // Continues the intercepted call with the given arguments
    static void ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$1$7bbdb331proceed(Activity activity, Intent intent, int requestCode, Bundle options, AroundClosure ajc$aroundClosure) throws Throwable {
        // The array order must match the pointcut's arguments; the int request code is boxed with
        // Conversions.intObject, and the void result is discarded.
        Conversions.voidValue(ajc$aroundClosure.run(new Object[]{activity, intent, Conversions.intObject(requestCode), options}));
    }

    @Around(argNames = "activity,intent,requestCode,options,ajc$aroundClosure", value = "pcStartActivityForResultAndroidX(activity, intent, requestCode, options)")
    public void ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$1$7bbdb331(Activity activity, Intent intent, int requestCode, Bundle options, AroundClosure ajc$aroundClosure) {
        // Any throwable from building the handler, handling, logging or proceeding lands in the
        // catch below, so the activity is not started when handling fails and the caller sees no
        // exception.
        try {
            Intent afterHandling = IntentCallHandlerFactory.createIntentCallHandler(activity, intent).handleIntentCall();
            OneInternalProvider.getLogger().debug(null, () -> "Uri intercepted on AndroidX ActivityCompat.startActivityForResult(Activity, Intent, int, Bundle), modified: " + afterHandling.getData() + "\n with context " + activity.hashCode());
            // The rewritten Intent, not the caller's, is what the real startActivityForResult
            // receives.
            ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$1$7bbdb331proceed(activity, afterHandling, requestCode, options, ajc$aroundClosure);
        } catch (Throwable error) {
            try {
                OneInternalProvider.getLogger().error(error, null);
            } catch (Throwable t) {
                // Falls back to the standard error stream when the logger itself fails.
                error.printStackTrace();
            }
        }
    }

    /**
     * The + suffixes also match ContextCompat subclasses and any Context subtype argument, so both
     * static startActivity variants share one advice.
     */
    @Pointcut(
            argNames = "context,intent,options",
            value = "(args(context, intent, options) && (call(public static void androidx.core.content.ContextCompat+.startActivity(android.content.Context+, android.content.Intent, android.os.Bundle)) || " +
                    "call(public static void androidx.core.app.ActivityCompat.startActivity(android.content.Context+, android.content.Intent, android.os.Bundle))))"
    )
    void pcStartActivityAndroidx(Context context, Intent intent, Bundle options) {
    }

    // Continues the intercepted call with the given arguments
    static void ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$2$2e035e3dproceed(Context context, Intent intent, Bundle options, AroundClosure ajc$aroundClosure) throws Throwable {
        Conversions.voidValue(ajc$aroundClosure.run(new Object[]{context, intent, options}));
    }

    @Around(argNames = "context,intent,options,ajc$aroundClosure", value = "pcStartActivityAndroidx(context, intent, options)")
    public void ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$2$2e035e3d(Context context, Intent intent, Bundle options, AroundClosure ajc$aroundClosure) {
        // Same flow as the startActivityForResult advice: rewrite the Intent, log its data URI
        // with the context's hash code, then continue with the rewritten Intent; failures are
        // logged and the call is dropped.
        try {
            Intent afterHandling = IntentCallHandlerFactory.createIntentCallHandler(context, intent).handleIntentCall();
            OneInternalProvider.getLogger().debug(null, () -> "Uri intercepted on ActivityCompat.startActivity(Context, Intent, Bundle), modified: " + afterHandling.getData() + "\n with context " + context.hashCode());
            ajc$around$com_quatato_aspects_AndroidXActivityCompatAspect$2$2e035e3dproceed(context, afterHandling, options, ajc$aroundClosure);
        } catch (Throwable error) {
            try {
                OneInternalProvider.getLogger().error(error, null);
            } catch (Throwable t) {
                error.printStackTrace();
            }
        }
    }
}
