package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.presenters.DefaultCategoryPresenter;
import com.garvador.presentation.view.EmptyStateView;
import com.garvador.presentation.view.fragment.BaseFragment;
import com.garvador.presentation.view.fragment.HomeFragment;
import com.garvador.presentation.view.fragment.SavingFragment;
import com.garvador.presentation.view.fragment.StatsFragment;
import com.garvador.presentation.view.fragment.TodoListFragment;
import com.pixplicity.easyprefs.library.Prefs;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements ComponentProvider, EmptyStateView {

    @BindView(R.id.BottomNavigation)
    BottomNavigation bottomNavigation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    DefaultCategoryPresenter presenter;

    private ScreenComponent component;
    private int currentPage = 0;

    public static Intent newIntent(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("page", page);
        return intent;
    }

    private void readPageFromExtras(Bundle extras) {
        if (extras != null) {
            // A missing key gives 0, so the home tab is the default.
            currentPage = extras.getInt("page");
        }
    }

    private void showFragmentForPage(int page) {
        BaseFragment fragment = null;
        switch (page) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 2:
                fragment = new TodoListFragment();
                break;
            default:
                return;
        }

        replaceFragment(R.id.content, fragment);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    private void setupBottomNavigation() {
        // The index and the fragment both come from currentPage, so at start the highlighted tab
        // matches the content shown.
        bottomNavigation.setDefaultSelectedIndex(currentPage);
        showFragmentForPage(currentPage);

        toolbar.setTitle(currentPage == 2 ? "Todo" : "Today");

        bottomNavigation.getBadgeProvider().show(R.id.navigation_todo);

        bottomNavigation.setOnMenuItemClickListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemSelect(int id, int position, boolean fromUser) {
                // Selections made in code keep the badge; only a tap by the user clears that
                // item's badge.
                if (fromUser) {
                    bottomNavigation.getBadgeProvider().remove(id);
                }
                switchTab(id);
            }

            @Override
            public void onMenuItemReselect(int id, int position, boolean fromUser) {

            }
        });
    }

    private void injectDependencies() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
        component.inject(this);

        presenter.attachView(this);
    }

    @Override
    public Object get() {
        return getComponent();
    }

    /**
     * Unknown ids change nothing, and the result is true for every id.
     */
    public boolean switchTab(int id) {
        switch (id) {
            case R.id.navigation_home:
                replaceFragment(R.id.content, HomeFragment.newInstance());
                toolbar.setTitle("Today");
                break;
            case R.id.navigation_saving:
                replaceFragment(R.id.content, new SavingFragment());
                toolbar.setTitle("Savings");
                break;
            case R.id.navigation_todo:
                replaceFragment(R.id.content, new TodoListFragment());
                toolbar.setTitle("Todo");
                break;
            case R.id.navigation_stats:
                replaceFragment(R.id.content, new StatsFragment());
                toolbar.setTitle("Stats");
                break;
        }
        return true;
    }


    public ScreenComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The page is read before setupBottomNavigation, which uses it. The views are bound before
        // injection attaches the presenter and before the navigation setup touches them.
        readPageFromExtras(getIntent().getExtras());
        ButterKnife.bind(this);
        injectDependencies();
        setupBottomNavigation();


        // The default of true makes a fresh install open add-income. If default categories are
        // already added in that state, showEmpty finishes this activity right after starting that
        // screen.
        if (Prefs.getBoolean("IS_FIRST_TIME", true)) {
            navigator.openAddIncome(this, false);
            if (Prefs.getBoolean("ADDED_DEFAULT_CATEGORY", false)) {
                showEmpty();
            }
        }
        // This is checked on every create, so default categories are requested each time until the
        // flag becomes true.
        if (!Prefs.getBoolean("ADDED_DEFAULT_CATEGORY", false)) {
            presenter.addDefaultCategories();
        }

        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                navigator.openSettings(this);
                break;
            case R.id.menu_done:
                return true;
        }
        return false;
    }

    @Override
    public void showEmpty() {
        finish();
    }
}
