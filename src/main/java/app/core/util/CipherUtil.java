package app.core.util;

import meta.uemapp.gfy.util.RsaUtil;

/**
 * The newer layer's name for RsaUtil: encrypt = RSA of the login "info" with the app's public key
 * (AppConfig.getCipherKey()), encode = URL-encoding of the result.
 */
public class CipherUtil {

    public static String encrypt(String text, String publicKey) throws Exception {
        return RsaUtil.encrypt(text, publicKey);
    }

    public static String encode(String s) throws Exception {
        return RsaUtil.urlEncode(s);
    }
}
