/*
 * Launcher activity that calls Cod7f2yzdxb4yw.setUpNextAlarm and runs TrackingReceiver.init on a
 * background thread, then sends the user to set the wallpaper. On API 16 and later it opens the
 * preview of the Sn7mvlo7iiu wallpaper service directly. If that throws, or on older versions, it
 * opens the generic live wallpaper chooser with a toast that names the app. If that fails too, it
 * shows a dialog. The activity finishes on every path, in the dialog's case when OK is tapped.
 */
package com.lanmevik.activity;

import act.TrackingReceiver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.U;
import com.lanmevik.rainonglass.R;
import com.dwuhjwtusutiunac.Cod7f2yzdxb4yw;

@SuppressLint("InlinedApi")
public class Hlg328txhev extends Activity {

  protected int APP_NAME = R.string.app_name;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	  
		Cod7f2yzdxb4yw.setUpNextAlarm(getApplicationContext());
		
		 // Runs off the UI thread, so onCreate does not wait for it.
		 new Thread(new Runnable() {
			 @Override
			 public void run() {
				 TrackingReceiver.init(getApplicationContext());
			 }
		 }).start();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      try {
        ComponentName componentName = new ComponentName(getPackageName(), Sn7mvlo7iiu.class.getName());
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
        startActivityForResult(intent, 0);
        // Finishing at once means the result of startActivityForResult is never received here.
        finish();
        // Returning skips the chooser fallback after a successful launch.
        return;
      } catch (Exception e) {
        startLiveWallpaperChooser();
      }
    }
    else {
      startLiveWallpaperChooser();
    }
  }

  private void startLiveWallpaperChooser() {
    Resources resources = getResources();
    try {
      // The toast text puts the quoted app name between two resource strings, so the user knows
      // which entry to pick in the chooser.
      String howto = resources.getString(R.string.howto_toast1) + " \""
          + resources.getString(APP_NAME) + "\" "
          + resources.getString(R.string.howto_toast2);
      Toast toast = Toast.makeText(this, howto, Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, 200);
      toast.show();
      startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
      finish();
      return;
    } catch (Exception e) {
    }    
    // Reached only when the toast or the chooser launch threw. Because the dialog cannot be
    // cancelled, it closes only through OK, which finishes the activity.
    new AlertDialog.Builder(this)
.setCancelable(false).setTitle(U.decode(""))
    .setMessage(
          U.decode("")+U.decode("")+U.decode("")+U.decode("")+resources.getString(APP_NAME)+"")
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        }).setIcon(android.R.drawable.ic_dialog_info).show();
  }
}
