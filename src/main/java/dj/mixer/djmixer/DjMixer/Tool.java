package dj.mixer.djmixer.DjMixer;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Tool extends AppCompatActivity {
    /**
     * Set by checkAndRequestPermissions; getPermissionsToRequest and requestStoragePermissions
     * read it, so that method must run before either is used.
     */
    public static Activity currentActivity = null;

    public static List<String> getPermissionsToRequest() {
        List<String> permissionsList = new ArrayList<>();
        // Only read access is checked. When it is not granted, read and write are
        // requested together; otherwise the list stays empty.
        if (ContextCompat.checkSelfPermission(currentActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return permissionsList;
    }

    /**
     * Returns true only when nothing is missing. Otherwise it starts a request and returns false,
     * and the answer arrives later in onRequestPermissionsResult.
     */
    public static boolean checkAndRequestPermissions(Activity activity) {
        currentActivity = activity;
        List<String> permissionsList = getPermissionsToRequest();
        if (permissionsList.size() == 0) {
            return true;
        }
        requestStoragePermissions();
        return false;
    }

    public static void requestStoragePermissions() {
        List<String> permissionsList = getPermissionsToRequest();
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(currentActivity, permissionsList.toArray(new String[permissionsList.size()]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ask again as long as read access is denied and the user has not chosen not to be asked
        // again (the system then denies at once, without a dialog)
        for (int i = 0; i < permissions.length; i++) {
            // Stops at the first denied read entry. A denied write entry alone does not trigger
            // another request.
            if (permissions[i].equals("android.permission.READ_EXTERNAL_STORAGE") && grantResults[i] == PackageManager.PERMISSION_DENIED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                requestStoragePermissions();
                return;
            }
        }
    }

}
