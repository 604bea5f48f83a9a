/*
 * Maps dimension resource names to integer IDs, all under the 0x7f06 prefix, which code passes to
 * the platform's dimension lookups.
 */
package com.free.easy;

public final class R$dimen {
    public static int contact_update_item_height=0x7f06005d;
    public static int default_padding=0x7f060060;
    public static int rule_add_item_top=0x7f060305;
    public static int setting_item_height=0x7f060306;
    public static int tab_layout_text_size=0x7f060308;
    public static int text_size=0x7f060309;
    public static int user_toolbar_img=0x7f060312;

    private R$dimen() {}
}
