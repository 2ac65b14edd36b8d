/*
 * Minimal screen that shows the text "Test2" in a 30sp TextView built in code; BaseActivity's
 * onCreate runs first, so mContext is set when it is used.
 */
package meta.uemapp.gfy.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

public class Test2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(mContext);
        textView.setText("Test2");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        setContentView(textView);
    }
}
