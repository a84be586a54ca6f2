package listener;

import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.widget.textview.MarqueeTextView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Home page listener: the store tree clicks (HomeCityAdapter.OnCityClickListener), the
 * pull-to-refresh callback and the marquee announcement hook.
 */
public interface StoreSwitchListener extends HomeCityAdapter.OnCityClickListener, OnRefreshListener {

    void onDataLoaded(MarqueeTextView.OnAnnounceClickListener listener);
}
