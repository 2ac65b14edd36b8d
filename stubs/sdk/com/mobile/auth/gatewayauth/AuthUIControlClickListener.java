// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). Told of taps on the sign-in page's controls (never called here: the
// stand-in shows no page).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
