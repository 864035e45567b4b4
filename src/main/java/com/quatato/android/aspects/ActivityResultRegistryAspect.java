/*
 * Intercepts calls to either ActivityResultRegistry register overload (with or without a
 * LifecycleOwner), outside advice execution, and registers a contract built by the provider's
 * contract factory from the caller's contract instead of the caller's own. Each around advice logs
 * a debug message before and after. If building the contract or the first registration throws, the
 * advice logs the error and registers again with the caller's original contract. The static
 * instance and the aspectOf and hasAspect methods let woven code reach the single advice object.
 */
package com.quatato.android.aspects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import com.quatato.OneInternalProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class ActivityResultRegistryAspect {
    /**
     * Used only as the prefix of the error message logged when the advice falls back.
     */
    private final static String SIGNATURE_NAME = "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register";
    private final static String ADVISED_ERROR = SIGNATURE_NAME +
            " Quatato Advice encountered an error. " +
            "Proceeding with original App ActivityResultContract.";

    /**
     * Throws NoAspectBoundException, carrying the static-initialization failure as its cause, when
     * the instance could not be created.
     */
    public static ActivityResultRegistryAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com_quatato_android_aspects_ActivityResultRegistryAspect", initFailureCause);
        }
        return instance;
    }

    public static boolean hasAspect() {
        return instance != null;
    }

    public static ActivityResultRegistryAspect instance;
    private static Throwable initFailureCause;
    static {
        try {
            postClinit();
        } catch (Throwable failure) {
            initFailureCause = failure;
        }
    }

    private static void postClinit() {
        instance = new ActivityResultRegistryAspect();
    }

    /**
     * The args clause binds the three call arguments by name for the advice. Excluding
     * adviceexecution keeps register calls made inside advice bodies from being matched.
     */
    @Pointcut(value = "(" +
            "!adviceexecution(* *)" +
            " && (" +
            "args(" +
            "key, contract, callback"+
            ")" +
            " && " +
            "call(androidx.activity.result.ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register(java.lang.String, androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))))", argNames = "key,contract,callback")
    void pcRegister(String key,
                    ActivityResultContract contract,
                    ActivityResultCallback callback) {
    }

    /**
     * Same as pcRegister but for the four-argument overload; argNames must list the parameters in
     * declaration order.
     */
    @Pointcut(value = "(" +
            "!adviceexecution(* *)" +
            " && (" +
            "args(" +
            "key, lifecycleOwner, contract, callback"+
            ")" +
            " && " +
            "call(androidx.activity.result.ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register(java.lang.String, androidx.lifecycle.LifecycleOwner, androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback))))", argNames = "key,lifecycleOwner,contract,callback")
    void pcRegisterWithLifecycleOwner(String key,
                                      LifecycleOwner lifecycleOwner,
                                      ActivityResultContract contract,
                                      ActivityResultCallback callback) {
    }

    /**
     * Gets its result from the registry's own register, run through the closure; only the contract
     * argument differs from the caller's call.
     */
    @SuppressWarnings({"unchecked"})
    @Around(value = "pcRegister(key, contract, callback)", argNames = "key,contract,callback,ajc$aroundClosure")
    public ActivityResultLauncher aroundRegister(final String key,
                                       final ActivityResultContract contract,
                                       final ActivityResultCallback callback,
                                       AroundClosure ajc$aroundClosure,
                                       final JoinPoint.StaticPart staticPart) {
        try {
            try {
                OneInternalProvider.getLogger().debug(null, () -> advisingMessage(staticPart.getSignature().getDeclaringTypeName()));
                // The factory's contract replaces the caller's contract; key and callback pass
                // through unchanged.
                return proceedRegister(key,
                        OneInternalProvider.getActivityResultContractFactory().createFrom(contract), callback, ajc$aroundClosure);
            } catch (Throwable e) {
                try {
                    OneInternalProvider.getLogger().error(e, () -> ADVISED_ERROR);
                } catch (Throwable t) {
                    e.printStackTrace();
                }
                // Also reached when the first proceed itself threw, so register then runs a second
                // time with the same key.
                return proceedRegister(key, contract, callback, ajc$aroundClosure);
            }
        } catch (Throwable thrown) {
            // An exception from the fallback registration propagates unchanged, even a checked
            // one, because rethrow hides it from the compiler.
            throw rethrow(thrown);
        } finally {
            // Runs after success or failure; logging errors are printed rather than thrown, so
            // they cannot replace the returned launcher or the propagating exception.
            try {
                OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @SuppressWarnings({"unchecked"})
    static ActivityResultLauncher proceedRegister(String key, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure ajc$aroundClosure) throws Throwable {
        // The array order must match the args binding of the pointcut (key, contract, callback);
        // the cast is unchecked.
        return (ActivityResultLauncher) ajc$aroundClosure.run(new Object[]{key, contract, callback});
    }

    /**
     * Same flow as aroundRegister, passing lifecycleOwner through unchanged.
     */
    @SuppressWarnings({"unchecked"})
    @Around(value = "pcRegisterWithLifecycleOwner(key, lifecycleOwner, contract, callback)", argNames = "key,lifecycleOwner,contract,callback,ajc$aroundClosure")
    public ActivityResultLauncher aroundRegisterWithLifecycleOwner(final String key,
                                       final LifecycleOwner lifecycleOwner,
                                       final ActivityResultContract contract,
                                       final ActivityResultCallback callback,
                                       AroundClosure ajc$aroundClosure,
                                       final JoinPoint.StaticPart staticPart) {
        try {
            try {
                OneInternalProvider.getLogger().debug(null, () -> advisingMessage(staticPart.getSignature().getDeclaringTypeName()));
                return proceedRegisterWithLifecycleOwner(key, lifecycleOwner,
                        OneInternalProvider.getActivityResultContractFactory().createFrom(contract), callback, ajc$aroundClosure);
            } catch (Throwable e) {
                try {
                    OneInternalProvider.getLogger().error(e, () -> ADVISED_ERROR);
                } catch (Throwable t) {
                    e.printStackTrace();
                }
                return proceedRegisterWithLifecycleOwner(key, lifecycleOwner, contract, callback, ajc$aroundClosure);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        } finally {
            try {
                OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @SuppressWarnings({"unchecked"})
    static ActivityResultLauncher proceedRegisterWithLifecycleOwner(String key, LifecycleOwner lifecycleOwner, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure ajc$aroundClosure) throws Throwable {
        // Array order follows pcRegisterWithLifecycleOwner: key, lifecycleOwner, contract,
        // callback.
        return (ActivityResultLauncher) ajc$aroundClosure.run(new Object[]{key, lifecycleOwner, contract, callback});
    }

    /**
     * Builds the message logged after the advice completes; signatureName is the declaring type of
     * the called register, so it names the registry class.
     */
    private static String advisedMessage(String signatureName) {
        return "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register" +
                "\nhas been advised by Quatato for Identity Transfer.\n" +
                "Registry: " +
                signatureName;
    }

    /**
     * Builds the message logged before the contract is replaced.
     */
    private static String advisingMessage(String signatureName) {
        return "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register" +
                "\nis being advised by Quatato for Identity Transfer.\n" +
                "Registry: " +
                signatureName;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable leaves as
        // is. The method never returns; its return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
