package call.center.shared.utils;

import android.graphics.Point;

public class GeometryUtil {

    /**
     * Angles are in degrees and run clockwise from 3 o'clock, as on the screen where y grows
     * downwards: 45 is bottom right, 315 is top right.
     */
    public static Point getPointOnCircle(Point center, float radius, float angle) {
        double radians = Math.toRadians(angle);
        int x = (int) Math.round(center.x + radius * Math.cos(radians));
        int y = (int) Math.round(center.y + radius * Math.sin(radians));
        return new Point(x, y);
    }
}
