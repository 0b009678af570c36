/*
 * Lets += and -= add a Disposable to, or remove one from, a CompositeDisposable.
 */
package call.center.shared.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.minusAssign(disposable: Disposable) {
    this.remove(disposable)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}
