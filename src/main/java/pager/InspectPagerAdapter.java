/*
 * Serves a caller-supplied list of fragments as ViewPager2 pages, one per category. The pages are
 * the list's own fragment objects, and each page's item id is its fragment's hash code, which
 * containsItem checks against the current list.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 巡检处理详情每个分类一页 (ViewPager2).
 */
public class InspectPagerAdapter extends FragmentStateAdapter {

    /**
     * setFragments replaces this list without notifying the adapter.
     */
    private List<Fragment> fragments;

    public InspectPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public Fragment getFragment(int position) {
        // Unlike createFragment, a null list or an out-of-range position gives null instead of
        // throwing.
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment f : fragments) {
            if (f.hashCode() == itemId) return true;
        }
        return false;
    }
}
