/*
 * Obtains the device position in two ways, both reporting latitude and longitude in a JsonObject.
 * getLngLat reads the cached last known fix synchronously, preferring GPS and falling back to the
 * network provider. getLngLat2 subscribes one listener to both providers and hands the first
 * reported fix to a callback. getAddress reverse-geocodes a point and only logs what it finds.
 */
package meta.mhelper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import meta.uemapp.gfy.appcode.AppGlobal;

public class LocationHelper {

	/**
	 * Set after the first provider-disabled toast, so later disabled events in the process stay
	 * silent; it is shared by every listener that getLngLat2 creates.
	 */
	public static boolean isShowDisabledToast;

	/**
	 * 获取当前经纬度
	 * @return
	 */
	public static JsonObject getLngLat() {
		// 1.获取位置管理器代码
		double latitude = 0.0;
		double longitude = 0.0;
		try {
			LocationManager locationManager = (LocationManager) AppGlobal.get_appInstance().getSystemService(Context.LOCATION_SERVICE);
			if (locationManager != null) {
				// 2.获取位置提供器，GPS或是NetWork
				boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				// When GPS is enabled but has no cached fix, the network provider's last fix is
				// tried next.
				if (gpsEnabled) {
					Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (location != null) {
						latitude = location.getLatitude(); // 纬度
						longitude = location.getLongitude(); // 经度
					} else {
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							latitude = location.getLatitude();// 纬度
							longitude = location.getLongitude();// 经度
						}
					}
				} else { // 网络定位
					Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (location != null) {
						latitude = location.getLatitude(); // 纬度
						longitude = location.getLongitude(); // 经度
					}
				}
			}
		}catch (SecurityException ex){
			// Without location permission getLastKnownLocation throws SecurityException, and both
			// coordinates stay 0.
			ex.printStackTrace();
		}
		//返回数据
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("latitude", latitude);
		jsonObject.addProperty("longitude", longitude);
		Log.d("mLocationListener",String.format("location: longitude: %f, latitude: %f",longitude,latitude));
		// 0,0 counts as no fix, so the caller gets null both when nothing is cached and when
		// permission is missing.
		return (latitude == 0 && longitude == 0) ? null : jsonObject;
	}
	public interface GFLocationListener{
		void onLocation(JsonObject location);
	}
	public static void getLngLat2(GFLocationListener gfLocationListener) {
		// 1.获取位置管理器代码
		LocationManager locationManager = (LocationManager) AppGlobal.get_appInstance().getSystemService(Context.LOCATION_SERVICE);
		if(locationManager == null)
			return;
		// A single listener serves both providers, so whichever provider reports first supplies
		// the callback's result.
		final LocationListener mLocationListener = new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				Log.d("mLocationListener","onStatusChanged");
			}

			@Override
			public void onProviderEnabled(String provider) {
				Log.d("mLocationListener","onProviderEnabled");
			}

			@Override
			public void onProviderDisabled(String provider) {
				if(!isShowDisabledToast) {
					AppGlobal.toast("系统定位已关闭，无法进行定位");
					isShowDisabledToast = true;
				}
				Log.d("mLocationListener","onProviderDisabled");
			}

			@Override
			public void onLocationChanged(Location location) {
				Log.d("mLocationListener",String.format("location: longitude: %f, latitude: %f",location.getLongitude(),location.getLatitude()));
				//返回数据
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("latitude",location.getLatitude());
				jsonObject.addProperty("longitude",location.getLongitude());
				gfLocationListener.onLocation(jsonObject);
				// removeUpdates unregisters this listener from both providers, which ends the
				// subscription after the delivered fix.
				locationManager.removeUpdates(this);
			}
		};
		// Updates are requested at most every 60 seconds or 1 metre of movement; because no Looper
		// is passed, this must run on a thread with a Looper, such as the main thread.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 1, mLocationListener);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 1, mLocationListener);
	}

	public static void getAddress(double lat,double lng) {
		Geocoder geo = new Geocoder(AppGlobal.get_appInstance());
		List<Address> addresses = null;
		try {
			// At most one address is requested; an IOException leaves the list null, and then
			// nothing is logged.
			addresses = geo.getFromLocation(lat, lng, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(addresses != null) {
			for (Address a : addresses) {
				Log.d("mLocationListener",String.format("address: %s",a.toString()));
			}
		}
	}
}
