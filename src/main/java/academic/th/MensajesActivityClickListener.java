/*
 * Handles a view click by showing a long Snackbar with placeholder text and an "Action" label,
 * unless an Instant Run patch is installed in the static $change field. When a patch is present,
 * construction and onClick are forwarded to it through _access$dispatch using string method keys.
 * The constructor keeps the owning activity and then runs initDefault, which asks the patch for
 * init$args, lets initFromArgs pick a constructor path from the returned key's hash, and finally
 * dispatches init$body. access$super lets patched code reach the Object methods through private
 * super-calling wrappers, and rethrow passes any failure out unchanged.
 */
package academic.th;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MensajesActivityClickListener implements View.OnClickListener {

  /**
   * Set once in the constructor; being final, it is never replaced afterwards.
   */
  public final MensajesActivity mensajesActivity;

  // Instant Run hook: when set, calls are routed to the patched implementation
  public static transient volatile IncrementalChange $change;

public MensajesActivityClickListener(final MensajesActivity mensajesActivity) {
      this.mensajesActivity = mensajesActivity;
      initDefault(mensajesActivity);
  }

  /**
   * Reads the volatile $change once into a local, so both checks see the same value even if
   * another thread swaps the patch in between. With no patch the method does nothing.
   */
  private void initDefault(MensajesActivity mensajesActivity) {
      IncrementalChange localIncrementalChange = $change;
      if (localIncrementalChange != null) {
          Object[] args = new Object[2];
          // Slot 0 holds the array itself and slot 1 the activity; slot 1 is read back after the
          // dispatch, so the patch may replace that argument.
          args[0] = args;
          args[1] = mensajesActivity;
          Object[] constructorArgs = (Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lacademic/th/MensajesActivity;)Ljava/lang/Object;", args);
          mensajesActivity = (MensajesActivity) args[1];
          initFromArgs(constructorArgs, null);
      }
      if (localIncrementalChange != null)
      {
          // The body step runs after the args step and receives this instance and the activity.
          localIncrementalChange._access$dispatch("init$body.(Lacademic/th/MensajesActivity$1;Lacademic/th/MensajesActivity;)V", new Object[] { this, mensajesActivity });
      }
  }

  /**
   * Exactly one branch runs per click: the patched onClick when $change is set, otherwise the
   * local Snackbar.
   */
  public void onClick(View view)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
    }
    else {
      Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
              .setAction("Action", null).show();
    }
  }

  // Selects the constructor chosen by the patched init$args by its key's hash
  private void initFromArgs(Object[] args, InstantReloadException e) {
    try {
      // args[0] must be a String, or a ClassCastException is raised and passed on by rethrow. The
      // first case does nothing, the second reruns initDefault with args[1], and any other hash
      // throws InstantReloadException carrying the key and its hash.
      String constructorKey = (String) args[0];
      switch (constructorKey.hashCode()) {
        case -1968665286:
          break;
        case -792852157:
          initDefault((MensajesActivity) args[1]);
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  constructorKey, Integer.valueOf(constructorKey.hashCode()), "academic/th/MensajesActivity$1"));
      }
    } catch (Throwable undeclared) {
      // rethrow is declared to return RuntimeException only so that this throw statement compiles;
      // it actually throws the caught throwable itself.
      throw rethrow(undeclared);
    }
  }

  // Lets patched code call the inherited Object methods of an instance
  public static Object access$super(MensajesActivityClickListener target, String methodKey, Object... args) {
    // Each key's hash selects one wrapper. Numeric arguments are unboxed through Number, so any
    // numeric box works; void wrappers yield null, and int or boolean results are boxed before
    // return.
    try {
      Object result;
      switch (methodKey.hashCode()) {
        case -2128160755:
          result = target.superToString();
          break;
        case -1600833221:
          // args[0] is the timeout in milliseconds and args[1] the extra nanoseconds.
          target.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          target.superFinalize();
          result = null;
          break;
        case -1166127280:
          target.superNotify();
          result = null;
          break;
        case -1021472056:
          target.superWait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          target.superNotifyAll();
          result = null;
          break;
        case 201261558:
          result = target.superGetClass();
          break;
        case 244142972:
          target.superWait();
          result = null;
          break;
        case 1403628309:
          {
            int hashCode = target.superHashCode();
            result = new Integer(hashCode);
            break;
          }
        case 1814730534:
          {
            boolean equals = target.superEquals(args[0]);
            result = new Boolean(equals);
            break;
          }
        case 2025021518:
          result = target.superClone();
          break;
        // An unknown key fails with InstantReloadException instead of returning null.
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  methodKey, Integer.valueOf(methodKey.hashCode()), "academic/th/MensajesActivity$1"));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown with its own type, checked or
    // not; the method never returns normally.
    throw (T) thrown;
  }

  /**
   * super calls can only be written inside the instance, so the static access$super reaches
   * Object's implementations through these private wrappers.
   */
  private String superToString() {
    return super.toString();
  }

  private void superWait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void superFinalize() throws Throwable {
    super.finalize();
  }

  private void superNotify() {
    super.notify();
  }

  private void superWait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void superNotifyAll() {
    super.notifyAll();
  }

  private Class superGetClass() {
    return super.getClass();
  }

  private void superWait() throws InterruptedException {
    super.wait();
  }

  private int superHashCode() {
    return super.hashCode();
  }

  private boolean superEquals(Object other) {
    return super.equals(other);
  }

  private Object superClone() throws CloneNotSupportedException {
    return super.clone();
  }
}
