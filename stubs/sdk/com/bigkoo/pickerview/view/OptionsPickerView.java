// Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView / wheelview; not served by the
// Maven registry here). Same package, class and member names; only what the app and this stand-in use.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked wheels: the first shows the first-level options, the second the options under the
 * current first-level one. Each change is reported to the change listener (also once when the
 * options are set, for the initial selection); the default layout's submit button reports the
 * chosen indexes to the select listener and closes the picker. A custom layout (setLayoutRes) holds
 * WheelViews with the ids options1/options2/options3 and its own buttons.
 */
public class OptionsPickerView<T> implements View.OnClickListener {

    private final PickerOptions mPickerOptions;
    private final View contentView;
    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;
    private List<T> mOptions1Items = new ArrayList<>();
    private List<List<T>> mOptions2Items;
    private Dialog dialog;
    private Button btnSubmit;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        Context context = pickerOptions.context;
        if (pickerOptions.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, null);
            wvOption1 = findWheel("options1");
            wvOption2 = findWheel("options2");
            wvOption3 = findWheel("options3");
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(contentView);
            }
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            btnSubmit = new Button(context);
            btnSubmit.setText("确定");
            btnSubmit.setOnClickListener(this);
            root.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            contentView = root;
        }
        if (wvOption1 == null || wvOption2 == null) {
            // No wheels in the layout: they go in a row of their own at the bottom.
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            wvOption1 = new WheelView(context);
            wvOption2 = new WheelView(context);
            for (WheelView wheel : new WheelView[] {wvOption1, wvOption2}) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            ((ViewGroup) contentView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (WheelView wheel : new WheelView[] {wvOption1, wvOption2, wvOption3}) {
            if (wheel != null) {
                wheel.setTextSize(pickerOptions.textSizeContent);
                wheel.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            }
        }
        wvOption1.setOnItemSelectedListener(index -> {
            setOptions2(index);
            optionsChanged();
        });
        wvOption2.setOnItemSelectedListener(index -> optionsChanged());
    }

    private WheelView findWheel(String name) {
        Context context = mPickerOptions.context;
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        View view = id == 0 ? null : contentView.findViewById(id);
        return view instanceof WheelView ? (WheelView) view : null;
    }

    public void setPicker(List<T> optionsItems, List<List<T>> options2Items) {
        mOptions1Items = optionsItems == null ? new ArrayList<>() : optionsItems;
        mOptions2Items = options2Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items));
        setOptions2(0);
        if (wvOption3 != null) {
            wvOption3.setVisibility(View.GONE);
        }
        optionsChanged();
    }

    private void setOptions2(int option1) {
        if (mOptions2Items == null) {
            wvOption2.setVisibility(View.GONE);
            return;
        }
        List<T> items = option1 < mOptions2Items.size() && mOptions2Items.get(option1) != null
                ? mOptions2Items.get(option1) : new ArrayList<>();
        wvOption2.setAdapter(new ArrayWheelAdapter<>(items));
    }

    private void optionsChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), 0);
        }
    }

    /** Reports the chosen indexes to the select listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), 0, btnSubmit);
        }
    }

    @Override
    public void onClick(View v) {
        returnData();
        dismiss();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mPickerOptions.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(mPickerOptions.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
