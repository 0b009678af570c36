/*
 * Shows recent calls in a RecyclerView and binds each row's photo, name, line icon, date,
 * duration, record and blocked marks, and direction icon. The adapter keeps all calls in mCalls
 * and the displayed rows in mVisibleCalls. The filter flags set by setFilterState,
 * setCallsFiltered and showOnlyCallsWithRecording only take effect when showSelectedSipAccounts
 * runs. That method filters through RecentCallFilterTask off the main thread and swaps in the
 * result. replaceList resets both lists and the filter task and disposes any filter run still in
 * progress.
 */
package center.call.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import call.center.shared.BaseCallCenterApp;
import call.center.shared.utils.RoundedCornersTransformation;
import call.center.shared.utils.TimeUtil;
import call.center.shared.view.FilterButton;

import center.call.app.tablet.R;
import center.call.app.tablet.databinding.RecentCallElementBinding;
import center.call.corev2.data.call.RecentCallFilterTask;
import center.call.domain.model.Call;
import center.call.domain.model.Contact;

import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Recent calls
 */
public class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.ViewHolder> {

    /**
     * Both colors are resolved once through the application instance. Each bind sets the number to
     * gray and switches it to red only for call type 3.
     */
    private final int redTextColor;
    private final int grayTextColor;
    private boolean isCallsFiltered = false;

    private View.OnClickListener mElementOnClickListener;
    private View.OnClickListener mDeleteClickListener;
    private View.OnLongClickListener mElementOnLongClickListener;
    /**
     * Set in onCreateViewHolder, which runs before any bind, and used as the Picasso resize size.
     */
    private int innerPhotoSize;

    private ArrayList<Call> mCalls;

    /**
     * The rows actually displayed. This starts as a copy of all calls and is replaced by each
     * completed filter run.
     */
    private ArrayList<Call> mVisibleCalls;

    private boolean isOnlyWithRecord = false;

    /**
     * Built over mCalls and rebuilt in replaceList, so filtering always reads the current full
     * list.
     */
    private RecentCallFilterTask mFilterTask;

    private Disposable mFilterTaskSubscription;

    /**
     * Copies the caller's list, so changes to it after construction are not displayed.
     */
    public RecentsAdapter(List<Call> calls) {
        mCalls = new ArrayList<>(calls);
        mVisibleCalls = new ArrayList<>(mCalls);
        mFilterTask = new RecentCallFilterTask(mCalls);
        redTextColor = ContextCompat.getColor(BaseCallCenterApp.instance, R.color.red_badge);
        grayTextColor = ContextCompat.getColor(BaseCallCenterApp.instance, R.color.text_color_gray);
    }


    public void setOnClickListener(View.OnClickListener listener) {
        mElementOnClickListener = listener;
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        mDeleteClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mElementOnLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mVisibleCalls.size();
    }

    public boolean isCallsFiltered() {
        return isCallsFiltered;
    }

