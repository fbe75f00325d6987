package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequester2 {
    public static final int REQUEST_CODE = 1;

    private PermissionRequester2() {
    }

    public static void request(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
