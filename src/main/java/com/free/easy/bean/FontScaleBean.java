/*
 * Pairs a float font scale with a mutable selection flag; the one-argument constructor leaves the
 * flag false.
 */
package com.free.easy.bean;

public final class FontScaleBean {
    private float fontScale;
    private boolean isSelect;

    public FontScaleBean(float fontScale) {
        this.fontScale = fontScale;
    }

    public final float getFontScale() {
        return this.fontScale;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Sets both values at once, so an entry can be created already marked as selected.
     */
    public FontScaleBean(float fontScale, boolean isSelect) {
        this.fontScale = fontScale;
        this.isSelect = isSelect;
    }
}
