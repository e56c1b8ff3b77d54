/*
 * Groups fixed integer resource identifiers into nested holders: view ids, one layout, and
 * styleable attribute arrays together with the index constants that select entries from them.
 */
package unnamed;

public final class TaboolaResources {

    public static final class ViewIds {

        public static final int adjust_height = 2131755118;
        public static final int adjust_width = 2131755119;
        public static final int auto = 2131755087;
        public static final int dark = 2131755136;
        public static final int icon_only = 2131755133;
        public static final int light = 2131755137;
        public static final int none = 2131755068;
        public static final int standard = 2131755134;
        public static final int web_dialog_dismiss_button = 2131755423;
        public static final int web_dialog_progress_bar = 2131755425;
        public static final int web_dialog_web_view = 2131755424;
        public static final int webView = 2131755059;
        public static final int wide = 2131755135;
    }

    public static final class Layout {

        public static final int dialog_web = 2130903160;
    }

    /**
     * Each constant named Array_attribute is a zero-based position into the int array called
     * Array. For example, AdsAttrs_adUnitId is 2, which selects the third of the three AdsAttrs
     * entries.
     */
    public static final class Styleable {

        /**
         * The fifteen TaboolaView index constants cover the values 0 to 14, each exactly once,
         * matching the array's fifteen entries. The camelCase and snake_case forms of a name point
         * to different slots, such as 12 and 6 for the two auto-resize-height names.
         */
        public static final int TaboolaView_autoResizeHeight = 12;
        public static final int TaboolaView_auto_resize_height = 6;
        public static final int TaboolaView_itemClickEnabled = 14;
        public static final int TaboolaView_item_click_enabled = 8;
        public static final int TaboolaView_mode = 1;
        public static final int TaboolaView_pageType = 9;
        public static final int TaboolaView_pageUrl = 11;
        public static final int TaboolaView_page_type = 3;
        public static final int TaboolaView_placement = 2;
        public static final int TaboolaView_publisher = 0;
        public static final int TaboolaView_scrollEnabled = 13;
        public static final int TaboolaView_scroll_enabled = 7;
        public static final int TaboolaView_targetType = 10;
        public static final int TaboolaView_target_type = 4;
        public static final int TaboolaView_url = 5;
        public static final int[] TaboolaView = new int[]{
                2130772578, 2130772579, 2130772580, 2130772581, 2130772582, 2130772583,
                2130772584, 2130772585, 2130772586, 2130772587, 2130772588, 2130772589,
                2130772590, 2130772591, 2130772592
        };
        public static final int[] AdsAttrs = new int[]{
                2130772047, 2130772048, 2130772049
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{
                2130772398, 2130772399, 2130772400
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = new int[]{
                2130772538, 2130772539, 2130772540
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
