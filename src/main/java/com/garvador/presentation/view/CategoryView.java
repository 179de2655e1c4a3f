/*
 * A loading-capable view that receives the category models to display.
 */
package com.garvador.presentation.view;

import com.garvador.presentation.model.CategoryModel;

import java.util.Collection;

public interface CategoryView extends LoadingView {

    void showCategories(Collection<CategoryModel> categories);
}
