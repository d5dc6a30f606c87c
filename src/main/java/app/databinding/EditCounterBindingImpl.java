/*
 * Binds the counter edit screen to an EditCounterViewModel with the Android data binding library.
 * LiveData values flow into the name, current, min and max inputs, the group button and the color
 * list, while four InverseBindingListener watchers push typed text back into the matching
 * LiveData. Pending changes are kept as bits in dirtyFlags, which setViewModel, invalidateAll and
 * the onChangeViewModel handlers set and executeBindings consumes, all under the same lock. Button
 * clicks arrive through onClick with ids 1 to 3. The save click validates the bounds, builds an
 * updated Counter and writes it through the view model's repository on the io scheduler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.counter.edit.ColorAdapter;
import app.counter.edit.EditCounterViewModel;
import app.edit.CounterSavedConsumer;
import app.errors.ErrorConsumer;
import common.Event;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listener.ClickListener;
import model.Counter;
import model.GroupItem;
import strings.NumberParser;
import ui.base.AppViewModel;
import com.android.counter.click.score.BR;

public final class EditCounterBindingImpl extends EditCounterBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of the six title views to slots 9 to 14 of the array that mapBindings fills;
     * those views are located but never stored in fields.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterNameTitle, 9);
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterCurrentValueTitle, 10);
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterMinValueTitle, 11);
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterMaxValueTitle, 12);
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterColorTitle, 13);
        viewIdIndexes.put(zodani.counter.click.score.R.id.editCounterGroupTitle, 14);
    }

    public final ClickListener groupListener;
    /**
     * Each watcher is created once with the binding and is attached to its input on every full
     * rebind.
     */
    public CurrentValueWatcher currentValueWatcher = new CurrentValueWatcher();
    /**
     * One bit per pending update: 1 colors, 2 minValue, 4 selectedColor, 8 currentValue, 16
     * selectedGroup, 32 name, 64 maxValue, 128 view model replaced, 256 full rebind. It starts at
     * -1 and is reset to 256 in the constructor, and every read or write happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    public MaxValueWatcher maxValueWatcher = new MaxValueWatcher();
    public MinValueWatcher minValueWatcher = new MinValueWatcher();
    public NameWatcher nameWatcher = new NameWatcher();
    public final ClickListener backListener;
    public final ClickListener saveListener;

    public EditCounterBindingImpl(View view) {
        // 15 is the total slot count: 0 to 8 hold the root and the tagged views that the other
        // constructor casts, and 9 to 14 hold the indexed titles.
        this(view, mapBindings(null, view, 15, null, viewIdIndexes));
    }

    private EditCounterBindingImpl(View view, Object[] objects) {
        super(view, (ImageButton) objects[1], (RecyclerView) objects[7], (Button) objects[2],
                (EditText) objects[4], (Button) objects[8], (EditText) objects[6], (EditText) objects[5],
                (EditText) objects[3]);
        // The tags used to find views while mapping are cleared once the array is built, and the
        // root then carries this binding under the dataBinding id so the binding can be looked up
        // from the view.
        this.backButton.setTag(null);
        this.colorList.setTag(null);
        this.saveButton.setTag(null);
        this.currentValueInput.setTag(null);
        this.groupButton.setTag(null);
        this.maxValueInput.setTag(null);
        this.minValueInput.setTag(null);
        this.nameInput.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(zodani.counter.click.score.R.id.dataBinding, this);
        // The id passed to each ClickListener is what onClick switches on, so these numbers must
        // match its cases.
        this.groupListener = new ClickListener(this, 3);
        this.saveListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);
        synchronized (this) {
            // 256 makes the first executeBindings pass attach the click listeners and text
            // watchers and read every LiveData, because 256 is part of every mask checked there.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Bits are copied and cleared inside the lock, so a change that arrives while views are
        // being updated sets a fresh bit and is handled by the next pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditCounterViewModel viewModel = this.viewModel;
        ColorAdapter colorAdapter = null;
        Function1<String, Unit> colorClickAction;
        List<String> colors;
        String selectedColor;
        String minValue;
        String currentValue;
        String groupName;
        String name;
        String maxValue;
        // 511 covers bits 0 to 8. Each value below is read only when its own bit, 128 or 256 is
        // set; otherwise its local stays null and its view is left untouched further down. For
        // example, a change to name alone gives dirty 32, which passes only the 416 test.
        if ((511 & dirty) != 0) {
            // 389 is 256 + 128 + 4 + 1: a full rebind, a new view model, the selected color or the
            // color list.
            if ((dirty & 389) != 0) {
                MutableLiveData<List<String>> colorsData;
                MutableLiveData<String> selectedColorData;
                if (viewModel != null) {
                    colorsData = viewModel.colors;
                    selectedColorData = viewModel.selectedColor;
                    colorClickAction = viewModel.colorClickAction;
                } else {
                    colorsData = null;
                    selectedColorData = null;
                    colorClickAction = null;
                }
                // Registering with the slot index used by onFieldChange() lets later LiveData changes set the
                // matching dirty bit; passing null drops an old registration.
                updateLiveDataRegistration(0, colorsData);
                updateLiveDataRegistration(2, selectedColorData);
                if (colorsData != null) {
                    colors = colorsData.getValue();
                } else {
                    colors = null;
                }
                selectedColor = selectedColorData != null ? selectedColorData.getValue() : null;
            } else {
                colors = null;
                selectedColor = null;
                colorClickAction = null;
            }
            if ((dirty & 386) != 0) {
                MutableLiveData<String> minValueData;
                if (viewModel != null) {
                    minValueData = viewModel.minValue;
                } else {
                    minValueData = null;
                }
                updateLiveDataRegistration(1, minValueData);
                if (minValueData != null) {
                    minValue = minValueData.getValue();
                } else {
                    minValue = null;
                }
            } else {
                minValue = null;
            }
            if ((dirty & 392) != 0) {
                MutableLiveData<String> currentValueData;
                if (viewModel != null) {
                    currentValueData = viewModel.currentValue;
                } else {
                    currentValueData = null;
                }
                updateLiveDataRegistration(3, currentValueData);
                if (currentValueData != null) {
                    currentValue = currentValueData.getValue();
                } else {
                    currentValue = null;
                }
            } else {
                currentValue = null;
            }
            if ((dirty & 400) != 0) {
                MutableLiveData<GroupItem> selectedGroupData;
                if (viewModel != null) {
                    selectedGroupData = viewModel.selectedGroup;
                } else {
                    selectedGroupData = null;
                }
                updateLiveDataRegistration(4, selectedGroupData);
                GroupItem groupItem;
                if (selectedGroupData != null) {
                    groupItem = selectedGroupData.getValue();
                } else {
                    groupItem = null;
                }
                // With no selected group, or a group whose name is null, the group button gets
                // null text.
                if (groupItem != null) {
                    groupName = groupItem.name;
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
            }
            if ((dirty & 416) != 0) {
                MutableLiveData<String> nameData;
                if (viewModel != null) {
                    nameData = viewModel.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(5, nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirty & 448) != 0) {
                MutableLiveData<String> maxValueData;
                if (viewModel != null) {
                    maxValueData = viewModel.maxValue;
                } else {
                    maxValueData = null;
                }
                updateLiveDataRegistration(6, maxValueData);
                if (maxValueData != null) {
                    maxValue = maxValueData.getValue();
                } else {
                    maxValue = null;
                }
            } else {
                maxValue = null;
            }
        } else {
            maxValue = null;
            colors = null;
            selectedColor = null;
            colorClickAction = null;
            name = null;
            minValue = null;
            currentValue = null;
            groupName = null;
        }
        // Listeners and watchers are attached only on a full rebind, not on setViewModel. The
        // watchers read this.viewModel each time they fire, so they follow a replaced view model
        // anyway.
        if ((256 & dirty) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.saveButton.setOnClickListener(this.saveListener);
            TextViewBindingAdapter.setTextWatcher(this.currentValueInput, null, null, null, this.currentValueWatcher);
            this.groupButton.setOnClickListener(this.groupListener);
            TextViewBindingAdapter.setTextWatcher(this.maxValueInput, null, null, null, this.maxValueWatcher);
            TextViewBindingAdapter.setTextWatcher(this.minValueInput, null, null, null, this.minValueWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
        }
        if ((389 & dirty) != 0) {
            RecyclerView recyclerView = this.colorList;
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            Intrinsics.checkNotNullParameter(colors, "counterColorList");
            Intrinsics.checkNotNullParameter(colorClickAction, "colorClickAction");
            // An existing ColorAdapter is reused and only its data is replaced, so the click
            // action is passed in just once, when the adapter is first created.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof ColorAdapter) {
                colorAdapter = (ColorAdapter) adapter;
            }
            if (colorAdapter == null) {
                colorAdapter = new ColorAdapter(colorClickAction);
                recyclerView.setAdapter(colorAdapter);
            }
            colorAdapter.colors = colors;
            colorAdapter.selectedColor = selectedColor;
            // Every row is redrawn, so rows reflect a new selectedColor even when the color list
            // itself is unchanged.
            colorAdapter.notifyDataSetChanged();
        }
        if ((392 & dirty) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // which ends the round trip where a watcher writes the LiveData and the observer
            // writes the same text back.
            TextViewBindingAdapter.setText(this.currentValueInput, currentValue);
        }
        if ((400 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.groupButton, groupName);
        }
        if ((448 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.maxValueInput, maxValue);
        }
        if ((386 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.minValueInput, minValue);
        }
        if ((416 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 128 from setViewModel before the next pass
            // runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 256 alone already passes every mask
            // in executeBindings.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false so the caller knows it was not handled. A value of
        // the wrong type for viewModel fails with ClassCastException.
        if (variableId == BR.viewModel) {
            setViewModel((EditCounterViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Called when an observed LiveData changes; the first argument is the slot index given to
     * updateLiveDataRegistration(), and must stay in step with the updateLiveDataRegistration()
     * calls in executeBindings().
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelColors((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelMinValue((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSelectedColor((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelCurrentValue((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSelectedGroup((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelMaxValue((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(EditCounterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 is part of every LiveData mask, so the next pass re-reads all seven LiveData
            // from the new model and moves each registration to it; a null model clears them all.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    // 1: back, 2: save, 3: group selection
    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    EditCounterViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.groupClickEvent.setValue(new Event<>(Unit.INSTANCE));
                    }
                }
            } else {
                EditCounterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // If the current text is null, or NumberParser.parseLong returns null for it,
                    // the saved value is 0. An unparsed min or max instead stays null and means no
                    // bound.
                    long currentValue = 0;
                    String currentText = viewModel.currentValue.getValue();
                    Long parsedCurrent = currentText != null ? NumberParser.parseLong(currentText) : null;
                    if (parsedCurrent != null) {
                        currentValue = parsedCurrent.longValue();
                    }
                    String minText = viewModel.minValue.getValue();
                    Long minValue = minText != null ? NumberParser.parseLong(minText) : null;
                    String maxText = viewModel.maxValue.getValue();
                    Long maxValue = maxText != null ? NumberParser.parseLong(maxText) : null;
                    // The checks run in this order and only the first failure is reported. For
                    // example, min 10 and max 5 reports max less than min even when current is 20.
                    // A min of 1 with current text abc gives current 0 and reports current less
                    // than min.
                    if (minValue != null && maxValue != null && minValue.longValue() > maxValue.longValue()) {
                        viewModel.errorEvent.setValue(new Event<>(zodani.counter.click.score.R.string.edit_counter_max_less_than_min_title));
                    } else if (minValue != null && currentValue < minValue.longValue()) {
                        viewModel.errorEvent.setValue(new Event<>(zodani.counter.click.score.R.string.edit_counter_current_less_than_min_title));
                    } else if (maxValue != null && currentValue > maxValue.longValue()) {
                        viewModel.errorEvent.setValue(new Event<>(zodani.counter.click.score.R.string.edit_counter_current_greater_than_max_title));
                    } else {
                        // With no loaded counter the save does nothing and raises no error.
                        Counter it = viewModel.counter.getValue();
                        if (it != null) {
                            long id = it.id;
                            String name = viewModel.name.getValue();
                            // Values left null in the view model fall back to the stored counter's
                            // values, while increment size and creation time are always copied
                            // unchanged.
                            if (name == null) {
                                name = it.name;
                            }
                            Intrinsics.checkNotNullExpressionValue(name, "name.value ?: it.name");
                            long incrementSize = it.incrementSize;
                            String color = viewModel.selectedColor.getValue();
                            if (color == null) {
                                color = it.color;
                            }
                            Intrinsics.checkNotNullExpressionValue(color, "_selectedColor.value ?: it.color");
                            GroupItem group = viewModel.selectedGroup.getValue();
                            long groupId = group != null ? group.id : it.groupId;
                            String groupName;
                            // The group name falls back to the stored one both when no group is
                            // selected and when the selected group's name is null. The id comes
                            // from the selected group whenever there is one.
                            if (group == null || (groupName = group.name) == null) {
                                groupName = it.groupName;
                            }
                            long createdAt = it.createdAt;
                            // The last constructor argument records the time of this save, while
                            // createdAt keeps its old value.
                            long currentTimeMillis = System.currentTimeMillis();
                            Counter updated = new Counter(id, name, currentValue, incrementSize, minValue, maxValue, color, groupId, groupName, createdAt, currentTimeMillis);
                            Completable update = viewModel.counterRepository.updateCounter(updated);
                            CounterSavedConsumer onSaved = new CounterSavedConsumer(viewModel);
                            ErrorConsumer onError = new ErrorConsumer();
                            // The update subscribes before the observer is added to the
                            // disposables, which are cleared with the view model.
                            Disposable disposable = update.subscribeOn(Schedulers.io()).subscribe(onSaved, onError);
                            viewModel.getCloseables().add(disposable);
                        }
                    }
                }
            }
        } else {
            // The back click only raises the finish event; whatever is typed in the inputs is not
            // saved.
            AppViewModel appViewModel = this.viewModel;
            if (appViewModel != null) {
                appViewModel.getFinishEvent().setValue(new Event<>(Unit.INSTANCE));
            }
        }
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelColors(LiveData liveData, int fieldId) {
        // A specific field id is ignored. Only a whole-value change sets bit 1, which the 389 mask
        // in executeBindings picks up, and returning true asks the library for a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMinValue(MutableLiveData liveData, int fieldId) {
        // Bit 2 reaches executeBindings through the 386 mask and refreshes only the minimum input.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedColor(LiveData liveData, int fieldId) {
        // Bit 4 shares the 389 mask with the color list, so a new selected color also rewrites the
        // adapter's list and redraws it.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCurrentValue(MutableLiveData liveData, int fieldId) {
        // Bit 8 reaches the 392 mask and refreshes only the current value input.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedGroup(LiveData liveData, int fieldId) {
        // Bit 16 reaches the 400 mask and refreshes only the group button text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelName(MutableLiveData liveData, int fieldId) {
        // Bit 32 reaches the 416 mask and refreshes only the name input.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelMaxValue(MutableLiveData liveData, int fieldId) {
        // Bit 64 reaches the 448 mask and refreshes only the maximum input.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Writes the name input text into the view model's name as the user types; it does nothing
     * while no view model is set.
     */
    class NameWatcher implements InverseBindingListener {
        NameWatcher() {
        }

        @Override
        public final void onChange() {
            String textString = EditCounterBindingImpl.this.nameInput.getText().toString();
            EditCounterViewModel viewModel = EditCounterBindingImpl.this.viewModel;
            if ((viewModel != null) && viewModel.name != null) {
                MutableLiveData<String> name = viewModel.name;
                // Setting the LiveData fires onChangeViewModelName and a rebind that writes the
                // same text back, which setText skips because it matches.
                name.setValue(textString);
            }
        }
    }

    /**
     * Writes the minimum value input text into the view model's minValue.
     */
    class MinValueWatcher implements InverseBindingListener {
        MinValueWatcher() {
        }

        @Override
        public final void onChange() {
            // The text is stored exactly as typed, without parsing. An empty or non-numeric entry
            // stays a string until the save click parses it.
            String textString = EditCounterBindingImpl.this.minValueInput.getText().toString();
            EditCounterViewModel viewModel = EditCounterBindingImpl.this.viewModel;
            if ((viewModel != null) && viewModel.minValue != null) {
                MutableLiveData<String> minValue = viewModel.minValue;
                minValue.setValue(textString);
            }
        }
    }

    /**
     * Writes the maximum value input text into the view model's maxValue.
     */
    class MaxValueWatcher implements InverseBindingListener {
        MaxValueWatcher() {
        }

        @Override
        public final void onChange() {
            // Parsing is left to the save click, where a maximum that parses to null means no
            // upper bound.
            String textString = EditCounterBindingImpl.this.maxValueInput.getText().toString();
            EditCounterViewModel viewModel = EditCounterBindingImpl.this.viewModel;
            if ((viewModel != null) && viewModel.maxValue != null) {
                MutableLiveData<String> maxValue = viewModel.maxValue;
                maxValue.setValue(textString);
            }
        }
    }

    /**
     * Writes the current value input text into the view model's currentValue.
     */
    class CurrentValueWatcher implements InverseBindingListener {
        CurrentValueWatcher() {
        }

        @Override
        public final void onChange() {
            // A current value that parses to null at save time is stored as 0 rather than
            // rejected.
            String textString = EditCounterBindingImpl.this.currentValueInput.getText().toString();
            EditCounterViewModel viewModel = EditCounterBindingImpl.this.viewModel;
            if ((viewModel != null) && viewModel.currentValue != null) {
                MutableLiveData<String> currentValue = viewModel.currentValue;
                currentValue.setValue(textString);
            }
        }
    }
}
