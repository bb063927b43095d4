// Stand-in for MPAndroidChart v3.1 (com.github.PhilJay:MPAndroidChart, Apache-2.0), which no registry reached
// here serves (JitPack only). Only what com.lorretia.navigation.Chart calls: one colour table.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
    };
}
