package center.call.dbv2

import io.reactivex.Completable
import io.realm.Realm

/**
 * Runs [transactionBlock] in an async Realm transaction and reports its result as a [Completable].
 */
fun Realm.completableTransaction(transactionBlock:(Realm) -> Unit): Completable {
    // Each subscription starts a new async transaction, and its callbacks complete or fail the
    // emitter.
    return Completable.create { emitter ->
        executeTransactionAsync(
            { realm -> transactionBlock(realm) },
            { emitter.onComplete() },
            { error -> emitter.onError(error) })
    }
}
