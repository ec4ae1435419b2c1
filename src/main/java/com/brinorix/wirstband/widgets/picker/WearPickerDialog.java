/*
 * Shows a dialog with one wheel holding two localized wear-side strings, and reports the user's
 * pick through an optional callback. The constructor inflates the layout into the inherited
 * dialog, sends both buttons to this class's onClick, fills the wheel and positions the dialog, so
 * setTitle and setValue can be called at any time after construction. Pressing ok passes the
 * wheel's current index to onSure and cancel calls onCancel; both then dismiss the dialog.
 */
package com.brinorix.wirstband.widgets.picker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinorix.wirstband.R;

import java.util.ArrayList;
import java.util.List;

public class WearPickerDialog extends PickerBaseDialog {

    /**
     * Equals the index of the left entry, the first string added by createdData; use it with
     * setValue or to read onSure's position.
     */
    public static final int Left_Hand = 0;

    public static final int Right_Hand = 1;

    private TextView title;

    private Context mContext;

    private WheelView wheel_h;

    /**
     * May stay null; then both buttons only dismiss the dialog.
     */
    private OnClickCallback callback;

    public interface OnClickCallback {
        void onSure(int position);

        void onCancel();
    }

    public WearPickerDialog(Context context) {
        super(context);
        mContext = context;
        dialog.setContentView(R.layout.dialog_wear_picker);
        title = (TextView) dialog.findViewById(R.id.title);

        Button button1 = (Button) dialog.findViewById(R.id.cancel);
        Button button2 = (Button) dialog.findViewById(R.id.ok);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        wheel_h = (WheelView) dialog.findViewById(R.id.wheel_h);

        wheel_h.setData(createdData());
        setDialogLocation(mContext, dialog);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setValue(int index) {
        wheel_h.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
            case R.id.ok:
                if (callback != null) {
                    callback.onSure(wheel_h.getCurrentItem());
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    /**
     * The order of adds fixes what each index means (left at 0, right at 1), so reordering breaks
     * Left_Hand and Right_Hand.
     */
    private List<String> createdData() {
        List<String> wheelString = new ArrayList<>();
        wheelString.add(mContext.getResources().getString(R.string.yf_wear_way_left));
        wheelString.add(mContext.getResources().getString(R.string.yf_wear_way_right));
        return wheelString;
    }
}
