/*
 * Holds the appearance settings for four text areas (title, body, primary and secondary), each
 * with a background drawable, text size, typeface and ARGB color, plus a footer background. Values
 * enter only through the nested StyleBuilder. Its with-methods write straight into one Style
 * instance and return the builder for chaining, while the outer class exposes read-only getters.
 * Any setting never given keeps the Java default: null for drawables and typefaces, 0 for sizes
 * and colors.
 */
package app.ads;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class Style {
    /**
     * Each area's four settings are independent: setting a font implies no size or color, so
     * readers of a Style must handle the zero or null defaults themselves.
     */
    private ColorDrawable titleBackground;
    private float titleSize;
    private Typeface titleFont;
    private int titleColor;

    private ColorDrawable bodyBackground;
    private float bodySize;
    private Typeface bodyFont;
    private int bodyColor;

    private ColorDrawable primaryBackground;
    private float primarySize;
    private Typeface primaryFont;
    private int primaryColor;

    private ColorDrawable secondaryBackground;
    private float secondarySize;
    private Typeface secondaryFont;
    private int secondaryColor;

    /**
     * The footer carries only a background; there is no footer size, font or color.
     */
    private ColorDrawable footerBackground;

    public ColorDrawable getTitleBackground() {
        return titleBackground;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public Typeface getTitleFont() {
        return titleFont;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public ColorDrawable getBodyBackground() {
        return bodyBackground;
    }

    public float getBodySize() {
        return bodySize;
    }

    public Typeface getBodyFont() {
        return bodyFont;
    }

    public int getBodyColor() {
        return bodyColor;
    }

    public ColorDrawable getPrimaryBackground() {
        return primaryBackground;
    }

    public float getPrimarySize() {
        return primarySize;
    }

    public Typeface getPrimaryFont() {
        return primaryFont;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public ColorDrawable getFooterBackground() {
        return footerBackground;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getSecondarySize() {
        return secondarySize;
    }

    public Typeface getSecondaryFont() {
        return secondaryFont;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public static class StyleBuilder{
        /**
         * Created once in the builder's constructor and changed in place by every with-call; the
         * builder never copies it.
         */
        private Style style;

        public StyleBuilder() {
            this.style = new Style();
        }

        /**
         * Returns the same instance each time. With-calls made after build still change a Style
         * that has already been handed out, and two build calls yield one shared object.
         */
        public Style build(){return style;}

        /**
         * Each with-method overwrites its field, so calling one twice keeps the last value.
         * Passing null for a drawable or typeface puts that setting back to unset.
         */
        public StyleBuilder withPrimaryBackground(ColorDrawable primaryBackground){this.style.primaryBackground = primaryBackground;return this;}

        public StyleBuilder withPrimarySize(float primarySize){this.style.primarySize = primarySize;return this;}

        public StyleBuilder withPrimaryFont(Typeface primaryFont){this.style.primaryFont = primaryFont;return this;}

        public StyleBuilder withPrimaryColor(int primaryColor){this.style.primaryColor = primaryColor;return this;}

        public StyleBuilder withFooterBackground(ColorDrawable footerBackground){this.style.footerBackground = footerBackground;return this;}

        public StyleBuilder withSecondaryBackground(ColorDrawable secondaryBackground){this.style.secondaryBackground = secondaryBackground;return this;}

        public StyleBuilder withSecondarySize(float secondarySize){this.style.secondarySize = secondarySize;return this;}

        public StyleBuilder withSecondaryFont(Typeface secondaryFont){this.style.secondaryFont = secondaryFont;return this;}

        public StyleBuilder withSecondaryColor(int secondaryColor){this.style.secondaryColor = secondaryColor;return this;}

        public StyleBuilder withTitleBackground(ColorDrawable titleBackground){this.style.titleBackground = titleBackground;return this;}

        public StyleBuilder withTitleSize(float titleSize){this.style.titleSize = titleSize;return this;}

        public StyleBuilder withTitleFont(Typeface titleFont){this.style.titleFont = titleFont;return this;}


        public StyleBuilder withTitleColor(int titleColor){this.style.titleColor = titleColor;return this;}

        public StyleBuilder withBodyBackground(ColorDrawable bodyBackground){this.style.bodyBackground = bodyBackground;return this;}

        public StyleBuilder withBodySize(float bodySize){this.style.bodySize = bodySize;return this;}

        public StyleBuilder withBodyFont(Typeface bodyFont){this.style.bodyFont = bodyFont;return this;}

        public StyleBuilder withBodyColor(int bodyColor){this.style.bodyColor = bodyColor;return this;}

    }

}
