package contract;

/**
 * 整改列表/大图页的回调.
 */
public interface RectificationContract {

    /**
     * The full-screen pager opens an item through RectificationPagerAdapter.ItemClickListener;
     * this marks the screen as a rectification item opener and adds no method of its own.
     */
    interface RectificationItemClickListener {
    }
}
