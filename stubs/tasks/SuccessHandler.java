// Stand-in marker for Play Services' OnSuccessListener role of a merged class.
package tasks;

public interface SuccessHandler {
}
