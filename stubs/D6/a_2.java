// Stand-in for an unidentified library value under its shortened name (SuspendLambdaImpl case 5 hands it to V6.b_2.h).
package D6;

public class a_2 {
}
