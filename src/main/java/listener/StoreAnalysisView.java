package listener;

/**
 * Receives the indicator picked in StoreSwitchWindow.showTravelType (PeriodAnalysisActivity,
 * StoreContrastActivity).
 */
public interface StoreAnalysisView {

    void onTravelTypeSelected(String value);
}
