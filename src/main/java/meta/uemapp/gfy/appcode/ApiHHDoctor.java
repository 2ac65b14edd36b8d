/*
 * Three static entry points, for SDK setup and adult or child calls, with empty bodies, so calls
 * do nothing.
 */
package meta.uemapp.gfy.appcode;

import android.app.Activity;

public class ApiHHDoctor {

    public static void initSDK() {
    }

    public static void hhDoctor_CallAdult(Activity thisActivity, String jsonArg) {
    }

    public static void hhDoctor_CallChild(Activity thisActivity, String jsonArg) {
    }
}
