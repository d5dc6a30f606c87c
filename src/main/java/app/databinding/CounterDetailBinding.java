/*
 * Abstract base for the counter detail screen's binding. It keeps final references to the nine
 * views the layout exposes and to the current CounterDetailViewModel, and leaves setViewModel() to
 * a concrete subclass, which must implement it before the class can be instantiated.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import counterdetail.CounterDetailViewModel;

public abstract class CounterDetailBinding extends ViewDataBinding {
    public abstract void setViewModel(CounterDetailViewModel value);

    public final ImageButton editButton;
    public final View verticalDivider;
    public final ImageButton decrementButton;
    public final ImageButton incrementButton;
    public final ImageButton backButton;
    public final TextView nameText;
    public final TextView valueText;
    public final View horizontalDivider;
    public final FrameLayout counterDetailBannerContainer;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores a model.
     */
    public CounterDetailViewModel viewModel;

    public CounterDetailBinding(View root, ImageButton backButton, FrameLayout counterDetailBannerContainer, View horizontalDivider, View verticalDivider, ImageButton editButton, ImageButton decrementButton, TextView nameText, ImageButton incrementButton, TextView valueText) {
        // The third argument reserves two local observer slots in ViewDataBinding, which
        // CounterDetailBindingImpl uses for the counter and topPadding LiveData.
        super(null, root, 2);
        this.backButton = backButton;
        this.counterDetailBannerContainer = counterDetailBannerContainer;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.editButton = editButton;
        this.decrementButton = decrementButton;
        this.nameText = nameText;
        this.incrementButton = incrementButton;
        this.valueText = valueText;
    }
}
