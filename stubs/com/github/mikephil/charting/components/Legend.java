// Stand-in for MPAndroidChart's Legend: a settings object (alignment, orientation, spacing); the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { HORIZONTAL }

    private boolean enabled = true;
    private boolean drawInside;
    private float xEntrySpace;
    private float yEntrySpace;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Turns the legend on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the legend is drawn inside the chart area. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    /** Horizontal space between legend entries. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Vertical space between legend entries. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
