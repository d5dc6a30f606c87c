/*
 * Abstract binding for native ad layouts. It exposes the ad's body, headline, icon, media,
 * call-to-action and finish views plus the NativeAdView container, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final Button ctaButton;
    public final Button finishButton;
    public final TextView headlineText;
    public final ImageView iconImage;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;

    public NativeAdBaseBinding(View root, TextView bodyText, Button ctaButton, Button finishButton, TextView headlineText, ImageView iconImage, MediaView mediaView, NativeAdView nativeAdView) {
        // Zero local observable slots, so no LiveData or observable is registered through this
        // binding.
        super(null, root, 0);
        this.bodyText = bodyText;
        this.ctaButton = ctaButton;
        this.finishButton = finishButton;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }
}
