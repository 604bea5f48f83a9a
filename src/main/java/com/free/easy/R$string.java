/*
 * Maps string resource names to integer IDs with the 0x7f10 prefix, rising in declaration order.
 * Passing one of these values to the platform's string lookup returns the text for the active
 * locale.
 */
package com.free.easy;

public final class R$string {
    /**
     * The app_ entries run consecutively from 0x7f10001c to 0x7f10002a. After them the sequence
     * jumps to contact_item_name at 0x7f100044, so no ID should be computed from a neighbour.
     */
    public static int app_all=0x7f10001c;
    public static int app_all_empty=0x7f10001d;
    public static int app_all_hide=0x7f10001e;
    public static int app_all_show=0x7f10001f;
    public static int app_del=0x7f100020;
    public static int app_launch_add=0x7f100021;
    public static int app_launch_delete=0x7f100022;
    public static int app_launch_manager=0x7f100023;
    public static int app_launch_manager_finish=0x7f100024;
    public static int app_launch_manager_tip=0x7f100025;
    public static int app_manager_tip_sort=0x7f100026;
    public static int app_name=0x7f100027;
    public static int app_phone_dial=0x7f100028;
    public static int app_setting=0x7f100029;
    public static int app_sort=0x7f10002a;
    public static int contact_item_name=0x7f100044;
    public static int dialog_cancel=0x7f100045;
    public static int dialog_download=0x7f100046;
    public static int dialog_pan=0x7f100047;
    public static int dialog_user_privacy_content=0x7f100048;
    public static int dialog_user_privacy_title=0x7f100049;
    /**
     * error_param and the other fields are not final, so they cannot be used as case labels, and
     * code can reassign them.
     */
    public static int error_param=0x7f10004c;
    public static int font_alert_content=0x7f100050;
    public static int font_alert_submit=0x7f100051;
    public static int font_alert_title=0x7f100052;
    public static int font_sys_scale=0x7f100053;
    public static int icp_code=0x7f100056;
    public static int search_empty=0x7f10010c;
    public static int search_no_empty=0x7f10010e;
    public static int snackbar_ok=0x7f100114;
    public static int toolbar_about=0x7f100116;
    public static int toolbar_setting=0x7f100117;
    public static int weather_setting_switch_tips=0x7f100118;

    private R$string() {}
}
