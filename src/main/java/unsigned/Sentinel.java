/*
 * Holds a single shared instance with no fields, so it can be told apart only by identity.
 */
package unsigned;

public final class Sentinel {
   public static final Sentinel INSTANCE = new Sentinel();
}
