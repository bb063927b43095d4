// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, Apache-2.0), which no registry reached
// here serves (JitPack only). The slices of one pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
