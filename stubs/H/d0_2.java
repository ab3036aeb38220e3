// Stand-in for an unidentified library enum type under its shortened name (only a default constant is read).
package H;

public interface d0_2 {
}
