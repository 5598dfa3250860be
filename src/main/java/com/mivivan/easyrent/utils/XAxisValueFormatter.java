package com.mivivan.easyrent.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * X-axis labels taken by index from the given array; an index outside it gets no label.
 */
public class XAxisValueFormatter extends IndexAxisValueFormatter {

    private final String[] values;

    public XAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
