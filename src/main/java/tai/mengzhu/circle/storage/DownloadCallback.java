package tai.mengzhu.circle.storage;

/**
 * Result of an ImageLoader download; success gets the saved file's path.
 */
public interface DownloadCallback {
    void onDownloadSuccess(String path);

    /**
     * No path or reason is passed on failure.
     */
    void onDownloadFailed();
}
