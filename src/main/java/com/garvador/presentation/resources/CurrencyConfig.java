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
     * Not assigned here, so it stays 0.0.
     */
    public static double exchangeRate;

    static {
        symbol = Prefs.getString("CURRENCY", "$");
    }
}
