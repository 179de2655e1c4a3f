// Stand-in for NumberKeyboard (com.davidmiguel.numberkeyboard): a 4x3 grid of Buttons, 1-9, then
// "." (left aux), 0 and "DEL" (right aux), each reporting to the NumberKeyboardListener.
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class NumberKeyboard extends LinearLayout {
    /**
     * Keys are fixed and attrs is only passed to the superclass, so "." is always the left aux
     * key, whereas the library lets its keyboard type attribute choose the aux keys.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "DEL"};

    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int r = 0; r < 4; r++) {
            LinearLayout line = new LinearLayout(context);
            for (int k = r * 3; k < r * 3 + 3; k++) {
                String key = KEYS[k];
                Button button = new Button(context);
                button.setText(key);
                button.setContentDescription("DEL".equals(key) ? "delete" : key);
                button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }

    private void press(String key) {
        if (listener == null) return;
        if (".".equals(key)) {
            listener.onLeftAuxButtonClicked();
        } else if ("DEL".equals(key)) {
            listener.onRightAuxButtonClicked();
        } else {
            listener.onNumberClicked(Integer.parseInt(key));
        }
    }
}
