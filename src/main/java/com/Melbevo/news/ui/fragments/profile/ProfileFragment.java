/*
 * Shows the signed-in user's profile (picture, name, gender, birth date, email) from
 * SharedPreferencesHelper and lets the user edit each item in a themed Material dialog. Edits stay
 * in the views and in the fields strDate, selectedGender and encoded until save() is called.
 * save() validates them, sends them through MyProfilePresenter.updateProfile, writes them back to
 * preferences and publishes the picture through AppManger and the activity-scoped
 * ProfilePicViewModel. The presenter reports back through the MyProfileResponseEvents callbacks
 * implemented here, and a new picture arrives from the gallery or camera in onActivityResult. The
 * host activity must implement HeaderEvents, because onAttach casts it and onCreateView calls it.
 */
package com.Melbevo.news.ui.fragments.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.HeaderEvents;
import com.Melbevo.news.interfaces.responses.MyProfileResponseEvents;
import com.Melbevo.news.models.responses.ProfileModel;
import com.Melbevo.news.models.viewmodel.ProfilePicViewModel;
import com.Melbevo.news.presenters.MyProfilePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProfileFragment extends Fragment implements MyProfileResponseEvents {

    @BindView(R.id.pic_profile)
    CircleImageView picProfile;
    @BindView(R.id.pic_profile_txt)
    TextView picProfileTxt;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_name_txt)
    TextView userNameTxt;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.gender_txt)
    TextView genderTxt;
    @BindView(R.id.birth_date)
    TextView birthDate;
    @BindView(R.id.birth_date_txt)
    TextView birthDateTxt;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.my_profile_layout)
    RelativeLayout myProfileLayout;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.arrow5)
    ImageView arrow5;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.linear)
    LinearLayout linear;


    /**
     * Birth date string that save() sends and stores. onCreateView loads it from preferences, and
     * the date dialog replaces it with a yyyy-MM-dd value. save() treats the empty string as "not
     * chosen".
     */
    private String strDate = "";
    /**
     * Only onRequestPermissionsResult checks this code. The camera Intent itself is started with
     * request code 1. onActivityResult ignores request codes and branches on RESULT_LOAD_IMAGE,
     * which is static, so it starts at 0 (nothing is handled) and keeps its value across fragment
     * instances.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    // 1 = image picked from the album, 2 = image taken with the camera
    private static int RESULT_LOAD_IMAGE;
    private MyProfilePresenter myProfilePresenter;
    /**
     * Holds the last non-null encoded image delivered to compressImage(String). It stays null if
     * no new picture was chosen, and save() passes it to updateProfile either way.
     */
    private String encoded;
    /**
     * Gender code "M" or "F", the same codes stored in preferences. It is set from preferences in
     * onCreateView or by the gender dialog, and stays null if the stored value is neither code.
     */
    private String selectedGender;
    /**
     * Set in onAttach, which Android runs before onCreateView, so the header call in onCreateView
     * can rely on it.
     */
    private HeaderEvents headerEvents;
    /**
     * Sent as the password argument of updateProfile. save() overwrites it with an empty string
     * for accounts whose registration type is not "normal".
     */
    private String uPassword = "PLACEHOLDER_PASSWORD";
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Obtained with the activity as owner, so every fragment of the same activity shares this
     * instance. save() pushes the new bitmap into it.
     */
    private ProfilePicViewModel profilePicViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come first: isNightMode, buildLocalization and every line below use the
        // injected views.
        ButterKnife.bind(this, rootView);
        FontHelper.regular(getActivity(), rootView);

        // The helpers, presenter and view model are created only while attached. Later lines
        // dereference sharedPreferencesHelper without checking it.
        if (getActivity() != null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            myProfilePresenter = new MyProfilePresenter(this, getActivity());
            profilePicViewModel = new ViewModelProvider(getActivity()).get(ProfilePicViewModel.class);

        }


        // Applies the day or night colours and then the layout direction to the bound views before
        // the text is filled in.
        isNightMode(getActivity());
        buildLocalization(getActivity());
        userName.setText(sharedPreferencesHelper.getUserName());

        // Maps the stored code to a localized label and mirrors it into selectedGender. Any other
        // stored value hides the gender row's text.
        if (sharedPreferencesHelper.getUserGender().equals("F")) {
            gender.setText(getString(R.string.female));
            selectedGender = "F";
        } else if (sharedPreferencesHelper.getUserGender().equals("M")) {
            gender.setText(getString(R.string.male));
            selectedGender = "M";
        } else
            gender.setVisibility(View.INVISIBLE);


        // The assignment inside the condition loads strDate whichever branch runs. The stored
        // value "01-01-0001" means no date, so only the label is hidden, while strDate keeps that
        // value and save() does not see it as empty.
        if ((strDate = sharedPreferencesHelper.getUserBirthDateFormat()).equals("01-01-0001")) {
            birthDate.setVisibility(View.INVISIBLE);
        } else {
            // Only the displayed copy goes through convertToEnglishDigits; strDate keeps the
            // stored form.
            birthDate.setText(DateTimeHelper.convertToEnglishDigits(strDate));
        }

        email.setText(sharedPreferencesHelper.getEmail());

        // Accounts not registered as "normal" cannot edit the email, so the field is disabled and
        // greyed out.
        if (!sharedPreferencesHelper.getRegistrationType().equals("normal")) {
            email.setEnabled(false);
            email.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.cool_grey));
        }

        // Load the profile picture once in the background and cache it in AppManger
        AsyncTask.execute(() -> {
            // The fragment can detach while the download runs, so getActivity() is read and checked
            // once here, and that activity is used across the wait, in the finally block too.
            final FragmentActivity activity = getActivity();
            // If the fragment is already detached, nothing is loaded, shown or flagged.
            if (activity != null) {
                // Only the first open in the process downloads the picture. Later opens reuse the
                // static bitmap cached in AppManger.
                if (AppManger.profilePic == null) {
                        try {
                            // submit().get() blocks this background thread until Glide finishes.
                            // The placeholder and error drawables are chosen by the current night
                            // mode.
                            AppManger.profilePic = Glide
                                    .with(activity.getApplicationContext())
                                    .asBitmap()
                                    .load(Constants.loadUserImg(sharedPreferencesHelper.getMemberID()))
                                    .placeholder(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                    .error(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night)
                                    .submit().get();

                        } catch (final ExecutionException | InterruptedException e) {
                            // A failed or interrupted load only logs the error and leaves
                            // AppManger.profilePic null.
                            e.printStackTrace();
                        } finally {
                            // The finally block posts the UI update whether the load succeeded or
                            // threw, so the view ends up with either the bitmap or the mode's
                            // default drawable. View changes must run on the UI thread, hence
                            // runOnUiThread.
                            activity.runOnUiThread(() -> {
                                    if (AppManger.profilePic != null)
                                        picProfile.setImageBitmap(AppManger.profilePic);
                                    else
                                        picProfile.setImageResource(NightModeHelper.isNightMode(activity) ? R.drawable.pic_bright : R.drawable.pic_night);
                                });
                        }
                    }else
                    activity.runOnUiThread(() -> picProfile.setImageBitmap(AppManger.profilePic));

                // isLoaded mirrors whether a bitmap is now cached, so it is false after a failed
                // download.
                AppManger.isLoaded = AppManger.profilePic != null;
            }
        });

        // Sets the host header title; headerEvents must have been assigned by onAttach.
        headerEvents.setWithHeader(getString(R.string.myProfileTitle));

        AnalyticsHelper.AnalyticsNAME = "Profile Page";
        AnalyticsHelper.sendAnalytics(getActivity());


        return rootView;

    }

    /**
     * Styles the main screen for the current mode. Each NightModeHelper call receives both a day
     * and a night value and applies one of them; the arrows get colour resource ids rather than
     * resolved colours.
     */
    private void isNightMode(Context context) {
        NightModeHelper.setBackgroundGeneric(context, myProfileLayout, getResources().getColor(R.color.pale_grey),
                getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, userNameTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, genderTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, birthDateTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, emailTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(context, picProfileTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line0, getResources().getColor(R.color.separator),
                getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(context, line1, getResources().getColor(R.color.NightModeSeparator),
                getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line2, getResources().getColor(R.color.NightModeSeparator),
                getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line3, getResources().getColor(R.color.NightModeSeparator),
                getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(context, line4, getResources().getColor(R.color.NightModeSeparator),
                getResources().getColor(R.color.white));
        NightModeHelper.setTintImageColorGeneric(context, arrow1, R.color.dark_grey_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, arrow2, R.color.dark_grey_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, arrow3, R.color.dark_grey_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, arrow4, R.color.dark_grey_blue, R.color.white);
        NightModeHelper.setTintImageColorGeneric(context, arrow5, R.color.dark_grey_blue, R.color.white);

    }

    /**
     * When LocalizationHelper.isEnglish is true, the row container is set to RTL and arrows 1, 2,
     * 4 and 5 are turned 180 degrees; otherwise LTR and 0 degrees. arrow3 is never rotated.
     */
    private void buildLocalization(Context context) {
        boolean isEnglish = LocalizationHelper.isEnglish(context);
        linear.setLayoutDirection(isEnglish ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        arrow1.setRotation(isEnglish ? 180 : 0);
        arrow2.setRotation(isEnglish ? 180 : 0);
        arrow4.setRotation(isEnglish ? 180 : 0);
        arrow5.setRotation(isEnglish ? 180 : 0);
    }

    /**
     * Hides any soft keyboard left open by the previous screen, using the fragment root's window
     * token. Nothing happens if the activity, view or input manager is missing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            if (getView() != null && imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void updateProfileResponse(boolean refreshResult) {
        if (getActivity() != null) {
            if (refreshResult) {
                Crouton.showText(getActivity(), getString(R.string.saved), Style.INFO);
            } else {
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
            }
        }
    }

    @Override
    public void getProfileResponse(ProfileModel response) {

    }

    @Override
    public void compressImage(String encodedImage) {
        if (encodedImage != null) {
            encoded = encodedImage;
        }
    }

    @Override
    public void showProgress() {
        materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        if (getActivity() != null && message != null) {
            Crouton.showText(getActivity(), message, Style.ALERT);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        headerEvents = (HeaderEvents) context;
    }

    @OnClick({R.id.user_name_cons, R.id.birth_date_cons, R.id.pic_profile, R.id.gender_cons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_name_cons:
                changeUserName();
                break;
            case R.id.gender_cons:
                changeGender();
                break;
            case R.id.birth_date_cons:
                changeDateBirthday();
                break;
            case R.id.pic_profile:
                changeProfilePic();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a dialog to edit the user name. The dialog only updates the userName TextView; nothing
     * is persisted until save().
     */
    private void changeUserName() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        // Forces the keyboard open so the user can type at once. The assert does not run in normal
        // release builds, so a null manager would fail here with a NullPointerException.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight
                : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                .setView(R.layout.username_dialogue).show();

        // findViewById on the dialog can return null if the layout lacks an id, which is why most
        // views below are null-checked. The NightModeHelper calls receive them unchecked.
        LinearLayout linearLayout = alertDialog.findViewById(R.id.linear_layout);
        FontHelper.regular(getActivity(), linearLayout);
        if (linearLayout != null) {
            linearLayout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }

        ImageView imgClose = alertDialog.findViewById(R.id.imgClose);
        NightModeHelper.setImageSrcGeneric(getActivity(), imgClose, R.drawable.remove_icon_bright, R.drawable.remove_icon_night);

        // Pre-filled with the current name, so confirming without typing keeps it.
        final EditText username = alertDialog.findViewById(R.id.username);
        if (username != null) {
            username.requestFocus();
            username.setText(userName.getText().toString());
            // All three callbacks apply the same rule: the clear icon is visible only while the
            // field has text. beforeTextChanged sees the text before the edit, and
            // afterTextChanged settles the final state; for example, deleting the last character
            // ends with the icon hidden.
            username.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = username.getText().toString();

                    if (imgClose != null)
                    imgClose.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String text = username.getText().toString();
                    if (imgClose != null)
                    imgClose.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = username.getText().toString();

                    if (imgClose != null)
                    imgClose.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }
            });}

        NightModeHelper.setTextColorGeneric(getActivity(), username, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        TextView title = alertDialog.findViewById(R.id.user_name_txt);
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        View line = alertDialog.findViewById(R.id.line);
        NightModeHelper.setBackgroundGeneric(getActivity(), line, getResources().getColor(R.color.NightModeSeparator),
                getResources().getColor(R.color.white));

        Button ending = alertDialog.findViewById(R.id.ending);
        NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), ending, getResources().getDrawable(R.drawable.rounded_button_dialog_bright)
                , getResources().getDrawable(R.drawable.rounded_button_dialog_night));
        if (ending != null) {
            // Copies the typed name into the screen, even an empty one (save() later rejects empty
            // names), then hides the keyboard using the field's token before closing.
            ending.setOnClickListener(v -> {
                if (username != null) {
                    userName.setText(username.getText().toString());
                }
                InputMethodManager imm1 = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1 != null && username != null)
                    imm1.hideSoftInputFromWindow(username.getWindowToken(), 0);
                alertDialog.dismiss();
            });
        }

        if (imgClose != null) {
            // Clearing the field also triggers the watcher above, which hides this icon.
            imgClose.setOnClickListener(v -> {
                if (username != null) {
                    username.setText("");
                }
            });
        }
        // Cancelling by back press or an outside tap keeps the old name and sets the window so the
        // keyboard stays hidden after the dialog closes.
        alertDialog.setOnCancelListener(dialogInterface -> {
            Objects.requireNonNull(getActivity()).getWindow().
                    setSoftInputMode(WindowManager.
                            LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialogInterface.dismiss();
        });


    }

    /**
     * Opens a two-choice dialog. Each choice sets the code in selectedGender and the localized
     * label, and makes the row visible again in case onCreateView hid it.
     */
    private void changeGender() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight
                : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                .setView(R.layout.gender_dialogue).show();

        LinearLayout linearLayout = alertDialog.findViewById(R.id.linear_layout);
        FontHelper.regular(getActivity(), linearLayout);
        if (linearLayout != null) {
            linearLayout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        }
        TextView title = alertDialog.findViewById(R.id.gender_txt);
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        TextView male = alertDialog.findViewById(R.id.male);
        NightModeHelper.setTextColorGeneric(getActivity(), male, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), male, getResources().getDrawable(R.drawable.button_border_bright)
                , getResources().getDrawable(R.drawable.button_border_white));

        TextView female = alertDialog.findViewById(R.id.female);
        NightModeHelper.setTextColorGeneric(getActivity(), female, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), female, getResources().getDrawable(R.drawable.button_border_bright)
                , getResources().getDrawable(R.drawable.button_border_white));
        if (male != null) {
            male.setOnClickListener(v -> {
                selectedGender = "M";
                gender.setText(getString(R.string.male));
                gender.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            });
        }
        if (female != null) {
            female.setOnClickListener(v -> {
                selectedGender = "F";
                gender.setText(getString(R.string.female));
                gender.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            });
        }

    }

    /**
     * Opens a date dialog whose layout has one picker per theme. The picker shown for the current
     * mode is the one read on confirm.
     */
    private void changeDateBirthday() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight
                : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                .setView(R.layout.date_dialogue).show();


        LinearLayout linearLayout = alertDialog.findViewById(R.id.linear_layout);
        FontHelper.regular(getActivity(), linearLayout);
        if (linearLayout != null) {
            linearLayout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        TextView title = alertDialog.findViewById(R.id.birthDate_txt);
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        DatePicker datePicker = alertDialog.findViewById(R.id.date_picker);
        DatePicker datePickerNight = alertDialog.findViewById(R.id.date_picker_night);

        // Shows the night picker in night mode and the day picker otherwise, but only when both
        // are found; otherwise the layout's own visibility stands.
        if (datePicker != null && datePickerNight != null) {
            if (NightModeHelper.isNightMode(getActivity())) {
                datePicker.setVisibility(View.GONE);
                datePickerNight.setVisibility(View.VISIBLE);
            } else {
                datePicker.setVisibility(View.VISIBLE);
                datePickerNight.setVisibility(View.GONE);

            }
        }
        // Calendar months are zero-based, so (2006, 11, 31) is 31 December 2006 and (1950, 0, 1)
        // is 1 January 1950. The time of day from getInstance is kept. Both pickers are limited to
        // this range.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2006, 11, 31);
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.set(1950, 0, 1);
        if (datePicker != null) {
            datePicker.setMinDate(calendarMin.getTimeInMillis());
            datePicker.setMaxDate(calendar.getTimeInMillis());
        }
        if (datePickerNight != null) {
            datePickerNight.setMinDate(calendarMin.getTimeInMillis());
            datePickerNight.setMaxDate(calendar.getTimeInMillis());
        }

        Button ending = alertDialog.findViewById(R.id.ending);
        NightModeHelper.setTextColorGeneric(getActivity(), ending, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), ending, getResources().getDrawable(R.drawable.rounded_button_dialog_bright)
                , getResources().getDrawable(R.drawable.rounded_button_dialog_night));
        if (ending != null) {
            ending.setOnClickListener(v -> {

                // Starts as the current date and is overwritten by the picker matching the mode.
                // If that picker is missing, today's date is used.
                Calendar cal = Calendar.getInstance();

                if (NightModeHelper.isNightMode(getActivity())) {
                    if (datePickerNight != null) {
                        cal.set(datePickerNight.getYear(),
                                datePickerNight.getMonth(),
                                datePickerNight.getDayOfMonth());
                    }

                } else {
                    if (datePicker != null) {
                        cal.set(datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth());
                    }

                }

                // Picking 15 March 1990 gives "1990-03-15", in Latin digits whatever the app
                // language, as the server reads it.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // convert date to string
                strDate = dateFormat.format(cal.getTime());
                // Shows the new date in Latin digits and makes the row visible again in case
                // onCreateView hid it.
                birthDate.setText(DateTimeHelper.convertToEnglishDigits(strDate));
                birthDate.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            });
        }

    }

    /**
     * Lets the user pick a new picture from the gallery or take one with the camera. The result
     * returns in onActivityResult, which relies on RESULT_LOAD_IMAGE being set here.
     */
    private void changeProfilePic() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(getActivity(), NightModeHelper.isNightMode(getActivity()) ? R.style.MyRounded_MaterialComponents_MaterialAlertDialogNight
                : R.style.MyRounded_MaterialComponents_MaterialAlertDialogBright)
                .setView(R.layout.profile_pic_dialogue).show();

        LinearLayout linearLayout = alertDialog.findViewById(R.id.linear_layout);
        FontHelper.regular(getActivity(), linearLayout);
        if (linearLayout != null) {
            linearLayout.setLayoutDirection(LocalizationHelper.isEnglish(getActivity()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        TextView title = alertDialog.findViewById(R.id.change_image_txt);
        NightModeHelper.setTextColorGeneric(getActivity(), title, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));


        TextView album = alertDialog.findViewById(R.id.from_album);
        NightModeHelper.setTextColorGeneric(getActivity(), album, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), album, getResources().getDrawable(R.drawable.button_border_bright)
                , getResources().getDrawable(R.drawable.button_border_white));

        TextView camera = alertDialog.findViewById(R.id.from_camera);
        NightModeHelper.setTextColorGeneric(getActivity(), camera, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), camera, getResources().getDrawable(R.drawable.button_border_bright)
                , getResources().getDrawable(R.drawable.button_border_white));

        if (album != null) {
            album.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // The request code passed is whatever RESULT_LOAD_IMAGE held before, and the
                // source flag is set to 1 only after launching. The result arrives later on the UI
                // thread, so onActivityResult still sees 1.
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                RESULT_LOAD_IMAGE = 1;
                alertDialog.dismiss();
            });
        }

        if (camera != null) {
            camera.setOnClickListener(v -> {
                // From API 23 the camera permission is granted at run time. If it is missing, only
                // the request is made, and onRequestPermissionsResult starts the camera once it is
                // granted; older versions got it at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 1);
                        RESULT_LOAD_IMAGE = 2;
                    }
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1);
                    RESULT_LOAD_IMAGE = 2;
                }
                alertDialog.dismiss();
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the camera only for this request code and only when the first result is granted.
        // A denial does nothing, and the picture dialog is already closed.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 1);
                RESULT_LOAD_IMAGE = 2;
            }

        }
    }

    /**
     * Returns true when the fields passed validation and the update was sent, and false when a
     * message was shown or the fragment is detached.
     */
    public boolean save() {
        if (getActivity() != null) {
            // Checks run in order: an empty date, gender label or name gives the INFO prompt, and
            // only then is the email checked against Patterns.EMAIL_ADDRESS. For example, a valid
            // name, gender and date with the email "abc" ends at the email alert.
            if (strDate.equals("") || gender.getText().toString().isEmpty() || userName.getText().toString().isEmpty()) {
                Crouton.showText(getActivity(), getString(R.string.please_make_sure_all_done), Style.INFO);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
                Crouton.showText(getActivity(), getString(R.string.validate_email), Style.ALERT);
            } else {
                // Accounts not registered as "normal" (social ones) send an empty password.
                if (!sharedPreferencesHelper.getRegistrationType().equals("normal"))
                    uPassword = "";
                // The request is sent first, and preferences and the shared bitmap are updated at
                // once, without waiting for updateProfileResponse. A failed request still leaves
                // the new values stored locally.
                myProfilePresenter.updateProfile(strDate, selectedGender, userName.getText().toString(),
                        encoded, email.getText().toString(), uPassword);
                sharedPreferencesHelper.setUserName(userName.getText().toString());
                sharedPreferencesHelper.setEmail(email.getText().toString());
                sharedPreferencesHelper.setUserGender(selectedGender);
                sharedPreferencesHelper.setUserBirthDateFormat(strDate);
                // Takes whatever bitmap the image view currently shows (downloaded, picked,
                // photographed or default) and shares it through AppManger and the view model, so
                // other screens observing it see the new picture.
                AppManger.profilePic = ((BitmapDrawable) picProfile.getDrawable()).getBitmap();
                profilePicViewModel.setBitmapMutableLiveData(AppManger.profilePic);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Flag 1 is the gallery, flag 2 is the camera, and any other value (such as the initial 0)
        // is ignored.
        if (RESULT_LOAD_IMAGE == 1) {
            if (data != null) {
                // Get the Image from data
                Uri selectedImage = data.getData();
                try {
                    // Decodes the full image behind the returned Uri, shows it and asks the
                    // presenter to encode it; the encoding comes back through
                    // compressImage(String). A read failure shows the connection-failed alert and
                    // keeps the old picture.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            Objects.requireNonNull(getActivity()).getContentResolver(), selectedImage);
                    picProfile.setImageBitmap(bitmap);
                    myProfilePresenter.compressImage(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);

                }
            }

        } else if (RESULT_LOAD_IMAGE == 2) {
            // A camera Intent without an output Uri returns only a small thumbnail bitmap in the
            // "data" extra. That thumbnail is what gets shown and encoded.
            Bitmap photo = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
            picProfile.setImageBitmap(photo);
            myProfilePresenter.compressImage(photo);
        }
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        super.onDestroyView();
        Crouton.cancelAllCroutons();
    }

}
