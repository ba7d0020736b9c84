package com.quaterio.integral.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Opens the camera to write a photo into the app's cache; the result comes back to the caller
 * under request code 19001 and the photo is the file of cameraUri.
 */
public class PhotoUtils {
    public static final int CAMERA_REQUEST = 19001;
    public static Uri cameraUri;

    public static void openCamera(Activity activity) {
        activity.startActivityForResult(captureIntent(activity), CAMERA_REQUEST);
    }

    public static void openCamera(Fragment fragment) {
        fragment.startActivityForResult(captureIntent(fragment.requireContext()), CAMERA_REQUEST);
    }

    private static Intent captureIntent(Context context) {
        File file = new File(context.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = Uri.fromFile(file);
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
