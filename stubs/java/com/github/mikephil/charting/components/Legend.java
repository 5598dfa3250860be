// Stand-in for MPAndroidChart (not served): the legend's settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Only two of the library's legend forms exist in this stub.
     */
    public enum LegendForm { SQUARE, CIRCLE }

    public enum LegendPosition { RIGHT_OF_CHART_INSIDE, BELOW_CHART_LEFT }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private boolean wordWrapEnabled;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
