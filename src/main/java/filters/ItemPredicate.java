package filters;

import entity.DownloadInfo;

/**
 * Which downloads the Downloads tab lists (the first filter of its list pipeline, ErrorConsumer's
 * apply): all of them, the unfinished ones or the finished ones (status 200).
 */
public class ItemPredicate implements io.reactivex.functions.Predicate<Object> {

    public static final int ALL = 0;
    public static final int ACTIVE = 1;
    public static final int FINISHED = 2;

    public final int category;

    public ItemPredicate(int category) {
        this.category = category;
    }

    @Override
    public boolean test(Object item) {
        DownloadInfo info = (DownloadInfo) item;
        switch (category) {
            case ACTIVE:
                return info.status != 200;
            case FINISHED:
                return info.status == 200;
            default:
                return true;
        }
    }
}
