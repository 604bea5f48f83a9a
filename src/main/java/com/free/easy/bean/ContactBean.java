package com.free.easy.bean;

import util.Checks;

/**
 * All three fields start as empty strings and their setters reject null, so the getters never
 * return null.
 */
public final class ContactBean {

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

    /**
     * The icon is held as a string, not as a drawable.
     */
    public final void setIcon(String icon) {
        Checks.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setName(String name) {
        Checks.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPhoneNumber(String phoneNumber) {
        Checks.checkNotNullParameter(phoneNumber, "<set-?>");
        this.phoneNumber = phoneNumber;
    }

}
