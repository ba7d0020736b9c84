/*
 * Declares a handle with two calls: request, which takes a long count, and cancel.
 */
package unnamed;

public interface Subscription {
  void request(long n);

  void cancel();
}
