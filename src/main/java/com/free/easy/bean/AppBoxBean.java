/*
 * Holds one app entry: its package name, display name, an int logo value, an optional Drawable
 * icon, a selection flag and an AppType category. Every constructor sets type to AppType.ALL and
 * leaves icon null and isSelect false. The setters for name, packageName and type reject null, so
 * those three fields stay non-null once constructed.
 */
package com.free.easy.bean;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import config.AppType;

public final class AppBoxBean {
    /**
     * Null until setIcon is called, since no constructor assigns it.
     */
    private Drawable icon;
    /**
     * Set to -1 by the no-argument and package-only constructors; only the three-argument
     * constructor or setLogo gives it another value.
     */
    private int logo;
    private boolean isSelect;

    private String name;

    private String packageName;

    private AppType type;

    /**
     * A null packageName is rejected with an exception before any field is assigned; name starts
     * as an empty string.
     */
    public AppBoxBean(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        name = "";
        logo = -1;
        type = AppType.ALL;
        this.packageName = packageName;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final int getLogo() {
        return logo;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final AppType getType() {
        return type;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final void setLogo(int logo) {
        this.logo = logo;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setType(AppType appType) {
        Intrinsics.checkNotNullParameter(appType, "<set-?>");
        this.type = appType;
    }

    public AppBoxBean(String packageName, String name, int logo) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = AppType.ALL;
        this.packageName = packageName;
        this.name = name;
        this.logo = logo;
    }

    /**
     * packageName starts empty rather than null, so getPackageName does not return null for a bean
     * built this way.
     */
    public AppBoxBean() {
        this.name = "";
        this.logo = -1;
        this.packageName = "";
        this.type = AppType.ALL;
    }
}
