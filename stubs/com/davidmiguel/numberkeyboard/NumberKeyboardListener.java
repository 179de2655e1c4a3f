// Stand-in for NumberKeyboard's listener (com.davidmiguel.numberkeyboard): told which key was pressed.
package com.davidmiguel.numberkeyboard;

public interface NumberKeyboardListener {
    /** A digit key, 0-9. */
    void onNumberClicked(int number);

    /** The left auxiliary key ("."). */
    void onLeftAuxButtonClicked();

    /** The right auxiliary key (delete). */
    void onRightAuxButtonClicked();
}
