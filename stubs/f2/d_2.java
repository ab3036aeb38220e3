// Stand-in for Firebase datatransport's EventStore under its shortened name.
package f2;

public class d_2 {
}
