package com.garvador.presentation.resources;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * A class representing currency configuration
 */

public class CurrencyConfig {
    /**
     * Parallel to currencySymbols: entry i here labels symbol i there. Both hold ten entries.
     */
    public static String[] currencyNames =
            {"$ (USD)", "¥ (YEN)", "€ (EUR)", "₹ (INR)",
                    "£ (EGP)", "₩ (KRW)", "₽ (RUB)",
                    "₱ (PHP)", "¢ (GHS)", "R$ (BRL)"};
    public static String[] currencySymbols =
            {"$", "¥", "€", "₹", "£", "₩", "₽", "₱", "¢", "R$"};
    /**
     * Read once from Prefs key "CURRENCY" at class load, default "$".
     */
    public static String symbol = "$";
    /**
     * The average daily saving, set by MainPresenter whenever it loads the summary; 0.0 before.
     */
    public static double dailyAllowance;

    static {
        symbol = Prefs.getString("CURRENCY", "$");
    }
}
