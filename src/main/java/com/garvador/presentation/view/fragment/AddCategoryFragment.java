/*
 * Provides the screen for adding a category: it inflates the fragment_add_category layout, binds
 * its views with ButterKnife and implements the CategoryView callbacks that a presenter can call.
 */
package com.garvador.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvador.R;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.view.CategoryView;

import java.util.Collection;

public class AddCategoryFragment extends BaseFragment implements CategoryView {

    public Context getViewContext() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built without attaching it to container, because the fragment manager adds
        // the returned view to its parent itself.
        View inflate = inflater.inflate(R.layout.fragment_add_category , container , false);
        ButterKnife.bind(this, inflate);


        return inflate;
    }

    @Override
    public void showCategories(Collection<CategoryModel> categoryModels) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }
}
