/*
 * Tests the first-run setup under Robolectric by walking the same chain a new user does. The first
 * start goes from Main to the income screen; saving income leads to the fixed-expense list, its
 * save button to the saving-goal screen, and that screen's save to Main on Home. Each test builds
 * its own AppRunner and moves forward with clicks, keypad presses, toolbar actions, picker turns
 * and synthetic swipes. It checks what is shown, the Prefs keys written and the rows stored, read
 * back with read-only raw queries on the app's database. Separate tests cover the month picker,
 * recreating the goal screen, and Main's tabs, badge and settings.
 */
package com.garvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garvador.presentation.view.activity.AddIncomeActivity;
import com.garvador.presentation.view.activity.AddSavingGoalActivity;
import com.garvador.presentation.view.activity.FixedExpenseListActivity;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.SettingActivity;
import com.garvador.presentation.view.component.yearpicker.MonthYearPickerController;
import com.garvador.presentation.view.fragment.HomeFragment;
import com.garvador.presentation.view.fragment.SavingFragment;
import com.garvador.presentation.view.fragment.StatsFragment;
import com.garvador.presentation.view.fragment.TodoListFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The first start and its setup (income, fixed expenses, saving goal), then the main
 * screen, each run from the app's start through its own wiring.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void firstRunOpensIncomeAndSeedsDefaultCategories() {
        AppRunner runner = new AppRunner();
        // launch is expected to end on the income screen because nothing is set up yet.
        Activity top = runner.launch();

        assertTrue(top instanceof AddIncomeActivity);
        // Main is started first and finishes as it hands over to the income screen.
        assertTrue(runner.stack.get(0) instanceof MainActivity);
        assertTrue(runner.stack.get(0).isFinishing());
        // The first start seeds 59 category rows and marks the seeding done in Prefs.
        assertEquals(59, count("SELECT * FROM tb_category"));
        assertTrue(Prefs.getBoolean("ADDED_DEFAULT_CATEGORY", false));
    }

    @Test
    public void incomeIsStoredThenEditedFromSettings() {
        AppRunner runner = new AppRunner();
        Activity list = saveIncome(runner, "2500");

        assertTrue(list instanceof FixedExpenseListActivity);
        // The income screen, second on the stack, finishes once the list opens.
        assertTrue(runner.stack.get(1).isFinishing());
        assertEquals(2500.0, Prefs.getDouble("INCOME", 0), 0);
        assertTrue(Prefs.getBoolean("IS_INCOME_ADDED", false));
        // Income is stored in both places: the Prefs double and one tb_income row.
        assertEquals(listOf(2500.0), amounts("SELECT amount FROM tb_income"));

        // the intent Settings sends for "income"
        Activity edit = runner.start(AddIncomeActivity.newIntent(AppRunner.app(), true));
        EditText field = edit.findViewById(R.id.etIncomeInMonth);
        // Edit mode prefills the stored income as a double's text, "2500.0".
        assertEquals("2500.0", field.getText().toString());
        field.setText("3100");
        edit.findViewById(R.id.save).performClick();
        AppRunner.settle();

        assertTrue(edit.isFinishing());
        assertEquals(3100.0, Prefs.getDouble("INCOME", 0), 0);
        // The edit replaces the stored income: tb_income still has one row, now 3100.
        assertEquals(listOf(3100.0), amounts("SELECT amount FROM tb_income"));
    }

    @Test
    public void emptyIncomeShowsMessageAndStoresNothing() {
        AppRunner runner = new AppRunner();
        Activity income = runner.launch();

        income.findViewById(R.id.save).performClick();
        // follow returning the same income activity shows that nothing new was started.
        Activity top = runner.follow();

        assertEquals("Income can't be empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(top == income && !income.isFinishing());

        // the same in edit mode, opened from Settings
        Activity edit = runner.start(AddIncomeActivity.newIntent(AppRunner.app(), true));
        ((EditText) edit.findViewById(R.id.etIncomeInMonth)).setText("");
        edit.findViewById(R.id.save).performClick();
        AppRunner.settle();
        // Two toasts in all: one from the first-run screen and one from edit mode.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(edit.isFinishing());

        // count returns 0 here when the database file was never created.
        assertEquals(0, count("SELECT * FROM tb_income"));
        assertFalse(Prefs.contains("INCOME"));
        assertFalse(Prefs.getBoolean("IS_INCOME_ADDED", false));
    }

    @Test
    public void fixedExpensesAreListedDeletedAndLeadToTheGoal() {
        AppRunner runner = new AppRunner();
        Activity list = saveIncome(runner, "3000");
        // The save button stays hidden while the list is empty and appears once a row exists.
        assertEquals(View.GONE, list.findViewById(R.id.btnSave).getVisibility());

        addFixedExpense(runner, list, "Home", "1", "2", "0", "0");
        // The keys build 40.56, then DEL drops the last digit, giving 40.5.
        addFixedExpense(runner, list, "Loan", "4", "0", ".", "5", "6", "DEL");

        assertEquals(listOf("Home", "$1200.0", "Loan", "$40.5"), rowTexts(list));
        // The total is the sum 1200 + 40.5 = 1240.5, shown with a minus sign; Prefs hold the same
        // sum.
        assertEquals("-$1240.5", text(list, R.id.tvTotal));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btnSave).getVisibility());
        assertEquals(1240.5, Prefs.getDouble("FIXED_EXPENSE", 0), 0);
        // ORDER BY id keeps insertion order, so Home's 1200 comes before Loan's 40.5.
        assertEquals(listOf(1200.0, 40.5), amounts("SELECT amount FROM tb_fixed_expense ORDER BY id"));

        // swipe the Home row open, then tap the Delete it uncovers
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View home = rows.getChildAt(0);
        swipeLeft(rows, home);
        // A negative translation shows the row's content slid aside before Delete is clicked.
        assertTrue(home.findViewById(R.id.container).getTranslationX() < 0);
        home.findViewById(R.id.delete_button).performClick();
        AppRunner.settle();

        assertEquals(listOf("Loan", "$40.5"), rowTexts(list));
        assertEquals("-$40.5", text(list, R.id.tvTotal));
        // Deleting updates the list, the total and the table together.
        assertEquals(listOf(40.5), amounts("SELECT amount FROM tb_fixed_expense"));

        list.findViewById(R.id.btnSave).performClick();
        Activity goal = runner.follow();
        assertTrue(goal instanceof AddSavingGoalActivity);
        // Leaving the list through its save button clears the first-time flag.
        assertFalse(Prefs.getBoolean("IS_FIRST_TIME", true));
    }

    @Test
    public void fixedExpenseWithoutCategoryAsksForOne() {
        AppRunner runner = new AppRunner();
        Activity list = saveIncome(runner, "3000");
        list.findViewById(R.id.llAddExpense).performClick();
        Activity add = runner.follow();

        // A key is pressed without picking a chip, so no category is selected.
        press(add, "5");
        done(add);
        AppRunner.settle();

        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, count("SELECT * FROM tb_fixed_expense"));
    }

    @Test
    public void savingGoalIsStoredAndOpensMainOnHome() {
        AppRunner runner = new AppRunner();
        Activity list = saveIncome(runner, "3000");
        addFixedExpense(runner, list, "Home", "1", "0", "0", "0");
        list.findViewById(R.id.btnSave).performClick();
        Activity goal = runner.follow();

        EditText amount = goal.findViewById(R.id.etSavingAmount);
        amount.setText("600");
        // Six months ahead: 600 / 6 = 100 a month.
        String when = pickMonthsAhead(goal, 6);
        assertEquals(when, text(goal, R.id.etWhen));
        assertEquals("You required to save \n100 p/m", text(goal, R.id.txtValue));
        amount.setText("1200");
        // Changing the amount alone recomputes the figure, 1200 / 6 = 200, without picking the
        // month again.
        assertEquals("You required to save \n200 p/m", text(goal, R.id.txtValue));
        goal.findViewById(R.id.save).performClick();
        Activity main = runner.follow();

        assertTrue(goal.isFinishing());
        assertTrue(main instanceof MainActivity);
        assertTrue(shownTab((MainActivity) main) instanceof HomeFragment);
        assertTrue(Prefs.getBoolean("IS_GOAL_ADDED", false));
        assertEquals(listOf(1200.0), amounts("SELECT amount FROM tb_goal"));
        assertEquals(listOf(6.0), amounts("SELECT months FROM tb_goal"));
    }

    @Test
    public void savingGoalChecksAmountMonthsAndMonthlyLimit() {
        AppRunner runner = new AppRunner();
        // Opened directly, so there is no stored income; the first save with an empty amount shows
        // "Income can't be empty!".
        Activity goal = runner.start(AddSavingGoalActivity.newIntent(AppRunner.app(), false));
        View save = goal.findViewById(R.id.save);

        save.performClick();
        AppRunner.settle();
        assertEquals("Income can't be empty!", ShadowToast.getTextOfLatestToast());

        EditText amount = goal.findViewById(R.id.etSavingAmount);
        amount.setText("1200");
        pickMonthsAhead(goal, 12);
        // Twelve months ahead: 1200 / 12 = 100.
        assertEquals("You required to save \n100 p/m", text(goal, R.id.txtValue));
        // an amount that is no number yet shows no figure
        amount.setText(".");
        assertEquals("", text(goal, R.id.txtValue));
        amount.setText("1200");
        // the current month leaves no figure from the month picked before
        pickMonthsAhead(goal, 0);
        // Picking the current month clears the figure, and saving then asks for "when".
        assertEquals("", text(goal, R.id.txtValue));
        save.performClick();
        AppRunner.settle();
        assertEquals("when can't be empty!", ShadowToast.getTextOfLatestToast());

        // no income: 0 - 0 - 1200/12 is under 10 a month
        pickMonthsAhead(goal, 12);
        save.performClick();
        AppRunner.settle();
        // Both lines of the low-limit message must be among the texts on the screen.
        List<String> shown = AppRunner.texts(goal);
        assertTrue(shown.contains("Daily limit would be too low"));
        assertTrue(shown.contains("Try to set more realistic goal!"));

        // a month already past is no target either
        pickMonthsAhead(goal, -1);
        assertEquals("", text(goal, R.id.txtValue));
        save.performClick();
        AppRunner.settle();

        // After every refused attempt the screen stays open and neither the goal row nor its flag
        // is stored.
        assertFalse(goal.isFinishing());
        assertEquals(0, count("SELECT * FROM tb_goal"));
        assertFalse(Prefs.getBoolean("IS_GOAL_ADDED", false));
    }

    /** The goal's month picker: from a 31st, the next month is the shorter month itself, not the one after. */
    @Test
    public void monthPickerMovesFromALateDayToAShorterMonth() {
        // The picker is tested on its inflated layout alone, with no activity around it.
        View root = LayoutInflater.from(AppRunner.app()).inflate(R.layout.month_year_picker, null);
        MonthYearPickerController picker = new MonthYearPickerController(root);
        Calendar lateDay = Calendar.getInstance();
        // January 31 of next year is the minimum date; with lenient Calendar arithmetic, setting
        // February on that date would roll over into March.
        lateDay.set(lateDay.get(Calendar.YEAR) + 1, Calendar.JANUARY, 31);
        picker.setMinDate(lateDay.getTimeInMillis());

        turn(root.findViewById(R.id.month), Calendar.FEBRUARY);
        // The picker reports February, in the same year.
        assertEquals(Calendar.FEBRUARY, picker.getMonth());
        assertEquals(lateDay.get(Calendar.YEAR), picker.getYear());
    }

    /** Recreated (as on rotation), the goal screen keeps one form, not a second over the first. */
    @Test
    public void recreatedGoalScreenKeepsOneForm() {
        // setup runs the create, start and resume steps; recreate then rebuilds the activity the
        // way a configuration change does.
        ActivityController<AddSavingGoalActivity> controller =
                Robolectric.buildActivity(AddSavingGoalActivity.class, AddSavingGoalActivity.newIntent(AppRunner.app(), false)).setup();
        controller.recreate();
        ViewGroup container = controller.get().findViewById(R.id.fragmentContainer);
        // One child in the container means the recreated screen did not add a second form.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void mainScreenSwitchesTabsAndOpensSettings() {
        AppRunner runner = new AppRunner();
        MainActivity main = completeSetup(runner);

        assertEquals("Today", title(main));
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(badgeOnTodo(main));

        tap(main, R.id.navigation_saving);
        assertEquals("Savings", title(main));
        assertTrue(shownTab(main) instanceof SavingFragment);
        assertTrue(badgeOnTodo(main));

        tap(main, R.id.navigation_todo);
        assertEquals("Todo", title(main));
        assertTrue(shownTab(main) instanceof TodoListFragment);
        assertFalse(badgeOnTodo(main));

        tap(main, R.id.navigation_stats);
        assertEquals("Stats", title(main));
        assertTrue(shownTab(main) instanceof StatsFragment);

        tap(main, R.id.navigation_home);
        assertEquals("Today", title(main));
        assertTrue(shownTab(main) instanceof HomeFragment);

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Runs the toolbar's settings item as if it were tapped.
        toolbar.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertTrue(runner.follow() instanceof SettingActivity);

        // the reminder's intent opens page 2
        MainActivity todo = (MainActivity) runner.start(MainActivity.newIntent(AppRunner.app(), 2));
        assertTrue(shownTab(todo) instanceof TodoListFragment);
        assertTrue(badgeOnTodo(todo));
    }

    // ---- steps through the app's screens

    /** Income, one fixed expense and a goal, as on a first start; returns the main screen. */
    private static MainActivity completeSetup(AppRunner runner) {
        // The same chain as a first start: income 3000, a 1000 Home fixed expense, and 1200 over
        // six months.
        Activity list = saveIncome(runner, "3000");
        addFixedExpense(runner, list, "Home", "1", "0", "0", "0");
        list.findViewById(R.id.btnSave).performClick();
        Activity goal = runner.follow();
        ((EditText) goal.findViewById(R.id.etSavingAmount)).setText("1200");
        pickMonthsAhead(goal, 6);
        goal.findViewById(R.id.save).performClick();
        return (MainActivity) runner.follow();
    }

    private static Activity saveIncome(AppRunner runner, String amount) {
        // Each call starts from launch, so it must run on a fresh AppRunner on the first start.
        Activity income = runner.launch();
        ((EditText) income.findViewById(R.id.etIncomeInMonth)).setText(amount);
        income.findViewById(R.id.save).performClick();
        return runner.follow();
    }

    /** From the fixed-expense list: add row, pick the category chip, type the keys, tick. */
    private static void addFixedExpense(AppRunner runner, Activity list, String category, String... keys) {
        // Opens the add screen from the list's add row, then looks through the chip list for the
        // chip whose title matches.
        list.findViewById(R.id.llAddExpense).performClick();
        Activity add = runner.follow();
        RecyclerView chips = add.findViewById(R.id.categories);
        View chip = null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            View row = chips.getChildAt(i);
            if (category.equals(((TextView) row.findViewById(R.id.tvCategoryTitle)).getText().toString())) {
                chip = row.findViewById(R.id.expenseIcon);
            }
        }
        // A category that is not listed leaves chip null, and the click throws.
        chip.performClick();
        assertEquals("Selected: " + category, text(add, R.id.tvSelectedCategory));
        press(add, keys);
        done(add);
        AppRunner.settle();
        // The save is expected to finish the add screen and return to the same list instance.
        assertTrue(add.isFinishing());
        assertEquals(list, runner.follow());
    }

    private static void press(Activity add, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // Takes the first view whose text contains the key, so keys are matched by label
            // within the keypad.
            add.findViewById(R.id.keyboard).findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    private static void done(Activity add) {
        Toolbar toolbar = add.findViewById(R.id.toolbar);
        // Triggers the done action as if tapped; callers settle afterwards because the save is
        // asynchronous.
        toolbar.getMenu().performIdentifierAction(R.id.menu_done, 0);
    }

    /**
     * Opens "When", turns the pickers to the month that many months ahead and presses OK; returns
     * that month as the screen writes it ("month/year", month from 0).
     */
    private static String pickMonthsAhead(Activity goal, int months) {
        goal.findViewById(R.id.etWhen).performClick();
        AppRunner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar target = Calendar.getInstance();
        // Calendar.add handles rollover: 12 gives the same month next year, and -1 in January
        // gives December of the year before.
        target.add(Calendar.MONTH, months);
        // The year wheel is turned before the month wheel.
        turn(dialog.findViewById(R.id.year), target.get(Calendar.YEAR));
        turn(dialog.findViewById(R.id.month), target.get(Calendar.MONTH));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // The returned text matches etWhen's format, with the month counted from 0.
        return target.get(Calendar.MONTH) + "/" + target.get(Calendar.YEAR);
    }

    /** Sets the picker's value the way a scroll of its wheel does, telling its listener. */
    private static void turn(NumberPicker picker, int value) {
        // setValueInternal is NumberPicker's private setter; passing true makes it notify the
        // listener, which the public setValue does not.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static void swipeLeft(RecyclerView rows, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 10 px inside the list's right edge and moves 60 px left per 10 ms step, ending
        // 600 px left, then settles so the row finishes opening.
        float x = rows.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 600f, y, 0));
        AppRunner.settle();
    }

    private static void tap(MainActivity main, int itemId) {
        // The tab item is found inside the bottom navigation and clicked, then the fragment switch
        // settles.
        main.findViewById(R.id.BottomNavigation).findViewById(itemId).performClick();
        AppRunner.settle();
    }

    private static boolean badgeOnTodo(MainActivity main) {
        it.sephiroth.android.library.bottomnavigation.BottomNavigation navigation = main.findViewById(R.id.BottomNavigation);
        return navigation.getBadgeProvider().hasBadge(R.id.navigation_todo);
    }

    private static android.app.Fragment shownTab(MainActivity main) {
        // The tab shown is whichever framework Fragment currently occupies the content container.
        return main.getFragmentManager().findFragmentById(R.id.content);
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static List<String> rowTexts(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_expense_name)).getText().toString());
            out.add(((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- the app's database

    private static SQLiteDatabase db() {
        // Each query opens its own read-only handle, closed by the caller's try-with-resources.
        return SQLiteDatabase.openDatabase(AppRunner.app().getDatabasePath("app-db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    private static int count(String sql) {
        // Opening a missing file read-only would throw, so no database yet counts as no rows.
        if (!AppRunner.app().getDatabasePath("app-db").exists()) {
            return 0;
        }
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, null)) {
            // getCount gives the number of rows the query returns.
            return c.getCount();
        }
    }

    private static List<Double> amounts(String sql) {
        List<Double> out = new ArrayList<>();
        try (SQLiteDatabase db = db(); Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                // Reads the first column of each row as a double, in the query's order.
                out.add(c.getDouble(0));
            }
        }
        return out;
    }

    @SafeVarargs
    private static <T> List<T> listOf(T... values) {
        // Arrays.asList gives a fixed-size list, which is enough for the equality checks here.
        return java.util.Arrays.asList(values);
    }
}
