/*
 * Shows a prompt asking a guest to register, with a button that opens the registration screen.
 * Views are bound with ButterKnife in onCreateView and unbound in onDestroyView, so bound fields
 * are valid only between those calls. The host activity supplies navigation and the header title
 * through Navigator and HeaderEvents, captured in onAttach.
 */
package com.Melbevo.news.ui.fragments.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;

public class PleaseRegisterFragment extends Fragment {

    private Navigator navigator;
    private HeaderEvents headerEvents;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView. It is null while no view is
     * bound.
     */
    private Unbinder unbinder;


    @BindView(R.id.please_registerBTN)
    Button pleaseRegisterBTN;

    @BindView(R.id.please_register)
    TextView please_register;

    @BindView(R.id.please_register_layout)
    RelativeLayout please_register_layout;

    /**
     * Clears all children of the old parent, then unbinds the views and cancels pending alerts.
     * Nulling the unbinder keeps a second call from unbinding twice.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Crouton.cancelAllCroutons();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.please_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        FontHelper.regular(getActivity(), view);
        isNightMode(getActivity());
        // headerEvents is assigned in onAttach, which runs before onCreateView, so the header
        // shows the profile title.
        headerEvents.setWithHeader(getString(R.string.profile_text));

        AnalyticsHelper.AnalyticsNAME = "Please Register Page";
        AnalyticsHelper.sendAnalytics(getActivity());

        return view;
    }

    /**
     * Passes a pair of colours for the layout background and the prompt text to NightModeHelper,
     * which applies the one that fits the current mode.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, please_register_layout, getResources().getColor(R.color.white),  getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, please_register, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
    }

    /**
     * Bound to the register button: it records this page as the analytics source, then navigates
     * to "Register".
     */
    @OnClick(R.id.please_registerBTN)
    void logout() {
        AnalyticsHelper.AnalyticsCONTENT = "Please Register Page";
        navigator.navigate("Register");
    }


    /**
     * Requires the host activity to implement both Navigator and HeaderEvents, otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigator = (Navigator) context;
        headerEvents = (HeaderEvents) context;
    }

}
