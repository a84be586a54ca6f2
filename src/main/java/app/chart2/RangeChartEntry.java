/*
 * Reuses the gradient array inherited from Fill as storage for the pair. The setters write in
 * place when the array has exactly two slots and rebuild it otherwise.
 */
package app.chart2;

import com.github.mikephil.charting.utils.Fill;

/**
 * Holds a pair of ints in getGradientColors(): index 0 is the min and index 1 the max.
 */
@Deprecated
public class RangeChartEntry  extends Fill {

    @Deprecated
    public int getMax(){
        return this.getGradientColors()[1];
    }
    @Deprecated
    public int getMin(){
        return this.getGradientColors()[0];
    }
    @Deprecated
    public void setMax(int max) {
        if (getGradientColors() != null && getGradientColors().length == 2) {
            getGradientColors()[1] = max;
        } else {
            // Keeps any old first slot: {5} with setMax(9) becomes {5, 9}, and a null or empty
            // array becomes {0, 9}.
            setGradientColors(new int[]{(getGradientColors() == null || getGradientColors().length <= 0) ? 0 : getGradientColors()[0], max});
        }
    }
    @Deprecated
    public void setMin(int min) {
        if (getGradientColors() != null && getGradientColors().length == 2) {
            getGradientColors()[0] = min;
        } else {
            // Keeps any old second slot: {4, 6, 8} with setMin(1) becomes {1, 6}, and {7} becomes
            // {1, 0}.
            setGradientColors(new int[]{min, (getGradientColors() == null || getGradientColors().length <= 1) ? 0 : getGradientColors()[1]});
        }
    }
}
