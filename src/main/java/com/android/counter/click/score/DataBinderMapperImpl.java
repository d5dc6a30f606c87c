/*
 * Maps this app's layout resources to their data binding classes. getDataBinder turns a layout
 * resource id into a small index through layoutIds, checks that the root view's tag is that
 * layout's "_0" tag, and then builds the matching binding class. getLayoutId runs the other way,
 * from a tag string back to a layout resource id. convertBrIdToString reads names from brNames,
 * and collectDependencies adds the base adapters mapper so the caller can consult it as well. Both
 * tables are static, filled once when the class loads, and only read by the methods here.
 */
package com.android.counter.click.score;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CounterDetailBindingImpl;
import app.databinding.MainNavMenuItemBindingImpl;
import app.databinding.AllCounterListBindingImpl;
import app.databinding.GroupCounterListBindingImpl;
import app.databinding.CounterMoreDialogBinding;
import databinding.CreateCounterColorBinding;
import app.databinding.BottomNativeAdBinding;
import app.databinding.EditCounterBindingImpl;
import app.databinding.GroupItemBindingImpl;
import app.databinding.GroupListBindingImpl;
import app.databinding.ItemCounterBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.MainNavBinding;
import app.databinding.SettingsBinding;

import zodani.counter.click.score.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indices run 1 to 14 with no gaps; any other layout reads back as 0 from SparseIntArray.get,
     * which both getDataBinder methods treat as "not ours".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(14);

    // Maps each layout resource to the index used to pick its binding class.
    static {
        // Each index must equal a case label in getDataBinder. For example,
        // activity_counter_detail maps to 1, and case 1 builds a CounterDetailBindingImpl.
        layoutIds.put(R.layout.activity_counter_detail, 1);
        layoutIds.put(R.layout.activity_counter_group_list, 2);
        layoutIds.put(R.layout.activity_edit_counter, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_settings, 5);
        layoutIds.put(R.layout.activity_splash, 6);
        layoutIds.put(R.layout.dialog_counter_more_bottom_sheet, 7);
        layoutIds.put(R.layout.dialog_main_native_ad, 8);
        layoutIds.put(R.layout.fragment_all_counter_list, 9);
        layoutIds.put(R.layout.fragment_group_counter_list, 10);
        layoutIds.put(R.layout.layout_all_counter_list_card, 11);
        layoutIds.put(R.layout.layout_counter_group_list_item, 12);
        layoutIds.put(R.layout.layout_create_counter_color, 13);
        layoutIds.put(R.layout.layout_main_nav_menu_item, 14);
    }

    /**
     * BR ids to their names, for convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(15);

    static {
        // Keys are the BR id constants, so convertBrIdToString(BR.count) returns "count". An id
        // missing from this table returns null from that method.
        brNames.put(BR._all, "_all");
        brNames.put(BR.color, "color");
        brNames.put(BR.colorClickAction, "colorClickAction");
        brNames.put(BR.count, "count");
        brNames.put(BR.decreaseAction, "decreaseAction");
        brNames.put(BR.deleteAction, "deleteAction");
        brNames.put(BR.editAction, "editAction");
        brNames.put(BR.editNameAction, "editNameAction");
        brNames.put(BR.groupClickAction, "groupClickAction");
        brNames.put(BR.icon, "icon");
        brNames.put(BR.increaseAction, "increaseAction");
        brNames.put(BR.isSelected, "isSelected");
        brNames.put(BR.item, "item");
        brNames.put(BR.itemClickAction, "itemClickAction");
        brNames.put(BR.moreAction, "moreAction");
        brNames.put(BR.title, "title");
        brNames.put(BR.viewModel, "viewModel");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added. The list is returned so the
        // caller can also look up layouts that belong to the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag;
        // Layouts not in the table read back as 0. They return null instead of throwing, so an
        // unknown layout is not treated as an error here.
        int id = layoutIds.get(layoutId);
        if (id <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to be one of ours, so an untagged view of
        // any other layout never reaches the exception below.
        tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag "layout/<name>_0". A known layout whose root
        // carries any other tag throws IllegalArgumentException instead of returning null. For
        // example, activity_main gives index 4, and the tag "layout/activity_main_0" then yields a
        // MainNavBinding.
        switch (id) {
            case 1:
                if ("layout/activity_counter_detail_0".equals(tag)) {
                    return new CounterDetailBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_counter_detail is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_counter_group_list_0".equals(tag)) {
                    return new GroupListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_counter_group_list is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_edit_counter_0".equals(tag)) {
                    return new EditCounterBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_counter is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainNavBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 7:
                if ("layout/dialog_counter_more_bottom_sheet_0".equals(tag)) {
                    return new CounterMoreDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_counter_more_bottom_sheet is invalid. Received: " + tag);
            case 8:
                if ("layout/dialog_main_native_ad_0".equals(tag)) {
                    return new BottomNativeAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_main_native_ad is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_all_counter_list_0".equals(tag)) {
                    return new AllCounterListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_counter_list is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_group_counter_list_0".equals(tag)) {
                    return new GroupCounterListBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_counter_list is invalid. Received: " + tag);
            case 11:
                if ("layout/layout_all_counter_list_card_0".equals(tag)) {
                    return new ItemCounterBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_all_counter_list_card is invalid. Received: " + tag);
            case 12:
                if ("layout/layout_counter_group_list_item_0".equals(tag)) {
                    return new GroupItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_counter_group_list_item is invalid. Received: " + tag);
            case 13:
                if ("layout/layout_create_counter_color_0".equals(tag)) {
                    return new CreateCounterColorBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_create_counter_color is invalid. Received: " + tag);
            case 14:
                if ("layout/layout_main_nav_menu_item_0".equals(tag)) {
                    return new MainNavMenuItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_main_nav_menu_item is invalid. Received: " + tag);
            // layoutIds only holds the indices 1 to 14, so this branch is reached only if that
            // table gains an index that has no case here.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This throws only when the array is non-empty, the layout is known and the first view has
        // no tag. Every other call returns null. The length test comes first, so an empty array
        // never touches views[0]. A null array fails on views.length.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The reverse of the tag checks above: the layout whose "_0" tag this is, or 0 for any other
     * tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null is turned into 0 before
        // the switch.
        if (tag == null) {
            return 0;
        }
        // These strings must match the tags that getDataBinder checks character for character. A
        // tag from any other layout, or any variant other than "_0", gives 0.
        switch (tag) {
            case "layout/activity_counter_detail_0":
                return R.layout.activity_counter_detail;
            case "layout/activity_counter_group_list_0":
                return R.layout.activity_counter_group_list;
            case "layout/activity_edit_counter_0":
                return R.layout.activity_edit_counter;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/dialog_counter_more_bottom_sheet_0":
                return R.layout.dialog_counter_more_bottom_sheet;
            case "layout/dialog_main_native_ad_0":
                return R.layout.dialog_main_native_ad;
            case "layout/fragment_all_counter_list_0":
                return R.layout.fragment_all_counter_list;
            case "layout/fragment_group_counter_list_0":
                return R.layout.fragment_group_counter_list;
            case "layout/layout_all_counter_list_card_0":
                return R.layout.layout_all_counter_list_card;
            case "layout/layout_counter_group_list_item_0":
                return R.layout.layout_counter_group_list_item;
            case "layout/layout_create_counter_color_0":
                return R.layout.layout_create_counter_color;
            case "layout/layout_main_nav_menu_item_0":
                return R.layout.layout_main_nav_menu_item;
            default:
                return 0;
        }
    }

    /**
     * Names each id in BR; an unknown id gives null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return brNames.get(localId);
    }
}
