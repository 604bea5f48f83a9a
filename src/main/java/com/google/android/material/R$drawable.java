/*
 * Holds one integer identifier per drawable name, for callers to pass to Android resource lookups
 * in place of the name. Nothing here runs logic. The class only exposes static fields read
 * directly by other code, and it cannot be instantiated. Every value shares the same upper sixteen
 * bits, 0x7f07. The lower sixteen bits rise strictly as the names go down the alphabetical list.
 * That order lets a reader check by eye that no two names share a value.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it acts purely as a namespace for its
 * static fields. Because the fields are public, static and not final, they are not compile-time
 * constants. Java will not accept them as case labels in a switch statement, and reads of them are
 * not inlined into calling classes. Any code may also reassign them at run time, which would
 * change the value every later reader sees.
 */
public final class R$drawable {
  /**
   * Each entry pairs a lowercase name with a hex literal. For example, 0x7f070029 has upper half
   * 0x7f07 and lower half 0x0029, or 41. The next entry is 0x7f07002a, or 42, so neighbouring
   * names in this stretch differ by exactly one.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f070029;

  public static int abc_action_bar_item_background_material = 0x7f07002a;

  public static int abc_btn_borderless_material = 0x7f07002b;

  public static int abc_btn_check_material = 0x7f07002c;

  public static int abc_btn_check_material_anim = 0x7f07002d;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;

  public static int abc_btn_colored_material = 0x7f070030;

  public static int abc_btn_default_mtrl_shape = 0x7f070031;

  public static int abc_btn_radio_material = 0x7f070032;

  public static int abc_btn_radio_material_anim = 0x7f070033;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;

  /**
   * The numeric suffixes 00001 and 00012 are part of the names as they stand. They are kept
   * exactly, since lookups match on the full field name.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;

  public static int abc_cab_background_internal_bg = 0x7f070038;

  public static int abc_cab_background_top_material = 0x7f070039;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f07003a;

  public static int abc_control_background_material = 0x7f07003b;

  public static int abc_dialog_material_background = 0x7f07003c;

  public static int abc_edit_text_material = 0x7f07003d;

  public static int abc_ic_ab_back_material = 0x7f07003e;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;

  public static int abc_ic_clear_material = 0x7f070040;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;

  public static int abc_ic_go_search_api_material = 0x7f070042;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;

  public static int abc_ic_menu_overflow_material = 0x7f070045;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f070048;

  public static int abc_ic_search_api_material = 0x7f070049;

  public static int abc_ic_voice_search_api_material = 0x7f07004a;

  public static int abc_item_background_holo_dark = 0x7f07004b;

  public static int abc_item_background_holo_light = 0x7f07004c;

  public static int abc_list_divider_material = 0x7f07004d;

  public static int abc_list_divider_mtrl_alpha = 0x7f07004e;

  public static int abc_list_focused_holo = 0x7f07004f;

  public static int abc_list_longpressed_holo = 0x7f070050;

  public static int abc_list_pressed_holo_dark = 0x7f070051;

  public static int abc_list_pressed_holo_light = 0x7f070052;

  /**
   * These two are the longest names in the class. Their values still follow the one-step pattern:
   * 0x7f070053 here and 0x7f070054 for the light variant.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f070053;

  public static int abc_list_selector_background_transition_holo_light = 0x7f070054;

  public static int abc_list_selector_disabled_holo_dark = 0x7f070055;

  public static int abc_list_selector_disabled_holo_light = 0x7f070056;

  public static int abc_list_selector_holo_dark = 0x7f070057;

  public static int abc_list_selector_holo_light = 0x7f070058;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;

  public static int abc_popup_background_mtrl_mult = 0x7f07005a;

  public static int abc_ratingbar_indicator_material = 0x7f07005b;

  public static int abc_ratingbar_material = 0x7f07005c;

  public static int abc_ratingbar_small_material = 0x7f07005d;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f070061;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f070062;

  public static int abc_seekbar_thumb_material = 0x7f070063;

  public static int abc_seekbar_tick_mark_material = 0x7f070064;

  public static int abc_seekbar_track_material = 0x7f070065;

  public static int abc_spinner_mtrl_am_alpha = 0x7f070066;

  public static int abc_spinner_textfield_background_material = 0x7f070067;

  public static int abc_star_black_48dp = 0x7f070068;

  public static int abc_star_half_black_48dp = 0x7f070069;

  public static int abc_switch_thumb_material = 0x7f07006a;

  public static int abc_switch_track_mtrl_alpha = 0x7f07006b;

  public static int abc_tab_indicator_material = 0x7f07006c;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f07006d;

  public static int abc_text_cursor_material = 0x7f07006e;

  public static int abc_text_select_handle_left_mtrl = 0x7f07006f;

  public static int abc_text_select_handle_middle_mtrl = 0x7f070070;

  public static int abc_text_select_handle_right_mtrl = 0x7f070071;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f070072;

  public static int abc_textfield_default_mtrl_alpha = 0x7f070073;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f070075;

  public static int abc_textfield_search_material = 0x7f070076;

  /**
   * The run of one-step values ends here. This entry is 0x7f070077, and the next,
   * avd_hide_password, is 0x7f07007a, three higher. Code must therefore never derive one
   * identifier from another by adding an offset. Each must be read from its own field.
   */
  public static int abc_vector_test = 0x7f070077;

