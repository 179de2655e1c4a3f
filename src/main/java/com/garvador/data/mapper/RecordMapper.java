package com.garvador.data.mapper;

import com.garvador.data.db.entity.AccountSettings;
import com.garvador.domain.Category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps between AccountSettings rows and Category objects. It holds no state, so one shared
 * instance is enough.
 */
@Singleton
public class RecordMapper {

    @Inject
    RecordMapper() {}

    public Category toDomain(AccountSettings settings) {
        if(settings == null){
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        // The entity id becomes the category id, and toEntity maps it back.
        Category category = new Category(settings.getId());
        category.setTitle(settings.getTitle());
        // groupName becomes categoryName. toEntity reverses the same pairs, so keep the two
        // methods in step.
        category.setActive(settings.active);
        category.setCategoryName(settings.groupName);
        category.setCustom(settings.custom);
        category.setForFixed(settings.forFixed);

        return category;
    }

    public AccountSettings toEntity(Category category){
        if(category == null){
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        AccountSettings settings = new AccountSettings();
        settings.setTitle(category.getTitle());
        settings.setGroupName(category.getCategoryName());
        // An id of -1 marks an unsaved category. In that case the entity id keeps its default.
        if(category.getId() != -1)
            settings.setId(category.getId());
        settings.setActive(category.isActive());
        settings.setForFixed(category.isForFixed());
        settings.setCustom(category.isCustom());

        return settings;
    }

    public Collection<Category> toDomainList(Collection<AccountSettings> settings) {
        Collection<Category> categoryList;

        if (settings != null && !settings.isEmpty()) {
            categoryList = new ArrayList<>();
            for (AccountSettings entity : settings) {
                Category category = toDomain(entity);
                categoryList.add(category);
            }
        } else {
            categoryList = Collections.emptyList();
        }
        return categoryList;
    }
}
