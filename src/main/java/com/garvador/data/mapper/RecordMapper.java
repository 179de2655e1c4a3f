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

    public Category toDomain(AccountSettings entity) {
        if(entity == null){
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        // The entity id becomes the category id, and toEntity maps it back.
        Category category = new Category(entity.getId());
        category.setTitle(entity.getTitle());
        // toEntity copies the same fields back, so keep the two methods in step.
        category.setActive(entity.active);
        category.setGroupName(entity.groupName);
        category.setCustom(entity.custom);
        category.setForFixed(entity.forFixed);

        return category;
    }

    public AccountSettings toEntity(Category category){
        if(category == null){
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        AccountSettings entity = new AccountSettings();
        entity.setTitle(category.getTitle());
        entity.setGroupName(category.getGroupName());
        // An id of -1 marks an unsaved category. In that case the entity id keeps its default.
        if(category.getId() != -1)
            entity.setId(category.getId());
        entity.setActive(category.isActive());
        entity.setForFixed(category.isForFixed());
        entity.setCustom(category.isCustom());

        return entity;
    }

    public Collection<Category> toDomainList(Collection<AccountSettings> entities) {
        Collection<Category> categoryList;

        if (entities != null && !entities.isEmpty()) {
            categoryList = new ArrayList<>();
            for (AccountSettings entity : entities) {
                categoryList.add(toDomain(entity));
            }
        } else {
            categoryList = Collections.emptyList();
        }
        return categoryList;
    }
}
