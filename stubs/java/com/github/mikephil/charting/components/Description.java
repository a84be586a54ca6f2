/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry here):
 * only the members this app calls. It holds what it is given and returns it; it does not draw.
 */
package com.github.mikephil.charting.components;

/** The text in the chart's corner. */
public class Description extends ComponentBase {
}
