package com.free.easy.bean;

import util.Checks;

/**
 * Style and name are required and never null. select starts false and is the only field without a
 * check.
 */
public final class ThemeBean {

    private String name;
    private boolean select;

    private String style;

    public ThemeBean(String style, String name) {
        Checks.checkNotNullParameter(style, "style");
        Checks.checkNotNullParameter(name, "name");
        this.style = style;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final boolean getSelect() {
        return select;
    }

    public final String getStyle() {
        return style;
    }

    public final void setName(String name) {
        Checks.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    public final void setStyle(String style) {
        Checks.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

}
