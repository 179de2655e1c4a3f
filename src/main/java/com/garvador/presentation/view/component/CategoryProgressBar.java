/*
 * Draws a horizontal pill-shaped bar comparing two amounts, coloured by category. setValues stores
 * the absolute values, works out two fractions, recolours the fill and requests a redraw. onDraw
 * then paints three layers in order over the whole view: the background, a fill kept from the left
 * edge, and a striped overlay kept from the right edge. The fill shows first relative to the
 * larger value. The stripes cover the part of the bar by which first exceeds second.
 */
package com.garvador.presentation.view.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.garvador.R;
import com.garvador.presentation.resources.CategoryResources;

import java.util.Objects;

public class CategoryProgressBar extends View {

    private static final String TAG = "CategoryProgressBar";

    private int viewWidth;
    private int viewHeight;
    /**
     * Half of the initial 15dp height, so the stripe layer's ends are semicircles; at density 2
     * the height is 30px and the radius 15px.
     */
    private int cornerRadius;  // in pixels

    private float density;

    private double firstValue;
    private double secondValue;
    private String category;
    private double firstFraction;
    private double secondFraction;

    private GradientDrawable backgroundDrawable;
    private GradientDrawable fillDrawable;
    private ClipDrawable fillClip;
    private ClipDrawable overflowClip;
    Context context;


    public CategoryProgressBar(Context context) {
        super(context);

        initialize(context);
    }

    public CategoryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public CategoryProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context);
    }

    private ClipDrawable createOverflowDrawable() {
        // The stripe bitmap is tiled in both directions by the shader, so the stripes repeat at
        // bitmap size rather than stretching to the bar.
        BitmapDrawable stripe = (BitmapDrawable) getResources().getDrawable(R.drawable.category_progress_overflow);
        BitmapShader stripeShader = new BitmapShader(stripe.getBitmap(), Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        Paint shaderPaint = new Paint();
        shaderPaint.setAntiAlias(true);
        shaderPaint.setShader(stripeShader);
        ShapeDrawable stripeDrawable = new ShapeDrawable(new RoundRectShape(
                new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null,
                null));
        stripeDrawable.getPaint().setAntiAlias(true);
        stripeDrawable.getPaint().setShader(stripeShader);
        // Right gravity keeps the right-hand part visible, so at level 4000 the stripes cover the
        // rightmost 40% of the bar.
        return new ClipDrawable(stripeDrawable, Gravity.RIGHT, ClipDrawable.HORIZONTAL);
    }

    private void initialize(Context context) {
        this.context = context;
        Resources res = getResources();
        if (res == null)
            return;
        density = res.getDisplayMetrics().density;
        this.viewHeight = (int) (15 * density);
        cornerRadius = (int) (viewHeight * 0.5);
        backgroundDrawable = (GradientDrawable) res.getDrawable(R.drawable.category_progress_background);
        // mutate() gives this view its own drawable state, so the later setColor and setStroke
        // calls do not recolour other users of the same resource.
        fillDrawable = (GradientDrawable) res.getDrawable(R.drawable.category_progress_fill).mutate();
        fillClip = new ClipDrawable(fillDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        overflowClip = createOverflowDrawable();
    }


    private void drawOverflow(Canvas canvas) {
        overflowClip.setBounds(0, 0, viewWidth, viewHeight);
        // ClipDrawable levels run from 0 (nothing shown) to 10000 (full width), so the fraction is
        // scaled by 10000.
        overflowClip.setLevel((int) (secondFraction * 10000));
        overflowClip.draw(canvas);
    }


    private void drawFill(Canvas canvas) {
        fillClip.setBounds(0, 0, viewWidth, viewHeight);
        fillClip.setLevel((int) (firstFraction * 10000));
        fillClip.draw(canvas);
    }

    private void drawBackground(Canvas canvas) {

        // Draw the background
        backgroundDrawable.setBounds(0, 0, viewWidth, viewHeight);
        backgroundDrawable.draw(canvas);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds come from the laid-out size at each draw, so the layers follow any resize.
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Order matters: each layer is painted over the previous one, so the stripes sit on top of
        // the fill.
        drawBackground(canvas);
        drawFill(canvas);
        drawOverflow(canvas);
    }


    public void setValues(double first, double second, String category) {
        double firstMagnitude = Math.abs(first);
        double secondMagnitude = Math.abs(second);

        // Repeated calls with the same magnitudes and category skip recoloring and invalidating.
        if (firstValue == firstMagnitude && secondValue == secondMagnitude && Objects.equals(category, this.category))
            return;

        this.firstValue = firstMagnitude;
        this.secondValue = secondMagnitude;
        this.category = category;

        double max = Math.max(firstValue, secondValue);
        // With first 80 and second 100, max is 100, so firstFraction is 0.8 and secondFraction is
        // 0: the fill reaches 80% and no stripes are drawn.
        firstFraction = firstValue / max;
        // With first 100 and second 60, firstFraction is 1 and secondFraction is 1 - 0.6 = 0.4, so
        // stripes cover the right 40% of a full bar.
        secondFraction = firstValue > secondValue ? 1 - (secondValue / firstValue) : 0;
        int barColor = CategoryResources.getCategoryBarColor(context, category);
        int outlineColor = CategoryResources.getCategoryOutlineColor(context, category);
        // Truncated to whole pixels: density 3 gives 1px, but density 1 gives 0.
        int strokePx = (int) (0.5 * density);
        fillDrawable.setColor(barColor);
        fillDrawable.setStroke(strokePx, outlineColor);
        this.invalidate();
    }

}
