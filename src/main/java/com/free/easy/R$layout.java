/*
 * Maps layout resource names to integer IDs under the 0x7f0b prefix, rising in declaration order,
 * for code that inflates a layout by ID. The activity_, dialog_, item_, layout_ and view_ prefixes
 * are naming only; the class treats every entry the same.
 */
package com.free.easy;

public final class R$layout {
    public static int activity_about=0x7f0b001c;
    public static int activity_app_all=0x7f0b001d;
    public static int activity_contact=0x7f0b001e;
    public static int activity_contact_edit=0x7f0b001f;
    public static int activity_main=0x7f0b0020;
    public static int activity_phone_dial=0x7f0b0021;
    public static int activity_splash=0x7f0b0022;
    public static int activity_theme=0x7f0b0023;
    public static int activity_weather_city=0x7f0b0024;
    public static int activity_weather_setting=0x7f0b0025;
    public static int activity_webview=0x7f0b0026;
    /**
     * The IDs are not contiguous: dialog_alert is 0x7f0b0038, while activity_webview before it is
     * 0x7f0b0026. Each layout must be referenced by its own field.
     */
    public static int dialog_alert=0x7f0b0038;
    public static int dialog_loading=0x7f0b0039;
    public static int dialog_update=0x7f0b003a;
    public static int dialog_user_service=0x7f0b003b;
    public static int item_app_box=0x7f0b003c;
    public static int item_contact=0x7f0b003d;
    public static int item_dialog=0x7f0b003e;
    public static int item_header_time=0x7f0b003f;
    public static int item_manager_app=0x7f0b0040;
    public static int item_phone_dial_num=0x7f0b0041;
    public static int item_setting=0x7f0b0042;
    public static int item_sys_font=0x7f0b0043;
    public static int item_theme_list=0x7f0b0044;
    public static int item_weather_city=0x7f0b0045;
    public static int item_weather_hot_city=0x7f0b0046;
    public static int layout_app_all=0x7f0b0047;
    public static int layout_buttomsheet=0x7f0b0048;
    public static int layout_recyclerview=0x7f0b0049;
    /**
     * toobar_layout (0x7f0b009d) and toolbar (0x7f0b009f) are separate entries despite their
     * similar names. Picking one for the other inflates a different layout.
     */
    public static int toobar_layout=0x7f0b009d;
    public static int toobar_search_layout=0x7f0b009e;
    public static int toolbar=0x7f0b009f;
    public static int view_app_empty=0x7f0b00a0;
    public static int view_loading=0x7f0b00a1;
    public static int view_search_empty=0x7f0b00a2;

    private R$layout() {}
}
