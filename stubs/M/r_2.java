// Stand-in for CameraX's TakePictureManager under its shortened name: i0 = the requests in flight.
package M;

import java.util.HashSet;
import java.util.Set;

public class r_2 {
    public final Set<p_2> i0 = new HashSet<>();
}
