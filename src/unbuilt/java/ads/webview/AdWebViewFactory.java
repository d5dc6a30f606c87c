/*
 * Creates ad WebViews. createWebView derives a size from the request and passes it, with the
 * stored context, bridge, messenger, executor, config and cache, to WebViews.create. The factory
 * itself is passed along wrapped in an Action with code 4. The store field is kept but not passed
 * to this call.
 */
package ads.webview;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfh;

import client.AdSpec;
import util.AdConfig;

public final class AdWebViewFactory {
	public final Context context;
	public final Cache cache;
	public final Messenger messenger;
	public final JsBridge jsBridge;
	public final TaskExecutor executor;
	public final Store store;
	public final AdConfig config;

	/**
	 * Creation failures surface as the checked zzcfh exception thrown by WebViews.create.
	 */
	public final WebViewHandle createWebView(AdSpec request, AdParams params, AdSession session) throws zzcfh
	{
		return
		WebViews.create(
			context,
			WebViewSize.from(request),
			request.descriptor,
			false,
			false,
			jsBridge,
			messenger,
			executor,
			new Action(4, this),
			config,
			cache,
			params,
			session
		);
	}

	public AdWebViewFactory(
		Context context,
		JsBridge platformNativeJsObject,
		Messenger messenger,
		TaskExecutor executor,
		AdConfig config,
		Cache cache,
		Store store
	) {
		this.context = context;
		this.jsBridge = platformNativeJsObject;
		this.messenger = messenger;
		this.executor = executor;
		this.config = config;
		this.cache = cache;
		this.store = store;
	}
}
