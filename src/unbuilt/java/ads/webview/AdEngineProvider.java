/*
 * Builds a new AdEngine on every get() call from six injected sources. The ready signal, engine
 * queue and event sink come from each source's get(). The context, engine config and ad params are
 * read directly by casting the source to its concrete type, so the objects passed to the
 * constructor must match those casts.
 */
package ads.webview;

import android.content.Context;

import common.Checks;

public final class AdEngineProvider implements SourceFactory {
	public final Source contextProvider;
	public final Source signalProvider;
	public final Source queueProvider;
	public final Source engineSupplier;
	public final Source hgProvider;
	public final Source eventSinkProvider;

	@Override
	public final Object get()
	{
		ContextModule contextModule=(ContextModule)contextProvider;
		Context context=contextModule.context();
		ReadySignal signal=(ReadySignal)signalProvider.get();
		EngineQueue queue=(EngineQueue)queueProvider.get();
		EngineConfig config=(EngineConfig)((EngineModule) engineSupplier).component.config;
		Checks.verify(config);
		// hgProvider is declared only as Source but is cast to AdParamsSource here, so any other
		// implementation fails with ClassCastException when get() runs.
		AdParams params=((AdParamsSource) hgProvider).params();
		ReportQueue eventSink=(ReportQueue)eventSinkProvider.get();
		return new AdEngine(
			context,
			signal,
			queue,
			config,
			params,
			eventSink
		);
	}

	public AdEngineProvider(
		ContextModule contextModule,
		Source readySignal,
		Source queue,
		EngineModule engineModule,
		Source hgProvider,
		Source eventSink
	) {
		this.contextProvider = contextModule;
		this.signalProvider = readySignal;
		this.queueProvider = queue;
		this.engineSupplier = engineModule;
		this.hgProvider = hgProvider;
		this.eventSinkProvider = eventSink;
	}

}
