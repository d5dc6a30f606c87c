package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.AppViewModel;
import app.callback.ClickListener;
import app.edit.ColorAdapter;
import app.edit.ColorClickAction;
import app.edit.CounterEditViewModel;
import app.edit.CounterSavedConsumer;
import app.errors.ErrorConsumer;
import app.event.Event;
import app.model.Counter;
import app.model.GroupItem;
import bindingadapters.TextBindingAdapter;
import checks.Intrinsics;
import disposables.CompositeDisposable;
import lang.Unit;
import observers.RxConsumerObserver;
import scheduling.Scheduler;
import scheduling.Schedulers;
import single.Single;
import single.SingleSubscribeOn;
import strings.NumberParser;

/**
 * Generated-style data binding for the counter edit screen: keeps view model LiveData fields and
 * the input views in sync in both directions, and routes three button clicks back to the view
 * model.
 */
public final class EditCounterBinding2 extends EditCounterBinding implements ClickListener.ClickHandler {

    /**
     * Maps the static title views to their slots in the 15-entry bound-view array; they get no
     * binding logic, only a slot.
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

    public final ClickListener cancelListener;
    public CurrentValueWatcher currentValueWatcher = new CurrentValueWatcher();
    /**
     * Bit layout: 1 colors, 2 minValue, 4 selectedColor, 8 currentValue, 16 selectedGroup, 32
     * name, 64 maxValue, 128 viewModel, 256 one-time listener setup. Starts at -1 so every bit is
     * set until the constructor narrows it.
     */
    public long dirtyFlags = -1L;
    public MaxValueWatcher maxValueWatcher = new MaxValueWatcher();
    public MinValueWatcher minValueWatcher = new MinValueWatcher();
    public NameWatcher nameWatcher = new NameWatcher();
    public final ClickListener navigateListener;
    public final ClickListener saveListener;

    public EditCounterBinding2(View view) {
        // The array is sized 15 because slots 0 to 8 hold bound views and 9 to 14 hold the title
        // views listed above.
        this(view, r(view, 15, viewIdIndexes));
    }

    private EditCounterBinding2(View view, Object[] objects) {
        super(view, (ImageButton) objects[1], (RecyclerView) objects[7], (Button) objects[2],
                (EditText) objects[4], (Button) objects[8], (EditText) objects[6], (EditText) objects[5],
                (EditText) objects[3]);
        this.backButton.setTag(null);
        this.itemList.setTag(null);
        this.addButton.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        this.amountInput.setTag(null);
        this.noteInput.setTag(null);
        this.labelInput.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(zodani.counter.click.score.R.id.dataBinding, this);
        // The id passed to each ClickListener is what handleListener switches on, so these numbers
        // must match its cases.
        this.cancelListener = new ClickListener(this, 3);
        this.saveListener = new ClickListener(this, 2);
        this.navigateListener = new ClickListener(this, 1);
        synchronized (this) {
            // 256 alone forces the first pass to attach listeners and watchers; other bits are
            // added as data arrives.
            this.dirtyFlags = 256L;
        }
        u();
    }

