/*
 * Provides the single unit instance the coroutine classes here return; its text form is
 * "kotlin.Unit".
 */
package unsigned;

public final class UnitValue {
   public static final UnitValue INSTANCE = new UnitValue();

   public String toString() {
      return "kotlin.Unit";
   }
}
