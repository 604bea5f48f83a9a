/*
 * Defines the int codes that tag posted MessageEvents; MyBroadcastReceiver, for one, posts
 * EVENT_PACKAGE_REMOVED together with a package name.
 */
package com.free.easy.bean;

public class EventCode {

    /**
     * The seventeen codes cover 1000 to 1016 with no repeats, though not in declaration order. A
     * new code needs an unused value, such as 1017, so that a switch on the code stays
     * unambiguous.
     */
    public static final int EVENT_COLUMN = 1001;
    public static final int EVENT_GAME_DATA = 1002;

    public static final int EVENT_RULE = 1000;
    public static final int EVENT_THEME = 1004;
    public static final int EVENT_TV = 1003;
    public static final int EVENT_UPDATE_WEB_RULE = 1005;
    public static final int EVENT_TEST_SEARCH_RULE = 1006;
    public static final int EVENT_UPDATE_LOCAL_RULE = 1007;
    public static final int EVENT_UPDATE_ADD_RULE = 1008;
    public static final int EVENT_APP_ALL = 1009;
    public static final int EVENT_UPDATE_WEATHER = 1010;
    public static final int EVENT_APP_LAUNCH_ADD = 1011;
    public static final int EVENT_APP_LAUNCH_DELETE = 1012;
    public static final int EVENT_PACKAGE_REMOVED = 1013;
    public static final int EVENT_UPDATE_LAUNCH_CONTACT = 1014;
    public static final int EVENT_UPDATE_LAUNCH_APP = 1015;
    public static final int EVENT_UPDATE_LAUNCH_SORT = 1016;

}
