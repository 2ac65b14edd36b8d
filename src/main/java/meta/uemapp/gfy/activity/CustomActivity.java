/*
 * Lets the user type a link, prefilled with the last one saved in the private "custom"
 * preferences, and opens it in WebActivity on tap. A non-empty link is opened and then written
 * back with commit, which saves synchronously. An empty field only shows a toast and leaves the
 * stored value unchanged.
 */
package meta.uemapp.gfy.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import app.binding.ContentButtonBinding;
import app.ui.callbacks.BaseActivity;
import app.util.AppHelper;

public class CustomActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentButtonBinding binding = ContentButtonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences preferences = getSharedPreferences("custom",MODE_PRIVATE);
        // Empty string when nothing has been saved yet, so the field starts blank.
        String link = preferences.getString("link","");
        binding.content.setText(link);
        binding.btn.setOnClickListener(v -> {
            String url = binding.content.getText().toString();
            if(TextUtils.isEmpty(url)){
                AppHelper.showToast("链接为空");
            }else {
                WebActivity.open(context,url);
                preferences.edit().putString("link",url).commit();
            }
        });
    }
}
