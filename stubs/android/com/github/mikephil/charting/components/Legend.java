// Stand-in for the chart library's Legend: only the enabled flag.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
