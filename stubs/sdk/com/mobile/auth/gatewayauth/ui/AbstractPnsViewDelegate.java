// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). Fills in a custom layout added to the sign-in page; since the
// stand-in shows no page, onViewCreated is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    /** Looks a view up in the custom layout: null, as no layout is made here. */
    public View findViewById(int id) {
        return null;
    }
}
