/*
 * Tests the daily-expense screens and the data rules beneath them under Robolectric. Most tests
 * first store the first run's result directly through the repositories and Prefs, and may seed
 * three expenses. They then open screens through AppRunner and act on them with clicks, keypad
 * presses and synthetic touch drags. Assertions check what the screens show (card texts, timeline
 * labels, list rows) and what is stored, read back through repository calls run on the io
 * scheduler and through a read-only raw SQL query. The two fixed instants, today and lastMonth,
 * tie the seeded data, the shown texts and the stored day keys together.
 */
package com.garvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvador.data.util.DateUtils;
import com.garvador.domain.Amount;
import com.garvador.domain.Category;
import com.garvador.domain.Expense;
import com.garvador.domain.Stats;
import com.garvador.presentation.view.activity.AddDailyExpenseActivity;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.TotalExpensesActivity;
import com.garvador.repository.TransactionRepository;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Daily expenses and the data rules they rest on: the Home card, flinging it to
 * add today's expense, adding a daily expense, the expense calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyExpenseTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own runner and its
     * own activity stack.
     */
    private final AppRunner runner = new AppRunner();
    /**
     * Captured once per test, so the seeded data, the intents and the expected texts all refer to
     * the same instant; comparisons go through DateUtils formatting rather than raw millis.
     */
    private final DateTime today = DateTime.now();
    // always in another month than today, and within the calendar's three months back
    private final DateTime lastMonth = today.minusMonths(1);

    // --- jobs ---

    @Test
    public void homeCardShowsWhatIsLeftOfTodaysAllowanceAndOpensTheCalendar() {
        // Setup order matters: firstRunDone must come first because saveExpenses looks up category
        // ids that the first start stores.
        firstRunDone();
        saveExpenses();
        // Home is opened only after the data exists, so the card and today's total are computed
        // from the seeded rows.
        Activity home = openHome();

        // calculateBalance's worked example: (3100 - 600 / 2 - 1000) / 31 = 58.06 a day, 20 spent today
        assertEquals(Arrays.asList(DateUtils.format(today), "$38.06", "FROM $58.06"), texts(card(home)).subList(0, 3));
        // today's total counts only today's two expenses, not last month's 40
        assertEquals("$20.0", text(home, R.id.tvTodaysTotalAmount));

        // The same three entry points (card tap, today's total, fab) are each expected to open the
        // calendar; the helper finishes the calendar after each one so the next click starts again
        // from Home.
        tapCard(home);
        assertCalendarOpenedOver(home);
        home.findViewById(R.id.llTotalToday).performClick();
        assertCalendarOpenedOver(home);
        home.findViewById(R.id.fab).performClick();
        assertCalendarOpenedOver(home);
    }

    @Test
    public void flingingTheCardRightOpensAddExpenseForToday() {
        firstRunDone();
        Activity home = openHome();

        // With no expenses seeded, this test checks only which screen the fling opens and which
        // day it carries.
        Activity top = flingCardRight(home);

        assertTrue(top instanceof AddDailyExpenseActivity);
        // If the extra is missing, the default 0 becomes the epoch day and the date comparison
        // fails instead of passing by accident.
        long onDay = top.getIntent().getLongExtra("org.android10.INTENT_PARAM_ONDAY", 0);
        assertEquals(DateUtils.formatDate(today), DateUtils.formatDate(new DateTime(onDay)));
    }

    @Test
    public void addingAnExpenseSavesItForTodayAndHomeShowsIt() {
        firstRunDone();
        saveExpenses();
        Activity home = openHome();
        Activity add = flingCardRight(home);

        // The category is picked before typing; the keypad entry "4", ".", "5" is expected to read
        // back as 4.5.
        tapCategory(add, "Coffee");
        assertEquals("Selected: Coffee", text(add, R.id.tvSelectedCategory));
        type(add, "4", ".", "5");
        assertEquals("$4.5", text(add, R.id.tvAmount));
        tapDone(add);

        assertTrue(add.isFinishing());
        // After Done, the add screen finishes and the runner is expected to land back on the same
        // Home instance, not a new one.
        assertEquals(home, runner.follow());
        // Today's total becomes 12.5 + 7.5 + 4.5 = 24.5; last month's 40 stays out.
        assertEquals("$24.5", text(home, R.id.tvTodaysTotalAmount));
        // The allowance itself stays at 58.06, and what is left drops to 58.06 - 24.5 = 33.56.
        assertEquals(Arrays.asList("$33.56", "FROM $58.06"), texts(card(home)).subList(1, 3));
        assertEquals(Arrays.asList("Food 12.5", "Coffee 7.5", "Coffee 4.5"), listed(today));
        // Exactly one stored row has amount 4.5, and its day key, month (1 to 12, from Joda) and
        // year all match today.
        assertEquals(Arrays.asList(DateUtils.formatDate(today) + " " + today.getMonthOfYear() + " " + today.getYear()),
                storedDays(4.5));
    }

    @Test
    public void theCalendarListsADaysExpensesDeletesThemAndAddsToThePickedDay() {
        firstRunDone();
        saveExpenses();
        Activity home = openHome();
        home.findViewById(R.id.fab).performClick();
        // The fab opens the calendar on today, so its list first shows today's expenses.
        Activity calendar = runner.follow();

        List<View> days = days(calendar);
        // The timeline's first and last cells span three months back to three months ahead of
        // today, compared by formatted day.
        assertEquals(DateUtils.formatDate(today.minusMonths(3)), DateUtils.formatDate(dayOf(days.get(0))));
        assertEquals(DateUtils.formatDate(today.plusMonths(3)), DateUtils.formatDate(dayOf(days.get(days.size() - 1))));
        // Each day's label shows the negated day total with one decimal, and a day without
        // expenses shows an empty label.
        assertEquals("-20.0", label(calendar, today));
        assertEquals("-40.0", label(calendar, lastMonth));
        assertEquals("", label(calendar, today.plusDays(1)));
        assertEquals(Arrays.asList("Food", "$12.5", "Coffee", "$7.5"), rows(calendar));

        day(calendar, lastMonth).performClick();
        // Clicking a day reloads the list asynchronously, so the test settles before reading rows.
        AppRunner.settle();
        assertEquals(Arrays.asList("Car", "$40.0"), rows(calendar));
        // Checks the row icon by the drawable resource its background was created from, which is
        // the car icon for the Car category.
        assertEquals(R.drawable.ic_car, shadowOf(firstRow(calendar).findViewById(R.id.iv_expenseIcon).getBackground())
                .getCreatedFromResId());

        // The row must be swiped open first; the helper asserts that Delete is uncovered before it
        // is clicked.
        swipeOpenFirstRow(calendar);
        firstRow(calendar).findViewById(R.id.delete_button).performClick();
        AppRunner.settle();
        assertEquals(Arrays.asList(), rows(calendar));
        // The delete reaches storage as well as the screen: the repository has nothing left for
        // that day.
        assertEquals(Arrays.asList(), listed(lastMonth));

        // The calendar's fab adds to the currently picked day (lastMonth), not to today.
        calendar.findViewById(R.id.fab).performClick();
        Activity add = runner.follow();
        tapCategory(add, "Car");
        type(add, "9");
        tapDone(add);
        assertEquals(calendar, runner.follow());

        assertEquals(Arrays.asList("Car", "$9.0"), rows(calendar));
        // The label is recomputed after the add: the deleted 40 is gone and only the new 9 counts.
        assertEquals("-9.0", label(calendar, lastMonth));
        assertEquals(Arrays.asList("Car 9.0"), listed(lastMonth));
        // Today's expenses are untouched by the add on another day.
        assertEquals(Arrays.asList("Food 12.5", "Coffee 7.5"), listed(today));
    }

    // --- rules and branches ---

    @Test
    public void aBackDatedExpenseLandsInItsOwnDayMonthAndYear() {
        firstRunDone();
        // The add screen is started directly with lastMonth's millis as the day, bypassing Home
        // and the calendar.
        Activity add = runner.start(AddDailyExpenseActivity.newIntent(AppRunner.app(), "-1", lastMonth.getMillis()));

        type(add, "6");
        tapDone(add);

        // "Other" is preselected
        assertEquals(Arrays.asList("Other 6.0"), listed(lastMonth));
        // The stored day key, month and year all come from the picked day, not from the moment of
        // saving.
        assertEquals(Arrays.asList(DateUtils.formatDate(lastMonth) + " " + lastMonth.getMonthOfYear() + " " + lastMonth.getYear()),
                storedDays(6));
        // Nothing leaks into today's sum.
        assertEquals(0.0, sumOn(today), 0);
    }

    @Test
    public void theDayKeyGroupsADaysExpensesWhateverTheirTime() {
        // Four expenses sit around one day: two inside it at its first and last minute, and one on
        // each neighbouring day at the edge of midnight.
        firstRunDone();
        DateTime day = today.minusDays(3);
        save(5, "Food", day.withTimeAtStartOfDay());
        save(7, "Car", day.withTime(23, 59, 0, 0));
        save(11, "Food", day.plusDays(1).withTimeAtStartOfDay());
        save(13, "Food", day.minusDays(1).withTime(23, 59, 0, 0));

        // Only the two inside the day count, 5 + 7 = 12; the 11 on the next day and the 13 on the
        // day before are excluded, and asking at noon gives the same result as any other time that
        // day.
        assertEquals(12.0, sumOn(day.withTime(12, 0, 0, 0)), 0);
        // The listing keeps insertion order within the day.
        assertEquals(Arrays.asList("Food 5.0", "Car 7.0"), listed(day));
    }

    @Test
    public void savingWithNoCategoryToChooseAsksForOne() {
        // before the first run has stored the default categories there is none, not even "Other"
        Activity add = runner.start(AddDailyExpenseActivity.newIntent(AppRunner.app(), "-1", today.getMillis()));

        type(add, "3");
        tapDone(add);

        // Without a category, Done shows the toast, keeps the screen open and stores nothing.
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList(), listed(today));
    }

    @Test
    public void savingWithNoAmountAsksForOne() {
        firstRunDone();
        Activity add = runner.start(AddDailyExpenseActivity.newIntent(AppRunner.app(), "-1", today.getMillis()));

        tapCategory(add, "Coffee");
        tapDone(add);

        // The category is set but no amount was typed, so Done is refused with its own message.
        assertEquals("Amount can't be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList(), listed(today));
    }

    // --- setup: the first-run screens' result, stored as they store it ---

    /** Income 3100, a fixed expense of 1000 and a goal of 600 in two months, and the first run marked done. */
    private void firstRunDone() {
        // launch must run first, because categoryId below looks up "Rent" among the stored
        // categories.
        runner.launch(); // the first start stores the default categories and shows the income screen
        Amount income = new Amount();
        income.amount = 3100;
        // Each stored value is paired with the Prefs keys the first-run screens write, so the
        // screens read the same state as after a real first run.
        run(expenses().addIncome(income));
        Prefs.putDouble("INCOME", 3100);
        Prefs.putBoolean("IS_INCOME_ADDED", true);
        run(expenses().addFixedExpense(1000, categoryId("Rent", true)));
        Prefs.putDouble("FIXED_EXPENSE", 1000);
        Prefs.putBoolean("IS_FIRST_TIME", false);
        Stats goal = new Stats();
        goal.amount = 600;
        goal.months = 2;
        // A goal of 600 over 2 months is what calculateBalance halves into the 300 subtracted in
        // the Home card's example.
        run(expenses().saveGoal(goal));
        Prefs.putString("GOAL_AMOUNT", "600");
        Prefs.putBoolean("IS_GOAL_ADDED", true);
    }

    /** Two expenses today in two categories, one last month. */
    private void saveExpenses() {
        // Two expenses on today (20 in total) and 40 on lastMonth: the split that lets the tests
        // tell today's figures from the other month's.
        save(12.5, "Food", today);
        save(7.5, "Coffee", today);
        save(40, "Car", lastMonth);
    }

    /** The Home tab, as the goal screen opens it at the end of the first run. */
    private Activity openHome() {
        // Page 0 of MainActivity is the Home tab.
        return runner.start(MainActivity.newIntent(AppRunner.app(), 0));
    }

    // --- the app's repositories and database ---

    private static TransactionRepository expenses() {
        return AppRunner.app().getComponent().getTransactionRepository();
    }

    /** Runs a repository call off the main thread, as the app's use cases do, and waits for it. */
    private static <T> List<T> run(Observable<T> call) {
        // toList collects every emission and blockingGet waits on the test thread; callers then
        // take get(0), the first emitted value.
        return call.subscribeOn(Schedulers.io()).toList().blockingGet();
    }

    private static String categoryId(String name, boolean fixed) {
        // Searches either the fixed or the daily categories by exact title and returns the first
        // match's id as a string; a missing name fails the test with an AssertionError.
        for (Category category : run(AppRunner.app().getComponent().getItemRepository().fetchItems(fixed)).get(0)) {
            if (category.getTitle().equals(name)) {
                return String.valueOf(category.getId());
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static void save(double amount, String category, DateTime date) {
        // The category id is looked up among daily (non-fixed) categories.
        run(expenses().addDailyExpense(amount, categoryId(category, false), date));
    }

    /** The expenses of the day, as "category amount". */
    private static List<String> listed(DateTime day) {
        List<String> out = new ArrayList<>();
        // loadByDate emits the whole day's list as one value, so get(0) is that list.
        for (Expense expense : run(expenses().loadByDate(day)).get(0)) {
            out.add(expense.category.getTitle() + " " + expense.amount);
        }
        return out;
    }

    private static double sumOn(DateTime day) {
        return run(expenses().sumByDate(day)).get(0);
    }

    /** The day key, month and year stored with each daily expense of this amount. */
    private static List<String> storedDays(double amount) {
        // Reads the database file directly, beside the app's own connection, to see the columns
        // the repository does not return.
        String path = AppRunner.app().getDatabasePath("app-db").getPath();
        List<String> out = new ArrayList<>();
        // The amount is bound as its string form, so storedDays(4.5) matches rows whose amount
        // equals 4.5; try-with-resources closes both cursor and database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT created_at, month, year FROM tb_daily_expense WHERE amount = ?",
                     new String[]{String.valueOf(amount)})) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getInt(2));
            }
        }
        return out;
    }

    // --- the screens ---

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first in child order and keeps only shown, non-empty TextViews; the
     * card assertions depend on that order through subList.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The front card of Home's fling view. */
    private static View card(Activity home) {
        // getSelectedView is the card currently in front.
        return ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
    }

    private void assertCalendarOpenedOver(Activity home) {
        // Takes what the last click started, checks it is the calendar and finishes it; the final
        // assertion checks that Home is on top again.
        Activity top = runner.follow();
        assertTrue(top instanceof TotalExpensesActivity);
        top.finish();
        assertEquals(home, runner.top());
    }

    /** A finger's tap on the front card. */
    private static void tapCard(Activity home) {
        // With dx 0, drag sends only DOWN and UP at the same point, which the card treats as a
        // tap.
        drag(card(home), 0);
    }

    /** A finger drags the front card off to the right; the card flies out and the app starts what it starts. */
    private Activity flingCardRight(Activity home) {
        // Dragging by the frame's full width carries the card past its fling threshold; the card
        // then animates out before the app reacts.
        drag(card(home), home.findViewById(R.id.frame).getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the card's exit animation
        return runner.follow();
    }

    private static void drag(View view, float dx) {
        // All events share one down time and are spaced 20 ms apart, with UP at 100 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves in quarter steps: for dx = 400 the finger passes x+100, x+200, x+300 and x+400; a
        // tap (dx 0) skips the moves.
        for (int step = 1; step <= 4 && dx != 0; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }


    /**
     * Depth-first search returning the first TextView whose text equals the string, or null when
     * none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the icon of the category chip with this name. */
    private static void tapCategory(Activity add, String name) {
        // The chip's title and icon are siblings, so the icon is found through the title's parent;
        // a missing name leaves title null and the test ends in a NullPointerException.
        View title = withText(add.findViewById(R.id.categories), name);
        ((View) title.getParent()).findViewById(R.id.expenseIcon).performClick();
        // Selecting a category updates the screen asynchronously, hence the settle.
        AppRunner.settle();
    }

    /** Presses the keypad's keys. */
    private static void type(Activity add, String... keys) {
        for (String key : keys) {
            // Each key is found by its label within the keypad, so "." and digits are pressed just
            // as a finger would.
            withText(add.findViewById(R.id.keyboard), key).performClick();
        }
    }

    /** The toolbar's ✓ (menu_done, titled "Save"). */
    private static void tapDone(Activity add) {
        // The toolbar action is found by its title text and clicked; the save runs asynchronously,
        // so the helper settles before returning.
        withText(add.findViewById(R.id.toolbar), "Save").performClick();
        AppRunner.settle();
    }

    /** The day cells of the calendar's timeline. */
    private static List<View> days(Activity calendar) {
        // The timeline's cells are the children of the date picker's first child, in date order.
        ViewGroup row = (ViewGroup) ((ViewGroup) calendar.findViewById(R.id.datePicker)).getChildAt(0);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            out.add(row.getChildAt(i));
        }
        return out;
    }

    private static DateTime dayOf(View cell) {
        // Each cell carries its day as a Calendar in its tag.
        return new DateTime(((Calendar) cell.getTag()).getTimeInMillis());
    }

    private static View day(Activity calendar, DateTime date) {
        for (View cell : days(calendar)) {
            // Matches by formatted date so that the time of day is ignored.
            if (DateUtils.formatDate(dayOf(cell)).equals(DateUtils.formatDate(date))) {
                return cell;
            }
        }
        throw new AssertionError("no day " + date);
    }

    /** The label under a day of the timeline. */
    private static String label(Activity calendar, DateTime date) {
        // The label is the cell's fourth child.
        return ((TextView) ((ViewGroup) day(calendar, date)).getChildAt(3)).getText().toString();
    }

    private static View firstRow(Activity calendar) {
        // The first row currently laid out in the list.
        return ((RecyclerView) calendar.findViewById(R.id.recycler_view)).getChildAt(0);
    }

    /** Category name and amount of each listed expense. */
    private static List<String> rows(Activity calendar) {
        RecyclerView list = calendar.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only the rows currently laid out as children, which covers these short lists.
            out.add(text(list.getChildAt(i), R.id.tv_expense_name));
            out.add(text(list.getChildAt(i), R.id.tv_amount));
        }
        return out;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger swipes the first row to the left: its content slides aside and uncovers Delete. */
    private static void swipeOpenFirstRow(Activity calendar) {
        RecyclerView list = calendar.findViewById(R.id.recycler_view);
        View row = firstRow(calendar);
        View content = row.findViewById(R.id.container);
        // The Delete button's width sets how far the content must slide to uncover it.
        float width = row.findViewById(R.id.delete_button).getWidth();
        long t = SystemClock.uptimeMillis();
        // The finger starts at 80% of the row's width and moves left by a third of that width per
        // step, ending 4/3 of the width to the left, past the open position.
        float x = row.getLeft() + row.getWidth() * 0.8f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x - width * step / 3, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - width * 4 / 3, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row settles open
        // A zero width would make the translation check pass on a row that never moved, so it is
        // ruled out first.
        assertNotEquals(0f, width, 0);
        // Open means the content has slid left by exactly the Delete button's width, within half a
        // pixel.
        assertEquals(-width, content.getTranslationX(), 0.5);
    }
}
