/*
 * Home screen showing today's total and a swipeable card stack fed by MainPresenter. onCreateView
 * binds the views, injects the presenter from the activity's ScreenComponent and builds the card
 * stack. onViewCreated attaches this fragment as the presenter's view, and each onResume asks for
 * the summary and today's total, which come back through showBalance and showTotal. A right swipe
 * opens the daily expense screen; taps on the total, the FAB or an invalid card open the total
 * expenses list.
 */
package com.garvador.presentation.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.presentation.model.CardModel;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.presenters.MainPresenter;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.TotalView;
import com.garvador.presentation.view.activity.BaseActivity;
import com.garvador.presentation.view.adapter.FlingAdapter;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Presents fling view with total amount
 * on a particular day when the screen is loaded
 * Helps the user to add dailyexpenses
 */
public class HomeFragment extends BaseFragment implements TotalView {
    @BindView(R.id.tvTodaysTotalAmount)
    TextView tvTodaysTotalAmount;

    @Inject
    MainPresenter presenter;
    private FlingAdapter adapter;
    private SwipeFlingAdapterView swipeView;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onItemClick(int itemPosition, Object item) {
        CardModel model = (CardModel) item;

        // Only invalid cards navigate; tapping a valid card does nothing.
        if (!model.isValid()) {
            navigator.openTotalExpenses(getActivity());
        }
    }

    private void setupCards(View view) {

        swipeView = view.findViewById(R.id.frame);
        adapter = new FlingAdapter(getActivity());
        swipeView.setAdapter(adapter);
        // The fling view's position and data object go straight to onItemClick, which requires the
        // object to be a CardModel.
        swipeView.setOnItemClickListener((itemPosition, dataObject) -> onItemClick(itemPosition, dataObject));

        swipeView.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                Log.d("LIST", "removed object!");
                // Called when the top card has left, so the adapter drops item 0 to stay in step
                // with the visible stack.
                adapter.removeItem(0);
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
            }

            // A right swipe opens the daily expense screen with the id string "-1" and the current
            // time; a left swipe only removes the card.
            @Override
            public void onRightCardExit(Object dataObject) {
                ((BaseActivity) getActivity()).navigator.openAddDailyExpense(getActivity(), "-1", DateTime.now());
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });
    }

    @Override
    public void showTotal(double total) {
        // The amount is appended through Double.toString, so a total of 12 shows as the symbol
        // followed by 12.0.
        tvTodaysTotalAmount.setText(CurrencyConfig.symbol + total);
    }

    @Override
    public void showBalance(double income, double expensePerDay) {
        // The pattern pads to at least two integer digits and keeps up to two decimals: 5.0 gives
        // "05", 1234.567 gives "1234.57" and -3.5 gives "-03.5".
        DecimalFormat df = new DecimalFormat("00.##;-00.##");

        // Removes the current card views from the layout before the adapter gains the new balance
        // card and is told to redraw.
        swipeView.removeAllViewsInLayout();
        adapter.addItem(df.format(income), df.format(expensePerDay));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fab)
    void fabClicked() {
        navigator.openTotalExpenses(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Injection runs after binding and before setupCards; the presenter is first used in
        // onViewCreated and onResume.
        getComponent(ScreenComponent.class).inject(this);
        setupCards(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so the card and the total refresh after returning from
        // any screen this fragment opened.
        presenter.loadSummary();
        presenter.loadTodayTotal();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @OnClick(R.id.llTotalToday)
    void totalTodayClicked() {
        navigator.openTotalExpenses(getActivity());
    }
}
