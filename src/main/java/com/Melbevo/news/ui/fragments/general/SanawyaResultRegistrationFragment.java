/*
 * A seat-number entry screen: it checks the typed number, asks SanawyaResultPresenter for the
 * result, and reacts to the presenter's callbacks. The presenter reports through the
 * SanawyaResultResponseEvents methods: showProgress and hideProgress toggle the spinner,
 * showErrorMessage shows an alert, and thanawyaResultResponse either hands the data to the host's
 * Navigator or shows the server message. The host context must implement Navigator, since onAttach
 * casts it. The root view is inflated and bound only once and then reused, while night-mode
 * colours are applied again on every onCreateView.
 */
package com.Melbevo.news.ui.fragments.general;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.events.SanawyaClickEvents;
import com.Melbevo.news.interfaces.responses.SanawyaResultResponseEvents;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.SanawyaResult;
import com.Melbevo.news.presenters.SanawyaResultPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SanawyaResultRegistrationFragment extends Fragment implements SanawyaResultResponseEvents,
        SanawyaClickEvents {
    /**
     * Cached root view; later onCreateView calls return this same instance, so inflation, binding
     * and presenter creation happen once per fragment object.
     */
    private View view;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.card_result)
    RelativeLayout card_result;
    @BindView(R.id.appBar)
    ConstraintLayout appBar;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_sitting_number_error)
    TextView tv_sitting_number_error;
    @BindView(R.id.et_sitting_number)
    EditText et_sitting_number;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Host screen that receives back and result navigation; set in onAttach.
     */
    private Navigator navigator;
    /**
     * Created in onCreateView only when an activity is present, and used by the register click to
     * request the result.
     */
    private SanawyaResultPresenter sanawyaResultPresenter;

    @BindView(R.id.tv_obtain_result)
    TextView tvObtainResult;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_seat_number)
    TextView tvSeatNumber;
    @BindView(R.id.tv_sanawya_amma)
    TextView tv_sanawya_amma;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the attaching context does not implement Navigator.
        navigator = (Navigator) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (view == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_sanawya_result_registration, container, false);
            // Binding fills the @BindView fields and wires clicks to onViewClicked; it has to come
            // before FontHelper and isNightMode, which use those fields.
            ButterKnife.bind(this, view);
            FontHelper.regular(getActivity(), view);

            if (getActivity() != null) {
                sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
                sanawyaResultPresenter = new SanawyaResultPresenter(this, getActivity());
            }
        }

        // Runs on every onCreateView, not only the first, so a reused cached view is recoloured
        // for the current mode.
        isNightMode(getActivity());

        buildLocalization(getActivity());

        return view;
    }

    private void buildLocalization(Context context) {
        LocalizationHelper.isEnglish(context);
    }

    /**
     * Each NightModeHelper call is given a bright-mode value and a night-mode value, and the
     * helper applies one of them to the view based on the context.
     */
    private void isNightMode(Context context) {
        //Back ground
        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.NightModeBack));

        NightModeHelper.setBackground(context, card_result,
                ContextCompat.getDrawable(context, R.drawable.sanawya_gradient_bg),
                ContextCompat.getDrawable(context, R.drawable.dark_sanawya_gradient_bg));

        NightModeHelper.setBackgroundGeneric(context, relativeLayout, getResources().getColor(R.color.white),
                getResources().getColor(R.color.NightModeBack));

        //ToolBar
        NightModeHelper.setImageSrcGeneric(context, logo, R.drawable.melbevo_logo_not_night_mode, R.drawable.melbevo_logo_night_mode);

        NightModeHelper.setBackgroundGeneric(context, appBar, getResources().getColor(R.color.toolbarAndBottomNavigationColorBrightMode),
                getResources().getColor(R.color.toolbarAndBottomNavigationColorNightMode));

        NightModeHelper.setTintImageColorGeneric(context, btnBack, R.color.ocean_blue, R.color.white);

        NightModeHelper.setTextColorGeneric(context, tvObtainResult, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tvStudentName, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tvSeatNumber, Color.BLACK, Color.WHITE);
        NightModeHelper.setTextColorGeneric(context, tv_sanawya_amma, Color.BLACK, Color.WHITE);
    }

    @OnClick({R.id.btn_back, R.id.btn_register})
    public void onViewClicked(View view) {
        // The analytics page label is set for both buttons before the switch, so back presses are
        // labelled too.
        AnalyticsHelper.AnalyticsCONTENT = "Sanawya Registration Page";
        switch (view.getId()) {
            case R.id.btn_back:
                navigator.back();
                break;
            case R.id.btn_register:
                // Only a seven-digit seat number is sent to the presenter; anything else shows the
                // error and skips the request.
                if (!et_sitting_number.getText().toString().isEmpty() && et_sitting_number.getText().toString().length() == 7) {
                    tv_sitting_number_error.setVisibility(View.GONE);
                    // Example: "1234567" hides the error and is sent; "123456", "12345678" or an
                    // empty field leave the request unsent and show the error.
                    sanawyaResultPresenter.getResult(et_sitting_number.getText().toString());
                } else {
                    tv_sitting_number_error.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Called by the presenter around the request to show and hide the progress bar.
     */
    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {

        // Nothing is shown when the fragment is detached, since Crouton needs the activity, or
        // when the error is null.
        if (getActivity() != null) {
            if (error != null) {
                Crouton.showText(getActivity(), error, Style.ALERT);
            }
        }
    }

    @Override
    public void thanawyaResultResponse(SanawyaResult result) {

        // A true status navigates to the result screen with the returned data; a false status
        // shows the response's message, but only while the fragment is attached.
        if (result.isStatus()) {
            navigator.navigateToSanawyaResult(result.getData());
        } else if (getActivity() != null) {
            Crouton.showText(getActivity(), result.getMessage(), Style.ALERT);
        }

    }

    /**
     * The ad and web-view callbacks are required by the implemented interfaces but do nothing on
     * this screen.
     */
    @Override
    public void getJubnaAdsResponse(JubnaAds jubnaAds) { }

    @Override
    public void getPostQuareAdsResponse(PostquareModel postquareModel) { }

    @Override
    public void selectWebView(String url, String title) {}

}
