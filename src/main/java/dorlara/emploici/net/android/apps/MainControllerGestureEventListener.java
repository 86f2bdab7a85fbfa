/*
 * Callback contract for gesture events: four swipe directions, a tap release, and scrolling with
 * positions, deltas and start points.
 */
package dorlara.emploici.net.android.apps;

import java.util.EventListener;

public interface MainControllerGestureEventListener extends EventListener {
    public void onSwipeRight();
    public void onSwipeLeft();
    public void onSwipeTop();
    public void onSwipeBottom();
    public void tapUp();
    public void onScroll(float x, float y, float xdelta, float ydelta, float xstart, float ystart);
}
