package about;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.util.download.DownLoadUtil;

/**
 * The about screen's presenter: its update check and download go through updateManager.
 */
public class AboutPresenter extends BasePresenter {

    public DownLoadUtil updateManager = new DownLoadUtil();
}
