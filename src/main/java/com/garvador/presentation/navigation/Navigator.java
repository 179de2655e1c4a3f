/*
 * Opens the app's screens, and two external ones, by starting intents from whatever Context the
 * caller passes. Most methods ask the target activity's static newIntent for its intent and pass
 * their arguments on unchanged, while openMarketPage and sendFeedback build their intents here.
 * The class keeps no fields, so the single injected instance shares no state between calls, and
 * the methods can be called in any order.
 */
package com.garvador.presentation.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.view.activity.AddDailyExpenseActivity;
import com.garvador.presentation.view.activity.AddFixedExpenseActivity;
import com.garvador.presentation.view.activity.AddIncomeActivity;
import com.garvador.presentation.view.activity.AddSavingGoalActivity;
import com.garvador.presentation.view.activity.AddTodoActivity;
import com.garvador.presentation.view.activity.FixedExpenseListActivity;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.SettingActivity;
import com.garvador.presentation.view.activity.TermsAndConditionActivity;
import com.garvador.presentation.view.activity.TotalExpensesActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;

@Singleton
public class Navigator {

    @Inject
    public Navigator() {
    }

    public void openTotalExpenses(Context context) {
        context.startActivity(TotalExpensesActivity.newIntent(context));
    }

    /**
     * tab is passed through untouched, and MainActivity.newIntent decides what it means.
     */
    public void openMain(Context context, int tab) {
        context.startActivity(MainActivity.newIntent(context, tab));
    }

    public void openAddTodo(Context context, TodoModel todoModel) {
        context.startActivity(AddTodoActivity.newIntent(context, todoModel));
    }

    public void openMarketPage(Context context, String appPackageName) {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    }

    public void openAddDailyExpense(Context context, String accountId, DateTime date) {
        // The date goes into the intent as its getMillis() value, so a null date throws here before
        // anything starts.
        context.startActivity(AddDailyExpenseActivity.newIntent(context, accountId, date.getMillis()));
    }

    public void openFixedExpenseList(Context context, boolean fromSetting) {
        context.startActivity(FixedExpenseListActivity.newIntent(context, fromSetting));
    }

    public void openTermsAndConditions(Context context) {
        context.startActivity(TermsAndConditionActivity.newIntent(context));
    }

    public void openAddFixedExpense(Context context, String accountId, DateTime date) {
        // Same conversion as the daily-expense screen: date must be non-null because getMillis() is
        // called on it.
        context.startActivity(AddFixedExpenseActivity.newIntent(context, accountId, date.getMillis()));
    }

    public void openAddSavingGoal(Context context, boolean isEdit) {
        context.startActivity(AddSavingGoalActivity.newIntent(context, isEdit));
    }

    public void openSettings(Context context) {
        context.startActivity(SettingActivity.newIntent(context));
    }

    public void openAddIncome(Context context, boolean isEdit) {
        context.startActivity(AddIncomeActivity.newIntent(context, isEdit));
    }


    public void sendFeedback(Context context) {
        // ACTION_SEND with the type message/rfc822 asks the system for apps that handle email
        // messages.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes a String array of recipients, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        // The intent is started directly, not wrapped in Intent.createChooser, so the system shows
        // its own resolver or opens a remembered default app.
        context.startActivity(intent);
    }
}
