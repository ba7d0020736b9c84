/*
 * A no-argument task whose run may throw any Throwable, and which can be used as a lambda target.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingRunnable {

  void run() throws Throwable;

}
