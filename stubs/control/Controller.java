// Stand-in for a camera-pipe controller waiting for one value under a shortened name: isTarget(n), resume().
package control;

public interface Controller {
    boolean isTarget(int value);

    void resume();
}
