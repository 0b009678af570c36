/*
 * A test activity that implements SampleView by adding one tagged string to log for each command,
 * so a test can read the order in which commands arrived. It holds one LOCAL and one GLOBAL
 * presenter, filled in through SampleActivity$$PresentersBinder.
 */
package call.center.shared.mvp.androidx.sample

import android.os.Bundle
import call.center.shared.mvp.androidx.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Records every command it gets.
 */
class SampleActivity : MvpAppCompatActivity(), SampleView {
    @InjectPresenter
    lateinit var presenter: SamplePresenter

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var sharedPresenter: SharedPresenter

    val log = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate because AppCompat needs a Theme.AppCompat theme
        // when the activity is created.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun addItem(item: String) {
        log.add("add $item")
    }

    override fun setTitle(title: String) {
        log.add("title $title")
    }

    override fun toast(text: String) {
        log.add("toast $text")
    }

    override fun ping(text: String) {
        log.add("ping $text")
    }
}
