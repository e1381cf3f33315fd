package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.util.LinkedHashMap;

/**
 * Stands in for the androidx.activity.result.contract.ActivityResultContracts merged under one
 * name, picked by tag: 1 RequestMultiplePermissions (String[] -> Map of permission to Boolean),
 * 2 a picker started from the caller's Intent (-> the result's Uri, null unless RESULT_OK),
 * 3 OpenDocumentTree (initial Uri or null -> tree Uri or null), 4 RequestPermission (String ->
 * Boolean), 5 StartActivityForResult (Intent -> ActivityResult), 6 TakePicture (output Uri ->
 * Boolean), 7 device video capture (VideoCaptureRequest -> Boolean).
 */
public final class ResultContract extends ActivityContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";
    public final byte tag;

    public ResultContract(byte tag) {
        this.tag = tag;
    }

    public static String[] permissionsOf(byte tag, Object input) {
        return tag == 1 ? (String[]) input : new String[]{(String) input};
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (this.tag) {
            case 1:
            case 4:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissionsOf(this.tag, input));
            case 3: {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                if (input != null) {
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, (Uri) input);
                }
                return intent;
            }
            case 6:
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
            case 7: {
                VideoCaptureRequest request = (VideoCaptureRequest) input;
                return new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, request.output)
                        .putExtra(MediaStore.EXTRA_DURATION_LIMIT, request.durationLimitSeconds)
                        .putExtra(MediaStore.EXTRA_SIZE_LIMIT, request.sizeLimitBytes)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            default:
                return (Intent) input;
        }
    }

    @Override
    public final Object getSynchronousResult(Context context, Object input) {
        if (this.tag != 1 && this.tag != 4) {
            return NO_RESULT;
        }
        LinkedHashMap granted = new LinkedHashMap();
        for (String permission : permissionsOf(this.tag, input)) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return NO_RESULT;
            }
            granted.put(permission, Boolean.TRUE);
        }
        return this.tag == 4 ? Boolean.TRUE : granted;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (this.tag) {
            case 1:
            case 4: {
                LinkedHashMap granted = new LinkedHashMap();
                String[] permissions = intent == null ? null : intent.getStringArrayExtra(EXTRA_PERMISSIONS);
                int[] grants = intent == null ? null : intent.getIntArrayExtra(EXTRA_GRANTS);
                if (resultCode == -1 && permissions != null && grants != null) {
                    for (int i = 0; i < permissions.length && i < grants.length; i++) {
                        granted.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }
                if (this.tag == 1) {
                    return granted;
                }
                return granted.containsValue(Boolean.TRUE);
            }
            case 5:
                return new ActivityResult(resultCode, intent);
            case 6:
            case 7:
                return resultCode == -1;
            default:
                return resultCode == -1 && intent != null ? intent.getData() : null;
        }
    }
}
