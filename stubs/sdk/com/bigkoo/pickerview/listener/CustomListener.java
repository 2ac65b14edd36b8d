// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView / wheelview; not served by the
// Maven registry here). Same package, class and member names; only what the app and this stand-in use.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom layout (see OptionsPickerBuilder.setLayoutRes) to wire up its own views. */
public interface CustomListener {
    void customLayout(View v);
}
