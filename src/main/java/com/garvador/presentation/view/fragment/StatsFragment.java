/*
 * Monthly statistics screen showing a pie chart of spending and a per-category list, driven by
 * PieChartPresenter. onCreateView binds the views and injects and attaches the presenter.
 * onViewCreated sets up the list, then requests chart data for the month in sStartDate, and the
 * presenter answers through showChart, showSummary or clear. showSummary fills the income, spent
 * and savings labels from stored preferences and the summaries, then binds each Summary to a row
 * showing its total against the month's overall total.
 */
package com.garvador.presentation.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvador.R;
import com.garvador.domain.Summary;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.presenters.PieChartPresenter;
import com.garvador.presentation.resources.CategoryResources;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.ChartView;
import com.garvador.presentation.view.component.CategoryProgressBar;
import com.garvador.presentation.view.component.RecyclerViewEmptySupport;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.pixplicity.easyprefs.library.Prefs;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatsFragment extends BaseFragment implements ChartView {

    @BindView(R.id.pieChart)
    PieChart pieChart;

    @Inject
    PieChartPresenter presenter;

    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvSavings)
    TextView tvSavings;
    @BindView(R.id.tvSpent)
    TextView tvSpent;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.list)
    RecyclerViewEmptySupport list;
    /**
     * Indexed by month number minus one, so it must hold all twelve names in calendar order.
     */
    protected String[] monthNames = new String[]{
            "January", "February",
            "March", "April", "May",
            "June", "July", "August",
            "September", "October", "November",
            "December"
    };

    private Unbinder unbinder;

    /**
     * Runs from onCreateView after ButterKnife.bind, so the bound views exist before onViewCreated
     * starts loading and the presenter calls back.
     */
    private void injectDependencies() {
        getComponent(ScreenComponent.class).inject(this);
        presenter.attachView(this);
    }

    private SpannableString createCenterText() {
        // Joda months run from 1 to 12, hence the -1. Because the date comes from sStartDate, the
        // label shows the month when the class loaded, not today's month.
        return new SpannableString("For " + monthNames[sStartDate.getMonthOfYear() - 1]);
    }

    @Override
    public void clear() {
        // Hides both the chart and the list.
        pieChart.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void showChart(ArrayList<PieEntry> dataList) {

        // With percent values on, the PercentFormatter set below labels each slice with its share
        // of the whole rather than its raw amount.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        // center text
        pieChart.setCenterText(createCenterText());
        pieChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        // Both radii are set again to 30f after setData, and those later values are the ones in
        // effect when the chart redraws.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);

        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setDrawEntryLabels(false);


        PieDataSet dataSet = new PieDataSet(dataList, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        //For dynamic colors
        List<Integer> colors = new ArrayList<>();
        // One color per entry in entry order, so the slice at index i gets the category color for
        // its own label.
        for (PieEntry entry : dataList) {
            colors.add(CategoryResources.getCategoryBarColor(getContext(), entry.getLabel()));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        pieChart.setTransparentCircleRadius(30f);
        pieChart.setHoleRadius(30f);
        pieChart.invalidate();

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setEnabled(true);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSummary(final List<Summary> summaries) {
        // Totals are computed first from the full list; then a new SlimAdapter is built on each
        // call, attached to list and filled with the summaries.
        updateTotals(summaries);

        SlimAdapter.create()
                .register(R.layout.row_stats, new SlimInjector<Summary>() {

                    private void bindProgress(Summary data, String overall, View view) {
                        CategoryProgressBar progressBar = (CategoryProgressBar) view;
                        // The row total is cut to int (12.9 becomes 12); overall is already an
                        // integer string, so it parses back to the same number.
                        int progress = (int) data.total;
                        int overallValue = Integer.valueOf(overall);

                        progressBar.setValues(progress, overallValue, data.groupName);
                    }

                    @Override
                    public void onInject(Summary data, IViewInjector injector) {
                        // Concatenation goes through Double.toString, so 12 shows as "12.0" and
                        // 12.5 as "12.5".
                        String totalText = "" + data.total;

                        // Recomputed for every row, so n rows cost n*n additions. The sum is cut
                        // to int only at the end: totals of 2.6 and 3.7 give 6.
                        double ofAllTotal = 0;

                        for (Summary s : summaries) {
                            ofAllTotal += s.total;
                        }
                        String overall = "" + (int) ofAllTotal;

                        injector.text(R.id.tvTitle, data.groupName);
                        // The progress bar gets this row's total, the month's overall total and
                        // the group name.
                        injector.with(R.id.progress, view -> {
                            bindProgress(data, overall, view);
                        });

                        //set bold text and color in string
                        SpannableString spannableString = new SpannableString(totalText + " of " + overall);
                        // For "12.5 of 40", the range 4..10 becomes italic
                        // gray, and 8..10 then becomes bold black, so the overall figure ends up
                        // bold italic black.
                        spannableString.setSpan(new StyleSpan(Typeface.ITALIC), spannableString.length() - overall.length()
                                - " of ".length(), spannableString.length(), 0);

                        // Every span is measured from the end of the string, so the " of overall"
                        // part is found correctly whatever length totalText has.
                        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), spannableString.length()
                                        - overall.length() - " of ".length(),
                                spannableString.length(), 0);

                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableString.length() - overall.length(),
                                spannableString.length(), 0);

                        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),
                                spannableString.length() - overall.length(), spannableString.length(), 0);

                        injector.text(R.id.tvAmount, spannableString);

                    }
                })
                .attachTo(list)
                .updateData(summaries);


    }

    public void updateTotals(List<Summary> data) {
        // Fixed expense and income come from Prefs under FIXED_EXPENSE and INCOME, defaulting to
        // 0.0 if never stored.
        double fixedExpense = Prefs.getDouble("FIXED_EXPENSE", 0.0);

        double income = Prefs.getDouble("INCOME", 0.0);

        double total = 0;
        for (Summary summary : data) {
            total += summary.total;
        }
        // Spent adds the fixed expense to the category totals, and savings subtract both from
        // income. With income 1000, fixed 300 and totals 250, spent shows 550.0 and savings 450.0;
        // a negative savings value prints with its minus sign.
        double totalSpent = total + fixedExpense;
        tvSpent.setText(CurrencyConfig.symbol + totalSpent);

        tvIncome.setText(CurrencyConfig.symbol + income);

        tvSavings.setText(
                CurrencyConfig.symbol + (income - fixedExpense - total));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stats, container, false);

        unbinder = ButterKnife.bind(this, view);

        injectDependencies();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is set up before loadChartData below, so it is ready when the presenter
        // delivers rows.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        list.setEmptyView(empty);
        list.setNestedScrollingEnabled(false);

        // The month goes out as an unpadded string, "3" for March, taken from sStartDate like the
        // center text, so the chart data and its label name the same month.
        presenter.loadChartData("" + sStartDate.getMonthOfYear());
    }
}
