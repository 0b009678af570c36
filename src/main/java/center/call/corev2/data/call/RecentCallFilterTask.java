/*
 * Streams the held recent calls that match a filter as an RxJava Flowable.
 */
package center.call.corev2.data.call;

import center.call.domain.model.Call;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class RecentCallFilterTask {
    private final ArrayList<Call> mRecentCalls;

    public RecentCallFilterTask(ArrayList<Call> mRecentCalls) {
        this.mRecentCalls = mRecentCalls;
    }

    /**
     * Applies the account id check first, then keeps only missed calls if typeFilter is set, then
     * keeps only calls with a non-null, non-empty record file if recordedOnly is set.
     */
    public Flowable<Call> getCallsBySipAccountsId(ArrayList<Integer> sipAccountIds,
            boolean typeFilter, boolean recordedOnly) {
        return Flowable.fromIterable(mRecentCalls)
                .filter(call -> {
                    // An empty id list lets every call through this first filter.
                    if (sipAccountIds.isEmpty()) {
                        return true;
                    }
                    return sipAccountIds.contains(call.getSipAccountId());
                })
                .filter(call -> !typeFilter || call.getCallType() == Call.TYPE_MISSED)
                .filter(call -> !recordedOnly || (call.getRecordFile() != null && !call.getRecordFile().isEmpty()));
    }
}
