/*
 * A peer calls showMedia after showing a media item and hideMedia after hiding it.
 */
package com.ibm.ive.midp;

/** Implemented by items that show media; told where to show it and when to stop. */
public interface IMediaContainerListener {
	void showMedia(int x, int y, int width, int height);
	void hideMedia();
}
