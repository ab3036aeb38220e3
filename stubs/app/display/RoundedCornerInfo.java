// Stand-in for androidx.core's RoundedCornerCompat: a display corner's position (0..3), radius and centre.
package app.display;

import android.graphics.Point;

public final class RoundedCornerInfo {
    public final int position;
    public final int radius;
    public final Point center;

    public RoundedCornerInfo(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }

    @Override
    public String toString() {
        return "RoundedCorner(position=" + position + ", radius=" + radius + ", center=" + center + ")";
    }
}