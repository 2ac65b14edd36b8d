/*
 * Provides an MD5 hex digest helper and a nested set of DES routines. initkey makes a random key,
 * and encrypt and decrypt each rebuild a Key from raw bytes through toKey before running a
 * DES/ECB/PKCS5Padding cipher over the whole input in one doFinal call.
 */
package meta.mhelper;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * <PRE>
 * 提供加解密
 * </PRE>
 */
public class CryptHelper {

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String md5(String data) throws NoSuchAlgorithmException {
        if (data == null) {
            return null;
        }
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the same string can hash differently
        // where that charset differs.
        return printHexBinary(md.digest(data.getBytes()));
    }

    public static String printHexBinary(byte[] data) {
        if (data == null) {
            return null;
        }
        // Each byte becomes two hex digits, high nibble first; for 0xAB (signed -85) the shift and
        // mask give 0xA then 0xB, producing "AB", which the final toLowerCase turns into "ab".
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString().toLowerCase();
    }

    /**
     * DES算法
     */
    public static class des{

        public static final String KEY_ALGORITHM = "DES";
        public static final String CIPHER_ALGORITHM = "DES/ECB/PKCS5Padding";

        /**
         * Returns the encoded bytes of a fresh 56-bit DES key; the encoded form is 8 bytes because
         * DES keys carry parity bits.
         */
        public static byte[] initkey() throws Exception {
            // 实例化密钥生成器
            KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);
            // 初始化密钥生成器,DES要求密钥长度56
            kg.init(56);
            // 生成密钥
            SecretKey sk = kg.generateKey();
            // 获取二进制密钥编码
            byte[] key = sk.getEncoded();
            return key;
        }

        /**
         * DESKeySpec reads the first 8 bytes of the array and rejects shorter arrays with an
         * InvalidKeyException.
         */
        public static Key toKey(byte[] key) throws Exception {
            // 实例化DES密钥规则
            DESKeySpec dks = new DESKeySpec(key);
            // 实例化密钥生成器
            SecretKeyFactory skf = SecretKeyFactory.getInstance(KEY_ALGORITHM);
            // 生成密钥
            SecretKey secretKey = skf.generateSecret(dks);
            return secretKey;
        }

        /**
         * With PKCS5 padding the ciphertext length is the next multiple of 8 above the input
         * length, so 5 bytes encrypt to 8 and 8 bytes to 16.
         */
        public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
            // 还原密钥
            Key k = toKey(key);
            // 实例化
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, k);
            // 执行操作
            return cipher.doFinal(data);
        }

        public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
            // 还原密钥
            Key k = toKey(key);
            // 实例化
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, k);
            // 执行操作
            return cipher.doFinal(data);
        }

    }
}
