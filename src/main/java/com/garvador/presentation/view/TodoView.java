package com.garvador.presentation.view;

/**
 * Standalone contract without Context; AddTodoActivity implements it alongside CategoryView for
 * saving.
 */
public interface TodoView {
    void showError(String message);

    void onSaveSuccess();
}
