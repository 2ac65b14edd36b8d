package com.umeng.message;

public final class R {
    public static final class color {
        public static final int emui_color_gray_1 = 2131099820;
        public static final int emui_color_gray_10 = 2131099821;
        public static final int emui_color_gray_7 = 2131099822;
        public static final int upush_notification_content_color = 2131099971;
        public static final int upush_notification_title_color = 2131099972;
    }

    public static final class drawable {
        public static final int push_pure_close = 2131231038;
        public static final int stat_sys_third_app_notify = 2131231074;
    }

    public static final class id {
        public static final int enable_service_text = 2131362160;
        public static final int push_big_bigtext_defaultView = 2131362470;
        public static final int push_big_bigview_defaultView = 2131362471;
        public static final int push_big_defaultView = 2131362472;
        public static final int push_big_notification = 2131362473;
        public static final int push_big_notification_content = 2131362474;
        public static final int push_big_notification_date = 2131362475;
        public static final int push_big_notification_icon = 2131362476;
        public static final int push_big_notification_icon2 = 2131362477;
        public static final int push_big_notification_title = 2131362478;
        public static final int push_big_pic_default_Content = 2131362479;
        public static final int push_big_text_notification_area = 2131362480;
        public static final int push_pure_bigview_banner = 2131362481;
        public static final int push_pure_bigview_expanded = 2131362482;
        public static final int push_pure_close = 2131362483;
        public static final int umeng_card_message_close = 2131362719;
        public static final int umeng_card_message_image = 2131362720;
        public static final int umeng_card_message_ok = 2131362721;
        public static final int upush_notification_app_name = 2131362733;
        public static final int upush_notification_banner = 2131362734;
        public static final int upush_notification_content = 2131362735;
        public static final int upush_notification_content_layout = 2131362736;
        public static final int upush_notification_date = 2131362737;
        public static final int upush_notification_large_iv = 2131362738;
        public static final int upush_notification_shade_iv = 2131362739;
        public static final int upush_notification_small_icon = 2131362740;
        public static final int upush_notification_title = 2131362741;
        public static final int upush_notification_top_layout = 2131362742;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558433;
        public static final int hwpush_trans_activity = 2131558539;
        public static final int push_expandable_big_image_notification = 2131558655;
        public static final int push_expandable_big_text_notification = 2131558656;
        public static final int push_pure_pic_notification_f6 = 2131558657;
        public static final int push_pure_pic_notification_f7 = 2131558658;
        public static final int push_pure_pic_notification_f8 = 2131558659;
        public static final int push_pure_pic_notification_f9 = 2131558660;
        public static final int push_pure_pic_notification_f9_275 = 2131558661;
        public static final int push_pure_pic_notification_f9_337 = 2131558662;
        public static final int umeng_custom_card_message = 2131558684;
        public static final int upush_notification_banner_layout = 2131558685;
        public static final int upush_notification_shade_layout = 2131558686;
    }

    public static final class style {
        public static final int Base_Translucent = 2131951847;
    }

    public static final class string {
        public static final int app_name = 2131886229;
        public static final int hms_apk_not_installed_hints = 2131886294;
        public static final int hms_bindfaildlg_message = 2131886295;
        public static final int hms_bindfaildlg_title = 2131886296;
        public static final int hms_confirm = 2131886297;
        public static final int hms_is_spoof = 2131886298;
        public static final int hms_push_channel = 2131886299;
        public static final int hms_spoof_hints = 2131886300;
        public static final int push_cat_body = 2131886437;
        public static final int push_cat_head = 2131886438;
        public static final int system_default_channel = 2131886501;
    }
}
