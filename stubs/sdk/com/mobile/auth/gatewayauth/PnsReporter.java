// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). The SDK's logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
