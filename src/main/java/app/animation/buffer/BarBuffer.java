package app.animation.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

  /**
   * Holds left, top, right and bottom of every bar, one after another.
   */
  public final float[] data;

  /**
   * Width of a bar; half of it goes on each side of the entry's x value.
   */
  public float barWidth = 1f;

  /**
   * index which points to the next free slot in data
   */
  public int index = 0;

  /**
   * indicates if this buffer is used for stacked bars
   */
  public boolean stacked = false;

  /**
   * indicates if the buffer is used with mirrored drawing
   */
  public boolean mirrored = false;

  /**
   * Fraction of the data set's entries that get filled in.
   */
  public float visibleFraction = 1f;

  /**
   * Factor applied to the value side of each bar.
   */
  public float valueScale = 1f;

  /**
   * Initialize the buffer
   *
   * @param size
   *        length of the value array
   */
  public BarBuffer(int size, int dataSetCount, boolean stacked) {
    index = 0;
    data = new float[size];
    this.stacked = stacked;
  }

  public void fillFromDataSet(IBarDataSet dataSet) {

    // The bound stays a float, so j < size rounds up: 10 entries at 0.55 give 5.5 and fill 6 bars.
    float size = dataSet.getEntryCount() * visibleFraction;

    float halfWidth = this.barWidth / 2f;

    for (int j = 0; j < size; j++) {

      BarEntry e = dataSet.getEntryForIndex(j);
      // Skipped entries leave no gap, so later bars move to earlier slots.
      if (e == null)
        continue;

      float x = e.getX();
      float y = e.getY();

      float left = x - halfWidth;
      float right = x + halfWidth;
      float bottom, top;

      // Mirrored mode swaps the sides, so positive values grow toward bottom.
      if (mirrored) {
        bottom = y >= 0 ? y : 0;
        top = y <= 0 ? y : 0;
      } else {
        top = y >= 0 ? y : 0;
        bottom = y <= 0 ? y : 0;
      }

      // In mirrored mode top is never positive, so bottom is always the side scaled.
      if (top > 0)
        top *= valueScale;
      else
        bottom *= valueScale;

      addBar(left, top, right, bottom);
    }

    // The next fill starts again at slot 0 and overwrites earlier bars.
    index = 0;
  }

  public void addBar(float left, float top, float right, float bottom) {

    // Each bar takes four slots; data needs room for four per bar or this throws
    // ArrayIndexOutOfBoundsException.
    data[index++] = left;
    data[index++] = top;
    data[index++] = right;
    data[index++] = bottom;
  }
}
