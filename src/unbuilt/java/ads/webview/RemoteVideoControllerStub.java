/*
 * Video controller with no playback behind it. setCallback and getCallback read and write the
 * volatile listener under one lock. Every other query or command throws a RemoteException through
 * sneakyThrow even though none of them declares it, so callers must be ready for it anyway.
 */
package ads.webview;

import android.os.RemoteException;

import client.VideoControllerBase;
import client.VideoEventListener;

// Only the listener is stored; every other query or command fails with RemoteException.
public final class RemoteVideoControllerStub extends VideoControllerBase {
	public final Object lock=new Object();
	public volatile VideoEventListener listener;

	@Override
	public final float getAspectRatio()
	{
		// sneakyThrow never returns; the throw keyword only lets the method compile without a
		// return value.
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final float getCurrentTime()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final int getPlaybackState()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final VideoEventListener getCallback()
	{
		synchronized (lock) {
			return listener;
		}
	}

	@Override
	public final float getDuration()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final boolean isClickToExpandEnabled()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final boolean isCustomControlsEnabled()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final void setCallback(VideoEventListener newListener)
	{
		synchronized (lock)
		{
			listener=newListener;
		}
	}

	@Override
	public final void setMuted(boolean muted)
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final boolean isMuted()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final void stop()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final void play()
	{
		throw sneakyThrow(new RemoteException());
	}

	@Override
	public final void pause()
	{
		throw sneakyThrow(new RemoteException());
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original RemoteException propagates
		// unchanged. The RuntimeException return type exists only so callers can write throw.
		throw (T) thrown;
	}
}
