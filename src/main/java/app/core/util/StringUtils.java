/*
 * String helpers for building URLs against the configured server root, generating a six-character
 * random code, and regex checks on usernames, file names, digits, phone numbers and version order.
 */
package app.core.util;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.regex.Pattern;

import meta.uemapp.gfy.appcode.AppConfig;

public class StringUtils {
    public static String getBaseUrl() {
        String staticFileUrl = AppConfig.serverUrl("https://api.shop.example/");
        // Drops the final character, so root-relative paths that start with '/' can be appended
        // without a doubled separator.
        staticFileUrl = staticFileUrl.substring(0, staticFileUrl.length() - 1);
        return staticFileUrl;
    }

    public static String normalizeUrl(String relativePath) {
        // Trims first, so a null path throws NullPointerException here.
        relativePath = relativePath.trim();
        if (TextUtils.isEmpty(relativePath)) {
            return relativePath;
        }
        // Anything starting with "http", including "https", counts as absolute and is returned as
        // is.
        if (relativePath.startsWith("http")) {
            return relativePath;
        }
        // Example: "../img/a.png" becomes the shortened base followed by "/img/a.png".
        // replaceFirst treats ".." as a regex, but the startsWith check makes it hit the leading
        // two dots.
        if (relativePath.startsWith("..")) {
            return relativePath.replaceFirst("..", getBaseUrl());
        }
        // "/img/a.png" is appended to the shortened base, while "img/a.png" is appended to the
        // full server root.
        String baseUrl = relativePath.startsWith("/") ? getBaseUrl() : AppConfig.serverUrl("https://api.shop.example/");
        return String.format("%s%s", baseUrl, relativePath);
    }

    private static final String ALLOWED_DIGITS = "0123456789";
    private static final String ALLOWED_LETTERS = "abcdefghijklmnopqrstuvwxyz";
    
    /**
     * Draws six lowercase letters or digits with SecureRandom; each of the first five is a letter
     * or a digit with even odds.
     */
    public static StringBuilder generateRandomCode() {
        StringBuilder sb = new StringBuilder();

        SecureRandom random = new SecureRandom();

        for (int i = 0; i < 6; i++) {
            // The last character forces a mix. With no digit among the first five it is a digit,
            // and with no letter it is a letter, so "abcde" always ends in a digit.
            if(i == 5){
                if (!Pattern.compile("[0-9]").matcher(sb.toString()).find()) {
                    sb.append(ALLOWED_DIGITS.charAt(random.nextInt(ALLOWED_DIGITS.length())));
                }
                else if (!Pattern.compile("[a-z]").matcher(sb.toString()).find()) {
                    sb.append(ALLOWED_LETTERS.charAt(random.nextInt(ALLOWED_LETTERS.length())));
                }
                else {
                    if(random.nextBoolean()){
                        sb.append(ALLOWED_LETTERS.charAt(random.nextInt(ALLOWED_LETTERS.length())));
                    }else {
                        sb.append(ALLOWED_DIGITS.charAt(random.nextInt(ALLOWED_DIGITS.length())));
                    }
                }
            }else {
                if (random.nextBoolean()) {
                    sb.append(ALLOWED_LETTERS.charAt(random.nextInt(ALLOWED_LETTERS.length())));
                } else {
                    sb.append(ALLOWED_DIGITS.charAt(random.nextInt(ALLOWED_DIGITS.length())));
                }
            }
        }

        return sb;
    }

    public static boolean isValidUsername(String s) {
        if (TextUtils.isEmpty(s)) return false;
        String regex = "^[A-Za-z0-9\\u4e00-\\u9fa5]{1,20}$";
        return Pattern.compile(regex).matcher(s).matches();
    }

    public static boolean isAlphanumeric(String s){
        if (TextUtils.isEmpty(s)) return false;
        // 数字字母中文
        String regex = "[A-Za-z0-9\\u4e00-\\u9fa5]+";
        // Uses the same character set with no length limit; matches() requires the whole string to
        // fit.
        return Pattern.compile(regex).matcher(s).matches();
    }

    public static boolean isImageFileName(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return false;
        // The match is case-sensitive and covers the whole string, so the text must end in a
        // listed extension: "a.png" passes and "a.PNG" fails.
        String regex = ".*?(gif|jpeg|png|jpg|bmp)";
        return Pattern.compile(regex).matcher(filePath).matches();
    }

    public static boolean isDigitsOnly(String s){
        if (TextUtils.isEmpty(s)) return false;
        String regex = "[0-9]+";
        return Pattern.compile(regex).matcher(s).matches();
    }

    public static boolean isValidPhoneNumber(String s) {
        if (TextUtils.isEmpty(s)) return false;
        // Exactly eleven digits, the first of them 1.
        String regex = "^1[0-9]{10}$";
        return Pattern.compile(regex).matcher(s).matches();
    }

    public static boolean isVersionNewer(String latestVersionName, String version) {
        if (TextUtils.isEmpty(latestVersionName) || TextUtils.isEmpty(version)) return false;
        // 1. 拆分数字
        String[] latestVersionNums = latestVersionName.split("\\.");
        String[] currentVersionNums = version.split("\\.");
        // 2. 比较
        int length = Math.min(latestVersionNums.length, currentVersionNums.length);
        for (int i = 0; i < length; i++) {
            if (Integer.parseInt(latestVersionNums[i]) > Integer.parseInt(currentVersionNums[i])) {
                return true;
            } else if (Integer.parseInt(latestVersionNums[i]) < Integer.parseInt(currentVersionNums[i])) {
                return false;
            }
        }
        // When all shared segments are equal, the longer string counts as newer: "1.2.1" against
        // "1.2" is true, and equal versions give false.
        return latestVersionNums.length > currentVersionNums.length;
    }
}
