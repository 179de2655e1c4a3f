/*
 * Shows the card preview calculation layout and adds nothing to the shared base setup.
 */
package com.garvador.presentation.view.activity;

import android.os.Bundle;

import com.garvador.R;

public class CardPreviewCalculationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_preview_calculation);
    }
}
