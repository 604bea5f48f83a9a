/*
 * Maps mipmap image names to integer IDs under the 0x7f0d prefix. The 78 entries run without gaps
 * from 0x7f0d0000 to 0x7f0d004d, in declaration order. The fields remain non-final statics, so
 * they are not compile-time constants. The private constructor prevents instantiation.
 */
package com.free.easy;

public final class R$mipmap {
    public static int app_box_logo=0x7f0d0000;
    public static int app_calculator=0x7f0d0001;
    public static int app_camera=0x7f0d0002;
    public static int app_contact_logo=0x7f0d0003;
    public static int app_contacts=0x7f0d0004;
    public static int app_dial=0x7f0d0005;
    public static int app_logo=0x7f0d0006;
    public static int app_more=0x7f0d0007;
    public static int app_music=0x7f0d0008;
    public static int app_phone_logo=0x7f0d0009;
    public static int app_photo=0x7f0d000a;
    public static int app_setting=0x7f0d000b;
    public static int app_settings_logo=0x7f0d000c;
    public static int app_shop=0x7f0d000d;
    public static int app_sms=0x7f0d000e;
    public static int app_wechat=0x7f0d000f;
    /**
     * back0 through back6 are seven consecutive IDs, 0x7f0d0010 to 0x7f0d0016.
     */
    public static int back0=0x7f0d0010;
    public static int back1=0x7f0d0011;
    public static int back2=0x7f0d0012;
    public static int back3=0x7f0d0013;
    public static int back4=0x7f0d0014;
    public static int back5=0x7f0d0015;
    public static int back6=0x7f0d0016;
    public static int black_background=0x7f0d0017;
    public static int black_background_item=0x7f0d0018;
    /**
     * The box_btn insert and remove images come here in normal and pressed pairs. The selector IDs
     * of the same names are in R$drawable, with the 0x7f07 prefix.
     */
    public static int box_btn_insert_normal=0x7f0d0019;
    public static int box_btn_insert_pressed=0x7f0d001a;
    public static int box_btn_remove_normal=0x7f0d001b;
    public static int box_btn_remove_pressed=0x7f0d001c;
    /**
     * clock_time_0 to clock_time_9 are consecutive, so digit d corresponds to 0x7f0d001d + d. For
     * example, 7 gives 0x7f0d0024, which is clock_time_7, and clock_time_dot follows at
     * 0x7f0d0027. Offset arithmetic holds only while these entries stay adjacent; an array of the
     * named fields does not depend on that.
     */
    public static int clock_time_0=0x7f0d001d;
    public static int clock_time_1=0x7f0d001e;
    public static int clock_time_2=0x7f0d001f;
    public static int clock_time_3=0x7f0d0020;
    public static int clock_time_4=0x7f0d0021;
    public static int clock_time_5=0x7f0d0022;
    public static int clock_time_6=0x7f0d0023;
    public static int clock_time_7=0x7f0d0024;
    public static int clock_time_8=0x7f0d0025;
    public static int clock_time_9=0x7f0d0026;
    public static int clock_time_dot=0x7f0d0027;
    public static int common_checkbox_disable=0x7f0d0028;
    public static int common_checkbox_enable=0x7f0d0029;
    public static int contact_def_contact_face=0x7f0d002a;
    public static int contact_edit_contact_def_face=0x7f0d002b;
    public static int contact_info_sms_ico=0x7f0d002c;
    public static int contact_list_new_contact_ico=0x7f0d002d;
    public static int contacts_edit_icon_cancel_normal=0x7f0d002e;
    public static int contacts_edit_icon_cancel_pressed=0x7f0d002f;
    public static int contacts_edit_icon_ok_normal=0x7f0d0030;
    public static int contacts_edit_icon_ok_pressed=0x7f0d0031;
    public static int dial_call_icon=0x7f0d0032;
    public static int drag_icon=0x7f0d0033;
    /**
     * ic_launcher here (0x7f0d0034) is unrelated to ic_launcher1_background and
     * ic_launcher1_foreground in R$drawable. Those belong to a different class with a different
     * prefix.
     */
    public static int ic_launcher=0x7f0d0034;
    public static int ic_search_delete=0x7f0d0035;
    public static int ico_check_box=0x7f0d0036;
    public static int ico_check_box_blue_checked=0x7f0d0037;
    public static int ico_menu=0x7f0d0038;
    public static int icon_app=0x7f0d0039;
    public static int item_right_arrow=0x7f0d003a;
    public static int phone_dial_ad_contact_ico=0x7f0d003b;
    public static int phone_dial_btn_num_delete=0x7f0d003c;
    public static int phone_dial_btn_num_delete_pressed=0x7f0d003d;
    public static int phone_dial_contact_ico=0x7f0d003e;
    /**
     * phone_dial_num_0 to phone_dial_num_9 follow the same pattern from 0x7f0d003f. For example,
     * digit 5 gives 0x7f0d0044. The _j and _x images come next at 0x7f0d0049 and 0x7f0d004a.
     */
    public static int phone_dial_num_0=0x7f0d003f;
    public static int phone_dial_num_1=0x7f0d0040;
    public static int phone_dial_num_2=0x7f0d0041;
    public static int phone_dial_num_3=0x7f0d0042;
    public static int phone_dial_num_4=0x7f0d0043;
    public static int phone_dial_num_5=0x7f0d0044;
    public static int phone_dial_num_6=0x7f0d0045;
    public static int phone_dial_num_7=0x7f0d0046;
    public static int phone_dial_num_8=0x7f0d0047;
    public static int phone_dial_num_9=0x7f0d0048;
    public static int phone_dial_num_j=0x7f0d0049;
    public static int phone_dial_num_x=0x7f0d004a;
    public static int phone_income_ico_answer=0x7f0d004b;
    public static int status_bar=0x7f0d004c;
    public static int theme_checked=0x7f0d004d;

    private R$mipmap() {}
}
