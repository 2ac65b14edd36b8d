/*
 * Appends timestamped lines to a log file under the app's work directory and, for errors, can also
 * post the details to a server through HttpHelper. Both methods wrap their work in a Runnable but
 * call run() directly, so the file write happens on the caller's thread.
 */
package meta.mhelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import meta.uemapp.gfy.appcode.AppGlobal;

public class LogHelper {
	/**
	 * 记录调试信息
	 */
	public static void log(String log) {
		new Runnable(){
			@Override
			public void run() {
				try {
					// The yyyyMMww pattern combines year, month and week of year, so a new file
					// begins each week; each line is appended with an i marker.
					FileHelper.writeText(FileHelper.combinePath(AppGlobal.get_appPathWork(),"log","log_"+(new SimpleDateFormat("yyyyMMww").format(new Date())+".log")),new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())+" i " +log+"\r\n",true);
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}.run();
	}
	/**
	 * 记录异常错误信息
	 */
	public static void error(Exception message,boolean upload) {
		LogHelper.error(null,message,upload);
	}
	public static void error(String info,Exception ex,boolean upload) {
		new Runnable(){
			@Override
			public void run() {
				try {
					String exMessage = ExceptionHelper.getMessage(ex);
					StringBuilder sb = new StringBuilder();
					// Info and exception text are each added only when non-empty, so a null info
					// simply omits that line.
					if(!StringHelper.isNullOrEnpty(info))
						sb.append(info+"\r\n");
					if(!StringHelper.isNullOrEnpty(exMessage))
						sb.append(exMessage+"\r\n");
					//记录本地
					FileHelper.writeText(FileHelper.combinePath(AppGlobal.get_appPathWork(),"log","log_"+(new SimpleDateFormat("yyyyMMww").format(new Date())+".log")),new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())+" e " +sb.toString()+"\r\n",true);
					//上传服务器
					if(upload){
						// The upload carries the user id, the exception text and the device info,
						// but not the info argument; any failure is printed and never reaches the
						// caller.
						String uploadInfo = String.format("userId:%s message:%s deviceInfo:%s", AppGlobal.get_loginUserId(), exMessage, DeviceHelper.getDeviceInfo(AppGlobal.get_appInstance()));
						//发送服务器
						Map<String,Object> map = new HashMap<>();
						map.put("info",uploadInfo);
						try {
							HttpHelper.doHttpReqeustThread(String.format("https://app.example/api/webapp.clientlog"), map, null, HttpRequestConfig.postConfig(), null);
						}catch (Exception ex0){
							ex0.printStackTrace();
						}
					}
				}catch (Exception ex0){
					ex0.printStackTrace();
				}
			}
		}.run();
	}
}
