/*
 * Holds a string constant, NETWORK_CHANGED, whose value equals its own name.
 */
package center.call.corev2.injection;

public final class Const {

    public final static String NETWORK_CHANGED = "NETWORK_CHANGED";
}
