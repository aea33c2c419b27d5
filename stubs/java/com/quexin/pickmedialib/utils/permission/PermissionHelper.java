/*
 * Calls onGranted at once when every permission is held. Otherwise it registers a one-time
 * launcher under a fresh key; an empty result counts as denied.
 */
package com.quexin.pickmedialib.utils.permission;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the pickmedialib permission helper, which no registry serves: answers at once when
 * every permission is held, else asks Android and answers from its result.
 */
public class PermissionHelper {
    private static int requestCount;

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    public static void request(ComponentActivity activity, String reason, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        if (!TextUtils.isEmpty(reason)) Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permission" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) callback.onGranted();
                    else callback.onDenied();
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
