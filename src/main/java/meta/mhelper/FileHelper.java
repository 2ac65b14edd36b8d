/*
 * Static file utilities for path joining and extension lookup, recursive size and age-filtered
 * deletion, whole-file or ranged byte reads, text writes, and reading an asset through the global
 * Application. It also resolves content URIs to file paths by querying their _data column.
 * getFileNameFromUri picks a lookup by URI authority and delegates each query to
 * queryUriProjection, while getFileMimeTypeForOpen builds on getFileExtension.
 */
package meta.mhelper;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import meta.uemapp.gfy.appcode.AppGlobal;

public class FileHelper {

    /**
     * 合并文件路径
     */
    public static String combinePath(String... parts) {
        StringBuilder sbPath = new StringBuilder();
        for (String s : parts) {
            if (s != null && !s.isEmpty()) {
                s = s.trim();
                s = StringHelper.trimEnd(s, File.separator);
                s = s.trim();
                if (!s.isEmpty()) {
                    sbPath.append((sbPath.length() == 0 ? "" : File.separator) + s);
                }
            }
        }
        return sbPath.toString();
    }

    /**
     * Gets the extension of a file name, like "png" or "jpg".
     *
     * @return Extension without the dot("."); null if uri was null or has no extension.
     */
    public static String getFileExtension(String uri) {
        if (uri != null && uri.length() > 0) {
            int i = uri.lastIndexOf('.');
            // Requires a dot that is not the last character, so "a.tar.gz" gives "gz", while
            // "name." and "name" give null.
            if (i > -1 && i < (uri.length() - 1)) {
                return uri.substring(i + 1);
            }
        }
        return null;
    }

    /**
     * Sums file lengths recursively through subdirectories; listFiles returns null for a path that
     * is not a readable directory, so a missing folder or a plain file yields 0.
     */
    public static long getFolderSize(String folderPath) {
        File f = new File(folderPath);
        File[] file = f.listFiles();
        if (file == null) {
            return 0;
        }
        long size = 0;
        for (int i = 0; i < file.length; i++) {
            size = size + (file[i].isDirectory() ? getFolderSize(file[i].getPath()) : file[i].length());
        }
        return size;
    }

    public static void deleteFolder(String folderPath, boolean deleteSelf) {
        // The deprecated Date constructor counts years from 1900 and months from zero, so this
        // cutoff lies far in the future and every file qualifies by age.
        deleteFolder(folderPath, deleteSelf, new Date(200, 1, 1));
    }

