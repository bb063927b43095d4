// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, Apache-2.0), which no registry reached
// here serves (JitPack only). The one slice set a pie chart shows.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
