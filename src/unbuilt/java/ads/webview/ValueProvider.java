/*
 * Supplies an AdComponent each time provide is called.
 */
package ads.webview;

public interface ValueProvider {
	AdComponent provide();
}
