// Stand-in for MPAndroidChart's Description: only the on/off setting is kept (the stand-in chart draws no description).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    /** Turns the description on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
