/*
 * Thin static entry point that forwards everything to ImageSelectorActivity: the show overloads
 * start the selector from an activity or fragment with a request code and select mode, and
 * getImagePaths reads the chosen paths back out of the result Intent.
 */
package com.dalrerix.app.selectorlibrary;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalrerix.app.selectorlibrary.activity.ImageSelectorActivity;

import java.util.List;

public class ImageSelector {

    private ImageSelector() {

    }

    public static void show(AppCompatActivity activity, int requestCode) {
        // Select mode 0 is passed when the caller gives none.
        show(activity, requestCode, 0);
    }

    public static void show(AppCompatActivity activity, int requestCode, int selectMode) {
        ImageSelectorActivity.show(activity, requestCode, selectMode);
    }

    public static void show(Fragment fragment, int requestCode, int selectMode) {
        ImageSelectorActivity.show(fragment, requestCode, selectMode);
    }

    public static List<String> getImagePaths(Intent data) {
        return ImageSelectorActivity.getImagePaths(data);
    }

}
