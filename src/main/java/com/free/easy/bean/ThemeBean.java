/*
 * Pairs a theme style string with a display name and a selection flag. Style and name are required
 * by the constructor and by their setters, which reject null.
 */
package com.free.easy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeBean {

    private String name;
    /**
     * False until setSelect(true) is called; the getter is named getSelect, not isSelect.
     */
    private boolean select;

    private String style;

    /**
     * style is checked before name, so when both are null the exception reports style.
     */
    public ThemeBean(String style, String name) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(name, "name");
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
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    public final void setStyle(String style) {
        Intrinsics.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

}
