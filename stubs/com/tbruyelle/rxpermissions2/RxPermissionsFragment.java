// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this project's callers only; it is not the library's code.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The headless fragment that makes the system permission requests and receives the answers.
 */
public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final Map<Integer, Callback> mCallbacks = new HashMap<>();
    private int mNextRequestCode = 1;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        int requestCode = mNextRequestCode++ & 0xff;
        mCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback callback = mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(permissions, grantResults);
        }
    }
}
