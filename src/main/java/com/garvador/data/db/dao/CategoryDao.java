/*
 * Declares insert, active-only listing, fixed-flag filtering and single-id lookup for
 * AccountSettings category records.
 */
package com.garvador.data.db.dao;

import com.garvador.data.db.entity.AccountSettings;

import java.util.List;

public interface CategoryDao {
    void insert(AccountSettings category);

    List<AccountSettings> findActive();

    List<AccountSettings> findByForFixed(boolean forFixed);

    AccountSettings findById(long id);
}