  public static int avd_hide_password = 0x7f07007a;

  public static int avd_show_password = 0x7f07007b;

  /**
   * Another skip occurs just below. btn_checkbox_unchecked_to_checked_mtrl_animation is
   * 0x7f070083, while btn_radio_off_mtrl is 0x7f070085. A loop that walked from the first checkbox
   * value upward by one would reach 0x7f070084, which no field here holds.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f070080;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070081;

  public static int btn_checkbox_unchecked_mtrl = 0x7f070082;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070083;

  public static int btn_radio_off_mtrl = 0x7f070085;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f070086;

  public static int btn_radio_on_mtrl = 0x7f070087;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f070088;

  /**
   * The value jumps from 0x7f070088 on the line above to 0x7f070095 here, a difference of 13.
   * Counting entries between two names therefore says nothing reliable about the difference
   * between their values.
   */
  public static int design_fab_background = 0x7f070095;

  public static int design_ic_visibility = 0x7f070096;

  public static int design_ic_visibility_off = 0x7f070097;

  public static int design_password_eye = 0x7f070098;

  public static int design_snackbar_background = 0x7f070099;

  public static int ic_arrow_back_black_24 = 0x7f0700a1;

  public static int ic_clear_black_24 = 0x7f0700a2;

  public static int ic_clock_black_24dp = 0x7f0700a3;

  /**
   * Between ic_clock_black_24dp at 0x7f0700a3 and this entry at 0x7f0700a5, one value is skipped.
   * Likewise 0x7f0700a5 to 0x7f0700a8 at the next line is a skip of two. Ranges of these
   * identifiers are not dense.
   */
  public static int ic_keyboard_black_24dp = 0x7f0700a5;

  public static int ic_m3_chip_check = 0x7f0700a8;

  public static int ic_m3_chip_checked_circle = 0x7f0700a9;

  public static int ic_m3_chip_close = 0x7f0700aa;

  public static int ic_mtrl_checked_circle = 0x7f0700ab;

  public static int ic_mtrl_chip_checked_black = 0x7f0700ac;

  public static int ic_mtrl_chip_checked_circle = 0x7f0700ad;

  public static int ic_mtrl_chip_close_circle = 0x7f0700ae;

  public static int ic_search_black_24 = 0x7f0700af;

  /**
   * Names with the m3_ prefix sort after the ic_ block and before material_. Their values continue
   * upward from 0x7f0700bd, so the ascending order still matches alphabetical order across prefix
   * groups.
   */
  public static int m3_appbar_background = 0x7f0700bd;

  public static int m3_avd_hide_password = 0x7f0700be;

  public static int m3_avd_show_password = 0x7f0700bf;

  public static int m3_password_eye = 0x7f0700c0;

  public static int m3_popupmenu_background_overlay = 0x7f0700c1;

  public static int m3_radiobutton_ripple = 0x7f0700c2;

  public static int m3_selection_control_ripple = 0x7f0700c3;

  public static int m3_tabs_background = 0x7f0700c4;

  public static int m3_tabs_line_indicator = 0x7f0700c5;

  public static int m3_tabs_rounded_line_indicator = 0x7f0700c6;

  public static int m3_tabs_transparent_background = 0x7f0700c7;

  public static int material_cursor_drawable = 0x7f0700c8;

  public static int material_ic_calendar_black_24dp = 0x7f0700c9;

