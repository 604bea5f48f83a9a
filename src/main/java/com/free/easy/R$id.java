/*
 * Assigns each named view ID a unique int with the 0x7f08 prefix, in rising declaration order. A
 * lookup finds a view only when the value passed matches the ID its layout gave that view. The
 * fields are mutable statics, and the private constructor blocks instantiation.
 */
package com.free.easy;

public final class R$id {
    public static int button_avatar=0x7f08006d;
    public static int call=0x7f08006f;
    /**
     * cardView (0x7f080072) and card_view (0x7f080073) are separate IDs. Searching with one will
     * not find a view tagged with the other.
     */
    public static int cardView=0x7f080072;
    public static int card_view=0x7f080073;
    public static int cv_city=0x7f080098;
    public static int cv_use=0x7f080099;
    public static int edit_name=0x7f0800bc;
    public static int edit_number=0x7f0800bd;
    public static int edit_search=0x7f0800bf;
    public static int foot=0x7f0800d8;
    public static int frameLayout=0x7f0800dc;
    public static int id_app_bar=0x7f0800f0;
    public static int id_tool_bar=0x7f0800f1;
    /**
     * img_avatar and img_avatar_default are distinct values, 0x7f0800f6 and 0x7f0800f7. Swapping
     * them targets a different view.
     */
    public static int img_avatar=0x7f0800f6;
    public static int img_avatar_default=0x7f0800f7;
    public static int img_bar=0x7f0800f8;
    public static int img_bg=0x7f0800f9;
    public static int img_del=0x7f0800fa;
    public static int img_del_name=0x7f0800fb;
    public static int img_del_number=0x7f0800fc;
    public static int img_delete=0x7f0800fd;
    public static int img_logo=0x7f0800fe;
    public static int img_menu=0x7f0800ff;
    public static int img_ok=0x7f080100;
    public static int img_return=0x7f080101;
    public static int img_save=0x7f080102;
    public static int img_switch=0x7f080103;
    public static int img_title=0x7f080104;
    public static int indicatorContainer=0x7f080108;
    public static int line=0x7f08011c;
    public static int linear_bg=0x7f080120;
    public static int loading_container=0x7f080128;
    public static int loading_img=0x7f080129;
    public static int loading_progress=0x7f08012a;
    public static int lunar_bg=0x7f08012c;
    /**
     * These values are not final, so a switch over a view's ID cannot use them as case labels. For
     * example, case R$id.call does not compile; compare with if/else instead.
     */
    public static int progressBar=0x7f080194;
    public static int qq_line=0x7f0801a7;
    public static int qq_view=0x7f0801a8;
    public static int radio_theme=0x7f0801aa;
    public static int recyclerView=0x7f0801ae;
    public static int recyclerViewHot=0x7f0801af;
    public static int sms_send=0x7f0801eb;
    public static int tab_layout=0x7f08020a;
    /**
     * R$color also has a field named text_cancel, but its value differs (0x7f05031c against
     * 0x7f08021f) because each class has its own type prefix. Referencing the wrong class compiles
     * and yields the wrong resource.
     */
    public static int text_cancel=0x7f08021f;
    public static int text_city=0x7f080220;
    public static int text_content=0x7f080221;
    public static int text_context=0x7f080222;
    public static int text_day=0x7f080223;
    public static int text_empty=0x7f080224;
    public static int text_lunar=0x7f080228;
    public static int text_name=0x7f080229;
    public static int text_number=0x7f08022a;
    public static int text_qq=0x7f08022b;
    public static int text_select=0x7f08022c;
    public static int text_submit=0x7f08022d;
    public static int text_theme_name=0x7f08022e;
    public static int text_theme_use=0x7f08022f;
    public static int text_time=0x7f080230;
    public static int text_tip=0x7f080231;
    public static int text_title=0x7f080232;
    public static int text_update=0x7f080233;
    public static int text_weather=0x7f080234;
    public static int text_wx=0x7f080235;
    public static int toolbar_text_title=0x7f080243;
    public static int tv_version=0x7f08025f;
    public static int update_app=0x7f080264;
    public static int user_privacy=0x7f080266;
    public static int user_service=0x7f080267;
    public static int viewPager=0x7f08026b;
    public static int view_dial=0x7f08026c;
    public static int view_number=0x7f08026d;
    public static int viewpager_layout=0x7f080274;
    /**
     * webView, like the other fields, is a plain int with no tie to any view type. The caller must
     * cast the looked-up view to the matching class.
     */
    public static int webView=0x7f080277;
    public static int wx_line=0x7f08027f;
    public static int wx_view=0x7f080280;

    private R$id() {}
}
