/*
 * Binds a CounterDetailViewModel to the counter detail layout. It shows the counter's name, value
 * and colour, applies the top padding, and turns the four button clicks into view-model events or
 * commands. Setters and LiveData callbacks only set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings() then takes those bits and updates just the views whose
 * inputs changed. Each pass that reads a LiveData registers it again, so a new view model's data
 * replaces the old subscriptions.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import common.Event;
import counterdetail.CounterDetailViewModel;
import counterdetail.DecrementCommand;
import counterdetail.IncrementCommand;
import kotlin.Unit;
import listener.ClickListener;
import model.Counter;
import com.android.counter.click.score.BR;
import zodani.counter.click.score.R;

/**
 * Dirty bits: 0x1 counter LiveData, 0x2 topPadding LiveData, 0x4 viewModel, 0x8 first bind. 0x10
 * and 0x20 are set only inside executeBindings() and mean no counter and has counter.
 */
public final class CounterDetailBindingImpl extends CounterDetailBinding implements ClickListener.ClickHandler  {
    public CounterDetailBindingImpl(View root) {
        // Collects 11 view slots from root. Slots 0 to 7 carry binding tags, which the constructor
        // clears; slots 8 to 10 come from the viewIds table.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIds));
    }
    private CounterDetailBindingImpl(View root, Object[] views) {
        // The slots are passed in the base constructor's parameter order, not slot order; for
        // example, slot 2 is backButton and slot 6 is decrementButton.
        super(root, (ImageButton) views[2], (FrameLayout) views[10], (View) views[9], (View) views[8], (ImageButton) views[3], (ImageButton) views[6], (TextView) views[4], (ImageButton) views[7], (TextView) views[5]);
        backButton.setTag(null);
        editButton.setTag(null);
        decrementButton.setTag(null);
        incrementButton.setTag(null);
        nameText.setTag(null);
        valueText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        rootLayout = ((ConstraintLayout) views[1]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id passed back to onClick: 1 back, 2 edit, 3 decrement, 4
        // increment. It must match the switch cases.
        incrementListener = new ClickListener(this, 4);
        editListener = new ClickListener(this, 2);
        decrementListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set. The 0xd, 0xe and 0x8 masks in executeBindings() all
            // include it, so the first pass reads every input and attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Views found by id rather than by a binding tag: slots 8, 9 and 10 of the views array, which
     * the constructor passes on as verticalDivider, horizontalDivider and the banner container.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.counterDetailButtonVerticalDivider, 8);
        viewIds.put(R.id.counterDetailButtonHorizontalDivider, 9);
        viewIds.put(R.id.counterDetailBannerContainer, 10);
    }
    /**
     * Starts at -1, but the constructor body overwrites it with 0x8 before any binding runs. Every
     * later write holds synchronized (this).
     */
    public long dirtyFlags = -1L;
    public final ClickListener incrementListener;
    public final ClickListener editListener;
    public final ClickListener decrementListener;
    public final ClickListener backListener;
    public final ConstraintLayout rootLayout;
    @Override
    public final void onClick(int sourceId) {
        CounterDetailViewModel viewModel;
        switch(sourceId) {
            case 1:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        MutableLiveData event = viewModel.closeEvent;
                        event.setValue(new Event<>(Unit.INSTANCE));
                    }
                    break;
            case 2:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        MutableLiveData editCounterEvent = viewModel.editCounterEvent;
                        // Edit is posted only once the counter LiveData holds a value; before that
                        // the click is dropped.
                        Counter counter = viewModel.counter.getValue();
                        if (counter != null) {
                            editCounterEvent.setValue(new Event<>(counter));
                        }
                    }
                    break;
            case 3:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        Counter counter = viewModel.counter.getValue();
                        if (counter != null) {
                            // The minimum is checked before any command runs. Example: value 5
                            // with minValue 5 gives newValue 4, which is below 5, so only a toast
                            // formatted with 5 is posted. With minValue null the bound is
                            // Long.MIN_VALUE, which no long is below, so the DecrementCommand is
                            // launched.
                            long newValue = counter.value - 1L;
                            Long minValue = counter.minValue;
                            long min;
                            if (minValue != null) {
                                min = minValue;
                            } else {
                                min = Long.MIN_VALUE;
                            }
                            if (newValue < min) {
                                MutableLiveData event = viewModel.getToastMessage();
                                String message = viewModel.resourceProvider.format(R.string.counter_reach_min_value_toast, min);
                                event.setValue(new Event<>(message));
                            } else {
                                viewModel.launch(new DecrementCommand(viewModel, counter, newValue));
                            }
                        }
                    }
                    break;
            case 4:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        Counter counter = viewModel.counter.getValue();
                        if (counter != null) {
                            // Mirrors case 3. With value 10 and maxValue 10, newValue 11 exceeds
                            // 10 and only the max-value toast is posted. A null maxValue means
                            // Long.MAX_VALUE, so the toast is never posted.
                            long newValue = counter.value + 1L;
                            Long maxValue = counter.maxValue;
                            long max;
                            if (maxValue != null) {
                                max = maxValue;
                            } else {
                                max = Long.MAX_VALUE;
                            }
                            if (newValue > max) {
                                MutableLiveData event = viewModel.getToastMessage();
                                String message = viewModel.resourceProvider.format(R.string.counter_reach_max_value_toast, max);
                                event.setValue(new Event<>(message));
                            } else {
                                viewModel.launch(new IncrementCommand(viewModel, counter, newValue));
                            }
                        }
                    }
                    break;
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CounterDetailViewModel viewModel;
        Counter counter;
        boolean hasCounter;
        int counterBackgroundColor;
        float counterPadding;
        String counterName;
        String counterValue;
        synchronized (this) {
            // Take and clear the bits under the lock. Setters and onFieldChange() that run during this pass
            // mark the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, outside the lock. A setViewModel() call during this pass
        // marks 0x4 for the next pass.
        viewModel = this.viewModel;
        // 0xd means counter, viewModel or first bind; 0xe means topPadding, viewModel or first
        // bind. For example, a pass with only 0x2 set skips the counter block and touches only the
        // padding.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Counter> counterData;
                if (viewModel != null) {
                    counterData = viewModel.counter;
                } else {
                    counterData = null;
                }
                // Slot 0 ties the counter LiveData to onFieldChange() case 0, which sets 0x1 when it
                // changes.
                updateLiveDataRegistration(0, counterData);
                if (counterData != null) {
                    counter = counterData.getValue();
                } else {
                    counter = null;
                }
                // hasCounter picks one derived bit: 0x20 when a counter is present, which later
                // allows the colour parse, or 0x10 when it is absent.
                hasCounter = counter != null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasCounter) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                long counterLongValue;
                if (counter != null) {
                    counterLongValue = counter.value;
                    counterName = counter.name;
                } else {
                    // Without a counter the name text is cleared and the value shows "0".
                    counterLongValue = 0L;
                    counterName = null;
                }
                counterValue = String.valueOf(counterLongValue);
            } else {
                hasCounter = false;
                counterName = null;
                counter = null;
                counterValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Float> topPadding;
                if (viewModel != null) {
                    topPadding = viewModel.topPadding;
                } else {
                    topPadding = null;
                }
                // Slot 1 ties topPadding to onFieldChange() case 1, which sets 0x2.
                updateLiveDataRegistration(1, topPadding);
                Float topPaddingValue;
                if (topPadding != null) {
                    topPaddingValue = topPadding.getValue();
                } else {
                    topPaddingValue = null;
                }
                // A missing view model, LiveData or value each give a top padding of 0.
                if (topPaddingValue != null) {
                    counterPadding = topPaddingValue;
                } else {
                    counterPadding = 0.0F;
                }
            } else {
                counterPadding = 0.0F;
            }
        } else {
            hasCounter = false;
            counterName = null;
            counter = null;
            counterValue = null;
            counterPadding = 0.0F;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            counterBackgroundColor = Color.parseColor(counter != null ? counter.color : null);
        } else {
            counterBackgroundColor = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Without a counter the background is transparent.
            counterBackgroundColor = hasCounter ? counterBackgroundColor : 0;
        }
        // Listeners are attached only on passes carrying 0x8, which the constructor and
        // invalidateAll() set.
        if ((dirtyFlags & 0x8L) != 0) {
            backButton.setOnClickListener(backListener);
            editButton.setOnClickListener(editListener);
            decrementButton.setOnClickListener(decrementListener);
            incrementButton.setOnClickListener(incrementListener);
        }
        // Name, value and background are written together, so a cleared counter resets all three.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(/* view */ nameText, /* text */ counterName);
            TextViewBindingAdapter.setText(/* view */ valueText, /* text */ counterValue);
            rootLayout.setBackground(new ColorDrawable(counterBackgroundColor));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            View view = rootLayout;
            // round to whole pixels; a non-zero padding never rounds down to zero
            int rounded = (int) (0.5F + counterPadding);
            // Examples: 2.4 rounds to 2; 0.3 gives rounded 0 but stays 1; -0.7 gives rounded 0 and
            // becomes -1; -2.0 gives (int) -1.5, which is -1.
            int topPadding = 1;
            if (rounded != 0) {
                topPadding = rounded;
            } else if (counterPadding == 0.0F) {
                topPadding = 0;
            } else if (!(counterPadding > 0.0F)) {
                topPadding = -1;
            }
            // Only the top padding changes; left, right and bottom keep the view's current values.
            view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only BR.viewModel is accepted; any other id returns false. The value is cast, so an
        // object of another type throws ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((CounterDetailViewModel) value);
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object componentObj, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration(). Only a BR._all change
        // marks a bit; other field ids and slots return false.
        switch (localFieldId) {
                case 0 :
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    return false;
                case 1:
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    return false;
        }
        return false;
    }
    @Override
    public final void setViewModel(CounterDetailViewModel viewModel) {
        // The field is written outside the lock. Bit 0x4 is in both 0xd and 0xe, so the next pass
        // moves both LiveData registrations to the new model and redraws the text, colour and
        // padding.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
