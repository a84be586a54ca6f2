package contract;

/**
 * 整改大图页 (handler copy): the pager gets its items from the intent, so the view has only the
 * empty-state callback.
 */
public interface BigImgContract {

    interface BigImgView {
        void onEmpty();
    }
}
