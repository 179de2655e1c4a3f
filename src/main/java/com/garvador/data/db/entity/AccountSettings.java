package com.garvador.data.db.entity;

/**
 * Mutable settings shared by reference with Transaction, Expense and Schedule, so a change made
 * through one is seen by all.
 */
public class AccountSettings {
    public String label;
    public String title;

    /**
     * Only some fields have setters; the rest are public and are written directly.
     */
    public int version;
    public boolean enabled;
    public boolean starred;
    public boolean archived;
    public boolean dirty;

    public boolean pinned;
    public boolean hidden;
    public boolean locked;
    public boolean visible;
    public boolean deleted;

    public boolean synced;
    public double threshold;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
