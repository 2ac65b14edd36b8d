// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). A custom layout (resource id + delegate) for the sign-in page; the stand-in
// shows no page, so neither is kept.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private AuthRegisterXmlConfig() {
    }

    public static class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
