/*
 * Single-method callback with no arguments, reporting an account click.
 */
package call.center.shared.callback;

public interface OnAccountClickedListener {
    void onAccountClicked();
}
