// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, Apache-2.0), which no registry reached
// here serves (JitPack only). Draws the data set as a ring of slices sized by each entry's share of the total,
// with each value and label on its slice and the centre text in the hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws the slices clockwise from the top, then a white hole of half the radius with the centre
 * text in it; unlike MPAndroidChart it draws no legend, no description and no translucent ring
 * around the hole.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        if (mData != null && mData.getDataSet() != null) {
            PieDataSet set = mData.getDataSet();
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += set.getEntryForIndex(i).getValue();
            }
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270f;
            for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float slice = e.getValue() / total * 360f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, slice * phaseY, true, paint);
                double middle = Math.toRadians(angle + slice * phaseY / 2f);
                float tx = cx + (float) Math.cos(middle) * radius * 0.75f;
                float ty = cy + (float) Math.sin(middle) * radius * 0.75f;
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dpToPx(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(BarChart.formatValue(e.getValue()), tx, ty, paint);
                // Entry labels take the value text colour and size here, while MPAndroidChart
                // draws them in white by default, at a size of their own.
                if (e.getLabel() != null) {
                    canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize(), paint);
                }
                angle += slice * phaseX;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dpToPx(12f));
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float y = cy - (lines.length - 1) * paint.getTextSize() / 2f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, paint);
            y += paint.getTextSize();
        }
    }
}
