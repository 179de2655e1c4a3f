/*
 * Tests that the Savings tab lists each week's allowance less that week's expenses and that the
 * Stats tab breaks this month's spending down by group, on a Robolectric-run app. storeSetup
 * writes the account into the repositories and Prefs. Each test then stores daily expenses with
 * spend, opens a tab with openTab and reads the views it shows. The helpers store and id block on
 * repository work and map category titles to ids, so every expense is saved before the screen
 * loads.
 */
package com.garvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvador.domain.Amount;
import com.garvador.domain.Category;
import com.garvador.domain.Stats;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.repository.TransactionRepository;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The Savings and Stats tabs of the main screen, on expenses in several groups, weeks and months.
 * Setup is stored as the first-run screens store it: income 3400, fixed expenses 250 + 60 and a
 * goal of 600 over 2 months, so the daily allowance is (3400 - 300 - 310) / 31 = 90 and a week's
 * allowance is 630.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class SavingsStatsTest {
    /**
     * Repository taken from the app's component in storeSetup; spend writes every test expense
     * through it.
     */
    private TransactionRepository expenses;
    /**
     * Filled only after the default categories are stored, so id can find titles such as "Rent"
     * and "Taxi".
     */
    private Collection<Category> categories;
    /**
     * Start of the Monday of the current week; Joda's withDayOfWeek stays within the same
     * Monday-first week, so on a Sunday this goes back six days. JUnit builds a new instance per
     * test, so this is taken fresh for each one.
     */
    private final DateTime monday = DateTime.now().withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
    /**
     * Read once when the test instance is built, from the static symbol the app currently uses.
     */
    private final String symbol = CurrencyConfig.symbol;

    @Before
    public void storeSetup() {
        expenses = AppRunner.app().getComponent().getTransactionRepository();
        // Default categories must exist before the fetch below, or id would find no match.
        store(AppRunner.app().getComponent().getItemRepository().addDefaultCategories());
        Prefs.putBoolean("ADDED_DEFAULT_CATEGORY", true);
        // blockingFirst waits on the io scheduler and keeps only the first list emitted.
        categories = AppRunner.app().getComponent().getItemRepository().fetchItems(false)
                .subscribeOn(Schedulers.io()).blockingFirst();

        Amount income = new Amount();
        income.amount = 3400;
        store(expenses.addIncome(income));
        Prefs.putDouble("INCOME", 3400);
        Prefs.putBoolean("IS_INCOME_ADDED", true);

        store(expenses.addFixedExpense(250, id("Rent")));
        store(expenses.addFixedExpense(60, id("Electricity")));
        // Must equal the two fixed expenses above: 250 + 60 = 310.
        Prefs.putDouble("FIXED_EXPENSE", 310);
        Prefs.putBoolean("IS_FIRST_TIME", false);

        Stats goal = new Stats();
        goal.amount = 600;
        goal.months = 2;
        store(expenses.saveGoal(goal));
        Prefs.putString("GOAL_AMOUNT", "600");
        Prefs.putBoolean("IS_GOAL_ADDED", true);
    }

    @Test
    public void savingsTabShowsEachWeeksAllowanceLessItsExpenses() {
        // This week: 20.5 + 15 = 35.5, so 630 - 35.5 = 594.5, which the row shows as 594.
        spend(20.5, "Food", DateTime.now());
        spend(15, "Taxi", DateTime.now());
        // Last week: 700 + 10 = 710 against 630, so that row shows minus 80 in the negative
        // colour; Sunday at 20:00 still falls in that week.
        spend(700, "Entertainment", monday.minusWeeks(1).plusDays(3).plusHours(12));
        spend(10, "Doctor", monday.minusWeeks(1).plusDays(6).plusHours(20));
        // Three weeks back, exactly the week's allowance is spent, so that row shows plus 0 and
        // keeps the positive colour.
        spend(630, "Food", monday.minusWeeks(3).plusDays(1).plusHours(9));

        Activity main = openTab(R.id.navigation_saving);

        // 630 is the 90 a day of allowance times 7.
        assertTrue(AppRunner.texts(main).contains("You need weekly savings of " + symbol + " 630 to achieve your goal."));
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(5, list.getChildCount());
        // Rows run from the current week backwards, one per week; weeks with no expenses show the
        // full 630.
        String[] amounts = {" + " + symbol + "594", " - " + symbol + "80", " + " + symbol + "630",
                " + " + symbol + "0", " + " + symbol + "630"};
        for (int week = 0; week < 5; week++) {
            View row = list.getChildAt(week);
            DateTime start = monday.minusWeeks(week);
            // Each title spans the Monday to the Sunday six days later, both printed as day and
            // short month.
            assertEquals(DateTimeFormat.forPattern("dd MMM").print(start) + " - "
                    + DateTimeFormat.forPattern("dd MMM").print(start.plusDays(6)), text(row, R.id.tvTitle));
            assertEquals(amounts[week], text(row, R.id.tvAmount));
            int colour = week == 1 ? R.color.colorNegative : R.color.colorPositive;
            assertEquals(main.getColor(colour), ((TextView) row.findViewById(R.id.tvAmount)).getCurrentTextColor());
        }
    }

    /** A day picked in the expense calendar is stored at its start: a Monday's expense is that week's only. */
    @Test
    public void anExpenseAtMondayMidnightCountsInItsOwnWeekOnly() {
        // Stored exactly at last week's Monday 00:00, so only row 1 drops: 630 - 100 = 530.
        spend(100, "Food", monday.minusWeeks(1));

        RecyclerView list = openTab(R.id.navigation_saving).findViewById(R.id.list);

        assertEquals(" + " + symbol + "630", text(list.getChildAt(0), R.id.tvAmount));
        assertEquals(" + " + symbol + "530", text(list.getChildAt(1), R.id.tvAmount));
        assertEquals(" + " + symbol + "630", text(list.getChildAt(2), R.id.tvAmount));
    }

    @Test
    public void statsTabShowsThisMonthsTotalsPerGroup() throws Exception {
        // Midnight on the first of the month; the expenses at and just after it test that the
        // month's first moment counts.
        DateTime firstOfMonth = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();
        spend(30, "Food", DateTime.now());
        spend(20, "Coffee", firstOfMonth);
        spend(50, "Taxi", firstOfMonth.plusHours(8));
        spend(100, "Entertainment", DateTime.now());
        spend(25, "Doctor", DateTime.now());
        // Last month's 500 is left out of every figure below.
        spend(500, "Food", DateTime.now().minusMonths(1));

        Activity main = openTab(R.id.navigation_stats);

        assertEquals(symbol + "3400.0", text(main.getWindow().getDecorView(), R.id.tvIncome));
        // Spent is this month's daily expenses plus the fixed ones: 30 + 20 + 50 + 100 + 25 = 225,
        // and 225 + 310 = 535. Savings is 3400 - 535 = 2865.
        assertEquals(symbol + "535.0", text(main.getWindow().getDecorView(), R.id.tvSpent));
        assertEquals(symbol + "2865.0", text(main.getWindow().getDecorView(), R.id.tvSavings));
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());

        List<String> groups = Arrays.asList("Food & Drinks", "Health", "Leisure", "Transportation");
        // Each group sums its categories: Food 30 + Coffee 20 = 50, Doctor 25, Entertainment 100,
        // Taxi 50. All four are out of the 225 of daily expenses, without the fixed ones.
        List<String> totals = Arrays.asList("50.0 of 225", "25.0 of 225", "100.0 of 225", "50.0 of 225");
        int[] bars = {R.color.category_bar_blue_bg, R.color.category_bar_purple_bg, R.color.category_bar_red_bg,
                R.color.category_bar_yellow_bg};
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(groups.get(i), text(row, R.id.tvTitle));
            assertEquals(totals.get(i), text(row, R.id.tvAmount));
            View bar = row.findViewById(R.id.progress);
            // Checks the colour as drawn on screen, not only as set.
            assertEquals(main.getColor(bars[i]), fillColour(bar));
            // each bar's own drawable holds its colour; one shared with the resource would hold the last group's
            assertEquals(main.getColor(bars[i]), ((GradientDrawable) field(bar, "fillDrawable")).getColor().getDefaultColor());
        }

        PieChart chart = main.findViewById(R.id.pieChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // Slices hold the raw group totals while the chart shows them as percentages; each slice's
        // colour must match its group's bar.
        assertEquals(true, field(chart, "usePercentValues"));
        PieDataSet slices = ((PieData) field(chart, "data")).getDataSet();
        assertEquals(4, slices.getEntries().size());
        float[] values = {50, 25, 100, 50};
        for (int i = 0; i < 4; i++) {
            assertEquals(groups.get(i), slices.getEntries().get(i).getLabel());
            assertEquals(values[i], slices.getEntries().get(i).getValue(), 0);
            assertEquals(main.getColor(bars[i]), slices.getColor(i));
        }
    }

    @Test
    public void aMonthWithNoExpensesShowsTheEmptyView() {
        spend(80, "Food", DateTime.now().minusMonths(1));
        // One expense last month and one next month leave the current month with nothing to chart.
        spend(40, "Taxi", DateTime.now().plusMonths(1));

        Activity main = openTab(R.id.navigation_stats);

        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.list).getVisibility());
    }

    /** Opens the app on the main screen (its Home load sets the daily allowance), then taps the tab. */
    private Activity openTab(int tab) {
        AppRunner runner = new AppRunner();
        // The app must land on the main screen, which needs the first-run flags set in storeSetup.
        Activity main = runner.launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(tab).performClick();
        // Callers treat the activity that follow returns as the main screen, now on the tapped
        // tab.
        return runner.follow();
    }

    private void spend(double amount, String category, DateTime date) {
        // Stored under the category's id as a string, found by title.
        store(expenses.addDailyExpense(amount, id(category), date));
    }

    private String id(String title) {
        // Linear search returning the first exact title match. A title that no category has fails
        // the test with an AssertionError.
        for (Category category : categories) {
            if (category.getTitle().equals(title)) {
                return "" + category.getId();
            }
        }
        throw new AssertionError("no category " + title);
    }

    private static void store(Observable<?> work) {
        // ignoreElements drops any emitted items. blockingAwait waits on the io scheduler until
        // the work completes and rethrows its error.
        work.ignoreElements().subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static String text(View parent, int id) {
        // The view with that id must be a TextView under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The colour drawn in the middle of the bar's filled part. */
    private static int fillColour(View bar) throws Exception {
        // createBitmap needs a width and height above zero, so the bar must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // Samples a point 5% in from the left, half-way down. On a proportional fill, even the
        // smallest share here, 25 of 225 or about 11%, still covers that point.
        return bitmap.getPixel(bar.getWidth() / 20, bar.getHeight() / 2);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        // setAccessible lets the test read private fields of chart and bar views.
        field.setAccessible(true);
        return field.get(owner);
    }
}