    /**
     * Children are processed first, each with deleteSelf true. A file is deleted only when it was
     * last modified before the cutoff, and a directory only when it is empty after its children
     * were processed, so a folder still holding a newer file survives.
     */
    public static void deleteFolder(String folderPath, boolean deleteSelf, Date modifiedBefore) {
        if (folderPath == null || folderPath.isEmpty()) {
            return;
        }
        File file = new File(folderPath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                deleteFolder(children[i].getAbsolutePath(), true, modifiedBefore);
            }
        }
        if (deleteSelf) {
            boolean modifyCheck;
            if (file.isDirectory()) {
                modifyCheck = file.list().length == 0;
            } else {
                Date lastModifyDate = new Date(file.lastModified());
                modifyCheck = lastModifyDate.getTime() < modifiedBefore.getTime();
            }
            if (modifyCheck) {
                file.delete();
            }
        }
    }

    /***
     * 读取文件数据
     */
    public static String readText(String path) throws IOException {
        // new String without a charset decodes with the platform default.
        return new String(read(new File(path)));
    }

    /***
     * 读取文件数据
     */
    public static byte[] read(String path) throws IOException {
        return read(new File(path));
    }

    public static byte[] read(File file) throws IOException {
        // The file length is cast to int, so a whole-file read needs the length to fit in an
        // int-sized array.
        return read(file, 0, (int) file.length());
    }

    public static byte[] read(File file, int offsetInbt, int lenInBt) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);

            //读入的字节数
            int len = (int) Math.max(0, Math.min(lenInBt, file.length() - offsetInbt));
            // len clamps the request to the bytes after the offset and never goes below 0; a
            // 100-byte file read at offset 90 for 50 bytes yields a 10-byte array.
            byte[] bs = new byte[len];
            // 跳过文件开头的偏移字节
            in.skip(offsetInbt);
            int total = 0;
            // read may return fewer bytes than asked, so this loops until len bytes arrive; if the
            // stream ends early, the rest of the array stays zero.
            while (total < len) {
                int n = in.read(bs, total, len - total);
                if (n < 0) {
                    break;
                }
                total += n;
            }
            return bs;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public static void writeText(String path, String s, boolean append) throws IOException {
        File file = new File(path);
        // Missing parent directories and the file itself are created before writing; FileWriter
        // then appends or overwrites depending on append and uses the default charset.
        File dir = new File(file.getParent());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        FileWriter fw = null;
        try {
            fw = new FileWriter(path, append);
            fw.write(s);
        } finally {
            if (fw != null) {
                fw.close();
            }
        }
    }

    public static String readAssetsText(String filePath) throws IOException {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        String line = "";
        String Result = "";
        try {
            // The asset is read through the Application held by AppGlobal, so this fails with an
            // IOException until that instance is set.
            Application context = AppGlobal.get_appInstance();
            if (context == null)
                throw new IOException("应用未初始化");
            /**通过AssetManager.open(String fileName) 即可返回一个InputStream，需要注意的是AssetManager.open(String fileName) 不能打开文件夹，否则提示找不到文件*/
            InputStream in = context.getApplicationContext().getAssets().open(filePath);
            inputReader = new InputStreamReader(in, "UTF-8");
            bufReader = new BufferedReader(inputReader);

            StringBuilder sb = new StringBuilder("");
            // readLine strips line terminators and nothing adds them back, so an asset containing
            // "a\nb" returns "ab".
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            Result = sb.toString();
        } finally {
            if (inputReader != null)
                inputReader.close();
            if (bufReader != null)
                bufReader.close();
        }
        return Result;
    }


    /**
     * 查询Uri 的某些字段信息(projection)
     */
    public static String[] queryUriProjection(Context context, Uri contentUri,
                                              String[] projection,
                                              String selection,
                                              String[] selectionArgs) {
        // The result has one slot per projection column, filled from the first row only; slots
        // stay null when the query yields no cursor or no rows.
        String[] rs = new String[projection.length];
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                for (int i=0;i< projection.length;i++){
                    int column_index = cursor.getColumnIndexOrThrow(projection[i]);
                    if(column_index>=0){
                        rs[i] = cursor.getString(column_index);
                    }
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return rs;
    }

    public static String getFileNameFromUri(Context context, Uri contentUri)
    {
        // Only content URIs are resolved; any other scheme, and document URIs from unrecognised
        // providers, return null.
        if ("content".equals(contentUri.getScheme())) {
            if (!DocumentsContract.isDocumentUri(context, contentUri)) {
                // A plain content URI is queried directly for its _data column; document URIs are
                // dispatched below by authority.
                return queryUriProjection(context, contentUri,new String[]{MediaStore.Files.FileColumns.DATA},null,null)[0];
            }
            // ExternalStorageProvider
            if (_isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id such as "primary:DCIM/a.jpg" splits into the volume and the
                // relative path, giving the external storage directory plus "/DCIM/a.jpg"; other
                // volumes fall through to null.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // MediaProvider
            else if (_isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri collectionUri = null;
                // An id like "image:42" selects the images collection and queries it with _id =
                // 42; any type other than image, video or audio returns null.
                if ("image".equals(type)) {
                    collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (collectionUri == null) {
                    return null;
                }

                final String selection = "_id=?";
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                return _getDataColumn(context, collectionUri, selection, selectionArgs);
            }
            // DownloadsProvider
            else if (_isDownloadsDocument(contentUri)) {

                final String id = DocumentsContract.getDocumentId(contentUri);
                final long numericId;
                try {
                    // Only numeric download ids can be appended to the public downloads URI;
                    // anything else returns null.
                    numericId = Long.parseLong(id);
                } catch (NumberFormatException e) {
                    return null;
                }
                final Uri downloadUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), numericId);

                return _getDataColumn(context, downloadUri, null, null);
            }
        }
        return null;
    }

    private static String _getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        // Returns null when nothing matched, since queryUriProjection leaves the slot empty.
        String[] rs = queryUriProjection(context,uri, new String[]{MediaStore.Files.FileColumns.DATA}, selection, selectionArgs);
        return rs[0];
    }
    private static boolean _isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean _isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean _isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 获取文件的Mime(类型)
     *
     * @param fileName 文件名:abc.pdf
     */
    public static String getFileMimeTypeForOpen(String fileName) {
        String extension = FileHelper.getFileExtension(fileName);
        // 没有扩展名时按未知类型处理
        if (extension == null) {
            return "*/*";
        }
        //依扩展名的类型决定MimeType
        if (extension.equals("pdf")) {
            return "application/pdf";
        } else if (extension.equals("m4a") || extension.equals("mp3") || extension.equals("mid") ||
                extension.equals("xmf") || extension.equals("ogg") || extension.equals("wav")) {
            return "audio/*";
        } else if (extension.equals("3gp") || extension.equals("mp4")) {
            return "video/*";
        } else if (extension.equals("jpg") || extension.equals("gif") || extension.equals("png") ||
                extension.equals("jpeg") || extension.equals("bmp")) {
            return "image/*";
        } else if (extension.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else if (extension.equals("pptx") || extension.equals("ppt")) {
            return "application/vnd.ms-powerpoint";
        } else if (extension.equals("docx") || extension.equals("doc")) {
            return "application/vnd.ms-word";
        } else if (extension.equals("xlsx") || extension.equals("xls")) {
            return "application/vnd.ms-excel";
        } else if (extension.equals("txt")) {
            return "text/plain";
        } else if (extension.equals("zip")) {

            return "application/x-zip-compressed";
        } else {
            return "*/*";
        }
    }
}
