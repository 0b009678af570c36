/*
 * Shows and edits the basic SIP-line settings: username, password, domain and port, all handled as
 * strings. A KeepDataPresenter fills the fields through displaySipLine, and the getters read the
 * current text back out. The four values are saved to the instance-state Bundle and restored from
 * it. Access to the views goes through a binding that exists only between onCreateView and
 * onDestroyView.
 */
package call.center.shared.mvp.authorization.keep_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.databinding.FragmentKeepDataBasicBinding
import call.center.shared.mvp.base.BaseFragment
import com.arellomobile.mvp.presenter.InjectPresenter

class KeepDataBasicFragment : BaseFragment(), KeepDataView {

    companion object {
        /**
         * Bundle keys, one for each field that onSaveInstanceState writes.
         */
        const val FieldUsername = "FieldUsername"
        const val FieldPassword = "FieldPassword"
        const val FieldDomain = "FieldDomain"
        const val FieldPort = "FieldPort"
    }

    @InjectPresenter
    lateinit var presenter: KeepDataPresenter

    /**
     * Holds the views only while they exist; cleared in onDestroyView.
     */
    private var vv: FragmentKeepDataBasicBinding? = null
    /**
     * Throws NullPointerException if used while there is no view.
     */
    private val v get() = vv!!

    override fun displaySipLine(viewObject: KeepDataPresenter.KeepDataVO) {
        v.etUsername.text = viewObject.username
        v.etPassword.text = viewObject.password
        v.etDomain.text = viewObject.domain
        // The port arrives as text, so it is shown without any conversion.
        v.etPort.text = viewObject.port
    }

    /**
     * These view callbacks do nothing here.
     */
    override fun showFieldsMustNotBeEmptyMessage() {}

    override fun close() {}

    /**
     * Each getter reads its view's text at call time, so it returns the latest edit.
     */
    fun getDomain(): String = v.etDomain.text

    fun getPassword(): String = v.etPassword.text

    fun getPort(): String = v.etPort.text

    fun getUsername(): String = v.etUsername.text

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vv = FragmentKeepDataBasicBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(FieldUsername, v.etUsername.text)
        outState.putString(FieldPassword, v.etPassword.text)
        outState.putString(FieldDomain, v.etDomain.text)
        outState.putString(FieldPort, v.etPort.text)

        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after the base class restores view state, so these values overwrite it; a missing key
     * gives an empty string.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            v.etUsername.text = savedInstanceState.getString(FieldUsername, "")
            v.etPassword.text = savedInstanceState.getString(FieldPassword, "")
            v.etDomain.text = savedInstanceState.getString(FieldDomain, "")
            v.etPort.text = savedInstanceState.getString(FieldPort, "")
        }
    }
}
