/*
 * Fields hold different objects depending on the constructor. reportEvent sends the event string
 * straight to the sink when reporting is off; otherwise it queues a timestamped ReportEvent tagged
 * with the ad unit and a delivery level. onEngineLoaded makes the given engine the state's current
 * engine while holding the state's lock. onError ignores failures.
 */
package ads.webview;

import java.util.Objects;

import client.FlagRegistry;
import core.Services;
import util.Logger;

// Depending on the constructor used, acts either as the listener for a newly loaded JS engine
// or as the callback that reports an event string.
public final class JsEngineCallback implements ValueListener, ResultCallback{
	public final Object source;
	public final Object owner;
	public final Object arg;

	@Override
	public final void reportEvent(Object arg)
	{
		String str=(String)arg;
		if (!((AdWebView) source).getAdConfig().reportingEnabled) {
			((EventSink) this.arg).send(str, null);
			return;
		}
		final Services services=Services.INSTANCE;
		Objects.requireNonNull(services.clock);
		final long currentTimeMillis=System.currentTimeMillis();
		final String adUnitFromLoadedAdRequest=((AdWebView) source).getAdInfo().adUnitId;
		final String str2=str;
		final boolean connected=services.deviceState.check(((AdWebView) source).getContext());
		// Level 2 is used when the device check passes. Otherwise the level is 1, unless the
		// reporting flag and secondaryReporting are both on.
		int i=2;
		if (!connected)
		{
			i=1;
			ConfigFlag flag=ConfigFlags.reportingFlag;
			if ((Boolean) FlagRegistry.INSTANCE.reader.read(flag) && ((AdWebView) source).getAdConfig().secondaryReporting)
			{
				i=2;
			}
		}
		final ReportEvent event=new ReportEvent(currentTimeMillis, adUnitFromLoadedAdRequest, str2, i);
		((ReportQueue) owner).add(event);
	}

	@Override
	public final void onEngineLoaded(Object engine)
	{
		EngineWrapper engineWrapper=(EngineWrapper)engine;
		// The reset, swap and tracking all happen under the state's lock, so no other holder of
		// that lock sees a half-swapped engine.
		synchronized (((EngineState)this.owner).lock)
		{
			Object state=(EngineState)owner;
			((EngineState)state).loadState=0;
			JsEngine previous=((EngineState)owner).currentEngine;
			// An engine reloaded as itself is not marked. Only a different previous engine becomes
			// destroyable, so one engine stays current.
			if (previous!=null && (JsEngine)source!=previous)
			{
				Logger.log("New JS engine is loaded, marking previous one as destroyable.");
				((EngineState)owner).currentEngine.markDestroyable();
			}
			((EngineState)owner).currentEngine=(JsEngine)source;
			// A success event is recorded only when tracking is enabled and a tracker is attached.
			if ((Boolean)RuntimeFlags.engineLoadTracking.get())
			{
				EventTracker tracker=((EngineState)owner).tracker;
				if (tracker!=null)
				{
					EventBuilder builder=(EventBuilder)arg;
					builder.setSuccess(true);
					tracker.record(builder.build());
				}
			}
		}
	}

	public JsEngineCallback(AdWebView webView, EventSink sink, ReportQueue queue)
	{
		source=webView;
		arg=sink;
		owner=queue;
	}

	public JsEngineCallback(EngineState state, JsEngine engine, EventBuilder builder)
	{
		this.owner = state;
		this.source = engine;
		this.arg = builder;
	}

	@Override
	public final void onError(Throwable th){}
}
