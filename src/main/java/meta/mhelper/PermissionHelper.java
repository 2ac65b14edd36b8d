/*
 * Checks and requests Android runtime permissions for an Activity. The typed wrappers pass fixed
 * permission groups to requestPermission and toast when it returns false. requestPermission keeps
 * a static per-permission cache of grant state stamped with uptime and skips the system check
 * within 60 seconds. It shows a settings dialog while GPS is off and otherwise starts a system
 * request. The answer to that request arrives later in the activity's onRequestPermissionsResult,
 * so false means either denied or still pending.
 */
package meta.mhelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppGlobal;

public class PermissionHelper {
	
	/**
	 * 请求相机存储授权
	 * @param activity
	 * @return
	 */
	public static boolean requestPermissionCamera(Activity activity){
		// A false result also covers the case where the system prompt has just been shown, so this
		// toast can appear alongside the prompt.
		boolean result = PermissionHelper.requestPermission(activity, new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE });
		if (!result) { 
			AppGlobal.toast("相机/存储 未授权");
		}
		return result;
	}
	/**
	 * 定位授权
	 * @param activity
	 * @return
	 */
	public static boolean requestPermissionLocation(Activity activity){
		boolean result = PermissionHelper.requestPermission(activity, new String[] { android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION });
		if (!result) { 
			AppGlobal.toast("定位 未授权");
		}
		return result;
	}
	/**
	 * 录音授权
	 * @param activity
	 * @return
	 */
	public static boolean requestPermissionRecordAudio(Activity activity){
		boolean result = PermissionHelper.requestPermission(activity, new String[] { android.Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE });
		if (!result) { 
			AppGlobal.toast("麦克风/存储 未授权");
		}
		return result;
	}
	/**
	 * 存储授权
	 * @param activity
	 * @return
	 */
	public static boolean requestPermissionExternalStorage(Activity activity){
		boolean result = PermissionHelper.requestPermission(activity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
		if (!result) { 
			AppGlobal.toast("存储 未授权");
		}
		return result;
	}
	/**
	 * 活动识别授权
	 * @param activity
	 * @return
	 */
	public static boolean requestPermissionRecognition(Activity activity){
		// Unlike the other wrappers, this one shows no toast when the result is false.
		return PermissionHelper.requestPermission(activity, new String[] { android.Manifest.permission.ACTIVITY_RECOGNITION });
	}	

	/**
	 * Shared by all activities, it maps each permission name to its last checked grant state and
	 * the uptime when that state was stored; it is emptied whenever a system request starts.
	 */
	private static HashMap<String,permissionItem> _permissions = new HashMap<String,permissionItem>();
	/**
	 * 请求授权
	 * @param activity
	 * @param permissions
	 * @return
	 */
	public static boolean requestPermission(final Activity activity, String[] permissions){
		ArrayList<String> grantPermissions = new ArrayList<String>();
		ArrayList<String> permissionsRequest = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			grantPermissions.add(permissions[i]);
			boolean checkPermission = true;
			// A cached entry younger than 60 seconds replaces the system check: a cached grant is
			// skipped, and a cached denial is queued for request again.
			if(_permissions.containsKey(permissions[i])) { //检测已请求的权限
				permissionItem p = _permissions.get(permissions[i]);
				if(SystemClock.uptimeMillis() - p.time <= 60 * 1000){ //60s内
					checkPermission = false;
					if(!p.value)
						permissionsRequest.add(permissions[i]);
				}
			}
			if(checkPermission) {
				// The cache stores the grant state.
				boolean notGranted = ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED;
				// The entry is stamped with the current uptime, so a second call within 60 seconds
				// reuses this result.
				_permissions.put(permissions[i],new permissionItem(!notGranted,SystemClock.uptimeMillis()));
				if (notGranted)
					permissionsRequest.add(permissions[i]);
			}
		}
		//检测系统定位是否开启
		if(grantPermissions.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)
				|| grantPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)){
			LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	    	// 判断GPS模块是否开启，如果没有则开启
	    	if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
				// With the GPS provider off, the dialog is shown and the method returns false at
				// once, even when the location permissions are already granted, and no system
				// request is made.
				new AlertDialog.Builder(activity, R.style.BaseDialog)
						.setTitle("询问")
						.setMessage("需要开启位置服务,去开启?").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								try {
									Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									// If the location settings screen cannot be opened, the
									// general settings screen is opened instead.
									activity.startActivity(intent);
								} catch (Exception ex) {
									ex.printStackTrace();
									Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
									activity.startActivity(intent);
								}
							}
						})
						.setNegativeButton(R.string.alert_question_no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).setCancelable(false).create().show();
				return false;
			}
		}
		//全部已授权
		if(permissionsRequest.size() == 0)
			return true;
		List<String> permissionsRequest2 = new ArrayList<String>();
		for (int i = 0; i < permissionsRequest.size(); i++) {
			permissionsRequest2.add(permissionsRequest.get(i));
		}
		if(permissionsRequest2.size() > 0){
			String[] ps = new String[permissionsRequest2.size()];
			for (int i = 0; i < permissionsRequest2.size(); i++) {
				ps[i] = permissionsRequest2.get(i);
			}
			// Clearing the cache makes the next call recheck every permission, so it picks up
			// whatever the user chose in the system prompt.
			_permissions.clear();
			// Request code 1 identifies this request in the activity's onRequestPermissionsResult,
			// and the method returns false without waiting for the answer.
			ActivityCompat.requestPermissions(activity,permissionsRequest.toArray(ps), 1);
		} else {
			String t = "";
			if(permissionsRequest.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)
					||permissionsRequest.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
				t = "定位";
			else if(permissionsRequest.contains(android.Manifest.permission.CAMERA))
				t = "相机";
			else if(permissionsRequest.contains(android.Manifest.permission.RECORD_AUDIO))
				t = "麦克风";
			else if(permissionsRequest.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
				t = "存储";
			else
				t =  permissionsRequest.get(0);
			Toast.makeText(activity, t+"未授权\r\n(设置>隐私>权限管理)重新授权",Toast.LENGTH_LONG).show();
		}
		return false;
	}
	/**
	 * time comes from SystemClock.uptimeMillis, which does not advance in deep sleep, so the 60
	 * second window counts only awake time.
	 */
	public static class permissionItem{		
		/**
		 * 权限是否授权
		 */
		public boolean value;
		/**
		 * 授权时间
		 */
		public long time;
		
		permissionItem(boolean value,long time){
			this.value = value;
			this.time = time;
		}
	}
}
