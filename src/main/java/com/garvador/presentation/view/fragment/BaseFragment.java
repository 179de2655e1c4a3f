/*
 * Shared base for the app's fragments, reaching the host activity and the Application for
 * injection, navigation and toasts. Each helper casts getActivity() or its Application to a
 * concrete type (ComponentProvider, BaseActivity, App), so the fragment must be attached to a host
 * of the matching type first. onCreate fetches the Navigator from the app component, so subclasses
 * must call super.onCreate before using navigator.
 */
package com.garvador.presentation.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.garvador.presentation.App;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.AppComponent;
import com.garvador.presentation.navigation.Navigator;
import com.garvador.presentation.view.MessageView;
import com.garvador.presentation.view.activity.BaseActivity;

import org.joda.time.DateTime;

public abstract class BaseFragment extends Fragment implements MessageView {
    // date captured once, when the class is loaded
    public static DateTime sStartDate = DateTime.now();
    public Navigator navigator;

    /**
     * Casts whatever the host's ComponentProvider returns to the requested class; asking for a
     * type the provider does not return throws ClassCastException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((ComponentProvider) getActivity()).get());
    }

    protected void setupToolbar(Toolbar toolbar) {
        ((BaseActivity) getActivity()).setupToolbar(toolbar);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    protected AppComponent getAppComponent() {
        return ((App) getActivity().getApplication()).getComponent();
    }

    protected App getApp() {
        return (App) getActivity().getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = getAppComponent().getNavigator();
    }
}
