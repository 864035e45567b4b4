/*
 * Intercepts calls to registerForActivityResult on ComponentActivity and its subclasses, in both
 * the two-argument form and the form with a custom ActivityResultRegistry. Each advice logs,
 * replaces the app's contract with the one built by the contract factory from OneInternalProvider,
 * and proceeds with that contract. If anything in that path throws, it logs the error and proceeds
 * again with the unchanged contract; only a failure there reaches the caller. A single aspect
 * instance is created when the class initializes, and aspectOf hands it out.
 */
package com.quatato.android.aspects;

import com.quatato.OneInternalProvider;

import lombok.val;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class AndroidXComponentActivityRegisterForActivityResultAspect {

  /**
   * Prefix shared by the advising, advised and error messages, so every log line names the
   * intercepted method.
   */
  private static final String SIGNATURE_NAME =
      "ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult";
  private static final String ADVISED_ERROR =
      SIGNATURE_NAME
          + " "
          + "Quatato Advice encountered an error. Proceeding with original App ActivityResultContract.";

  /**
   * Matches call sites with exactly a contract and a callback. The !adviceexecution clause
   * excludes join points that arise while advice is running.
   */
  @Pointcut(
      value =
          "(!adviceexecution(* *) && (args(contract, callback) && "
              + "call("
              + "androidx.activity.result.ActivityResultLauncher "
              + "androidx.activity.ComponentActivity+.registerForActivityResult"
              + "(androidx.activity.result.contract.ActivityResultContract, "
              + "androidx.activity.result.ActivityResultCallback)))"
              + ")",
      argNames = "contract,callback")
  void pcRegisterForActivityResult(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultCallback callback) {}

  /**
   * The weaver supplies the closure and staticPart; the closure is what
   * proceedRegisterForActivityResult runs to reach the real method.
   */
  @Around(
      value =
          "pcRegisterForActivityResult(contract, callback)",
      argNames = "contract,callback,ajc$aroundClosure")
  public androidx.activity.result.ActivityResultLauncher aroundRegisterForActivityResult(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultCallback callback,
      org.aspectj.runtime.internal.AroundClosure closure,
      JoinPoint.StaticPart staticPart) {
    try {
      // The message is passed as a lambda, so the string is built only when the logger invokes it.
      OneInternalProvider.getLogger().debug(null, () -> advisingMessage(staticPart.getSignature().getDeclaringTypeName()));
      val implAppContract = contract;
      // Only the contract is replaced; the callback passes through unchanged.
      val interceptedAppContract = OneInternalProvider.getActivityResultContractFactory().createFrom(implAppContract);
      androidx.activity.result.ActivityResultLauncher launcher = proceedRegisterForActivityResult(interceptedAppContract, callback, closure);
      // A logging failure after a successful proceed is caught here, so it cannot push the call
      // into the fallback branch below.
      try {
        OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
      } catch (Throwable e) {
        e.printStackTrace();
      }
      return launcher;
    } catch (Throwable e) {
      // Fallback branch: it is reached for any Throwable from the block above, including one
      // thrown by the proceed itself, in which case the real method is invoked a second time with
      // the app's own contract.
      try {
        try {
          OneInternalProvider.getLogger().error(e, () -> ADVISED_ERROR);
        } catch (Throwable tE) {
          e.printStackTrace();
        }
        // Proceeds with the untouched contract, so the app gets a launcher for its own contract.
        val launcher = proceedRegisterForActivityResult(contract, callback, closure);
        try {
          OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
        } catch (Throwable tE) {
          tE.printStackTrace();
        }
        return launcher;
      } catch (Throwable t) {
        try {
          OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
        } catch (Throwable tE) {
          tE.printStackTrace();
        }
        // rethrow never returns; the throw keyword satisfies the compiler that this branch ends.
        throw rethrow(t);
      }
    }
  }

  /**
   * Proceeds with the intercepted call using the given arguments.
   */
  @SuppressWarnings("unused")
  static androidx.activity.result.ActivityResultLauncher proceedRegisterForActivityResult(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultCallback callback,
      org.aspectj.runtime.internal.AroundClosure a) throws Throwable {
    // The array order must match the bound arguments: contract first, then callback. Swapping them
    // would pass objects of the wrong type to the real method.
    return (androidx.activity.result.ActivityResultLauncher) a.run(
        new Object[] {
            contract, callback
        }
    );
  }

  /**
   * Same as the two-argument pointcut, but it binds the registry as the middle argument.
   */
  @Pointcut(
      value =
          "(!adviceexecution(* *) && (args(contract, registry, callback) && "
              + "call("
              + "androidx.activity.result.ActivityResultLauncher "
              + "androidx.activity.ComponentActivity+.registerForActivityResult"
              + "(androidx.activity.result.contract.ActivityResultContract, "
              + "androidx.activity.result.ActivityResultRegistry,"
              + " androidx.activity.result.ActivityResultCallback)))"
              + ")",
      argNames = "contract,registry,callback")
  void pcRegisterForActivityResultCustomRegistry(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultRegistry registry,
      androidx.activity.result.ActivityResultCallback callback) {}

  /**
   * Mirrors aroundRegisterForActivityResult step for step, carrying the registry through to the
   * proceed call.
   */
  @Around(
      value =
          "pcRegisterForActivityResultCustomRegistry(contract, registry, callback)",
      argNames = "contract,registry,callback,ajc$aroundClosure")
  public androidx.activity.result.ActivityResultLauncher aroundRegisterWithRegistry(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultRegistry registry,
      androidx.activity.result.ActivityResultCallback callback,
      org.aspectj.runtime.internal.AroundClosure closure,
      JoinPoint.StaticPart staticPart) {
    try {
      OneInternalProvider.getLogger().debug(null, () -> advisingMessage(staticPart.getSignature().getDeclaringTypeName()));
      val implAppContract = contract;
      val interceptedAppContract = OneInternalProvider.getActivityResultContractFactory().createFrom(implAppContract);
      val launcher = proceedWithRegistry(interceptedAppContract, registry, callback, closure);
      try {
        OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
      } catch (Throwable e) {
        e.printStackTrace();
      }
      return launcher;
    } catch (Throwable e) {
      try {
        try {
          OneInternalProvider.getLogger().error(e, () -> ADVISED_ERROR);
        } catch (Throwable tE) {
          e.printStackTrace();
        }
        // Fallback keeps both the original contract and the original registry.
        val launcher = proceedWithRegistry(contract, registry, callback, closure);
        try {
          OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
        } catch (Throwable tE) {
          tE.printStackTrace();
        }
        return launcher;
      } catch (Throwable t) {
        try {
          OneInternalProvider.getLogger().debug(null, () -> advisedMessage(staticPart.getSignature().getDeclaringTypeName()));
        } catch (Throwable tE) {
          tE.printStackTrace();
        }
        throw rethrow(t);
      }
    }
  }

  /**
   * Proceeds with the intercepted call using the given arguments.
   */
  @SuppressWarnings("unused")
  static androidx.activity.result.ActivityResultLauncher proceedWithRegistry(
      androidx.activity.result.contract.ActivityResultContract contract,
      androidx.activity.result.ActivityResultRegistry registry,
      androidx.activity.result.ActivityResultCallback callback,
      org.aspectj.runtime.internal.AroundClosure a) throws Throwable {
    // Three elements in pointcut order: contract, registry, callback.
    return (androidx.activity.result.ActivityResultLauncher) a.run(
        new Object[]{
            contract, registry, callback
        }
    );
  }

  /**
   * Builds the message from SIGNATURE_NAME plus the declaring type name of the join point
   * signature, placed after "Activity:".
   */
  private static String advisedMessage(String s) {
    return SIGNATURE_NAME + "\nhas been advised by Quatato for Identity Transfer.\nActivity: " + s;
  }

  /**
   * Same layout as advisedMessage, but worded for the step before the proceed.
   */
  private static String advisingMessage(String s) {
    return SIGNATURE_NAME + "\nis being advised by Quatato for Identity Transfer.\nActivity: " + s;
  }

  /**
   * Rethrows the given throwable unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable leave without a throws clause. The cast is
    // erased at run time, so the original throwable is rethrown as is.
    throw (T) thrown;
  }

  /**
   * Stays null if construction in the static initializer failed; hasAspect and aspectOf both rely
   * on that.
   */
  public static AndroidXComponentActivityRegisterForActivityResultAspect singletonInstance;
  public static AndroidXComponentActivityRegisterForActivityResultAspect aspectOf() {
    // A null instance means postClinit threw, so the recorded cause is attached to the exception.
    if (singletonInstance == null) {
      throw new org.aspectj.lang.NoAspectBoundException(
          "com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect",
          initFailureCause
      );
    }
    return singletonInstance;
  }
  /**
   * Set only when postClinit throws; otherwise it stays null.
   */
  private static Throwable initFailureCause;
  public static boolean hasAspect() {
    return singletonInstance != null;
  }
  private static void postClinit() {
    singletonInstance = new AndroidXComponentActivityRegisterForActivityResultAspect();
  }
  static {
    // Catching here keeps a construction failure from failing class initialization; the failure
    // surfaces later through aspectOf instead.
    try {
      postClinit();
    } catch (Throwable exception) {
      initFailureCause = exception;
    }
  }
}
