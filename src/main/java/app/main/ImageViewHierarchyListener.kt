package app.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

// Lets images added to the media view adjust their bounds.
class ImageViewHierarchyListener : ViewGroup.OnHierarchyChangeListener {
	/**
	 * Only ImageView children are changed; others pass through untouched.
	 */
	@Suppress("UNUSED_PARAMETER")
	override fun onChildViewAdded(parent: View?, child: View?) {
		(child as? ImageView)?.adjustViewBounds = true
	}

	/**
	 * Removed children need no change.
	 */
	@Suppress("UNUSED_PARAMETER")
	override fun onChildViewRemoved(parent: View?, child: View?) {}
}
