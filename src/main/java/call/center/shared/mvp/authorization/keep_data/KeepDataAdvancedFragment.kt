/*
 * Shows and edits the advanced SIP-line settings: proxy server, authorization username, display
 * name and network protocol. A KeepDataPresenter fills the fields through displaySipLine, and the
 * getters hand the edited values back to whoever holds the fragment. The protocol lives in its own
 * field; the other values live only in the bound views. All four values are written to the
 * instance-state Bundle and put back in onViewStateRestored. Everything that touches the views
 * requires the binding to exist, which holds only between onCreateView and onDestroyView.
 */
package call.center.shared.mvp.authorization.keep_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import call.center.shared.R
import call.center.shared.databinding.FragmentKeepDataAdvancedBinding
import call.center.shared.mvp.base.BaseFragment
import center.call.domain.model.NetworkProtocol
import com.arellomobile.mvp.presenter.InjectPresenter

class KeepDataAdvancedFragment : BaseFragment(), KeepDataView {

    companion object {
        /**
         * Bundle keys for the saved state, one for each value that onSaveInstanceState writes.
         */
        const val FieldProxy = "FieldProxy"
        const val FieldAuthUsername = "FieldAuthUsername"
        const val FieldDisplayName = "FieldDisplayName"
        const val FieldProtocol = "FieldProtocol"
    }

    @InjectPresenter
    lateinit var presenter: KeepDataPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views that
     * have been torn down.
     */
    private var vv: FragmentKeepDataAdvancedBinding? = null
    /**
     * Non-null shortcut to the binding; reading it before onCreateView or after onDestroyView
     * throws NullPointerException.
     */
    private val v get() = vv!!

    /**
     * The label shows only the protocol's name, so this field is the value getProtocol returns; it
     * stays UDP until the presenter or the user picks another.
     */
    private var networkProtocol = NetworkProtocol.UDP

    /**
     * Opens the protocol menu anchored at the protocol label; the listener returns true only for
     * the UDP and TCP items, and false tells PopupMenu the click was not handled.
     */
    private fun chooseProtocol() {
        showPopupMenu(R.menu.choose_protocol, v.tvProtocol) {
            return@showPopupMenu when (it.itemId) {
                R.id.action_udp -> {
                    setProtocol(NetworkProtocol.UDP)
                    true
                }
                R.id.action_tcp -> {
                    setProtocol(NetworkProtocol.TCP)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Always updates the field and the label together, so what is shown matches what getProtocol
     * returns.
     */
    private fun setProtocol(protocol: NetworkProtocol) {
        networkProtocol = protocol
        v.tvProtocol.text = networkProtocol.name
    }

    private fun showPopupMenu(menuRes: Int, anchor: View, listener: PopupMenu.OnMenuItemClickListener) {
        // The wrapper applies the PopupMenu style to the menu without changing the activity's
        // theme.
        val wrapper = ContextThemeWrapper(activity, R.style.PopupMenu)
        val menu = PopupMenu(wrapper, anchor)
        menu.inflate(menuRes)
        menu.setOnMenuItemClickListener(listener)
        menu.show()
    }

    override fun displaySipLine(viewObject: KeepDataPresenter.KeepDataVO) {
        v.fieldProxy.text = viewObject.proxyServer
        v.fieldAuthUsername.text = viewObject.authorizationUsername
        v.fieldDisplayName.text = viewObject.displayName
        // Goes through setProtocol rather than writing the label, so the stored protocol follows
        // the presenter's value.
        setProtocol(viewObject.protocol)
    }

    /**
     * These view callbacks do nothing here.
     */
    override fun showFieldsMustNotBeEmptyMessage() {}

    override fun close() {}

    /**
     * The getters read the views at call time, so they return the current edits, and they need a
     * live view.
     */
    fun getAuthorizationUsername(): String = v.fieldAuthUsername.text

    fun getDisplayName(): String = v.fieldDisplayName.text

    fun getProtocol(): NetworkProtocol = networkProtocol

    fun getProxyServer(): String = v.fieldProxy.text

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentKeepDataAdvancedBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(FieldProxy, v.fieldProxy.text)
        outState.putString(FieldAuthUsername, v.fieldAuthUsername.text)
        outState.putString(FieldDisplayName, v.fieldDisplayName.text)
        // The protocol is stored by enum name, for example "TCP", and valueOf turns it back into
        // the enum when the state is restored.
        outState.putString(FieldProtocol, networkProtocol.name)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.tvProtocol.setOnClickListener { chooseProtocol() }
    }

    /**
     * Runs after the base class restores view state, so the saved values written here are the ones
     * that stay on screen.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            v.fieldProxy.text = savedInstanceState.getString(FieldProxy, "")
            v.fieldAuthUsername.text = savedInstanceState.getString(FieldAuthUsername, "")
            v.fieldDisplayName.text = savedInstanceState.getString(FieldDisplayName, "")

            // A saved "UDP" becomes NetworkProtocol.UDP and is shown through setProtocol.
            setProtocol(NetworkProtocol.valueOf(savedInstanceState.getString(FieldProtocol, "")))
        }
    }
}
