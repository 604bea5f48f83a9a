/*
 * Checks a list of runtime permissions and, when any is missing, adds a RequestFragment to the
 * activity. The fragment asks for the ordinary permissions through the framework dialog and then
 * for WRITE_SETTINGS through its settings screen, in that order. Grants are read back with
 * isGranted rather than taken from the dialog's results. report() then splits the requested list
 * into granted and denied for the PermissionCallback and removes the fragment. A list that is
 * empty or fully granted calls onGranted(list, true) at once, without a fragment.
 */
package permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import permission.PermissionCallback;

/**
 * Asks for runtime permissions and reports the answer to a PermissionCallback. WRITE_SETTINGS is a
 * special grant: it is asked for on the system "modify system settings" screen and checked with
 * Settings.System.canWrite. When everything is already granted the callback runs at once;
 * otherwise a headless fragment in the activity asks and reports back.
 */
public final class PermissionRequest {
    private static final String FRAGMENT_TAG = "permissions.PermissionRequest";

    private final FragmentActivity activity;
    /**
     * Kept in the order added and not deduplicated; a copy of it becomes the fragment's requested
     * list.
     */
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : missing).add(permission);
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets the full list, granted entries included, so its final report covers
        // everything asked for; the copy keeps later permission() calls on this builder from
        // reaching it.
        fragment.setup(new ArrayList<>(permissions), callback);
        // The synchronous commit attaches the fragment before start() runs, which needs
        // requireContext() and an attached fragment to call requestPermissions; the state-loss
        // variant does not throw if the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
        // Example: CAMERA granted, WRITE_SETTINGS not: start() finds nothing for the dialog and
        // goes to the settings screen; if the grant is still off on return, the callback gets
        // onGranted([CAMERA], false) and then onDenied([WRITE_SETTINGS]).
        fragment.start();
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            // Before API 23 the manifest entry alone grants it.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the ordinary permissions first, then for WRITE_SETTINGS if it is among them, then
     * reports and removes itself.
     */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        /**
         * Two distinct codes, so onRequestPermissionsResult and onActivityResult each act only on
         * the request this fragment made.
         */
        private static final int CODE_PERMISSIONS = 0x5e1;
        private static final int CODE_WRITE_SETTINGS = 0x5e2;

        /**
         * Both fields are set by setup() before start() and are not saved with the instance, which
         * is why onCreate gives up on a re-created fragment.
         */
        private ArrayList<String> requested;
        private PermissionCallback callback;

        void setup(ArrayList<String> requested, PermissionCallback callback) {
            this.requested = requested;
            this.callback = callback;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // Re-created after a configuration change or process death: the callback is gone.
                finish();
            }
        }

        void start() {
            ArrayList<String> ask = new ArrayList<>();
            for (String permission : requested) {
                // WRITE_SETTINGS cannot be asked for in the permission dialog, so it is left to
                // askWriteSettingsOrReport; names already granted are not asked again.
                if (!Manifest.permission.WRITE_SETTINGS.equals(permission) && !isGranted(requireContext(), permission)) {
                    ask.add(permission);
                }
            }
            if (ask.isEmpty()) {
                askWriteSettingsOrReport();
            } else {
                requestPermissions(ask.toArray(new String[0]), CODE_PERMISSIONS);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == CODE_PERMISSIONS) {
                // The grant results are not read here; report() checks every permission again.
                askWriteSettingsOrReport();
            }
        }

        private void askWriteSettingsOrReport() {
            if (requested.contains(Manifest.permission.WRITE_SETTINGS)
                    && !isGranted(requireContext(), Manifest.permission.WRITE_SETTINGS)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + requireContext().getPackageName()));
                try {
                    startActivityForResult(intent, CODE_WRITE_SETTINGS);
                } catch (ActivityNotFoundException e) {
                    // No settings screen to grant it on: it stays denied.
                    report();
                }
            } else {
                report();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == CODE_WRITE_SETTINGS) {
                // The settings screen returns no result; the grant is read again.
                report();
            }
        }

        private void report() {
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : requested) {
                (isGranted(requireContext(), permission) ? granted : denied).add(permission);
            }
            // Taken before finish(), which clears the field.
            PermissionCallback target = callback;
            finish();
            if (denied.isEmpty()) {
                target.onGranted(granted, true);
            } else {
                // A partial grant gives two calls, onGranted with all = false first and then
                // onDenied; with nothing granted only onDenied runs.
                if (!granted.isEmpty()) {
                    target.onGranted(granted, false);
                }
                target.onDenied(denied);
            }
        }

        private void finish() {
            callback = null;
            // Allowing state loss keeps the removal from throwing when it runs after the activity
            // saved its state, as on the onCreate path.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
