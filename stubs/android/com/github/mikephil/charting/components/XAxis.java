// Stand-in for the chart library's XAxis: keeps its position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Only two positions exist here. The library's enum has five.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setLabelRotationAngle(float angle) {
    }
}
