/*
 * Adds nothing to InspectPagerAdapter: the constructor passes the manager and page list straight
 * through, so paging behaves identically.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 巡检表每个分类一页的适配器 (巡检结果、远程/到店巡检): the same pages as InspectPagerAdapter.
 */
public class InspectFragmentPagerAdapter extends InspectPagerAdapter {

    public InspectFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
