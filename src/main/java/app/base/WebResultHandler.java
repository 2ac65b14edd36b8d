/*
 * Turns Activity results from camera, gallery, crop, file chooser, audio picker and QR scan
 * requests made for web pages into callbacks for the page. Each handle method looks up a map
 * cached in AppHelper under the Activity's toString plus its request code, holding what the
 * request stored, such as the WebView, the JS options and the hybrid callback name. It then builds
 * a JSON or string result and posts a callback script through HybridInterface. Capture and pick
 * results meant for cropping chain into startCrop, which caches its own map under 21050 for
 * handleCropResult. Each handle method catches exceptions and shows a Toast.
 */
package app.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalrerix.app.selectorlibrary.ImageSelector;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meta.mhelper.FileHelper;
import meta.mhelper.HashMapBulider;
import meta.mhelper.ImageHelper;
import meta.mhelper.JsonHelper;
import meta.mhelper.StringHelper;
import app.util.AppHelper;
import app.web.bridge.HybridInterface;

/**
 * 统一处理各种web js调用客户端app产生的Activity结果
 */
public class WebResultHandler {

    /**
     * Launches the system crop activity for a source image and caches everything handleCropResult
     * needs under the Activity's toString plus 21050. The source is imageFileName when non-empty,
     * otherwise inputImageUri. Type 1 marks a captured photo and type 2 a picked image, which
     * decides cleanup later. It is called from handleCropPickResult and handleCaptureCropResult.
     */
    public static void startCrop(Activity activity, WebView webView, String imageFileName, Uri inputImageUri, String optionsJsonString, int type, String hybirdName){
        // The crop target is the source path with .crop.jpg appended, for example /pics/a.jpg
        // becomes /pics/a.jpg.crop.jpg; with no source name a fresh path from AppHelper is used.
        String imageFileNameCrop = (imageFileName!=null && imageFileName.length()>0 ? imageFileName : AppHelper.newImageFilePath()) + ".crop.jpg";
        File f = new File(imageFileNameCrop);
        // A leftover file from an earlier crop is removed so the result read back later comes only
        // from this run.
        if (f.exists()) {
            f.delete();
        }

        Gson gson = new Gson();
        JsonObject jsonOptions = gson.fromJson(optionsJsonString, JsonObject.class);

        //参数格式 {"width":800,"height":800,"type":1,"jpegRep":1.0,"flag":1}
        int width = JsonHelper.getValue(jsonOptions, "width", 300);
        // Width and height fall back to 300 and drive both the aspect ratio and the output size
        // below.
        int height = JsonHelper.getValue(jsonOptions, "height", 300);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read and write grants let the crop activity open the source URI and write into the
        // output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // A non-empty file name wins over inputImageUri; if both are absent the intent carries no
        // data.
        if(imageFileName!=null && imageFileName.length()>0) {
            intent.setDataAndType(AppHelper.getUriForPath(imageFileName), "image/*");
        } else if(inputImageUri!=null){
            intent.setDataAndType(inputImageUri, "image/*");
        }
        intent.putExtra("crop", "true");

        //华为机型宽高相等时 aspectX 减 1
        if(Build.MANUFACTURER.contains("HUAWEI") && width==height){
            // For example width and height of 800 give an aspect of 799 by 800 here, while 800 by
            // 600 passes through unchanged.
            intent.putExtra("aspectX", width-1);// 裁剪框比例
            intent.putExtra("aspectY", height);
        } else {
            intent.putExtra("aspectX", width);// 裁剪框比例
            intent.putExtra("aspectY", height);
        }

        //设置输出图片的宽高
        intent.putExtra("outputX", width);// 输出图片大小
        intent.putExtra("outputY", height);

        //设置输出为文件
        intent.putExtra("return-data", false);
        // With return-data false the cropped JPEG is written to the output URI instead of being
        // returned inside the result Intent.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        Uri imageUriDstCrop = null;
        // Below API 30 the crop writes to a plain file URI; from API 30 a MediaStore row is
        // inserted and its content URI is the output, so the result is later read and deleted by
        // URI.
        if (Build.VERSION.SDK_INT < 30) {
            imageUriDstCrop = Uri.fromFile(f);
            intent.putExtra("output", imageUriDstCrop);
        } else {
            ContentValues values = new ContentValues();
            String filePath = f.getAbsolutePath();
            // The row goes under Pictures plus the crop file's parent folder name, for example a
            // crop in /x/Camera/ lands in Pictures/Camera.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + new File(filePath).getParentFile().getName());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, f.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            imageUriDstCrop = AppHelper.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra("output", imageUriDstCrop);
        }

        // The key pairs this Activity's toString with the request code, so only a result arriving
        // at an Activity with the same string finds this map.
        String callbackKey = String.format("%s_%s", activity.toString(), 21050);
        HashMapBulider<String, Object> param = new HashMapBulider<>();
        param.add("webview", webView);
        // An empty string is stored for a missing name because handleCropResult calls toString on
        // this entry.
        param.add("imageFileName", imageFileName==null?"":imageFileName);
        param.add("imageFileUri", inputImageUri);
        param.add("args", optionsJsonString);
        param.add("from", type);
        // Stored as a File; handleCropResult turns it back into a path with toString.
        param.add("imageFileNameCrop", f.getAbsoluteFile());
        param.add("imageCropMediaUri", imageUriDstCrop);
        param.add("hybirdName", hybirdName);

        HashMap<String, Object> callbackMap = param.get_value();
        // The map is cached before the activity starts so it exists when the result comes back.
        AppHelper.putCachedMap(callbackKey, callbackMap);

        activity.startActivityForResult(intent, 21050);
    }
    