    /**
     * The pending filter run is disposed first so its completion cannot overwrite the new list
     * with rows from the old one.
     */
    public void replaceList(List<Call> calls) {
        if (mFilterTaskSubscription != null) {
            mFilterTaskSubscription.dispose();
        }
        mCalls = new ArrayList<>(calls);
        mVisibleCalls = new ArrayList<>(mCalls);
        mFilterTask = new RecentCallFilterTask(mCalls);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; nothing is refiltered or redrawn here.
     */
    public void setCallsFiltered(boolean missedOnly) {
        isCallsFiltered = missedOnly;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Call call = mVisibleCalls.get(position);
        Contact contact = call.getContact();
        holder.v.cont.setTag(call);
        holder.v.cont.setOnClickListener(mElementOnClickListener);
        holder.v.ivContactPhoto.setTag(contact);
        // Cancels a photo load still pending for this recycled view, so an earlier call's photo
        // cannot land on this row.
        Picasso.get().cancelRequest(holder.v.ivContactPhoto);
        // A non-empty photo URI is loaded through Picasso. A contact with account id -1 gets the
        // unknown icon, and every other case, including a null contact, gets a blank image.
        if (contact != null && !TextUtils.isEmpty(contact.getPhotoUri())) {
            Picasso.get()
                    .load(contact.getPhotoUri())
                    .resize(innerPhotoSize, innerPhotoSize)
                    .centerInside()
                    .transform(new RoundedCornersTransformation())
                    .into(holder.v.ivContactPhoto);
        } else if (contact != null && contact.getContactAccountId() == -1) {
            holder.v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact);
        } else {
            holder.v.ivContactPhoto.setImageBitmap(null);
        }

        holder.v.tvContactName.setText(contact != null ? contact.getDisplayName() : "");

        // The line icon is a nullable resource id, and null hides the icon instead of leaving the
        // old one visible.
        if (call.getSipLineDrawableId() != null) {
            holder.v.sipLineType.setVisibility(View.VISIBLE);
            holder.v.sipLineType.setImageResource(call.getSipLineDrawableId());
        } else {
            holder.v.sipLineType.setVisibility(View.GONE);
        }

        // The date is cleared for a start time of 0 or less, so a recycled row shows no old value.
        if (call.getStartTime() > 0) {
            holder.v.callDate.setText(TimeUtil
                    .convertMillisecondsForRecentCall(holder.v.callDate.getContext(), call.getStartTime()));
        } else {
            holder.v.callDate.setText("");
        }

        // A null or zero duration clears the text. Otherwise the milliseconds are formatted as
        // minutes and seconds.
        if (call.getDuration() != null && call.getDuration() > 0) {
            holder.v.callDuration.setText(TimeUtil.convertMillisecondsToMinutesAndSeconds(call.getDuration()));
        } else {
            holder.v.callDuration.setText("");
        }

        if (call.getRecordFile() == null) {
            holder.v.ivRecord.setVisibility(View.GONE);
        } else {
            holder.v.ivRecord.setVisibility(View.VISIBLE);
        }

        // Both branches set the badge and alpha because a recycled row keeps its previous values.
        if(call.isBlocked()) {
            holder.v.ivBlocked.setVisibility(View.VISIBLE);
            holder.v.ivContactPhoto.setAlpha(0.2f);
        }else{
            holder.v.ivBlocked.setVisibility(View.GONE);
            holder.v.ivContactPhoto.setAlpha(1f);
        }

        holder.v.cont.setOnLongClickListener(mElementOnLongClickListener);
        holder.v.phoneNumberText.setText(call.getNumber());
        holder.v.phoneNumberText.setTextColor(grayTextColor);
        holder.v.btnDelete.setTag(call);
        holder.v.btnDelete.setOnClickListener(mDeleteClickListener);

        // Type 1 shows the green outgoing icon when the duration is non-null and nonzero, and the
        // red one otherwise. Type 2 shows the green incoming icon. Type 3 shows the red incoming
        // icon and turns the number red. Any other type sets no icon, so the image view keeps what
        // it had.
        switch (call.getCallType()) {
            case 1:
                if (call.getDuration() != null && call.getDuration() != 0) {
                    holder.v.callTypeImage.setImageResource(R.mipmap.recent_outgoing_green);
                } else {
                    holder.v.callTypeImage.setImageResource(R.mipmap.recent_outgoing_red);
                }
                break;
            case 2:
                holder.v.callTypeImage.setImageResource(R.mipmap.recent_incoming_green);
                break;
            case 3:
                holder.v.callTypeImage.setImageResource(R.mipmap.recent_incoming_red);
                holder.v.phoneNumberText.setTextColor(redTextColor);
                break;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Computed on every row creation from the same dimension, so the value is the same each
        // time.
        innerPhotoSize = parent.getResources().getDimensionPixelSize(R.dimen.contact_photo_inner_size);
        RecentCallElementBinding binder = RecentCallElementBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RecentCallElementBinding v;

        public ViewHolder(RecentCallElementBinding v) {
            super(v.getRoot());
            this.v = v;
        }
    }

    /**
     * Only sets flags. STATE_ALL clears both, STATE_ONLY_MISSED sets just the missed flag, and
     * STATE_ONLY_WITH_RECORD sets just the record flag. The result is applied by the next
     * showSelectedSipAccounts call.
     */
    public void setFilterState(FilterButton.FilterState state) {
        switch (state) {
            case STATE_ALL: {
                isCallsFiltered = false;
                isOnlyWithRecord = false;
                break;
            }
            case STATE_ONLY_MISSED: {
                isOnlyWithRecord = false;
                setCallsFiltered(true);
                break;
            }
            case STATE_ONLY_WITH_RECORD: {
                setCallsFiltered(false);
                isOnlyWithRecord = true;
                break;
            }
        }
    }

    /**
     * The previous subscription is disposed so its results are not appended to the new list. Rows
     * are collected on the main thread into a new list that replaces the shown rows, with a redraw,
     * only on completion. An error ends the run and keeps the rows shown before.
     */
    public void showSelectedSipAccounts(ArrayList<Integer> accounts) {
        if (mFilterTaskSubscription != null) {
            mFilterTaskSubscription.dispose();
        }
        final ArrayList<Call> filteredCalls = new ArrayList<>();
        // The task runs on a new thread and its items are delivered on the main thread, so
        // filteredCalls is only touched there.
        mFilterTaskSubscription = mFilterTask
                .getCallsBySipAccountsId(accounts, isCallsFiltered(), isOnlyWithRecord)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(item -> {
                            filteredCalls.add(item);
                        },
                        throwable -> {
                        },
                        () -> {
                            mVisibleCalls = filteredCalls;
                            notifyDataSetChanged();
                        });
    }

    /**
     * Only stores the flag; the filter uses it on the next showSelectedSipAccounts call.
     */
    public void showOnlyCallsWithRecording(boolean checked) {
        isOnlyWithRecord = checked;
    }

}
