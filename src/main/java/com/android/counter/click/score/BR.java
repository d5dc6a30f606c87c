package com.android.counter.click.score;

/**
 * Binding variable ids, numbered alphabetically as the data-binding compiler does. The bindings
 * pass these numbers to notifyPropertyChanged and accept them in setVariable. Id 15 is not passed
 * by any binding, so it has no name here.
 */
public class BR {
    /**
     * Id 0 signals that every binding variable changed at once.
     */
    public static final int _all = 0;
    public static final int color = 1;
    public static final int colorClickAction = 2;
    public static final int count = 3;
    public static final int decreaseAction = 4;
    public static final int deleteAction = 5;
    public static final int editAction = 6;
    public static final int editNameAction = 7;
    public static final int groupClickAction = 8;
    public static final int icon = 9;
    public static final int increaseAction = 10;
    public static final int isSelected = 11;
    public static final int item = 12;
    public static final int itemClickAction = 13;
    public static final int moreAction = 14;
    /**
     * Ids must stay unique, since setVariable dispatches on these numbers.
     */
    public static final int title = 16;
    public static final int viewModel = 17;
}
