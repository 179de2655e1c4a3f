/*
 * Implements ScreenComponent by wiring a graph of providers once, at construction, and then
 * serving each inject call from a prebuilt MembersInjector. Builder collects an ActivityModule and
 * an AppComponent; build checks both and hands itself to the constructor, which runs initialize.
 * initialize pulls repositories, ThreadExecutor, SchedulerProvider, Context and CategoriesAdapter
 * out of AppComponent through small Factory wrappers, composes them into use case providers, wraps
 * each presenter provider in DoubleCheck, and builds one injector per screen. The assignments must
 * run in dependency order, because each create call reads provider fields as they stand at that
 * moment.
 */
package com.garvador.presentation.di.component;

import android.app.Activity;
import android.content.Context;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.interactor.AddAmountUseCase;
import com.garvador.interactor.AddAmountUseCaseFactory;
import com.garvador.interactor.AddTodoUseCase;
import com.garvador.interactor.AddTodoUseCaseFactory;
import com.garvador.interactor.AddTransaction;
import com.garvador.interactor.AddTransactionFactory;
import com.garvador.interactor.ClearExpensesUseCase;
import com.garvador.interactor.SummaryUseCaseFactory;
import com.garvador.interactor.DateRangeUseCase;
import com.garvador.interactor.TransactionUseCaseFactory;
import com.garvador.interactor.DeleteTransaction;
import com.garvador.interactor.DeleteTransactionFactory;
import com.garvador.interactor.ExpenseReminder;
import com.garvador.interactor.ExpenseReminderFactory;
import com.garvador.interactor.GetExpensesByDateUseCase;
import com.garvador.interactor.GetExpensesByDateUseCaseFactory;
import com.garvador.interactor.GetExpensesUseCase;
import com.garvador.interactor.GetExpensesUseCaseFactory;
import com.garvador.interactor.GetSummaryUseCase;
import com.garvador.interactor.GetSummaryUseCaseFactory;
import com.garvador.interactor.GetTodosUseCase;
import com.garvador.interactor.GetTodosUseCaseFactory;
import com.garvador.interactor.GetTotalAmountUseCase;
import com.garvador.interactor.GetTotalAmountUseCaseFactory;
import com.garvador.interactor.GetTransactionsByCategory;
import com.garvador.interactor.ExpenseListPresenterFactory;
import com.garvador.interactor.GetTransactionsByDate;
import com.garvador.interactor.GetTransactionsByDateFactory;
import com.garvador.interactor.ItemListUseCase;
import com.garvador.interactor.ItemListUseCaseFactory;
import com.garvador.interactor.SaveTransaction;
import com.garvador.interactor.SaveTransactionFactory;
import com.garvador.interactor.SearchUseCase;
import com.garvador.interactor.SearchUseCaseFactory;
import com.garvador.interactor.SetBudget;
import com.garvador.interactor.SetBudgetFactory;
import com.garvador.interactor.SetGoal;
import com.garvador.interactor.SetGoalFactory;
import com.garvador.interactor.UpdateTransaction;
import com.garvador.interactor.UpdateTransactionFactory;
import com.garvador.repository.GoalRepository;
import com.garvador.repository.ItemRepository;
import com.garvador.repository.TransactionRepository;
import com.garvador.presentation.di2.ActivityModule;
import com.garvador.presentation.di2.ActivityFactory;
import com.garvador.presentation.mapper.AccountMapperFactory;
import com.garvador.presentation.mapper.RecordMapperFactory;
import com.garvador.presentation.mapper.TransactionMapper;
import com.garvador.presentation.mapper.TransactionMapperFactory;
import com.garvador.presentation.presenters.AddExpensePresenter;
import com.garvador.presentation.presenters.AddExpensePresenterFactory;
import com.garvador.presentation.presenters.AddIncomePresenter;
import com.garvador.presentation.presenters.AddIncomePresenterFactory;
import com.garvador.presentation.presenters.AddSavingGoalPresenter;
import com.garvador.presentation.presenters.AddSavingGoalPresenterFactory;
import com.garvador.presentation.presenters.AddTodoPresenter;
import com.garvador.presentation.presenters.AddTodoPresenterFactory;
import com.garvador.presentation.presenters.CategoryListPresenter;
import com.garvador.presentation.presenters.CategoryListPresenterFactory;
import com.garvador.presentation.presenters.DefaultCategoryPresenter;
import com.garvador.presentation.presenters.DefaultCategoryPresenterFactory;
import com.garvador.presentation.presenters.ExpensePresenter;
import com.garvador.presentation.presenters.ExpensePresenterFactory;
import com.garvador.presentation.presenters.MainPresenter;
import com.garvador.presentation.presenters.MainPresenterFactory;
import com.garvador.presentation.presenters.PieChartPresenter;
import com.garvador.presentation.presenters.PieChartPresenterFactory;
import com.garvador.presentation.presenters.SettingPresenter;
import com.garvador.presentation.presenters.SettingPresenterFactory;
import com.garvador.presentation.presenters.SummaryPresenter;
import com.garvador.presentation.presenters.SummaryPresenterFactory;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.presenters.TotalExpensesPresenterFactory;
import com.garvador.presentation.view.activity.AddIncomeActivity;
import com.garvador.presentation.view.activity.AddIncomeActivity_MembersInjector;
import com.garvador.presentation.view.activity.AddTodoActivity;
import com.garvador.presentation.view.activity.AddTodoActivity_MembersInjector;
import com.garvador.presentation.view.activity.FixedExpenseListActivity;
import com.garvador.presentation.view.activity.FixedExpenseListActivity_MembersInjector;
import com.garvador.presentation.view.activity.MainActivity;
import com.garvador.presentation.view.activity.MainActivity_MembersInjector;
import com.garvador.presentation.view.activity.TotalExpensesActivity;
import com.garvador.presentation.view.activity.TotalExpensesActivity_MembersInjector;
import com.garvador.presentation.view.adapter.CategoriesAdapter;
import com.garvador.presentation.view.adapter.SavingsAdapter;
import com.garvador.presentation.view.adapter.SavingsAdapter_Factory;
import com.garvador.presentation.view.adapter.TodoListAdapter;
import com.garvador.presentation.view.adapter.TodoListAdapter_Factory;
import com.garvador.presentation.view.fragment.AddExpenseFragment;
import com.garvador.presentation.view.fragment.AddExpenseFragmentMembersInjector;
import com.garvador.presentation.view.fragment.AddSavingGoalFragment;
import com.garvador.presentation.view.fragment.AddSavingGoalFragmentMembersInjector;
import com.garvador.presentation.view.fragment.HomeFragment;
import com.garvador.presentation.view.fragment.HomeFragmentMembersInjector;
import com.garvador.presentation.view.fragment.SavingFragment;
import com.garvador.presentation.view.fragment.SavingFragmentMembersInjector;
import com.garvador.presentation.view.fragment.StatsFragment;
import com.garvador.presentation.view.fragment.StatsFragmentMembersInjector;
import com.garvador.presentation.view.fragment.TodoListFragment;
import com.garvador.presentation.view.fragment.TodoListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenComponentImpl implements ScreenComponent {
  /**
   * Built from the builder's ActivityModule through ActivityFactory and memoized with DoubleCheck.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not memoized: every get asks AppComponent again, so the adapter's lifetime is whatever
   * AppComponent hands back. The AddExpenseFragment and AddTodoActivity injectors both read it.
   */
  private Provider<CategoriesAdapter> categoriesAdapterProvider;

  private Provider<ItemRepository> itemRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<ItemListUseCase> itemListUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so an AddExpenseFragment and an AddTodoActivity injected through the
   * same component receive the same TotalExpensesPresenter instance.
   */
  private Provider<TotalExpensesPresenter> totalExpensesPresenterProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<SaveTransaction> saveTransactionProvider;

  private Provider<AddExpensePresenter> addExpensePresenterProvider;

  /**
   * Each MembersInjector field is the only thing its inject method touches. All of them are set by
   * the end of initialize, which runs inside the constructor, so inject never sees a null injector
   * on a built component.
   */
  private MembersInjector<AddExpenseFragment> addExpenseFragmentInjector;

  private Provider<SetBudget> setBudgetProvider;

  private Provider<AddSavingGoalPresenter> addSavingGoalPresenterProvider;

  private MembersInjector<AddSavingGoalFragment> addSavingGoalFragmentInjector;

  /**
   * Read by both SettingPresenter and SavingsAdapter; nothing in this class memoizes it.
   */
  private Provider<DateRangeUseCase> dateRangeUseCaseProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<SavingsAdapter> savingsAdapterProvider;

  private MembersInjector<SavingFragment> savingFragmentInjector;

  private Provider<SearchUseCase> searchUseCaseProvider;

  /**
   * Assigned from ExpenseListPresenterFactory and read only by the PieChartPresenter provider.
   */
  private Provider<GetTransactionsByCategory> getTransactionsByCategoryProvider;

  private Provider<PieChartPresenter> pieChartPresenterProvider;

  private MembersInjector<StatsFragment> statsFragmentInjector;

  private Provider<GoalRepository> goalRepositoryProvider;

  private Provider<GetTodosUseCase> getTodosUseCaseProvider;

  private Provider<UpdateTransaction> updateTransactionProvider;

  private Provider<AddTodoUseCase> addTodoUseCaseProvider;

  private Provider<DeleteTransaction> deleteTransactionProvider;

  private Provider<ExpensePresenter> expensePresenterProvider;

  private Provider<TodoListAdapter> todoListAdapterProvider;

  private MembersInjector<TodoListFragment> todoListFragmentInjector;

  private Provider<AddTransaction> addTransactionProvider;

  private Provider<AddTodoPresenter> addTodoPresenterProvider;

  private MembersInjector<AddTodoActivity> addTodoActivityInjector;

  private Provider<GetSummaryUseCase> getSummaryUseCaseProvider;

  private Provider<GetTotalAmountUseCase> getTotalAmountUseCaseProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<SetGoal> setGoalProvider;

  private Provider<AddAmountUseCase> addAmountUseCaseProvider;

  private Provider<AddIncomePresenter> addIncomePresenterProvider;

  private MembersInjector<AddIncomeActivity> addIncomeActivityInjector;

  private Provider<ClearExpensesUseCase> clearExpensesUseCaseProvider;

  private Provider<DefaultCategoryPresenter> defaultCategoryPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<GetExpensesUseCase> getExpensesUseCaseProvider;

  private Provider<ExpenseReminder> expenseReminderProvider;

  /**
   * Shared by CategoryListPresenter and SummaryPresenter, as is expenseReminderProvider, so both
   * must be assigned before either presenter.
   */
  private Provider<TransactionMapper> transactionMapperProvider;

  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  private MembersInjector<FixedExpenseListActivity> fixedExpenseListActivityInjector;

  private Provider<GetTransactionsByDate> getTransactionsByDateProvider;

  private Provider<GetExpensesByDateUseCase> getExpensesByDateUseCaseProvider;

  private Provider<SummaryPresenter> summaryPresenterProvider;

  private MembersInjector<TotalExpensesActivity> totalExpensesActivityInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both
   * dependencies. The assert is checked only when the JVM runs with assertions enabled.
   */
  private ScreenComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain appComponent(...) and activityModule(...) in any order, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order below matters: a create call reads a provider field immediately, so a field used
   * before its assignment would be passed as null. For example, saveTransactionProvider must
   * follow threadExecutorProvider, schedulerProvider and transactionRepositoryProvider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes: the first get resolves the value and every later get returns
    // that same object, with locking so concurrent first calls still yield one instance.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

    // Anonymous Factory wrappers like this one keep builder.appComponent in a field and call the
    // matching getter on every get. Preconditions.checkNotNull turns a null result into a
    // NullPointerException with the message shown, instead of letting null flow into a
    // constructor.
    this.categoriesAdapterProvider = new Factory<CategoriesAdapter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CategoriesAdapter get() {
        return Preconditions.checkNotNull(
            appComponent.getCategoriesAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The ItemRepository comes from AppComponent.getItemRepository(). It feeds both
    // ItemListUseCase and ClearExpensesUseCase.
    this.itemRepositoryProvider = new Factory<ItemRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ItemRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getItemRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Passed, with schedulerProvider, to every use case factory below. Neither is memoized here,
    // so each get calls AppComponent's getter again.
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNull(
            appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.schedulerProvider = new Factory<SchedulerProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulerProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // MembersInjectors.noOp() means no field or method injection runs on the use case after
    // construction; only the three providers supply it. It is not memoized here, so it is called
    // when a consumer such as the memoized TotalExpensesPresenter is first built.
    this.itemListUseCaseProvider =
        ItemListUseCaseFactory.create(
            MembersInjectors.<ItemListUseCase>noOp(),
            itemRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    // The first get builds TotalExpensesPresenter from an ItemListUseCase and a fresh
    // AccountMapperFactory; every later get on this component returns that same presenter.
    this.totalExpensesPresenterProvider =
        DoubleCheck.provider(
            TotalExpensesPresenterFactory.create(
                itemListUseCaseProvider, AccountMapperFactory.create()));

    // The TransactionRepository comes from AppComponent.getTransactionRepository(). Most of the use
    // cases below read it, so it must stay ahead of them.
    this.transactionRepositoryProvider = new Factory<TransactionRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TransactionRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getTransactionRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Argument order differs between factories: SaveTransactionFactory takes the repository last,
    // while ItemListUseCaseFactory takes it first, so follow each create signature when editing.
    this.saveTransactionProvider =
        SaveTransactionFactory.create(
            MembersInjectors.<SaveTransaction>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    this.addExpensePresenterProvider =
        DoubleCheck.provider(AddExpensePresenterFactory.create(saveTransactionProvider));

    // AddExpenseFragment receives three members: CategoriesAdapter straight from AppComponent, the
    // shared TotalExpensesPresenter, and its own memoized AddExpensePresenter.
    this.addExpenseFragmentInjector =
        AddExpenseFragmentMembersInjector.create(
            categoriesAdapterProvider, totalExpensesPresenterProvider, addExpensePresenterProvider);

    // SetBudget is built over TransactionRepository and read only by AddSavingGoalPresenter.
    this.setBudgetProvider =
        SetBudgetFactory.create(
            MembersInjectors.<SetBudget>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    this.addSavingGoalPresenterProvider =
        DoubleCheck.provider(AddSavingGoalPresenterFactory.create(setBudgetProvider));

    this.addSavingGoalFragmentInjector =
        AddSavingGoalFragmentMembersInjector.create(addSavingGoalPresenterProvider);

    // TransactionUseCaseFactory supplies DateRangeUseCase here, with the repository as its first
    // provider.
    this.dateRangeUseCaseProvider =
        TransactionUseCaseFactory.create(
            MembersInjectors.<DateRangeUseCase>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    this.settingPresenterProvider =
        DoubleCheck.provider(SettingPresenterFactory.create(dateRangeUseCaseProvider));

    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // SavingsAdapter is not memoized, so each SavingFragment injection goes back to this factory,
    // while the SettingPresenter paired with it stays the same object for the component.
    this.savingsAdapterProvider =
        SavingsAdapter_Factory.create(
            MembersInjectors.<SavingsAdapter>noOp(), contextProvider, dateRangeUseCaseProvider);

    // SavingFragment is the only screen here that receives two objects built on DateRangeUseCase:
    // one through SettingPresenter and one through SavingsAdapter.
    this.savingFragmentInjector =
        SavingFragmentMembersInjector.create(settingPresenterProvider, savingsAdapterProvider);

    this.searchUseCaseProvider =
        SearchUseCaseFactory.create(
            MembersInjectors.<SearchUseCase>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    // Together with SearchUseCase, this feeds PieChartPresenter, which is all StatsFragment
    // receives.
    this.getTransactionsByCategoryProvider =
        ExpenseListPresenterFactory.create(
            MembersInjectors.<GetTransactionsByCategory>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    this.pieChartPresenterProvider =
        DoubleCheck.provider(
            PieChartPresenterFactory.create(
                searchUseCaseProvider, getTransactionsByCategoryProvider));

    this.statsFragmentInjector = StatsFragmentMembersInjector.create(pieChartPresenterProvider);

    // The GoalRepository comes from AppComponent.getGoalRepository(). The four use cases passed to
    // ExpensePresenter, and AddTransaction, are built from it, so it must be assigned before them.
    this.goalRepositoryProvider = new Factory<GoalRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public GoalRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getGoalRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The four use cases for ExpensePresenter, and AddTransaction below, all take GoalRepository
    // as their last provider.
    this.getTodosUseCaseProvider =
        GetTodosUseCaseFactory.create(
            MembersInjectors.<GetTodosUseCase>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            goalRepositoryProvider);

    this.updateTransactionProvider =
        UpdateTransactionFactory.create(
            MembersInjectors.<UpdateTransaction>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            goalRepositoryProvider);

    this.addTodoUseCaseProvider =
        AddTodoUseCaseFactory.create(
            MembersInjectors.<AddTodoUseCase>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            goalRepositoryProvider);

    this.deleteTransactionProvider =
        DeleteTransactionFactory.create(
            MembersInjectors.<DeleteTransaction>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            goalRepositoryProvider);

    this.expensePresenterProvider =
        DoubleCheck.provider(
            ExpensePresenterFactory.create(
                getTodosUseCaseProvider,
                updateTransactionProvider,
                addTodoUseCaseProvider,
                deleteTransactionProvider,
                RecordMapperFactory.create()));

    this.todoListAdapterProvider =
        TodoListAdapter_Factory.create(MembersInjectors.<TodoListAdapter>noOp(), contextProvider);

    this.todoListFragmentInjector =
        TodoListFragmentMembersInjector.create(expensePresenterProvider, todoListAdapterProvider);

    this.addTransactionProvider =
        AddTransactionFactory.create(
            MembersInjectors.<AddTransaction>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            goalRepositoryProvider);

    // AccountMapperFactory.create() is called again here rather than kept in a field, as it is for
    // TotalExpensesPresenter and TransactionMapper.
    this.addTodoPresenterProvider =
        DoubleCheck.provider(
            AddTodoPresenterFactory.create(addTransactionProvider, AccountMapperFactory.create()));

    // AddTodoActivity draws TotalExpensesPresenter and CategoriesAdapter from the same providers
    // as AddExpenseFragment, so the presenter is the same object for both.
    this.addTodoActivityInjector =
        AddTodoActivity_MembersInjector.create(
            addTodoPresenterProvider, totalExpensesPresenterProvider, categoriesAdapterProvider);

    this.getSummaryUseCaseProvider =
        GetSummaryUseCaseFactory.create(
            MembersInjectors.<GetSummaryUseCase>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    this.getTotalAmountUseCaseProvider =
        GetTotalAmountUseCaseFactory.create(
            MembersInjectors.<GetTotalAmountUseCase>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    // The first get builds MainPresenter from the two providers above, both backed by
    // ThreadExecutor, SchedulerProvider and TransactionRepository from AppComponent. A second
    // HomeFragment injected through this component receives that same MainPresenter.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                getSummaryUseCaseProvider, getTotalAmountUseCaseProvider));

    this.homeFragmentInjector = HomeFragmentMembersInjector.create(mainPresenterProvider);

    this.setGoalProvider =
        SetGoalFactory.create(
            MembersInjectors.<SetGoal>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    this.addAmountUseCaseProvider =
        AddAmountUseCaseFactory.create(
            MembersInjectors.<AddAmountUseCase>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    // AddIncomePresenter combines SetGoal and AddAmountUseCase, both over TransactionRepository.
    this.addIncomePresenterProvider =
        DoubleCheck.provider(
            AddIncomePresenterFactory.create(setGoalProvider, addAmountUseCaseProvider));

    this.addIncomeActivityInjector =
        AddIncomeActivity_MembersInjector.create(addIncomePresenterProvider);

    // SummaryUseCaseFactory supplies ClearExpensesUseCase here, over ItemRepository rather than
    // TransactionRepository. It feeds DefaultCategoryPresenter, the only member MainActivity
    // receives.
    this.clearExpensesUseCaseProvider =
        SummaryUseCaseFactory.create(
            MembersInjectors.<ClearExpensesUseCase>noOp(),
            itemRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    this.defaultCategoryPresenterProvider =
        DoubleCheck.provider(DefaultCategoryPresenterFactory.create(clearExpensesUseCaseProvider));

    this.mainActivityInjector =
        MainActivity_MembersInjector.create(defaultCategoryPresenterProvider);

    this.getExpensesUseCaseProvider =
        GetExpensesUseCaseFactory.create(
            MembersInjectors.<GetExpensesUseCase>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    this.expenseReminderProvider =
        ExpenseReminderFactory.create(
            MembersInjectors.<ExpenseReminder>noOp(),
            threadExecutorProvider,
            schedulerProvider,
            transactionRepositoryProvider);

    // One TransactionMapper provider, not memoized, is passed to both CategoryListPresenter and
    // SummaryPresenter.
    this.transactionMapperProvider = TransactionMapperFactory.create(AccountMapperFactory.create());

    this.categoryListPresenterProvider =
        DoubleCheck.provider(
            CategoryListPresenterFactory.create(
                getExpensesUseCaseProvider, expenseReminderProvider, transactionMapperProvider));

    this.fixedExpenseListActivityInjector =
        FixedExpenseListActivity_MembersInjector.create(categoryListPresenterProvider);

    this.getTransactionsByDateProvider =
        GetTransactionsByDateFactory.create(
            MembersInjectors.<GetTransactionsByDate>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    // The two date-based use cases are read only by SummaryPresenter, so TotalExpensesActivity is
    // their only screen.
    this.getExpensesByDateUseCaseProvider =
        GetExpensesByDateUseCaseFactory.create(
            MembersInjectors.<GetExpensesByDateUseCase>noOp(),
            transactionRepositoryProvider,
            threadExecutorProvider,
            schedulerProvider);

    // The first get builds SummaryPresenter from four providers, two of them shared with
    // CategoryListPresenter; later gets return the same presenter.
    this.summaryPresenterProvider =
        DoubleCheck.provider(
            SummaryPresenterFactory.create(
                getTransactionsByDateProvider,
                getExpensesByDateUseCaseProvider,
                transactionMapperProvider,
                expenseReminderProvider));

    this.totalExpensesActivityInjector =
        TotalExpensesActivity_MembersInjector.create(summaryPresenterProvider);
  }

  /**
   * Each inject override forwards to its prebuilt injector, which writes the screen's members.
   * Injecting the same screen again writes the same memoized presenters, while unmemoized adapters
   * come from their factories afresh.
   */
  @Override
  public void inject(AddIncomeActivity activity) {
    addIncomeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddTodoActivity activity) {
    addTodoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(FixedExpenseListActivity activity) {
    fixedExpenseListActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TotalExpensesActivity activity) {
    totalExpensesActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddExpenseFragment fragment) {
    addExpenseFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddSavingGoalFragment fragment) {
    addSavingGoalFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SavingFragment fragment) {
    savingFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StatsFragment fragment) {
    statsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TodoListFragment fragment) {
    todoListFragmentInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs. The setters can be called in any order and repeated, and the
   * last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type if either setter was never
     * called, so initialize can read both fields without null checks.
     */
    public ScreenComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ScreenComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null with a NullPointerException at the call site, so a null in
      // build's check can only mean the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
