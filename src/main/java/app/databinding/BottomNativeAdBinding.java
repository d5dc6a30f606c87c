/*
 * Maps the bottom native ad layout onto the view fields of the ad base binding. mapBindings fills
 * a ten-slot array from the root view, and the private constructor casts those slots to the ad
 * views. No expressions are bound, so the dirty flag only records whether the first bind pass has
 * run, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import zodani.counter.click.score.R;

public final class BottomNativeAdBinding extends NativeAdBaseBinding {

    /**
     * View id to slot index for mapBindings; slot 0 is left for the root LinearLayout.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor replaces it with 1 before requesting the first
     * bind.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.bottomNativeAdCard, 1);
        VIEW_INDEXES.put(R.id.bottomNativeAdView, 2);
        VIEW_INDEXES.put(R.id.bottomNativeAdMediaView, 3);
        VIEW_INDEXES.put(R.id.bottomNativeAdIcon, 4);
        VIEW_INDEXES.put(R.id.bottomNativeAdHeadline, 5);
        VIEW_INDEXES.put(R.id.bottomNativeAdBody, 6);
        VIEW_INDEXES.put(R.id.topContentBarrier, 7);
        VIEW_INDEXES.put(R.id.bottomNativeAdCtaButton, 8);
        VIEW_INDEXES.put(R.id.bottomNativeAdFinishButton, 9);
    }

    public BottomNativeAdBinding(View root) {
        // Ten slots: the root at 0 plus the nine mapped ids at 1 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, VIEW_INDEXES));
    }

    private BottomNativeAdBinding(View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, so slot 6 (body) comes first
        // and slot 2 (the NativeAdView) comes last.
        super(root, (TextView) bindings[6], (Button) bindings[8], (Button) bindings[9], (TextView) bindings[5], (ImageView) bindings[4], (MediaView) bindings[3], (NativeAdView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data binding tag, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The lock keeps this write in step with hasPendingBindings and executeBindings, which
            // read and clear the same flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the pending flag, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables in this layout.
        return false;
    }
}
