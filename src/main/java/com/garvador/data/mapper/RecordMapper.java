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

        // The settings version becomes the category id, and toEntity maps it back.
        Category category = new Category(settings.getVersion());
        category.setTitle(settings.getTitle());
        // The field names do not match: enabled to active, label to categoryName, locked to
        // custom, hidden to forFixed. toEntity reverses the same pairs, so keep the two methods
        // in step.
        category.setActive(settings.enabled);
        category.setCategoryName(settings.label);
        category.setCustom(settings.locked);
        category.setForFixed(settings.hidden);

        return category;
    }

    public AccountSettings toEntity(Category category){
        if(category == null){
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        AccountSettings settings = new AccountSettings();
        settings.setTitle(category.getTitle());
        settings.setLabel(category.getCategoryName());
        // An id of -1 marks an unsaved category. In that case the version keeps its entity
        // default.
        if(category.getId() != -1)
            settings.setVersion(category.getId());
        settings.setEnabled(category.isActive());
        settings.setHidden(category.isForFixed());
        settings.setLocked(category.isCustom());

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
