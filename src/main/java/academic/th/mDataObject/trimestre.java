/*
 * Holds a trimestre record as a public int serial_tri and String nombre_tri, with a getter and a
 * setter for each. Every accessor first reads the static Instant Run $change field; when a patch
 * is installed, it forwards the call through _access$dispatch with a string method key and boxed
 * arguments instead of touching the field. The no-argument constructor runs initDefault, which
 * asks the patch for init$args, passes the result to initFromArgs to choose a constructor path by
 * the key's hash, and then dispatches init$body. The package-private (Object[],
 * InstantReloadException) constructor enters initFromArgs directly. access$super and the super*
 * wrappers give patched code the Object methods.
 */
package academic.th.mDataObject;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class trimestre {

  // Instant Run hook: when set, calls are routed to the patched implementation
  public static transient volatile IncrementalChange $change;

  /**
   * Public, so callers can read or write it directly and bypass both the accessors and the patch
   * hook; it stays 0 until set.
   */
  public int serial_tri;

  /**
   * Null until set, and it is also public.
   */
  public String nombre_tri;


  public trimestre(){
    initDefault();
  }

  public int getSerial_tri() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // The patch's result is unboxed through Number, so any numeric box it returns works.
      return ((Number)localIncrementalChange._access$dispatch("getSerial_tri.()I", new Object[] { this })).intValue();
    }
    return this.serial_tri;
  }

  public void setSerial_tri(int serial_tri) {
    IncrementalChange localIncrementalChange = $change;
    // The int is boxed as an Integer for the dispatch array. When a patch is present, this
    // instance's field is not written here.
    if (localIncrementalChange != null)
      localIncrementalChange._access$dispatch("setSerial_tri.(I)V", new Object[] { this, new Integer(serial_tri) });
    else
      this.serial_tri = serial_tri;
  }

  public String getNombre_tri()
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // The patch's result is cast to String; a null result passes through as null.
      return (String)localIncrementalChange._access$dispatch("getNombre_tri.()Ljava/lang/String;", new Object[] { this });
    }
    return this.nombre_tri;
  }

  public void setNombre_tri(String nombre_tri)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
      localIncrementalChange._access$dispatch("setNombre_tri.(Ljava/lang/String;)V", new Object[] { this, nombre_tri });
    else
      this.nombre_tri = nombre_tri;
  }

  /**
   * Skips initDefault and goes straight to key selection, so args[0] must already hold the key
   * String.
   */
  trimestre(Object[] args, InstantReloadException e) {
    initFromArgs(args, e);
  }

  // Lets patched code call the inherited Object methods of an instance
  public static Object access$super(trimestre target, String methodKey, Object... args) {
    try {
      Object result;
      // Hash-keyed dispatch to the Object wrappers. void calls yield null, hashCode and equals are
      // boxed, and an unknown key throws InstantReloadException naming this class.
      switch (methodKey.hashCode()) {
        case -2128160755:
          result = target.superToString();
          break;
        case -1600833221:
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
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  methodKey, Integer.valueOf(methodKey.hashCode()), "academic/th/mDataObject/trimestre"));
      }
      return result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * A single read of the volatile hook keeps both checks consistent; without a patch, construction
   * leaves both fields at their defaults.
   */
  private void initDefault() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      Object[] args = new Object[1];
      // The array holds itself in slot 0. The dispatch result is cast to Object[] and handed to
      // initFromArgs.
      args[0] = args;
      initFromArgs((Object[]) localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (localIncrementalChange != null) {
      // The body step runs only after constructor selection has finished.
      localIncrementalChange._access$dispatch("init$body.(Lacademic/th/mDataObject/trimestre;)V", new Object[] { this });
    }
  }

  // Selects the constructor chosen by the patched init$args by its key's hash
  private void initFromArgs(Object[] args, InstantReloadException e) {
    try {
      // The first case does nothing and the second reruns initDefault. Any other hash, or a
      // non-String in args[0], ends in an exception passed out by rethrow.
      String constructorKey = (String) args[0];
      switch (constructorKey.hashCode()) {
        case -1968665286:
          break;
        case 1952364050:
          initDefault();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  constructorKey, Integer.valueOf(constructorKey.hashCode()), "academic/th/mDataObject/trimestre"));
      }
    } catch (Throwable undeclared) {
      // Passes the failure on unchanged, checked exceptions included, without declaring it.
      throw rethrow(undeclared);
    }
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast makes this throw the given throwable as is; the RuntimeException return type
    // only lets callers write throw.
    throw (T) thrown;
  }

  /**
   * These wrappers exist because super calls must be written inside the instance; access$super is
   * static and reaches them through its target.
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
