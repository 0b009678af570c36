/*
 * Callback that receives the integer position of a clicked contact.
 */
package call.center.shared.callback;

public interface OnContactClickedListener {
    void onContactClicked(int position);
}
