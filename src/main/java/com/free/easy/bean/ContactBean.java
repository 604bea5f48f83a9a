/*
 * Holds a contact's name, phone number and icon as strings. All three start empty and their
 * setters reject null, so the getters never return null.
 */
package com.free.easy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ContactBean {

    /**
     * Kept as a String, not a Drawable or resource id, and empty until setIcon is called.
     */
    private String icon;

    private String name;

    private String phoneNumber;

    public ContactBean() {
        name = "";
        phoneNumber = "";
        icon = "";
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
        this.phoneNumber = phoneNumber;
    }

}
