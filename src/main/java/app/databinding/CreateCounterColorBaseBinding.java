package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base for one colour swatch of the edit screen (swatch and selected mark); no observed data
 * sources.
 */
public abstract class CreateCounterColorBaseBinding extends ViewDataBinding {
    public CreateCounterColorBaseBinding(View root, View swatch, View selectedMark) {
        // There are zero local observables. The three variables are a String, a Boolean and a
        // function, and none is observed for later changes.
        super(null, root, 0);
        this.swatch = swatch;
        this.selectedMark = selectedMark;
    }

    public final View swatch;

    public final View selectedMark;

    public abstract void setColorClickAction(Function1<String, Unit> colorClickAction);

    public abstract void setColor(String color);

    public abstract void setSelected(Boolean selected);

    public String color;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean selected;

    public Function1<String, Unit> colorClickAction;
}
