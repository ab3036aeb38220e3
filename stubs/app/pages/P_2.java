// Stand-in for camera-pipe's camera-metadata holder under a shortened name: a = the metadata (B.e0_2).
package app.pages;

public class P_2 {
    public Object a;
}
