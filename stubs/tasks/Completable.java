// Stand-in for Play Services' OnCompleteListener marker under its shortened name.
package tasks;

public interface Completable {
}
