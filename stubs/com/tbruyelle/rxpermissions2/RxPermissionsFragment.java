// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): the headless fragment that
// runs requestPermissions and hands the result back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface ResultListener {
        void onResult(boolean granted);
    }

    private static final int REQUEST_CODE = 42;
    private final Map<Integer, ResultListener> pending = new HashMap<>();
    private int nextCode = REQUEST_CODE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, ResultListener listener) {
        int code = nextCode++;
        pending.put(code, listener);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultListener listener = pending.remove(requestCode);
        if (listener == null) {
            return;
        }
        // This stub folds all results into one flag, and an interrupted request, which Android
        // reports with empty arrays, counts as denied; the library's fragment instead reports each
        // permission's result on its own.
        boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        listener.onResult(granted);
    }
}
