/*
 * Immutable bundle of resource ids that describes a text style: a font-name string, plus a normal
 * and an accessibility value for both text size and line spacing. ROBOTO_MEDIUM_EIGHTEEN is the
 * only instance. PCTypographyHelper and TypefaceCache turn the ids into real values.
 */
package com.cyterex.pingitclub.framework.components.view.typography;

import com.cyterex.pingitclub.R;

public class Style {

    private final int font_name;
    private final int acessiblity_textSize;
    private final int accessiblity_lineSpace;
    private final int textSize;
    private final int lineSpace;

    /**
     * Both text size ids are the same dimension. By the constructor's order,
     * roboto_default_line_spacing is the normal line space and roboto_maximum_line_spacing the
     * accessibility one.
     */
    public static final Style ROBOTO_MEDIUM_EIGHTEEN = new Style(R.string.roboto_medium, R.dimen.small_text_4, R.dimen.small_text_4,
            R.integer.roboto_default_line_spacing, R.integer.roboto_maximum_line_spacing);

    /**
     * Arguments differ from field order: the accessibility text size comes before textSize, and
     * lineSpace comes before the accessibility line space.
     */
    private Style(int font_name, int acessiblity_textSize, int textSize, int lineSpace, int accessiblity_lineSpace) {
        this.font_name = font_name;
        this.acessiblity_textSize = acessiblity_textSize;
        this.accessiblity_lineSpace = accessiblity_lineSpace;
        this.textSize = textSize;
        this.lineSpace = lineSpace;
    }

    public int getFontName() {
        return font_name;
    }

    public int getAcessiblityTextSize() {
        return acessiblity_textSize;
    }

    public int getAccessiblityLineSpace() {
        return accessiblity_lineSpace;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLineSpace() {
        return lineSpace;
    }
}
