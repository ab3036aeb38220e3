// Stand-in for Firebase Sessions' lifecycle service binder under its shortened name.
package d4;

public class l_2 {
}
