/*
 * Builds a native ad card in code: a vertical stack of headline, body and a footer row that holds
 * the advertiser text beside a call-to-action button. The card stays hidden until an ad arrives.
 * setStyles copies a Style's per-role background, text size, font and colour onto the four texts,
 * skipping any unset field. setNativeAd fills in the texts and shows the card, hiding each text on
 * its own when the ad leaves it null or empty.
 */
package dj.mixer.djmixer.admobads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.Style;

/**
 * Shows a native ad's texts: headline (title style), body (body style), and a footer with the
 * advertiser (secondary style) and the call to action (primary style). Empty until an ad is set.
 */
public class TemplateView extends LinearLayout {
    private final TextView headlineView;
    private final TextView bodyView;
    private final LinearLayout footerView;
    private final TextView advertiserView;
    private final Button callToActionView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A light card of its own keeps the default dark texts readable on the screens' dark
        // backgrounds; colours a Style sets on the texts still win.
        setBackgroundColor(Color.WHITE);
        headlineView = new TextView(context);
        bodyView = new TextView(context);
        footerView = new LinearLayout(context);
        advertiserView = new TextView(context);
        callToActionView = new Button(context);
        // Zero width with weight 1 lets the advertiser text take all the footer space the button
        // leaves, so the button sits at the row's end.
        footerView.addView(advertiserView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        footerView.addView(callToActionView);
        addView(headlineView);
        addView(bodyView);
        addView(footerView);
        // Hidden with GONE, so an empty card takes no space in its parent until setNativeAd runs.
        setVisibility(GONE);
    }

    public void setStyles(Style styles) {
        applyStyle(headlineView, styles.getTitleBackground(), styles.getTitleSize(), styles.getTitleFont(), styles.getTitleColor());
        applyStyle(bodyView, styles.getBodyBackground(), styles.getBodySize(), styles.getBodyFont(), styles.getBodyColor());
        applyStyle(advertiserView, styles.getSecondaryBackground(), styles.getSecondarySize(), styles.getSecondaryFont(), styles.getSecondaryColor());
        applyStyle(callToActionView, styles.getPrimaryBackground(), styles.getPrimarySize(), styles.getPrimaryFont(), styles.getPrimaryColor());
        // The footer holds no text of its own, so it skips applyStyle; with no footer background
        // set, the card's white shows through.
        if (styles.getFooterBackground() != null) {
            footerView.setBackground(styles.getFooterBackground());
        }
    }

    // Unset style fields (null, 0) leave the view's own look.
    private void applyStyle(TextView view, ColorDrawable background, float size, Typeface font, int color) {
        if (background != null) view.setBackground(background);
        // setTextSize(float) takes scaled pixels, so a Style size of 14 gives 14sp; 0 or negative
        // keeps the default size.
        if (size > 0) view.setTextSize(size);
        if (font != null) view.setTypeface(font);
        if (color != 0) view.setTextColor(color);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setText(headlineView, nativeAd.getHeadline());
        setText(bodyView, nativeAd.getBody());
        setText(advertiserView, nativeAd.getAdvertiser());
        // Button is a TextView, so the same helper hides it when the ad has no call to action.
        setText(callToActionView, nativeAd.getCallToAction());
        setVisibility(VISIBLE);
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE frees the space; e.g. an ad with a null advertiser leaves
        // only the button in the footer row.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
