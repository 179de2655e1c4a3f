/*
 * Tests the Settings screen opened from the main screen's menu, its currency, income, fixed
 * expense and goal editors and its share, mail, rate and terms actions, and then every start
 * method on Navigator. setUpAccount stores an account so that launching lands on the main screen.
 * openSettings clicks the menu item, takes the started intent and starts it through the shared
 * runner. clickPreference then clicks a settings row by title, and follow yields the screen that
 * click opened. opens checks the next started intent, builds its activity and checks that it stays
 * open without starting another. Prefs and the static currency symbol are shared state across
 * tests, so the symbol is reset on both sides of each test.
 */
package com.garvador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.preference.Preference;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvador.domain.Amount;
import com.garvador.domain.Stats;
import com.garvador.presentation.di.component.AppComponent;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.activity.AddDailyExpenseActivity;
import com.garvador.presentation.view.activity.AddFixedExpenseActivity;
import com.garvador.presentation.view.activity.AddIncomeActivity;
import com.garvador.presentation.view.activity.AddSavingGoalActivity;
import com.garvador.presentation.view.activity.AddTodoActivity;
import com.garvador.presentation.view.activity.CardPreviewCalculationActivity;
import com.garvador.presentation.view.activity.FixedExpenseListActivity;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.SettingActivity;
import com.garvador.presentation.view.activity.TermsAndConditionActivity;
import com.garvador.presentation.view.activity.TotalExpensesActivity;
import com.garvador.presentation.view.fragment.AddCategoryFragment;
import com.garvador.presentation.view.fragment.HomeFragment;
import com.garvador.presentation.view.fragment.SavingFragment;
import com.garvador.presentation.view.fragment.StatsFragment;
import com.garvador.presentation.view.fragment.TodoListFragment;
import com.garvador.repository.TransactionRepository;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import it.sephiroth.android.library.bottomnavigation.ItemsLayoutContainer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings, opened from the main screen's menu, and every screen that Navigator starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * One runner per test: its launch, follow and start all act on the same run.
     */
    private final AppRunner runner = new AppRunner();

    /**
     * With both annotations this runs before and after each test, so no test here or in a later
     * class starts with a changed symbol.
     */
    @Before
    @After
    public void resetCurrency() {
        // CurrencyConfig.symbol is static and outlives each test's app; a fresh app reads "$".
        CurrencyConfig.symbol = "$";
    }

    @Test
    public void pickedCurrencyIsStoredAndShownOnHome() {
        setUpAccount();
        // Built through an ActivityController rather than the runner, so the test can pause, stop
        // and later restart the same main screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                AppRunner.app().getPackageManager().getLaunchIntentForPackage(AppRunner.app().getPackageName())).setup();
        AppRunner.settle();
        // No expenses yet, so Home shows zero in dollars.
        assertTrue(AppRunner.texts(main.get()).contains("$0.0"));
        Activity settings = openSettings(main.get());
        // The main screen is moved to the background while Settings is on top, as on a device. Its
        // restart below then redraws Home with the new symbol.
        main.pause().stop();

        clickPreference(settings, "Currency");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is checked before any pick.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Picking row 2 stores both the symbol and its index and closes the dialog.
        clickItem(dialog.getListView(), 2);
        assertFalse(dialog.isShowing());
        assertEquals("€", Prefs.getString("CURRENCY", null));
        assertEquals(2, Prefs.getInt("CURRENCY_INDEX", -1));

        clickPreference(settings, "Currency");
        // On reopening, the stored index 2 is the checked row.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        main.restart().resume();
        AppRunner.settle();
        List<String> home = AppRunner.texts(main.get());
        assertTrue(home.toString(), home.contains("€0.0"));
        // (3100 - 600 / 6 - 1000) / 31 = 2000 / 31 ≈ 64.52 a day, now printed with the picked
        // symbol.
        assertTrue(home.toString(), home.contains("FROM €64.52"));
    }

    @Test
    public void incomeFixedExpensesAndGoalAreEditedFromSettings() {
        setUpAccount();
        Activity settings = openSettings(runner.launch());
        AppComponent component = AppRunner.app().getComponent();

        clickPreference(settings, "Monthly income");
        Activity income = runner.follow();
        assertTrue(income instanceof AddIncomeActivity);
        TextView amount = income.findViewById(R.id.etIncomeInMonth);
        // The editor is prefilled with the stored income.
        assertEquals("3100.0", amount.getText().toString());
        amount.setText("3410");
        income.findViewById(R.id.save).performClick();
        // Saving returns to the Settings screen.
        assertEquals(settings, runner.follow());
        assertEquals(3410.0, Prefs.getDouble("INCOME", 0), 0);
        // (income 3410 - goal 600 / 6 - fixed 1000) / 31 a day
        assertEquals(74.52, first(component.getTransactionRepository().loadDailyBudget()).dailyAllowance, 0.005);

        clickPreference(settings, "Fixed expenses");
        Activity fixed = runner.follow();
        assertTrue(fixed instanceof FixedExpenseListActivity);
        // The total is shown negative, with the symbol the reset gives.
        assertEquals("-$1000.0", ((TextView) fixed.findViewById(R.id.tvTotal)).getText().toString());
        fixed.findViewById(R.id.btnSave).performClick();
        assertEquals(settings, runner.follow());
        // Saving the fixed expense list keeps the first-run flag off.
        assertFalse(Prefs.getBoolean("IS_FIRST_TIME", true));

        clickPreference(settings, "Saving goal");
        Activity goal = runner.follow();
        assertTrue(goal instanceof AddSavingGoalActivity);
        TextView goalAmount = goal.findViewById(R.id.etSavingAmount);
        assertEquals("600", goalAmount.getText().toString());
        // The goal date field shows the stored GOAL_DATE string exactly.
        assertEquals(Prefs.getString("GOAL_DATE", null),
                ((TextView) goal.findViewById(R.id.etWhen)).getText().toString());
        goalAmount.setText("1200");
        goal.findViewById(R.id.save).performClick();
        assertEquals(settings, runner.follow());
        assertEquals("1200", Prefs.getString("GOAL_AMOUNT", null));
        // the goal is now 1200 over the same 6 months
        assertEquals(71.29, first(component.getTransactionRepository().loadDailyBudget()).dailyAllowance, 0.005);

        // Share offers the app's market link to the apps that send text.
        clickPreference(settings, "Share");
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // one.
        Intent chooser = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("market://details?id=com.example.todoplus", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void termsShowTheRawTermsPage() throws Exception {
        setUpAccount();
        clickPreference(openSettings(runner.launch()), "Terms and conditions");
        Activity terms = runner.follow();
        assertTrue(terms instanceof TermsAndConditionActivity);
        String page;
        // The raw terms resource is read as UTF-8, and try-with-resources closes the stream.
        try (InputStream in = terms.getResources().openRawResource(R.raw.terms)) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        WebView webView = terms.findViewById(R.id.webViewTC);
        // The WebView must have been given that page unchanged, as HTML.
        assertEquals(page, shadowOf(webView).getLastLoadData().data);
        assertEquals("text/html", shadowOf(webView).getLastLoadData().mimeType);
    }

    @Test
    public void contactSendsFeedbackMailAndRateOpensTheMarketPage() {
        setUpAccount();
        Activity settings = openSettings(runner.launch());

        clickPreference(settings, "Contact us");
        // Contact starts a mail intent with the support address as its only recipient and a
        // Feedback subject.
        Intent mail = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        clickPreference(settings, "Rate us");
        // Rate us opens the market page for the same id that Share uses.
        Intent market = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.todoplus", market.getDataString());
    }

    @Test
    public void navigatorStartsTheScreenEachMethodNamesAndEachOpens() {
        setUpAccount();
        Activity from = runner.launch();
        Navigator navigator = AppRunner.app().getComponent().getNavigator();

        navigator.openMain(from, 0);
        // Index 0 opens the main screen.
        Activity main = opens(MainActivity.class);
        String[] titles = {"Today", "Savings", "Todo", "Stats"};
        Class<?>[] tabs = {HomeFragment.class, SavingFragment.class, TodoListFragment.class, StatsFragment.class};
        ViewGroup items = find(main.findViewById(R.id.BottomNavigation), ItemsLayoutContainer.class);
        assertEquals(4, items.getChildCount());
        // Going from the last tab back to the first makes each click a change from the tab shown
        // before. Each click must set both the toolbar title and the fragment in the content
        // frame.
        for (int i = 3; i >= 0; i--) {
            items.getChildAt(i).performClick();
            AppRunner.settle();
            assertEquals(titles[i], ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals(tabs[i], main.getFragmentManager().findFragmentById(R.id.content).getClass());
        }
        navigator.openMain(from, 2);
        assertEquals(TodoListFragment.class,
                opens(MainActivity.class).getFragmentManager().findFragmentById(R.id.content).getClass());

        navigator.openAddIncome(from, true);
        opens(AddIncomeActivity.class);
        navigator.openFixedExpenseList(from, true);
        opens(FixedExpenseListActivity.class);
        // Each start method below must start its own screen, which then opens and starts nothing
        // else.
        navigator.openAddFixedExpense(from, "-1", DateTime.now());
        opens(AddFixedExpenseActivity.class);
        navigator.openAddDailyExpense(from, "-1", DateTime.now());
        opens(AddDailyExpenseActivity.class);
        navigator.openAddSavingGoal(from, true);
        opens(AddSavingGoalActivity.class);
        navigator.openAddTodo(from, null);
        opens(AddTodoActivity.class);
        navigator.openTotalExpenses(from);
        opens(TotalExpensesActivity.class);
        navigator.openSettings(from);
        opens(SettingActivity.class);
        navigator.openTermsAndConditions(from);
        opens(TermsAndConditionActivity.class);
    }

    @Test
    public void screensNothingStartsStillOpen() {
        // Started straight from an explicit intent, since no other screen starts it; the manifest
        // must still resolve that intent.
        Activity card = Robolectric.buildActivity(CardPreviewCalculationActivity.class,
                new Intent(AppRunner.app(), CardPreviewCalculationActivity.class)).setup().get();
        assertNotNull(AppRunner.app().getPackageManager().resolveActivity(card.getIntent(), 0));
        assertFalse(card.isFinishing());

        Fragment category = new AddCategoryFragment();
        // commitNow runs the transaction at once, so the fragment is resumed and has a view by the
        // next line.
        card.getFragmentManager().beginTransaction().add(android.R.id.content, category).commitNow();
        assertTrue(category.isResumed());
        assertNotNull(category.getView());
    }

    /** The first-run screens' results, stored where they store them. */
    private static void setUpAccount() {
        AppComponent component = AppRunner.app().getComponent();
        TransactionRepository repository = component.getTransactionRepository();
        Amount income = new Amount();
        income.amount = 3100;
        Stats goal = new Stats();
        goal.amount = 600;
        goal.months = 6;
        run(component.getItemRepository().addDefaultCategories());
        run(repository.addIncome(income));
        // The fixed expense goes under category id "1" directly, without a lookup by title.
        run(repository.addFixedExpense(1000, "1"));
        run(repository.saveGoal(goal));
        DateTime due = DateTime.now().plusMonths(6);
        Prefs.putBoolean("ADDED_DEFAULT_CATEGORY", true);
        Prefs.putDouble("INCOME", 3100);
        Prefs.putBoolean("IS_INCOME_ADDED", true);
        Prefs.putDouble("FIXED_EXPENSE", 1000);
        Prefs.putBoolean("IS_FIRST_TIME", false);
        Prefs.putString("GOAL_AMOUNT", "600");
        // The month is stored zero-based: a due month of 8 is stored as 7, followed by the year.
        Prefs.putString("GOAL_DATE", (due.getMonthOfYear() - 1) + "/" + due.getYear());
        Prefs.putBoolean("IS_GOAL_ADDED", true);
    }

    private static void run(Observable<Void> observable) {
        // Waits on the io scheduler until the work completes.
        observable.subscribeOn(Schedulers.io()).blockingSubscribe();
    }

    private static <T> T first(Observable<T> observable) {
        // blockingFirst returns the first item and throws if the observable completes without one.
        return observable.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private Activity openSettings(Activity main) {
        assertTrue(main instanceof MainActivity);
        // The menu click starts Settings through an intent, which is taken and checked here before
        // the runner starts it.
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        Intent intent = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return runner.start(intent);
    }

    /** Clicks the row of the settings list whose title is the given one. */
    private static void clickPreference(Activity settings, String title) {
        // The settings rows are the list with the platform's list id.
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Titles are compared as strings, and the first row whose title matches is clicked. A
            // title that no row has fails with an AssertionError.
            if (title.equals(String.valueOf(((Preference) list.getAdapter().getItem(i)).getTitle()))) {
                clickItem(list, i);
                return;
            }
        }
        throw new AssertionError("no setting " + title);
    }

    private static void clickItem(ListView list, int position) {
        // The click is passed a row view freshly made by the adapter. AppRunner.settle runs before
        // the caller's checks.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        AppRunner.settle();
    }

    /** Checks that the last started intent names the screen, and opens that screen from it. */
    private static Activity opens(Class<? extends Activity> screen) {
        // This takes the intent from the queue, so the started-intent check below sees only
        // intents started after it.
        Intent intent = shadowOf(AppRunner.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertNotNull(AppRunner.app().getPackageManager().resolveActivity(intent, 0));
        // Built and set up from that same intent, so the screen gets its extras.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppRunner.settle();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        // A screen that opens and at once starts another fails here.
        assertNull(shadowOf(AppRunner.app()).getNextStartedActivity());
        return activity;
    }

    private static ViewGroup find(View view, Class<?> type) {
        // Depth-first search from view that returns the first match. type must be a ViewGroup
        // kind, or the cast fails; leaf views end the loop because of the instanceof check. The
        // result is null when nothing matches.
        if (type.isInstance(view)) {
            return (ViewGroup) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