    /**
     * Finishes a crop started by startCrop: on success it reads the cropped image, returns width,
     * height and base64 data to the page, then keeps or removes files depending on type and the
     * flag option. Missing map entries or an unreadable crop end in the catch block and a Toast.
     */
    public static void handleCropResult(Activity activity, int resultCode, Intent data) {
        try {
            // Same key as built in startCrop, so this finds the map cached there; with none cached
            // the method returns quietly.
            String callbackKey = String.format("%s_%s", activity.toString(), 21050);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap==null)return;

            WebView webView = (WebView)callbackMap.get("webview");
            String imageFileName = callbackMap.get("imageFileName").toString();
            String optionsJsonString = callbackMap.get("args").toString();
            // from is 1 for a captured photo and 2 for a picked image.
            int type = (int)callbackMap.get("from");
            String outputFileNameCrop = callbackMap.get("imageFileNameCrop").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();
            Uri imageUriDstCrop = (Uri) callbackMap.get("imageCropMediaUri") ;

            Gson gson = new Gson();
            JsonObject jsonOptions = gson.fromJson(optionsJsonString, JsonObject.class);

            if(resultCode==Activity.RESULT_OK){
                // The crop is read back through the URI chosen in startCrop, a file URI below API
                // 30 or the MediaStore URI from API 30.
                Bitmap bitDst = ImageHelper.readBitmap(imageUriDstCrop);

                JsonObject jsonResult = new JsonObject();
                jsonResult.addProperty("width", bitDst.getWidth());
                jsonResult.addProperty("height", bitDst.getHeight());
                // jpegRep sets the base64 JPEG quality, defaulting to 1.0.
                jsonResult.addProperty("data", ImageHelper.getImageBase64(bitDst, JsonHelper.getValue(jsonOptions, "jpegRep", 1.0d)));
                // The bitmap is recycled only after its size and base64 data have been copied into
                // the JSON.
                bitDst.recycle();

                if(type==1) {
                    if(!StringHelper.isNullOrEnpty(hybirdName)) {
                        String callbackScript = HybridInterface.buildCallbackScript(hybirdName, jsonResult);
                        HybridInterface.postToWebView(webView, callbackScript);
                    }

                    // The captured source photo is deleted once its crop has been sent to the
                    // page.
                    File f = new File(imageFileName);
                    if (f.exists()) {
                        f.delete();
                    }

                    // For captures flag defaults to 1, keeping the crop: below API 30 the file is
                    // added to the gallery, while from API 30 the MediaStore row already holds it,
                    // so nothing more is done.
                    int flag = JsonHelper.getValue(jsonOptions, "flag", 1);
                    if(flag==1) {
                        if (Build.VERSION.SDK_INT < 30) {
                            AppHelper.insertImageToGallery(outputFileNameCrop);
                        }
                    } else {
                        // Any other flag removes the crop, as a file below API 30 or as its
                        // MediaStore row from API 30.
                        if (Build.VERSION.SDK_INT < 30) {
                            File fc = new File(outputFileNameCrop);
                            if (fc.exists()) {
                                fc.delete();
                            }
                        } else {
                            AppHelper.getApplication().getContentResolver().delete(imageUriDstCrop, null);
                        }
                    }
                } else { //选择图片裁剪
                    if(!StringHelper.isNullOrEnpty(hybirdName)) {
                        String callbackScript = HybridInterface.buildCallbackScript(hybirdName, jsonResult);
                        HybridInterface.postToWebView(webView, callbackScript);
                    }

                    // For picked images flag defaults to 0, so the crop is removed unless the page
                    // asks for 1; the picked source is never deleted.
                    int flag = JsonHelper.getValue(jsonOptions, "flag", 0);
                    if(flag==1) {
                        if (Build.VERSION.SDK_INT < 30) {
                            AppHelper.insertImageToGallery(outputFileNameCrop);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 30) {
                            File fc = new File(outputFileNameCrop);
                            if (fc.exists()) {
                                fc.delete();
                            }
                        } else {
                            AppHelper.getApplication().getContentResolver().delete(imageUriDstCrop, null);
                        }
                    }
                }
            } else {
                // On a non-OK result, a captured source is removed, and from API 30 so is the
                // MediaStore row created in startCrop.
                if(type==1) {
                    File f = new File(imageFileName);
                    if (f.exists()) {
                        f.delete();
                    }
                }
                if (Build.VERSION.SDK_INT >= 30 && imageUriDstCrop != null) {
                    AppHelper.getApplication().getContentResolver().delete(imageUriDstCrop, null);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delivers a single-file chooser result cached under 21091 to the WebView's ValueCallback.
     * resultCode is not checked: a cancelled chooser with no Intent sends null, so the callback is
     * still answered.
     */
    public static void handleSingleFileResult(Activity activity, int resultCode, Intent data) {
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21091);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap == null) return;

            ValueCallback<Uri> valueCallback = (ValueCallback<Uri>)callbackMap.get("valueCallback");
            if(valueCallback != null){
                valueCallback.onReceiveValue(data == null ? null : data.getData());
            }
        } catch (Exception e){
            e.printStackTrace();
            // Any failure here is reported with a fixed file-type error message rather than the
            // exception text.
            Toast.makeText(AppHelper.getApplication(), "文件类型错误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delivers a multi-file chooser result cached under 21092 as a Uri array. Nothing runs below
     * Lollipop because FileChooserParams.parseResult needs API 21.
     */
    public static void handleMultiFileResult(Activity activity, int resultCode, Intent data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String callbackKey = String.format("%s_%s", activity.toString(), 21092);
                Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
                if (callbackMap == null) return;

                ValueCallback<Uri[]> valueCallbackMultiple = (ValueCallback<Uri[]>)callbackMap.get("valueCallback");
                if(valueCallbackMultiple != null){
                    // parseResult covers the single URI case; when it yields nothing, the ClipData
                    // fallback below collects multiple selections, for example three picked files
                    // give an array of length 3.
                    Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    if(results == null && data!=null) {
                        //从ClipData读取多选结果
                        ClipData clipData = data.getClipData();
                        if(clipData!=null && clipData.getItemCount()>0) {
                            int size = clipData.getItemCount();
                            results = new Uri[size];
                            for(int i=0;i<size;i++){
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                    }
                    // A null array is still sent when nothing was found, so the callback is
                    // answered whenever a map and callback exist.
                    valueCallbackMultiple.onReceiveValue(results);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), "文件类型错误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a gallery pick cached under 21030: the picked image is scaled by ratioPhoto using
     * width, height and type from openArgs (defaults 800, 800, 1) and returned as width, height
     * and base64 data. When hybirdName is empty the image is not read at all.
     */
    public static void handleGalleryImageResult(Activity activity, int resultCode, Intent data){
        if(resultCode != Activity.RESULT_OK)return;
        
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21030);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap==null)return;

            WebView webView = (WebView)callbackMap.get("webview");
            String optionsJsonString = callbackMap.get("openArgs").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();

            Gson gson = new Gson();
            JsonObject jsonOptions = gson.fromJson(optionsJsonString, JsonObject.class);

            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                Uri srcImageUri = data.getData();

                Bitmap bit = ImageHelper.readBitmap(srcImageUri);
                Bitmap bitDst = ImageHelper.ratioPhoto(bit, JsonHelper.getValue(jsonOptions, "width", 800),
                        JsonHelper.getValue(jsonOptions, "height", 800),
                        JsonHelper.getValue(jsonOptions, "type", 1));

                JsonObject jsonResult = new JsonObject();
                jsonResult.addProperty("width", bitDst.getWidth());
                jsonResult.addProperty("height", bitDst.getHeight());
                jsonResult.addProperty("data", ImageHelper.getImageBase64(bitDst, JsonHelper.getValue(jsonOptions, "jpegRep", 1.0d)));
                // Both the source and the scaled bitmap are recycled after encoding.
                bit.recycle();
                bitDst.recycle();

                String callbackScript = HybridInterface.buildCallbackScript(hybirdName, jsonResult);
                HybridInterface.postToWebView(webView, callbackScript);
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a pick meant for cropping, cached under 21040, by resolving the picked URI to a file
     * path and passing it to startCrop with type 2, so handleCropResult later keeps the picked
     * original and removes the crop unless flag is 1.
     */
    public static void handleCropPickResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;

        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21040);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap==null)return;

            WebView webView = (WebView)callbackMap.get("webview");
            String optionsJsonString = callbackMap.get("openArgs").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();

            Uri srcImageUri = data.getData();
            String imageFilePath = FileHelper.getFileNameFromUri(activity, srcImageUri);
            // inputImageUri is null here, so the crop source comes only from imageFilePath.
            startCrop(activity, webView, imageFilePath, null, optionsJsonString, 2, hybirdName);
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Handles a file selection cached under 21080: the chosen paths come from ImageSelector, are
     * sent to the page as a list, and are also cached with openArgs under the same key plus
     * _result.
     */
    public static void handleFilesSelectedResult(Activity activity, int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_OK)return;
        
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21080);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap==null)return;

            WebView webView = (WebView)callbackMap.get("webview");
            String optionsJsonString = callbackMap.get("openArgs").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();

            List<String> selDocs = ImageSelector.getImagePaths(data);
            // The _result suffix keeps this map separate from the request map stored under the
            // plain key.
            String callbackKeyResult = String.format("%s_%s_result", activity.toString(), 21080);
            HashMapBulider<String, Object> param = new HashMapBulider<>();
            param.add("openArgs", optionsJsonString);
            param.add("selectdFiles", selDocs);

            HashMap<String, Object> callbackMapResult = param.get_value();
            AppHelper.putCachedMap(callbackKeyResult, callbackMapResult);

            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                String callbackScript = HybridInterface.buildCallbackScript(hybirdName, selDocs);
                HybridInterface.postToWebView(webView, callbackScript);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles an audio pick cached under 21060 by resolving the file path and duration from
     * MediaStore, then returning filename, duration and the whole file as a base64 data URI.
     * Nothing is sent if no file path can be resolved.
     */
    public static void handleAudioPickResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21060);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap==null)return;

            WebView webView = (WebView)callbackMap.get("webview");
            String hybirdName = callbackMap.get("hybirdName").toString();

            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                Uri uri = data.getData();
                // ret holds the values of the two requested columns in order: path first, duration
                // second.
                String[] ret = FileHelper.queryUriProjection(activity, uri, new String[] {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null);
                final String filePath = ret[0];
                String duration = ret[1];
                if (filePath==null || filePath.isEmpty()) return;
                // When MediaStore gives no duration it is read from the file itself; the retriever
                // is released in finally even if reading fails.
                if(duration==null || duration.isEmpty()) {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    try {
                        retr.setDataSource(filePath);
                        duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        retr.release();
                    }
                    if(duration==null || duration.isEmpty()) {
                        duration = "0";
                    } else {
                        // Long.valueOf normalises the digits, for example 0042 becomes 42; a
                        // non-numeric value throws and ends in the outer catch.
                        duration = Long.valueOf(duration).toString();
                    }
                }

                byte[] data2 = FileHelper.read(new File(filePath));
                // NO_WRAP keeps the base64 text on one line inside the data URI and the generated
                // script.
                String base64Audio = "data:audio/mp3;base64," + Base64.encodeToString(data2, Base64.NO_WRAP);
                String where = MediaStore.Audio.Media.DATA + "=?";
                // The file is read first, then the MediaStore audio row whose DATA column equals
                // this path is deleted.
                activity.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, new String[] {filePath});

                JsonObject result = new JsonObject();
                result.addProperty("filename", filePath);
                result.addProperty("duration", duration);
                result.addProperty("data", base64Audio);

                String callbackScript = HybridInterface.buildCallbackScript(hybirdName, result);
                HybridInterface.postToWebView(webView, callbackScript);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a photo capture cached under 21010: the captured file at outputFileName is resized
     * and saved in place, read back, sent to the page as width, height and base64 data, then added
     * to the gallery or deleted according to flag.
     */
    public static void handleCameraCaptureResult(Activity activity, int resultCode, Intent data){
        if(resultCode != Activity.RESULT_OK)return;
        
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21010);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap == null) return;

            WebView webView = (WebView)callbackMap.get("webview");
            String optionsJsonString = callbackMap.get("openArgs").toString();
            String outputFileName = callbackMap.get("outputFileName").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();

            Gson gson = new Gson();
            JsonObject jsonOptions = gson.fromJson(optionsJsonString, JsonObject.class);

            Uri srcImageUri = AppHelper.getUriForPath(outputFileName);
            // width, height and type default to 800, 800 and 1, and jpegRep defaults to 0.85 here.
            ImageHelper.ratioPhotoAndSave(srcImageUri, JsonHelper.getValue(jsonOptions, "width", 800),
                    JsonHelper.getValue(jsonOptions, "height", 800),
                    JsonHelper.getValue(jsonOptions, "type", 1),
                    JsonHelper.getValue(jsonOptions, "jpegRep", 0.85));

            Bitmap outputBitmap = ImageHelper.readBitmap(srcImageUri);

            JsonObject jsonResult = new JsonObject();
            jsonResult.addProperty("width", outputBitmap.getWidth());
            jsonResult.addProperty("height", outputBitmap.getHeight());
            // jpegRep was passed to ratioPhotoAndSave, and the read-back image is encoded at
            // quality 1.0.
            jsonResult.addProperty("data", ImageHelper.getImageBase64(outputBitmap, 1.0));
            outputBitmap.recycle();

            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                String callbackScript = HybridInterface.buildCallbackScript(hybirdName, jsonResult);
                HybridInterface.postToWebView(webView, callbackScript);
            }

            // flag defaults to 1, adding the photo to the gallery on every API level; any other
            // value deletes the file.
            int flag = JsonHelper.getValue(jsonOptions, "flag", 1);
            if(flag==1) {
                AppHelper.insertImageToGallery(outputFileName);
            } else {
                File f = new File(outputFileName);
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Handles a capture meant for cropping, cached under 21020, by passing the captured file to
     * startCrop with type 1, so handleCropResult later deletes the captured photo and by default
     * keeps the crop.
     */
    public static void handleCaptureCropResult(Activity activity, int resultCode, Intent data){
        if(resultCode != Activity.RESULT_OK)return;
        
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21020);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap == null) return;

            WebView webView = (WebView)callbackMap.get("webview");
            String optionsJsonString = callbackMap.get("openArgs").toString();
            String outputFileName = callbackMap.get("outputFileName").toString();
            String hybirdName = callbackMap.get("hybirdName").toString();

            Gson gson = new Gson();
            JsonObject jsonOptions = gson.fromJson(optionsJsonString, JsonObject.class);

            startCrop(activity, webView, outputFileName, null, optionsJsonString, 1, hybirdName);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Handles a QR scan cached under 21070 and acts only when resultCode is 161; the scanned text
     * is passed to the page as a string.
     */
    public static void handleQrScanResult(Activity activity, int resultCode, Intent data) {
        if(resultCode != 161)return;
        
        try {
            String callbackKey = String.format("%s_%s", activity.toString(), 21070);
            Map<String, Object> callbackMap = AppHelper.getCachedMap(callbackKey);
            if(callbackMap == null) return;

            WebView webView = (WebView)callbackMap.get("webview");
            String hybirdName = callbackMap.get("hybirdName").toString();

            Bundle bundle = data.getExtras();
            // A missing extras Bundle throws here and ends in the catch block with a Toast.
            String scanResult = bundle.getString("qr_scan_result");
            
            if(!StringHelper.isNullOrEnpty(hybirdName)) {
                String callbackScript = HybridInterface.buildCallbackScript(hybirdName, scanResult);
                HybridInterface.postToWebView(webView, callbackScript);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppHelper.getApplication(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
