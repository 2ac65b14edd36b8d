package com.dalrerix.app.selectorlibrary.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The image selector module's picking screen: lets the user pick up to selectMode images (1 or
 * less: one) with the system picker, copies them into the cache and answers with their file paths
 * (getImagePaths), or RESULT_CANCELED when nothing was picked.
 */
public class ImageSelectorActivity extends Activity {
    private static final String KEY_MAX_COUNT = "max_select_count";
    private static final String KEY_RESULT = "select_result";
    private static final int PICK = 1;

    public int maxCount = 1;

    public static void show(Activity activity, int requestCode, int selectMode) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class).putExtra(KEY_MAX_COUNT, selectMode), requestCode);
    }

    public static void show(Fragment fragment, int requestCode, int selectMode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ImageSelectorActivity.class).putExtra(KEY_MAX_COUNT, selectMode), requestCode);
    }

    public static List<String> getImagePaths(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(KEY_RESULT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(KEY_MAX_COUNT, 1));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(Intent.createChooser(pick, null), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (paths.size() >= maxCount) {
                break;
            }
            File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_RESULT, paths));
        }
        finish();
    }
}
