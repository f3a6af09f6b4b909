package holders;

import entity.DownloadInfo;
import io.reactivex.functions.Function;

/**
 * Turns the stored info of a download that finished into its result: the name it was saved
 * under and, when its status is a failure (4xx/5xx), the error it stopped with.
 */
public final class ResultHolder implements Function<DownloadInfo, ResultHolder.Result> {

    public static final class Result {
        public final String name;
        public final Throwable error;

        public Result(String name, Throwable error) {
            this.name = name;
            this.error = error;
        }
    }

    @Override
    public Result apply(DownloadInfo info) {
        Throwable error = info.status >= 400
                ? new Exception(info.error != null ? info.error : "Download failed (" + info.status + ")")
                : null;
        return new Result(info.fileName, error);
    }
}
