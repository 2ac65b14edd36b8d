package meta.uemapp.gfy.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the login "info" for the server: the text's UTF-8 bytes, RSA/ECB/PKCS1Padding with the
 * app's public key (X.509, Base64: the pub_key resource), in 117-byte blocks whose ciphertexts are
 * joined, then Base64 on one line. urlEncode() URL-encodes that for the JSON body.
 */
public class RsaUtil {

    private static final int BLOCK = 117;

    public static String encrypt(String text, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += BLOCK) {
            out.write(cipher.doFinal(data, offset, Math.min(BLOCK, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String urlEncode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }
}
