/*
 * Keeps the Pickers list beside the wheel's string items in the same order, so a wheel index is
 * also an index into the list; selection callbacks and setSelected both rely on that.
 */
package com.brinorix.wirstband.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.brinorix.wirstband.widgets.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-column wheel over Pickers: shows their texts and reports the chosen Pickers entry.
 * setSelected moves to the entry with the given id.
 */
public class PickerScrollView extends WheelView {

    public interface ISelectListener {
        void onSelect(Pickers pickers);
    }

    private List<Pickers> mDatas;

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(final ISelectListener listener) {
        setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // The wheel's selected index is looked up in mDatas, the list last passed to
                // setData.
                listener.onSelect(mDatas.get(selectedIndex));
            }
        });
    }

    public void setData(List<Pickers> datas) {
        mDatas = datas;
        // New data always starts at the first entry.
        setItems(texts(datas), 0);
    }

    public List<Pickers> getDatas() {
        return mDatas;
    }

    /**
     * An id that no entry has leaves the selection as it is.
     */
    public void setSelected(String showId) {
        // Before any setData there is nothing to select.
        if (mDatas == null) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getShowId().equals(showId)) {
                // The items are set again with index i as the selected one; the first entry whose
                // showId equals the argument wins.
                setItems(texts(mDatas), i);
                return;
            }
        }
    }

    private static List<String> texts(List<Pickers> datas) {
        List<String> texts = new ArrayList<>();
        for (Pickers pickers : datas) {
            texts.add(pickers.getShowConetnt());
        }
        return texts;
    }
}
