package photoselector.models;

/**
 * Settings shared by the photo selector screens. Callers set them before starting
 * PhotoSelectorActivity; they stay in force for later launches.
 */
public class PhotoSelectorSetting {
    /** Result extra: whether the full-size images were chosen. */
    public static final String SELECTED_FULL_IMAGE = "selected_full_image";
    /** Most photos the selection may hold. */
    public static int MAX_PHOTO_SUM = 9;
    /** Columns of the photo grid. */
    public static int COLUMN_COUNT = 3;
}
