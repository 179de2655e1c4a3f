/*
 * Converts between the domain Category and the view-side CategoryModel. The id is a number in the
 * domain and its decimal string in the model, and the title also picks the icon through
 * CategoryResources.
 */
package com.garvador.presentation.mapper;

import com.garvador.domain.Category;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.resources.CategoryResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link Category} (in the domain layer) to {@link CategoryModel}
 * in the presentation layer.
 */
public class AccountMapper {

    @Inject
    AccountMapper() {}

    public Category toAccount(CategoryModel userModel) {
        // The model id must be a decimal int string such as "12"; anything else, including null,
        // makes Integer.parseInt throw NumberFormatException. Only the id is copied back.
        return new Category(Integer.parseInt(userModel.getCatId()));
    }

    public CategoryModel toViewModel(Category user) {
        if (user == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        // Id 7 becomes "7" through string concatenation.
        final CategoryModel userModel = new CategoryModel(user.getId() + "");
        userModel.setName(user.getTitle());
        userModel.setDrawableId(CategoryResources.getCategoryIcon(user.getTitle()));
        return userModel;
    }

    /**
     * Maps a Collection of {@link Category} into a Collection of {@link CategoryModel}.
     */
    public Collection<CategoryModel> toViewModels(Collection<Category> usersCollection) {
        Collection<CategoryModel> userModelsCollection;

        // Null or empty input yields Collections.emptyList(), which cannot be modified, while
        // non-empty input yields a new ArrayList. A null element throws IllegalArgumentException
        // from toViewModel.
        if (usersCollection != null && !usersCollection.isEmpty()) {
            userModelsCollection = new ArrayList<>();
            for (Category user : usersCollection) {
                userModelsCollection.add(toViewModel(user));
            }
        } else {
            userModelsCollection = Collections.emptyList();
        }

        return userModelsCollection;
    }

}
