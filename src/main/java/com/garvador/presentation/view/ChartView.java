/*
 * View contract for a pie chart screen: clears itself, draws PieEntry slices and lists Summary
 * rows.
 */
package com.garvador.presentation.view;

import com.garvador.domain.Summary;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public interface ChartView {

    void clear();

    void showChart(ArrayList<PieEntry> pieEntries);


    void showSummary(List<Summary> summary);
}
