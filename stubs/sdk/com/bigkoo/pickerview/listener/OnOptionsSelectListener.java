// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView / wheelview; not served by the
// Maven registry here). Same package, class and member names; only what the app and this stand-in use.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen indexes when the picker's submit button is pressed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
