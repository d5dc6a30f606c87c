package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import counterdetail.CounterDetailViewModel;

/**
 * Exposes the counter detail views. Buttons get their click listeners in the Impl, and nameText,
 * valueText and the root background follow the counter held by viewModel.
 */
public abstract class CounterDetailBinding extends ViewDataBinding {
    public abstract void setViewModel(CounterDetailViewModel value);

    public final ImageButton detailButton;
    public final View bottomDivider;
    public final ImageButton decrementButton;
    public final ImageButton incrementButton;
    public final ImageButton resetButton;
    public final TextView nameText;
    public final TextView valueText;
    public final View topDivider;
    public final FrameLayout counterDetailBannerContainer;

    public CounterDetailViewModel viewModel;

    /**
     * Parameter order differs from field order. The Impl passes views[2], [10], [9], [8], [3],
     * [6], [4], [7], [5] positionally, so reordering parameters silently swaps views.
     */
    public CounterDetailBinding(View root, ImageButton resetButton, FrameLayout bannerContainer, View topDivider, View bottomDivider, ImageButton detailButton, ImageButton decrementButton, TextView nameText, ImageButton incrementButton, TextView valueText) {
        super(null, root, 2);
        this.resetButton = resetButton;
        this.counterDetailBannerContainer = bannerContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.detailButton = detailButton;
        this.decrementButton = decrementButton;
        this.nameText = nameText;
        this.incrementButton = incrementButton;
        this.valueText = valueText;
    }
}
