/*
 * Shows a loading screen that, on Android 6 and above, first asks for whichever storage and camera
 * permissions are not yet granted. The splash runs at once when nothing is missing or on older
 * versions, and otherwise only after every requested permission comes back granted; any denial
 * closes the activity. The splash starts a frame animation, then after 3600 ms opens MainActivity,
 * finishes this activity and shows an ad.
 */
package com.alrovia.signature.maker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends Activity{

    AdManager adManager;
    /**
     * Refers to this activity and is used for the permission checks.
     */
    Activity activity = this;
    String[] permissions;
    {
        // An instance initializer, so the array is filled before onCreate runs.
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
      }
    /**
     * onRequestPermissionsResult acts only on results carrying this code.
     */
    private int permissionRequestCode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loading_screen);

        adManager=new AdManager(FirstActivity.this);

        // Stays true on older versions or when all permissions are held; otherwise the splash
        // waits for the permission result.
        boolean callSplash = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNotGranted = new ArrayList<>();
              for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission);
                }
            }
            if (!permissionsNotGranted.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]), permissionRequestCode);
                callSplash = false;
            }
        }

        if(callSplash){
            showSplash();
        }
    }

    private void showSplash(){

        final ImageView view = (ImageView) findViewById(R.id.frames);
        // The image at R.id.frames must hold an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable animation = (AnimationDrawable) view.getDrawable();
        // Posting delays the start until the view is attached and laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(FirstActivity.this,MainActivity.class);
                startActivity(i);

                // The ad is requested after this activity has been finished and MainActivity
                // started.
                finish();
                adManager.showAd();
            }
        }, 3600);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing, leaving the
        // loading screen up with no splash.
        if (requestCode == permissionRequestCode && grantResults.length > 0 ) {
            boolean callSplash = true;
            // A single denied permission among the results is enough to close the activity.
            for(int i=0;i<permissions.length;i++){
                if(grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    callSplash = false;
                }
            }
            if(callSplash){
                showSplash();
            } else {
                finish();
            }
        }
    }
}
