package photoselector.activity;

/**
 * Full-screen preview of the chosen photos: the same pager as BrowseImageActivity ("imagelist",
 * "initpage").
 */
public class PhotoViewActivity extends BrowseImageActivity {
}
