package listener;

import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;

/**
 * Store choice callbacks of a screen that opens the store window (StoreSwitchWindow.showWind):
 * the store tree clicks of HomeCityAdapter.OnCityClickListener.
 */
public interface StoreSelectListener extends HomeCityAdapter.OnCityClickListener {
}
