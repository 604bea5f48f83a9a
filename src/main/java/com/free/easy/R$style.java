/*
 * Maps style names to integer IDs with the 0x7f11 prefix, for code that applies a theme or style
 * by ID.
 */
package com.free.easy;

public final class R$style {
    public static int Base_Theme_Easy=0x7f110057;
    public static int CustomBottomSheetDialogTheme=0x7f11011e;
    public static int TabLayoutTextStyle=0x7f110194;
    public static int Theme_Easy=0x7f110229;

    private R$style() {}
}
