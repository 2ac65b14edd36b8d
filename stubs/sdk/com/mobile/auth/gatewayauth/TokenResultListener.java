// Stand-in for the one-click phone-number sign-in SDK (com.mobile.auth.gatewayauth; vendor AARs from the vendor
// console, not served by any registry). Receives each result as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