    /**
     * Runs one binding pass: snapshots and clears the dirty bits under the lock, so changes
     * arriving mid-pass set fresh bits and trigger another pass instead of being lost.
     */
    @Override
    public final void m() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CounterEditViewModel counterEditViewModel = this.viewModel;
        ColorAdapter colorAdapter = null;
        ColorClickAction colorClickAction;
        List<String> colors;
        String selectedColor;
        String minValue;
        String currentValue;
        String groupName;
        String name;
        String maxValue;
        // 511 is every bit from 1 to 256; each group below also includes 128 and 256 so that a new
        // view model or the first pass re-reads every field.
        if ((511 & dirty) != 0) {
            // 389 = 256 + 128 + 4 + 1: the color list and selected color are read together because
            // the adapter needs both.
            if ((dirty & 389) != 0) {
                MutableLiveData<List<String>> colorsData;
                MutableLiveData<String> selectedColorData;
                if (counterEditViewModel != null) {
                    colorsData = counterEditViewModel.colors;
                    selectedColorData = counterEditViewModel.selectedColor;
                    colorClickAction = counterEditViewModel.colorClickAction;
                } else {
                    colorsData = null;
                    selectedColorData = null;
                    colorClickAction = null;
                }
                // Registering with the slot index used by s() lets later LiveData changes set the
                // matching dirty bit; passing null drops an old registration.
                w(0, colorsData);
                w(2, selectedColorData);
                if (colorsData != null) {
                    colors = colorsData.d();
                } else {
                    colors = null;
                }
                selectedColor = selectedColorData != null ? selectedColorData.d() : null;
            } else {
                colors = null;
                selectedColor = null;
                colorClickAction = null;
            }
            // 386 = 256 + 128 + 2.
            if ((dirty & 386) != 0) {
                MutableLiveData<String> minValueData;
                if (counterEditViewModel != null) {
                    minValueData = counterEditViewModel.minValue;
                } else {
                    minValueData = null;
                }
                w(1, minValueData);
                if (minValueData != null) {
                    minValue = minValueData.d();
                } else {
                    minValue = null;
                }
            } else {
                minValue = null;
            }
            // 392 = 256 + 128 + 8.
            if ((dirty & 392) != 0) {
                MutableLiveData<String> currentValueData;
                if (counterEditViewModel != null) {
                    currentValueData = counterEditViewModel.currentValue;
                } else {
                    currentValueData = null;
                }
                w(3, currentValueData);
                if (currentValueData != null) {
                    currentValue = currentValueData.d();
                } else {
                    currentValue = null;
                }
            } else {
                currentValue = null;
            }
            // 400 = 256 + 128 + 16. A null group, or a group with a null name, shows as null text.
            if ((dirty & 400) != 0) {
                MutableLiveData<GroupItem> selectedGroupData;
                if (counterEditViewModel != null) {
                    selectedGroupData = counterEditViewModel.selectedGroup;
                } else {
                    selectedGroupData = null;
                }
                w(4, selectedGroupData);
                GroupItem groupItem;
                if (selectedGroupData != null) {
                    groupItem = selectedGroupData.d();
                } else {
                    groupItem = null;
                }
                if (groupItem != null) {
                    groupName = groupItem.name;
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
            }
            // 416 = 256 + 128 + 32.
            if ((dirty & 416) != 0) {
                MutableLiveData<String> nameData;
                if (counterEditViewModel != null) {
                    nameData = counterEditViewModel.name;
                } else {
                    nameData = null;
                }
                w(5, nameData);
                if (nameData != null) {
                    name = nameData.d();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // 448 = 256 + 128 + 64.
            if ((dirty & 448) != 0) {
                MutableLiveData<String> maxValueData;
                if (counterEditViewModel != null) {
                    maxValueData = counterEditViewModel.maxValue;
                } else {
                    maxValueData = null;
                }
                w(6, maxValueData);
                if (maxValueData != null) {
                    maxValue = maxValueData.d();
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
        // Listeners and text watchers are attached only on the first pass; later passes change
        // only values.
        if ((256 & dirty) != 0) {
            this.backButton.setOnClickListener(this.navigateListener);
            this.addButton.setOnClickListener(this.saveListener);
            TextBindingAdapter.setTextChangedListener(this.nameInput, this.currentValueWatcher);
            this.saveButton.setOnClickListener(this.cancelListener);
            TextBindingAdapter.setTextChangedListener(this.amountInput, this.maxValueWatcher);
            TextBindingAdapter.setTextChangedListener(this.noteInput, this.minValueWatcher);
            TextBindingAdapter.setTextChangedListener(this.labelInput, this.nameWatcher);
        }
        if ((389 & dirty) != 0) {
            RecyclerView recyclerView = this.itemList;
            // These checks throw if the view model or its colors are still null when this block
            // runs, so colors must have a value before the first pass runs with a view model.
            Intrinsics.checkParameterNotNull(recyclerView, "view");
            Intrinsics.checkParameterNotNull(colors, "counterColorList");
            Intrinsics.checkParameterNotNull(colorClickAction, "colorClickAction");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // An existing ColorAdapter is reused so the list keeps its state; a new one is made
            // only when none is set.
            if (adapter instanceof ColorAdapter) {
                colorAdapter = (ColorAdapter) adapter;
            }
            if (colorAdapter == null) {
                colorAdapter = new ColorAdapter(colorClickAction);
                recyclerView.setAdapter(colorAdapter);
            }
            colorAdapter.colors = colors;
            colorAdapter.selectedColor = selectedColor;
            colorAdapter.d();
        }
        if ((392 & dirty) != 0) {
            TextBindingAdapter.setText(this.nameInput, currentValue);
        }
        if ((400 & dirty) != 0) {
            TextBindingAdapter.setText(this.saveButton, groupName);
        }
        if ((448 & dirty) != 0) {
            TextBindingAdapter.setText(this.amountInput, maxValue);
        }
        if ((386 & dirty) != 0) {
            TextBindingAdapter.setText(this.noteInput, minValue);
        }
        if ((416 & dirty) != 0) {
            TextBindingAdapter.setText(this.labelInput, name);
        }
    }

    /**
     * Reports whether any binding work is pending, read under the same lock as the writers.
     */
    @Override
    public final boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called when an observed LiveData changes; the first argument is the slot index given to w(),
     * and must stay in step with the w() calls in m().
     */
    @Override
    public final boolean s(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                return onChangeViewModelColors((LiveData) obj, i2);
            case 1:
                return onChangeViewModelMinValue((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelSelectedColor((LiveData) obj, i2);
            case 3:
                return onChangeViewModelCurrentValue((MutableLiveData) obj, i2);
            case 4:
                return onChangeViewModelSelectedGroup((LiveData) obj, i2);
            case 5:
                return onChangeViewModelName((MutableLiveData) obj, i2);
            case 6:
                return onChangeViewModelMaxValue((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(CounterEditViewModel counterEditViewModel) {
        this.viewModel = counterEditViewModel;
        synchronized (this) {
            // Bit 128 makes every field group re-read from the new view model on the next pass.
            this.dirtyFlags |= 128;
        }
        j(17);
        u();
    }

    // 1: back, 2: save, 3: group selection
    @Override
    public final void handleListener(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CounterEditViewModel counterEditViewModel = this.viewModel;
                    if (counterEditViewModel != null) {
                        MutableLiveData<Event<Unit>> groupClickEvent = counterEditViewModel.groupClickEvent;
                        Unit unit = Unit.INSTANCE;
                        groupClickEvent.j(new Event<>(unit));
                    }
                }
            } else {
                CounterEditViewModel counterEditViewModel = this.viewModel;
                if (counterEditViewModel != null) {
                    // A missing or unparsable current value is saved as 0, and is still
                    // range-checked as 0.
                    long currentValue = 0;
                    String currentText = counterEditViewModel.currentValue.d();
                    Long parsedCurrent = currentText != null ? NumberParser.parseLong(currentText) : null;
                    if (parsedCurrent != null) {
                        currentValue = parsedCurrent.longValue();
                    }
                    String minText = counterEditViewModel.minValue.d();
                    Long minValue = minText != null ? NumberParser.parseLong(minText) : null;
                    String maxText = counterEditViewModel.maxValue.d();
                    Long maxValue = maxText != null ? NumberParser.parseLong(maxText) : null;
                    // Order matters: an inverted min/max range is reported before the current
                    // value is compared against either bound. A blank or non-numeric bound parses
                    // to null and is not checked.
                    if (minValue != null && maxValue != null && minValue.longValue() > maxValue.longValue()) {
                        MutableLiveData<Event<Integer>> errorEvent = counterEditViewModel.errorEvent;
                        Integer message = zodani.counter.click.score.R.string.edit_counter_max_less_than_min_title;
                        errorEvent.j(new Event<>(message));
                    } else if (minValue != null && currentValue < minValue.longValue()) {
                        MutableLiveData<Event<Integer>> errorEvent = counterEditViewModel.errorEvent;
                        Integer message = zodani.counter.click.score.R.string.edit_counter_current_less_than_min_title;
                        errorEvent.j(new Event<>(message));
                    } else if (maxValue != null && currentValue > maxValue.longValue()) {
                        MutableLiveData<Event<Integer>> errorEvent = counterEditViewModel.errorEvent;
                        Integer message = zodani.counter.click.score.R.string.edit_counter_current_greater_than_max_title;
                        errorEvent.j(new Event<>(message));
                    } else {
                        // If the counter has not loaded, nothing is saved and no error is
                        // reported.
                        Counter it = counterEditViewModel.counter.d();
                        if (it != null) {
                            long id = it.id;
                            String name = counterEditViewModel.name.d();
                            // Unedited fields fall back to the stored counter's values; name and
                            // color must end non-null or the checks below throw.
                            if (name == null) {
                                name = it.name;
                            }
                            Intrinsics.checkExpressionNotNull(name, "name.value ?: it.name");
                            long initialValue = it.initialValue;
                            String color = counterEditViewModel.selectedColor.d();
                            if (color == null) {
                                color = it.color;
                            }
                            Intrinsics.checkExpressionNotNull(color, "_selectedColor.value ?: it.color");
                            GroupItem group = counterEditViewModel.selectedGroup.d();
                            long groupId = group != null ? group.id : it.groupId;
                            GroupItem group2 = counterEditViewModel.selectedGroup.d();
                            String groupName;
                            if (group2 == null || (groupName = group2.name) == null) {
                                groupName = it.groupName;
                            }
                            long createdAt = it.createdAt;
                            // Creation time is kept from the stored counter; the update time is
                            // now.
                            long currentTimeMillis = System.currentTimeMillis();
                            Counter updated = new Counter(id, name, currentValue, initialValue, minValue, maxValue, color, groupId, groupName, createdAt, currentTimeMillis);
                            updated.id = it.id;
                            Single single = counterEditViewModel.counterRepository.updateCounter(updated);
                            Scheduler scheduler = Schedulers.scheduler;
                            // Saving needs the shared scheduler set up first; otherwise the save
                            // fails here with a NullPointerException.
                            if (scheduler == null) {
                                throw new NullPointerException("scheduler == null");
                            }
                            androidx.fragment.app.v_2 subscribeOn = new SingleSubscribeOn(single, scheduler);
                            CounterSavedConsumer onSaved = new CounterSavedConsumer(counterEditViewModel);
                            ErrorConsumer onError = new ErrorConsumer();
                            RxConsumerObserver observer = new RxConsumerObserver(onSaved, onError);
                            // The update subscribes before the observer is added to the
                            // disposables; if the view model has no disposable container the save
                            // is already running when this throws.
                            subscribeOn.q(observer);
                            CompositeDisposable compositeDisposable = counterEditViewModel.disposables;
                            if (compositeDisposable != null) {
                                compositeDisposable.add(observer);
                            } else {
                                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(Intrinsics.buildMessage("compositeDisposable"));
                                Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), illegalArgumentException);
                                throw illegalArgumentException;
                            }
                        }
                    }
                }
            }
        } else {
            AppViewModel appViewModel = this.viewModel;
            if (appViewModel != null) {
                MutableLiveData<Event<Unit>> backEvent = appViewModel.getNavigateBackEvent();
                Unit unit = Unit.INSTANCE;
                backEvent.j(new Event<>(unit));
            }
        }
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelColors(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMinValue(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedColor(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCurrentValue(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedGroup(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelName(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelMaxValue(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Writes the label input text into the view model's name as the user types; it does nothing
     * while no view model is set.
     */
    class NameWatcher implements InverseBindingListener {
        NameWatcher() {
        }

        @Override
        public final void onChange() {
            String textString = EditCounterBinding2.this.labelInput.getText().toString();
            CounterEditViewModel counterEditViewModel = EditCounterBinding2.this.viewModel;
            if ((counterEditViewModel != null) && counterEditViewModel.name != null) {
                MutableLiveData<String> name = counterEditViewModel.name;
                name.j(textString);
            }
        }
    }

    /**
     * Writes the note input text into the view model's minValue.
     */
    class MinValueWatcher implements InverseBindingListener {
        MinValueWatcher() {
        }

        @Override
        public final void onChange() {
            String textString = EditCounterBinding2.this.noteInput.getText().toString();
            CounterEditViewModel counterEditViewModel = EditCounterBinding2.this.viewModel;
            if ((counterEditViewModel != null) && counterEditViewModel.minValue != null) {
                MutableLiveData<String> minValue = counterEditViewModel.minValue;
                minValue.j(textString);
            }
        }
    }

    /**
     * Writes the amount input text into the view model's maxValue.
     */
    class MaxValueWatcher implements InverseBindingListener {
        MaxValueWatcher() {
        }

        @Override
        public final void onChange() {
            String textString = EditCounterBinding2.this.amountInput.getText().toString();
            CounterEditViewModel counterEditViewModel = EditCounterBinding2.this.viewModel;
            if ((counterEditViewModel != null) && counterEditViewModel.maxValue != null) {
                MutableLiveData<String> maxValue = counterEditViewModel.maxValue;
                maxValue.j(textString);
            }
        }
    }

    /**
     * Writes the name input text into the view model's currentValue; view names and data fields
     * are paired as bound in m(), not by name.
     */
    class CurrentValueWatcher implements InverseBindingListener {
        CurrentValueWatcher() {
        }

        @Override
        public final void onChange() {
            String textString = EditCounterBinding2.this.nameInput.getText().toString();
            CounterEditViewModel counterEditViewModel = EditCounterBinding2.this.viewModel;
            if ((counterEditViewModel != null) && counterEditViewModel.currentValue != null) {
                MutableLiveData<String> currentValue = counterEditViewModel.currentValue;
                currentValue.j(textString);
            }
        }
    }
}
