// Stand-in for Firebase's ObjectEncoderContext under its shortened name (no member is called).
package M3;

public interface e_2 {
}
