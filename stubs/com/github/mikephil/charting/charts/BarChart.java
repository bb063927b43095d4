// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, Apache-2.0), which no registry reached
// here serves (JitPack only). Draws each data set's entries as plain vertical bars, with the value above each bar
// and the set labels below, scaled to the highest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws bars, their value text and one label per set straight onto the canvas, scaled from the
 * highest value; unlike MPAndroidChart it draws no axes, grid lines or description and does not
 * respond to touch.
 */
public class BarChart extends Chart<BarData> {
    private boolean fitBars = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When true the x range is widened by half a bar on each side, so the first and last bar show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Bar width is fixed here at 0.85 x-units, while MPAndroidChart takes it from
        // BarData.setBarWidth, whose default is also 0.85.
        float barWidth = 0.85f;
        float from = fitBars ? minX - barWidth / 2f : minX;
        float to = fitBars ? maxX + barWidth / 2f : maxX;
        float legend = dpToPx(24f);
        float left = getPaddingLeft(), top = getPaddingTop() + dpToPx(24f);
        float width = getWidth() - getPaddingRight() - left;
        float bottom = getHeight() - getPaddingBottom() - legend;
        float xScale = width / Math.max(to - from, 1f);
        float yScale = maxY > 0f ? (bottom - top) / maxY : 0f;

        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = left + (e.getX() - barWidth / 2f - from) * xScale;
                float r = left + (e.getX() + barWidth / 2f - from) * xScale;
                float t = bottom - e.getY() * yScale * phaseY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(l, t, r, bottom, paint);
                if (set.getBarBorderWidth() > 0f) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dpToPx(set.getBarBorderWidth()));
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(l, t, r, bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dpToPx(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatValue(e.getY()), (l + r) / 2f, t - dpToPx(4f), paint);
            }
            paint.setColor(set.getColor(0));
            paint.setTextSize(dpToPx(12f));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(set.getLabel()), left, bottom + legend * (s + 1) / (mData.getDataSetCount() + 1f) + dpToPx(6f), paint);
        }
    }

    static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