  public static int material_ic_clear_black_24dp = 0x7f0700ca;

  public static int material_ic_edit_black_24dp = 0x7f0700cb;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700cc;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700cd;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700ce;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700cf;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0700d0;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0700d1;

  /**
   * Here the value moves from 0x7f0700d1 to 0x7f0700d6, skipping four. The mtrl_ block that
   * follows runs contiguously from 0x7f0700d6 to 0x7f0700fa.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0700d6;

  public static int mtrl_checkbox_button = 0x7f0700d7;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0700d8;

  public static int mtrl_checkbox_button_icon = 0x7f0700d9;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0700da;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0700db;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0700dc;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0700dd;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0700de;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0700df;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0700e0;

  public static int mtrl_dialog_background = 0x7f0700e1;

  public static int mtrl_dropdown_arrow = 0x7f0700e2;

  public static int mtrl_ic_arrow_drop_down = 0x7f0700e3;

  public static int mtrl_ic_arrow_drop_up = 0x7f0700e4;

  public static int mtrl_ic_cancel = 0x7f0700e5;

  public static int mtrl_ic_check_mark = 0x7f0700e6;

  public static int mtrl_ic_checkbox_checked = 0x7f0700e7;

  public static int mtrl_ic_checkbox_unchecked = 0x7f0700e8;

  public static int mtrl_ic_error = 0x7f0700e9;

  public static int mtrl_ic_indeterminate = 0x7f0700ea;

  public static int mtrl_navigation_bar_item_background = 0x7f0700eb;

  public static int mtrl_popupmenu_background = 0x7f0700ec;

  public static int mtrl_popupmenu_background_overlay = 0x7f0700ed;

  /**
   * The switch thumb entries differ only by suffixes such as checked, pressed and unchecked, and
   * by their order. Each order forms a separate name with its own value. For instance,
   * mtrl_switch_thumb_checked_pressed is 0x7f0700f0, while mtrl_switch_thumb_pressed_checked is
   * 0x7f0700f3.
   */
  public static int mtrl_switch_thumb = 0x7f0700ee;

  public static int mtrl_switch_thumb_checked = 0x7f0700ef;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f0700f0;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0700f1;

  public static int mtrl_switch_thumb_pressed = 0x7f0700f2;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f0700f3;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0700f4;

  public static int mtrl_switch_thumb_unchecked = 0x7f0700f5;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0700f6;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0700f7;

  public static int mtrl_switch_track = 0x7f0700f8;

  public static int mtrl_switch_track_decoration = 0x7f0700f9;

  public static int mtrl_tabs_default_indicator = 0x7f0700fa;

  /**
   * From here through notify_panel_notification_icon_bg, values rise by one each line, from
   * 0x7f0700fb to 0x7f070107. This holds as long as nothing reassigns these non-final fields.
   */
  public static int navigation_empty_icon = 0x7f0700fb;

  public static int notification_action_background = 0x7f0700fc;

  public static int notification_bg = 0x7f0700fd;

  public static int notification_bg_low = 0x7f0700fe;

  public static int notification_bg_low_normal = 0x7f0700ff;

  public static int notification_bg_low_pressed = 0x7f070100;

  public static int notification_bg_normal = 0x7f070101;

  public static int notification_bg_normal_pressed = 0x7f070102;

  public static int notification_icon_background = 0x7f070103;

  public static int notification_template_icon_bg = 0x7f070104;

  public static int notification_template_icon_low_bg = 0x7f070105;

  public static int notification_tile_bg = 0x7f070106;

  public static int notify_panel_notification_icon_bg = 0x7f070107;

  /**
   * This value is the largest jump in the class. It goes from 0x7f070107 on the line above to
   * 0x7f070154, a difference of 0x4d, or 77. Comparisons that assume the highest identifier lies
   * near the previous one would fail here.
   */
  public static int test_level_drawable = 0x7f070154;

  public static int tooltip_frame_dark = 0x7f070155;

  /**
   * This is the last and largest value, 0x7f070156. Every field lies between 0x7f070029 and this
   * value inclusive. None is zero or negative as an int, because the top byte 0x7f leaves the sign
   * bit clear.
   */
  public static int tooltip_frame_light = 0x7f070156;

  /**
   * The private constructor, together with the final modifier on the class, keeps any instance or
   * subclass from being created. All access goes through the static fields above.
   */
  private R$drawable() {}
}
