/*
 * Text view that draws its text with an icon font from the assets folder. Both shorter
 * constructors chain to the three-argument one, so the font is applied in one place. The loaded
 * typeface is cached in a static field and shared by every instance. In edit mode the font is not
 * loaded.
 */
package com.garvador.presentation.view.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialDesignIconsTextView extends TextView {

    private static Typeface iconTypeface;

    public MaterialDesignIconsTextView(Context context) {
        this(context, null);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDesignIconsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }

        loadFont();

    }

    private void loadFont() {
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/MaterialDesignIcons.ttf");
        }

        setTypeface(iconTypeface);
    }

}
