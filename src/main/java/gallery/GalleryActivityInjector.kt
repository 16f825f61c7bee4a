package gallery

/**
 * Marks the activity component as the one behind ImageViewerActivity, which has no injected fields.
 */
interface GalleryActivityInjector
