/*
 * Maps color resource names to integer IDs for the platform's color lookups. Every ID carries the
 * 0x7f05 prefix and the values rise in declaration order. The private constructor keeps the class
 * from being instantiated.
 */
package com.free.easy;

public final class R$color {
    /**
     * The fields are static but not final, so they are not compile-time constants and cannot be
     * used as switch case labels. Any class can also assign them, and later reads see the new
     * value.
     */
    public static int black=0x7f050021;
    public static int blue=0x7f050022;
    public static int blue_7be=0x7f050023;
    public static int blue_deep=0x7f050024;
    /**
     * The values are not contiguous: blue_deep is 0x7f050024 and colorPrimary is 0x7f050031, a
     * step of 13. An ID must therefore be read by name, never derived from a neighbour.
     */
    public static int colorPrimary=0x7f050031;
    public static int color_046=0x7f050032;
    public static int color_D03=0x7f050033;
    public static int default_font_black=0x7f050034;
    public static int divider_line=0x7f05005f;
    public static int gray=0x7f050064;
    public static int gray_light=0x7f050065;
    public static int green=0x7f050066;
    public static int pick=0x7f0502da;
    public static int red=0x7f05030e;
    public static int red_fa6=0x7f05030f;
    public static int text_cancel=0x7f05031c;
    public static int transparent=0x7f05031f;
    public static int transparent30=0x7f050320;
    public static int transparent80=0x7f050321;
    public static int white=0x7f050322;
    public static int yellow=0x7f050323;

    private R$color() {}
}
