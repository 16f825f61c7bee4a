package gallery

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of ImageViewerActivity, which has no injected fields, view models or fragments.
 */
abstract class BaseGalleryActivity : AppCompatActivity()
