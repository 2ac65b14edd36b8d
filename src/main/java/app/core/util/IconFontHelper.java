/*
 * Maps icon names to glyph strings for icon fonts and loads those fonts from the app's assets.
 * registerIcons fills a static name-to-glyph map. getIconCode reads that map after turning five
 * tab-bar names into the keys registered for them. The map stays empty until registerIcons runs,
 * so it must be called before any lookup. Each Typeface loader reads one font file by asset path.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class IconFontHelper {
    /**
     * Shared and mutable, filled only by registerIcons; each value is a one-character glyph
     * string.
     */
    public static Map<String, String> iconMap = new HashMap<>();

    public static String getIconCode(String identifier) {
        String key;
        // A switch on a String calls its hashCode, so a null identifier throws
        // NullPointerException.
        switch (identifier) {
            // Example: "aui-icon-appmain-home4" becomes the key "icon-home", whose registered
            // glyph is then returned.
            case "aui-icon-appmain-home4":
                key = "icon-home";
                break;
            case "aui-icon-appmain-shop4":
                key = "icon-shop";
                break;
            case "aui-icon-appmain-service4":
                key = "icon-serve";
                break;
            case "aui-icon-appmain-notice4":
                key = "icon-dynamic";
                break;
            case "aui-icon-appmain-my4":
                key = "icon-my";
                break;
            // Any other name, including "aui-icon-appmain-home" without the 4 suffix, is looked up
            // unchanged.
            default:
                key = identifier;
                break;
        }
        // Returns null when the key was never registered or registerIcons has not yet run.
        return iconMap.get(key);
    }

    /**
     * Each loader creates a new Typeface from its asset path on every call; if the file is missing
     * from the assets, createFromAsset throws.
     */
    public static Typeface getMetaTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/meta-iconfont.ttf");
    }

    public static Typeface getAuiTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/aui-iconfont.ttf");
    }
    public static Typeface getTabbarNewTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/tabbar_new_iconfont.ttf");
    }
    public static Typeface getTabbarAuiTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/tabbar_aui_iconfont.ttf");
    }

    public static Typeface getCustomTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/font_3217133_cj0ghafn96.ttf");
    }

    /**
     * Calling this again is harmless, since put overwrites each key with the same value. Several
     * names share one glyph, such as "aui-icon-home" and "aui-icon-appmain-home".
     */
    public static void registerIcons() {
        iconMap.put("aui-icon-menu", "\ue6eb");
        iconMap.put("aui-icon-paper", "\ue6ec");
        iconMap.put("aui-icon-info", "\ue6ed");
        iconMap.put("aui-icon-question", "\ue6ee");
        iconMap.put("aui-icon-left", "\ue6f4");
        iconMap.put("aui-icon-right", "\ue6f5");
        iconMap.put("aui-icon-top", "\ue6f6");
        iconMap.put("aui-icon-down", "\ue6f7");
        iconMap.put("aui-icon-share", "\ue700");
        iconMap.put("aui-icon-comment", "\ue701");
        iconMap.put("aui-icon-edit", "\ue6d3");
        iconMap.put("aui-icon-trash", "\ue6d4");
        iconMap.put("aui-icon-recovery", "\ue6dc");
        iconMap.put("aui-icon-refresh", "\ue6dd");
        iconMap.put("aui-icon-close", "\ue6d8");
        iconMap.put("aui-icon-cart", "\ue6df");
        iconMap.put("aui-icon-star", "\ue6e0");
        iconMap.put("aui-icon-plus", "\ue6e3");
        iconMap.put("aui-icon-minus", "\ue62d");
        iconMap.put("aui-icon-correct", "\ue6e5");
        iconMap.put("aui-icon-search", "\ue6e6");
        iconMap.put("aui-icon-gear", "\ue6e8");
        iconMap.put("aui-icon-map", "\ue6d2");
        iconMap.put("aui-icon-location", "\ue6d1");
        iconMap.put("aui-icon-image", "\ue6ce");
        iconMap.put("aui-icon-phone", "\ue6c4");
        iconMap.put("aui-icon-camera", "\ue6cd");
        iconMap.put("aui-icon-video", "\ue6cc");
        iconMap.put("aui-icon-qq", "\ue6cb");
        iconMap.put("aui-icon-wechat", "\ue6c9");
        iconMap.put("aui-icon-weibo", "\ue6c8");
        iconMap.put("aui-icon-note", "\ue6c6");
        iconMap.put("aui-icon-mail", "\ue6c5");
        iconMap.put("aui-icon-wechat-circle", "\ue6ca");
        iconMap.put("aui-icon-home", "\ue706");
        iconMap.put("aui-icon-forward", "\ue6d9");
        iconMap.put("aui-icon-back", "\ue6da");
        iconMap.put("aui-icon-laud", "\ue64b");
        iconMap.put("aui-icon-lock", "\ue6ef");
        iconMap.put("aui-icon-unlock", "\ue62f");
        iconMap.put("aui-icon-like", "\ue62b");
        iconMap.put("aui-icon-my", "\ue610");
        iconMap.put("aui-icon-more", "\ue625");
        iconMap.put("aui-icon-mobile", "\ue697");
        iconMap.put("aui-icon-calendar", "\ue68a");
        iconMap.put("aui-icon-date", "\ue68c");
        iconMap.put("aui-icon-display", "\ue612");
        iconMap.put("aui-icon-hide", "\ue624");
        iconMap.put("aui-icon-pencil", "\ue615");
        iconMap.put("aui-icon-flag", "\ue6f1");
        iconMap.put("aui-icon-cert", "\ue704");
        iconMap.put("aui-icon-rmb", "\uffe5");
        iconMap.put("aui-icon-service", "\ue708");
        iconMap.put("aui-icon-alert", "\ue709");
        iconMap.put("aui-icon-group", "\ue710");
        // These are the base tab-bar names. The "2" variants below carry different glyphs. The "4"
        // variants are not keys in this map and are aliased in getIconCode.
        iconMap.put("aui-icon-appmain-service", "\ue711");
        iconMap.put("aui-icon-appmain-notice", "\ue712");
        iconMap.put("aui-icon-appmain-my", "\ue713");
        iconMap.put("aui-icon-appmain-shop", "\ue707");
        iconMap.put("aui-icon-appmain-home", "\ue706");

        iconMap.put("aui-icon-appmain-home2", "\ue722");
        iconMap.put("aui-icon-appmain-notice2", "\ue723");
        iconMap.put("aui-icon-appmain-shop2", "\ue721");
        iconMap.put("aui-icon-appmain-my2", "\ue720");


        iconMap.put("icon-gongkai", "\ue629");
        iconMap.put("icon-riqi", "\ue637");
        iconMap.put("icon-xiazai", "\ue7bc");

        // These include the targets of the getIconCode aliases: "icon-home", "icon-shop",
        // "icon-serve", "icon-dynamic" and "icon-my".
        iconMap.put("icon-shop", "\ue115");
        iconMap.put("icon-cake", "\ue101");
        iconMap.put("icon-hotshow", "\ue102");
        iconMap.put("icon-dynamic", "\ue103");
        iconMap.put("icon-my", "\ue104");
        iconMap.put("icon-home", "\ue105");
        iconMap.put("icon-serve", "\ue106");
        iconMap.put("icon-order", "\ue107");
        iconMap.put("icon-watchlive", "\ue108");
        iconMap.put("icon-all", "\ue109");
        iconMap.put("icon-msg", "\ue110");
        iconMap.put("icon-show", "\ue111");
        iconMap.put("icon-wallet", "\ue112");
        iconMap.put("icon-category", "\ue113");
        // "icon-cart" and "aui-icon-cart" are distinct keys with distinct glyphs, so the prefix
        // decides which one is returned.
        iconMap.put("icon-cart", "\ue114");
        iconMap.put("icon-flower", "\ue622");
    }
}
