// Stand-in for ImageSelectorActivity of the local image-selector module com.dalrerix.app.selectorlibrary (the tree
// holds the module's ImageSelector facade and PhotoViewPagerActivity, not this screen; no registry serves it).
// Instead of the module's own gallery grid it opens the system picker for images (several allowed), copies each
// picked image into the app's cache and answers RESULT_OK with their file paths, which getImagePaths reads back.
// selectMode, when above 0, is the most images kept. Declared in src/main/AndroidManifest.xml.
package com.dalrerix.app.selectorlibrary.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends AppCompatActivity {
    private static final String EXTRA_SELECT_MODE = "selectMode";
    private static final String EXTRA_IMAGES = "images";
    private static final int PICK = 1;

    public static void show(AppCompatActivity activity, int requestCode, int selectMode) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class).putExtra(EXTRA_SELECT_MODE, selectMode), requestCode);
    }

    public static void show(Fragment fragment, int requestCode, int selectMode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ImageSelectorActivity.class).putExtra(EXTRA_SELECT_MODE, selectMode), requestCode);
    }

    public static List<String> getImagePaths(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_IMAGES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_SELECT_MODE, 0);
        ArrayList<String> paths = new ArrayList<>();
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        for (Uri uri : uris) {
            if (max > 0 && paths.size() >= max) break;
            File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_IMAGES, paths));
        finish();
    }
}
