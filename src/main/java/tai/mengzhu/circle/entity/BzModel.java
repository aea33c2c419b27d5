package tai.mengzhu.circle.entity;

/**
 * One wallpaper entry of the asset JSON files.
 */
public class BzModel {
    /**
     * The list shows img, or smallUrl when img is absent (see BzActivityTest).
     */
    public String img;
    public String smallUrl;
    public String title;
}
