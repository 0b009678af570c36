// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this project's callers only; it is not the library's code.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks Android's permission API: permissions already granted answer at once
 * (ContextCompat.checkSelfPermission); the others are requested through a headless fragment added
 * to the activity, and answer when the system calls back. Subscribe on the main thread.
 */
public class RxPermissions {
    static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.stand-in";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .all(permission -> permission.granted)
                .toObservable();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final Permission[] answers = new Permission[permissions.length];
            java.util.List<String> missing = new java.util.ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    answers[i] = new Permission(permissions[i], true);
                } else {
                    missing.add(permissions[i]);
                }
            }
            if (missing.isEmpty()) {
                for (Permission answer : answers) {
                    emitter.onNext(answer);
                }
                emitter.onComplete();
                return;
            }
            fragment().request(missing.toArray(new String[0]), (names, results) -> {
                for (int i = 0; i < permissions.length; i++) {
                    if (answers[i] != null) {
                        continue;
                    }
                    boolean granted = false;
                    for (int j = 0; j < names.length; j++) {
                        if (names[j].equals(permissions[i])) {
                            granted = j < results.length && results[j] == PackageManager.PERMISSION_GRANTED;
                        }
                    }
                    answers[i] = new Permission(permissions[i], granted);
                }
                if (emitter.isDisposed()) {
                    return;
                }
                for (Permission answer : answers) {
                    emitter.onNext(answer);
                }
                emitter.onComplete();
            });
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }
}
