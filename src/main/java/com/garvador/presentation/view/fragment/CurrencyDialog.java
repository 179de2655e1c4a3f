/*
 * Shows a single-choice currency picker; a pick saves the chosen symbol and its position in
 * preferences and updates the in-memory symbol in CurrencyConfig.
 */
package com.garvador.presentation.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garvador.R;
import com.garvador.presentation.resources.CurrencyConfig;
import com.pixplicity.easyprefs.library.Prefs;

public class CurrencyDialog {

    public static void showCurrencyDialog(Context context) {
        new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle("Select your currency")
                .setSingleChoiceItems(CurrencyConfig.currencySymbols, Prefs.getInt("CURRENCY_INDEX", 0),
                        (dialog, which) -> onCurrencySelected(dialog, which)).create().show();
    }

    private static void onCurrencySelected(DialogInterface dialog, int which) {
        Prefs.putString("CURRENCY", CurrencyConfig.currencySymbols[which]);
        // Storing the index too lets the next dialog open with this row checked.
        Prefs.putInt("CURRENCY_INDEX", which);
        CurrencyConfig.symbol = CurrencyConfig.currencySymbols[which];
        dialog.dismiss();
    }

}
