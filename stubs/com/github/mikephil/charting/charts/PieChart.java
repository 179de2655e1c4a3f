// Stand-in for MPAndroidChart's PieChart: a View that draws one slice per entry of its PieData in the
// data set's colours, the (percent) values on the slices, an optional hole with centre text, and
// highlights a tapped slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /**
     * The stub never draws the description or the legend, so their settings have no effect, unlike
     * MPAndroidChart, which draws both on the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private final float[] extraOffsets = new float[4];
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int highlighted = -1;
    // geometry of the last drawing, used to find a tapped slice
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    /** Radius of the half-transparent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    /** Angle in degrees where the first slice starts (0 = three o'clock, clockwise). */
    public void setRotationAngle(float angle) { rotationAngle = angle; }

    /**
     * The flag is only stored and the stub has no drag handling, so the pie never turns under a
     * finger, unlike MPAndroidChart, which rotates it on a drag when rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry entry : entries) total += entry.getValue();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data the stub leaves the view blank, unlike MPAndroidChart, which writes its
        // no-data text there.
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        float left = getPaddingLeft() + dp(extraOffsets[0]), top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float shift = dp(set.getSelectionShift());
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        if (total <= 0 || radius <= 0) return;

        // slices
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            float gap = entries.size() > 1
                    ? Math.min(sweep / 2f, (float) Math.toDegrees(dp(set.getSliceSpace()) / radius)) : 0f;
            float r = radius + (i == highlighted ? shift : 0f);
            oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            angle += sweep;
        }

        // hole, with its half-transparent ring
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(holeColor);
                paint.setAlpha(100);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, inner, paint);
        }

        // values (and labels) in the middle of each slice
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setColor(data.getValueTextColor());
        float textRadius = (radius + inner) / 2f;
        angle = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + textRadius * (float) Math.cos(mid);
            float y = centerY + textRadius * (float) Math.sin(mid);
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            canvas.drawText(data.format(value), x, y + paint.getTextSize() / 3f, paint);
            if (drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize() * 1.4f, paint);
            }
            angle += sweep;
        }

        // centre text
        if (drawHole && drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12));
            canvas.drawText(centerText.toString(), centerX, centerY + paint.getTextSize() / 3f, paint);
        }
    }

    /** Index of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        if (data == null || data.getDataSet() == null) return -1;
        float dx = x - centerX, dy = y - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) return -1;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < entries.size(); i++) {
            angle -= entries.get(i).getValue() / total * 360f;
            if (angle < 0) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slice = sliceAt(event.getX(), event.getY());
            highlighted = slice == highlighted ? -1 : slice;
            invalidate();
            performClick();
        }
        return true;
    }
}
