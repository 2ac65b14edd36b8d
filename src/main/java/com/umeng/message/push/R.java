package com.umeng.message.push;

public final class R {
    public static final class color {
        public static final int upush_notification_content_color = 2131099971;
        public static final int upush_notification_title_color = 2131099972;
    }

    public static final class id {
        public static final int upush_notification_app_name;
        public static final int upush_notification_banner;
        public static final int upush_notification_content;
        public static final int upush_notification_content_layout = 2131362736;
        public static final int upush_notification_date;
        public static final int upush_notification_large_iv;
        public static final int upush_notification_shade_iv;
        public static final int upush_notification_small_icon;
        public static final int upush_notification_title;
        public static final int upush_notification_top_layout = 2131362742;

        static {
            upush_notification_app_name = 2131362733;
            upush_notification_banner = 2131362734;
            upush_notification_content = 2131362735;
            upush_notification_date = 2131362737;
            upush_notification_large_iv = 2131362738;
            upush_notification_shade_iv = 2131362739;
            upush_notification_small_icon = 2131362740;
            upush_notification_title = 2131362741;
        }
    }

    public static final class layout {
        public static final int upush_notification_banner_layout;
        public static final int upush_notification_shade_layout;

        static {
            upush_notification_banner_layout = 2131558685;
            upush_notification_shade_layout = 2131558686;
        }
    }

    public static final class string {
        public static final int app_name = 2131886229;
    }
}
