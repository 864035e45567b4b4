/*
 * Intercepts calls to registerForActivityResult on the androidx Fragment and its subclasses, in
 * both the contract-plus-callback form and the contract-plus-registry-plus-callback form. Each
 * advice swaps the app's contract for one built by the provider's contract factory, then lets the
 * real call proceed. If wrapping or the call throws, the advice logs the error and proceeds again
 * with the app's own arguments. A single instance is created in the static initializer and
 * returned by aspectOf, and any failure during that creation is kept as the cause it reports.
 */
package com.quatato.android.aspects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import com.quatato.OneInternalProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AndroidXFragmentRegisterForActivityResultAspect {

    /**
     * Shared prefix for all three log messages, naming the intercepted call signature.
     */
    private static final String SIGNATURE_NAME = "ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult";
    private static final String ADVISED_ERROR  = SIGNATURE_NAME +
            " Quatato Advice encountered an error. Proceeding with original App ActivityResultContract.";
    /**
     * Set only when instance creation in the static block throws; otherwise it stays null.
     */
    private static Throwable initFailureCause;

    /**
     * Throws instead of returning null when no instance is bound, attaching the stored init
     * failure (null if none was recorded) as the cause.
     */
    public static AndroidXFragmentRegisterForActivityResultAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_quatato_android_aspects_AndroidXFragmentRegisterForActivityResultAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Differs from advisingMessage only in tense: the advice logs "is being advised" before
     * proceeding and "has been advised" from its finally block.
     */
    private static String advisedMessage(String fragmentClass) {
        StringBuilder msg = new StringBuilder();
        msg.append(SIGNATURE_NAME);
        msg.append("\n");
        msg.append("has been advised by Quatato for Identity Transfer.");
        msg.append("\n");
        msg.append("Fragment: ");
        msg.append(fragmentClass);
        return msg.toString();
    }

    private static String advisingMessage(String fragmentClass) {
        StringBuilder msg = new StringBuilder();
        msg.append(SIGNATURE_NAME);
        msg.append("\n");
        msg.append("is being advised by Quatato for Identity Transfer.");
        msg.append("\n");
        msg.append("Fragment: ");
        msg.append(fragmentClass);
        return msg.toString();
    }

    /**
     * Empty by design; the pointcut is defined by the annotation.
     */
    @Pointcut(argNames = "contract,callback", value = "(!adviceexecution(* *) && (args(contract, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))))")
    void pcRegisterForActivityResultFromFragment(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) { }

    /**
     * Handles the two-argument overload. Calls made inside advice bodies are excluded by the
     * pointcut, so this advice is not applied to them.
     */
    @Around(value = "pcRegisterForActivityResultFromFragment(contract, callback)", argNames = "contract,callback")
    public ActivityResultLauncher<?> aroundRegisterForActivityResultFromFragment(
        ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback,
        ProceedingJoinPoint p_jp, JoinPoint.StaticPart jp
    ) throws Throwable {
        ActivityResultLauncher<?> launcher;
        try {
            // The message is passed as a lambda, so advisingMessage runs only if the logger
            // invokes it.
            OneInternalProvider.getLogger()
                .debug(null, () -> advisingMessage(jp.getSignature().getDeclaringTypeName()));

            // Only the contract is replaced; the callback is handed to the real call unchanged.
            ActivityResultContract<?, ?> thContract = OneInternalProvider.getActivityResultContractFactory().createFrom(contract);
            // The array order must match the intercepted signature: contract first, then callback.
            launcher = (ActivityResultLauncher<?>)p_jp.proceed(new Object[] {thContract, callback});

        }
        catch (Throwable throwable) {
            // A failure while logging must not hide the original error, so the original
            // throwable's stack trace is printed instead.
            try {
                OneInternalProvider.getLogger()
                    .error(throwable, () -> ADVISED_ERROR);

            } catch (Throwable ignore) {
                throwable.printStackTrace();
            }
            // Any throwable from the try block leads here, including one thrown by the first
            // proceed, so the real call can run a second time with the original contract. If this
            // call throws, the exception reaches the caller after the finally block runs.
            launcher = (ActivityResultLauncher<?>)p_jp.proceed(new Object[] {contract, callback});
            // The finally block still runs after this return, so the "has been advised" message is
            // logged on the fallback path too.
            return launcher;
        }
        finally {
            try {
                OneInternalProvider.getLogger()
                    .debug(null, () -> advisedMessage(jp.getSignature().getDeclaringTypeName()));
            }
            catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        return launcher;
    }

    /**
     * Empty by design; the pointcut is defined by the annotation.
     */
    @Pointcut(argNames = "contract,registry,callback", value = "(!adviceexecution(* *) && (args(contract, registry, callback) && call(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultRegistry, androidx.activity.result.ActivityResultCallback))))")
    void pcRegisterForActivityResultFromFragmentWithRegistry(
        ActivityResultContract<?, ?> contract, ActivityResultRegistry registry, ActivityResultCallback<?> callback
    ) { }

    /**
     * Same flow as the two-argument advice, for the overload that takes an explicit registry. The
     * registry is passed through unchanged on both the wrapped path and the fallback path.
     */
    @Around(value = "pcRegisterForActivityResultFromFragmentWithRegistry(contract, registry, callback)",
        argNames = "contract,registry,callback")
    public ActivityResultLauncher<?> aroundRegisterForActivityResultFromFragmentWithRegistry(
        ActivityResultContract<?, ?> contract, ActivityResultRegistry registry, ActivityResultCallback<?> callback,
        ProceedingJoinPoint p_jp, JoinPoint.StaticPart jp
    ) throws Throwable {
        ActivityResultLauncher<?> launcher;
        try {
            OneInternalProvider.getLogger()
                .debug(null, () -> advisingMessage(jp.getSignature().getDeclaringTypeName()));

            ActivityResultContract<?, ?> thContract = OneInternalProvider.getActivityResultContractFactory().createFrom(contract);
            // The array order must match the three-argument signature: contract, registry, then
            // callback.
            launcher = (ActivityResultLauncher<?>)p_jp.proceed(new Object[] { thContract, registry, callback });

        }
        catch (Throwable throwable) {
            try {
                OneInternalProvider.getLogger()
                    .error(throwable, () -> ADVISED_ERROR);
            } catch (Throwable ignore) {
                throwable.printStackTrace();
            }
            // Fallback path that proceeds with the app's original contract, registry and callback.
            launcher = (ActivityResultLauncher<?>)p_jp.proceed(new Object[] { contract, registry, callback });
            return launcher;
        }
        finally {
            try {
                OneInternalProvider.getLogger()
                    .debug(null, () -> advisedMessage(jp.getSignature().getDeclaringTypeName()));
            }
            catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        return launcher;
    }

    /**
     * Assigned only by ajc$postClinit, and stays null if that call fails; hasAspect and aspectOf
     * both read it.
     */
    public static AndroidXFragmentRegisterForActivityResultAspect ajc$perSingletonInstance = null;

    @SuppressWarnings("InstantiationOfUtilityClass")
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new AndroidXFragmentRegisterForActivityResultAspect();
    }

    static {
        // Catching here stops a construction failure from breaking class initialization;
        // afterwards hasAspect returns false and aspectOf throws with the stored cause.
        try {
            ajc$postClinit();
        } catch (Throwable cause) {
            initFailureCause = cause;
        }
    }

}
