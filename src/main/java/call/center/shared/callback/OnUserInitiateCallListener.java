/*
 * Callback that receives a destination string when a call starts.
 */
package call.center.shared.callback;

public interface OnUserInitiateCallListener {
    void onUserInitiateCall(String destination);
}
