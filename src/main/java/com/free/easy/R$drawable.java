/*
 * Lists drawable resource IDs as mutable static int fields, each with the 0x7f07 prefix and rising
 * in declaration order. Code hands these values to the platform's drawable lookups. Names suggest
 * families of normal, pressed and selector variants, but the class records no link between them;
 * each is an independent number. The class is final and has a private constructor, so it serves
 * only as a holder of static values.
 */
package com.free.easy;

public final class R$drawable {
    /**
     * Not final: these values are not compile-time constants, so they cannot appear as switch case
     * labels, and an assignment from any class changes what every later reader sees.
     */
    public static int app_btn_add_selector=0x7f070078;
    public static int app_btn_del_selector=0x7f070079;
    public static int box_btn_insert_selector=0x7f07007c;
    public static int box_btn_remove_selector=0x7f07007d;
    public static int btn_foreground_selector=0x7f070084;
    public static int common_menu_dialog_item_bg=0x7f070089;
    /**
     * common_menu_dialog_item_bg (0x7f070089) and its pressed variant (0x7f07008a) are adjacent
     * here. Code should still select each one by name, because adjacency is not guaranteed across
     * entries. For example, dashed_line is 0x7f070094 but the next field, dialog_bg, is
     * 0x7f07009a.
     */
    public static int common_menu_dialog_item_bg_pressed=0x7f07008a;
    public static int contact_btn_inser_to_screen=0x7f07008b;
    public static int contact_btn_inser_to_screen_pressed=0x7f07008c;
    public static int contact_edit_contact_btn_delete_contact=0x7f07008d;
    public static int contact_edit_contact_btn_delete_contact_pressed=0x7f07008e;
    public static int contact_edit_contact_btn_delete_selector=0x7f07008f;
    public static int contact_edit_contact_topbar_bg=0x7f070090;
    public static int contact_shape_line=0x7f070091;
    public static int contacts_edit_icon_cancel_selector=0x7f070092;
    public static int contacts_edit_icon_ok_selector=0x7f070093;
    public static int dashed_line=0x7f070094;
    public static int dialog_bg=0x7f07009a;
    public static int dialog_item_selector=0x7f07009b;
    public static int dot_normal=0x7f07009c;
    public static int dot_selected=0x7f07009d;
    public static int dot_selector=0x7f07009e;
    public static int font_btn_shape_cancel=0x7f07009f;
    public static int font_btn_shape_select=0x7f0700a0;
    public static int ic_item_del=0x7f0700a4;
    public static int ic_launcher1_background=0x7f0700a6;
    public static int ic_launcher1_foreground=0x7f0700a7;
    public static int ic_toolbar_add=0x7f0700b0;
    public static int ic_toolbar_add2=0x7f0700b1;
    public static int ic_toolbar_arrow=0x7f0700b2;
    public static int ic_toolbar_menu=0x7f0700b3;
    public static int ic_toolbar_menus=0x7f0700b4;
    public static int ic_toolbar_ok=0x7f0700b5;
    public static int ic_toolbar_search=0x7f0700b6;
    public static int launcher_btn_normal=0x7f0700b7;
    public static int launcher_contact_def_ico=0x7f0700b8;
    public static int launcher_contact_def_ico_1=0x7f0700b9;
    public static int launcher_contact_gray_bg=0x7f0700ba;
    public static int launcher_weather_clock_bg=0x7f0700bb;
    public static int loading=0x7f0700bc;
    public static int menu_bg=0x7f0700d2;
    public static int menu_dialog_button_gray_selector=0x7f0700d3;
    public static int menu_dialog_button_red_pressed=0x7f0700d4;
    public static int more_bg=0x7f0700d5;
    /**
     * Three distinct IDs follow in order: _1 is 0x7f070108, _2 is 0x7f070109, and the selector is
     * 0x7f07010a. Passing the selector's ID where a plain variant is expected loads a different
     * resource.
     */
    public static int phone_btn_call_ordinary_middle_1=0x7f070108;
    public static int phone_btn_call_ordinary_middle_2=0x7f070109;
    public static int phone_btn_call_ordinary_middle_selector=0x7f07010a;
    public static int phone_dia_btn_num_del_selector=0x7f07010b;
    public static int phone_dial_btn_num_pressed=0x7f07010c;
    public static int phone_dial_btn_num_selector=0x7f07010d;
    public static int phone_dial_topbar_bg=0x7f07010e;
    public static int progress_bar_layer_list=0x7f07010f;
    public static int setting_titlebar=0x7f07014e;
    public static int setting_topbar_bg=0x7f07014f;
    public static int settings_lock_bg=0x7f070150;
    public static int settings_lock_bg_pressed=0x7f070151;
    public static int settings_lock_bg_selector=0x7f070152;
    public static int tab_shape=0x7f070153;
    /**
     * The nineteen workspace_app_bg entries run without a gap from 0x7f070157 to 0x7f070169. An
     * array built from the named fields stays correct if an entry is added or renamed; base ID
     * plus index does not.
     */
    public static int workspace_app_bg_black=0x7f070157;
    public static int workspace_app_bg_blue=0x7f070158;
    public static int workspace_app_bg_blue_dark=0x7f070159;
    public static int workspace_app_bg_cyanine=0x7f07015a;
    public static int workspace_app_bg_cyanine_dark=0x7f07015b;
    public static int workspace_app_bg_gray=0x7f07015c;
    public static int workspace_app_bg_gray_dark=0x7f07015d;
    public static int workspace_app_bg_green=0x7f07015e;
    public static int workspace_app_bg_green_dark=0x7f07015f;
    public static int workspace_app_bg_light_yello=0x7f070160;
    public static int workspace_app_bg_orange=0x7f070161;
    public static int workspace_app_bg_orange_dark=0x7f070162;
    public static int workspace_app_bg_purple=0x7f070163;
    public static int workspace_app_bg_purple_dark=0x7f070164;
    public static int workspace_app_bg_red=0x7f070165;
    public static int workspace_app_bg_red_dark=0x7f070166;
    public static int workspace_app_bg_terreous=0x7f070167;
    public static int workspace_app_bg_yello=0x7f070168;
    public static int workspace_app_bg_yello_dark=0x7f070169;

    private R$drawable() {}
}
