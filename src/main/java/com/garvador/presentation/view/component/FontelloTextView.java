/*
 * Text view that renders text with a font loaded from the assets folder. The typeface is kept in a
 * static field, so it is created only the first time an instance is built. Later instances reuse
 * that object. In the layout editor (edit mode) the font is skipped and the default typeface
 * stays.
 */
package com.garvador.presentation.view.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FontelloTextView extends AppCompatTextView {

    private static Typeface fontTypeface;

    public FontelloTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        loadFont();
    }

    public FontelloTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        loadFont();
    }

    public FontelloTextView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        loadFont();
    }

    private void loadFont() {
        // The static cache is read and set without locking, and this relies on views being built
        // on the UI thread.
        if (fontTypeface == null) {
            fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/fontello.ttf");
        }
        this.setTypeface(fontTypeface);
    }
}
