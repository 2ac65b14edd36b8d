// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView / wheelview; not served by the
// Maven registry here). Same package, class and member names; only what the app and this stand-in use.
package com.contrarywind.interfaces;

/** An item that gives the text a WheelView shows for it (other items show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
