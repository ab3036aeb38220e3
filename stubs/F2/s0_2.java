// Stand-in for Firebase's Protobuf.IntEncoding under its shortened name.
package F2;

public enum s0_2 {
    DEFAULT, SIGNED, FIXED
}
