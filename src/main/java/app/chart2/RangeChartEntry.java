package app.chart2;

import com.github.mikephil.charting.utils.e_2;

/**
 * Holds a pair of ints in g(): index 0 is the min and index 1 the max.
 */
@Deprecated
public class RangeChartEntry  extends e_2 {

    @Deprecated
    public int getMax(){
        return this.g()[1];
    }
    @Deprecated
    public int getMin(){
        return this.g()[0];
    }
    @Deprecated
    public void setMax(int max) {
        if (g() != null && g().length == 2) {
            g()[1] = max;
        } else {
            // Keeps the existing index 0 if present, else 0, so [5] with max 9 becomes [5, 9].
            n(new int[]{(g() == null || g().length <= 0) ? 0 : g()[0], max});
        }
    }
    @Deprecated
    public void setMin(int min) {
        if (g() != null && g().length == 2) {
            g()[0] = min;
        } else {
            // Keeps the existing index 1 if present, else 0, so [] with min 3 becomes [3, 0].
            n(new int[]{min, (g() == null || g().length <= 1) ? 0 : g()[1]});
        }
    }
}
