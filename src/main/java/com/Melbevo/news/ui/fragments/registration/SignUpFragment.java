/*
 * Runs the sign-up screen, which offers email entry, a guest skip, and Facebook, Google and
 * Twitter sign-in. Each route fills the FinEmail, FinPass, FinRegType and FinSocID fields and then
 * calls SignUpPresenter. The social routes and email entry call signUp when the stored email does
 * not contain the device token, and updateProfile when it does, meaning the current account is the
 * guest one built from that token. The presenter answers through the SignUpResponseEvents
 * callbacks, which read the same Fin fields. signUpResponse saves credentials and moves to topic
 * selection, or falls back to login. updateResponse always follows with login, and signInResponse
 * syncs notification topics, saves credentials and goes home.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.Navigator;
import com.Melbevo.news.interfaces.responses.SignUpResponseEvents;
import com.Melbevo.news.models.responses.MemberInfoModel;
import com.Melbevo.news.presenters.SignUpPresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.LocalizationHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.notifications.FirebaseTopicHelper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Arrays;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends Fragment implements SignUpResponseEvents {

    /**
     * Guest email built in onCreateView from the device token; guestUserSkip signs up with it.
     */
    private String uEmail;
    private String uPassword = "PLACEHOLDER_PASSWORD";
    /**
     * Request code that onActivityResult uses to recognise the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code that onActivityResult passes to the Twitter button; any code other than these
     * two goes to the Facebook callback manager.
     */
    private static final int TWITTER_SIGN_IN = 140;
    private Navigator navigate;
    private GoogleSignInClient mGoogleSignInClient;
    private SignUpPresenter signupPresenter;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    private Profile profile;
    private String socialMedia;
    @BindView(R.id.loginButton)
    LoginButton loginButton;
    @BindView(R.id.arrow_login)
    ImageView arrowLogin;
    @BindView(R.id.aboutUs)
    TextView aboutUs;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    @BindView(R.id.guest_user)
    LinearLayout guestUser;
    @BindView(R.id.linear_input)
    LinearLayout linearInput;
    @BindView(R.id.linearCard)
    LinearLayout linearCard;
    @BindView(R.id.mail_edit_text)
    EditText mailEditText;
    private String email;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.mail_icon)
    ImageView mailIcon;
    /**
     * True after a Facebook, Google or Twitter flow fills the Fin fields, and false for email and
     * guest sign-up.
     */
    private boolean isSocial = false;
    /**
     * Id of the social account from the last social flow; the email and guest routes send an empty
     * id instead of this value.
     */
    private String socialID = "";
    @BindView(R.id.twitterLoginButton)
    TwitterLoginButton twitterLoginButton;
    /**
     * FinEmail, FinPass, FinRegType and FinSocID hold the credentials of the current attempt. The
     * presenter callbacks save them and reuse them for follow-up logins, so they must be set
     * before each presenter call.
     */
    private String FinEmail;
    private String FinPass;
    private String FinRegType;
    private String FinSocID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.signup_fragment, container, false);
        // Bind the view to the event associated
        ButterKnife.bind(this, view);
        // set Font Type
        FontHelper.regular(getActivity(), view);
        // reset Profile Picture
        AppManger.profilePic = null;
        // Twitter initialisation and the preferences helper both need an Activity context.
        if (getActivity() != null) {
            Twitter.initialize(getActivity());
            sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
        }
        signupPresenter = new SignUpPresenter(this, getActivity());
        //Guest User Email
        uEmail = "user" + sharedPreferencesHelper.getDeviceToken() + "@news-app.example";

        // On success the callback reads the active session's user id, requests the email with that
        // session, and then clears the session, so the next tap starts a fresh Twitter login.
        twitterLoginButton.setCallback(
                new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> twitterSessionResult) {
                        final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                        socialID = String.valueOf(session.getUserId());
                        String userName = session.getUserName();
                        getTwitterEmail(session, socialID);
                        if (TwitterCore.getInstance().getSessionManager().getActiveSession() != null) {
                            TwitterCore.getInstance().getSessionManager().clearActiveSession();
                        }
                    }

                    @Override
                    public void failure(TwitterException e) {
                    }
                }
        );


        // night Mode
        isNightMode(getActivity());
//      localization
        buildLocalization(getActivity());
//      send Analytics Data
        AnalyticsHelper.AnalyticsNAME = "Login Page";
        AnalyticsHelper.sendAnalytics(getActivity());
        return view;
    }

    /**
     * Asks Twitter for the account email asynchronously. A non-null email fills the Fin fields
     * with an empty password and type "twitter", then signs up or updates the profile. A null
     * email or a failure does nothing.
     */
    private void getTwitterEmail(TwitterSession session, String socialID) {
        TwitterAuthClient twitterAuthClient = new TwitterAuthClient();
        twitterAuthClient.requestEmail(session, new Callback<String>() {
            @Override
            public void success(Result<String> result) {
                email = result.data;

                if (email != null) {
                    isSocial = true;
                    socialMedia = "twitter";
                    FinEmail = email;
                    FinPass = "";
                    FinRegType = socialMedia;
                    FinSocID = socialID;
                    // When the stored email lacks the device token, a new account is created; a
                    // guest account is instead updated to the social email.
                    if(!sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken()))
                        signupPresenter.signUp(FinEmail, FinPass, FinRegType, FinSocID); // Sign up
                    else
                        signupPresenter.updateProfile(FinEmail, FinPass); // Update
                }
            }

            @Override
            public void failure(TwitterException e) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the Google client with the email scope, the Facebook callback manager that
        // receives login results, and token and profile trackers. The trackers are started here
        // and stopped in onStop.
        if (getActivity() != null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
            callbackManager = CallbackManager.Factory.create();
            accessTokenTracker = new AccessTokenTracker() {
                @Override
                protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                }
            };

            profileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                }
            };
            accessTokenTracker.startTracking();
            profileTracker.startTracking();
        }
    }

    /**
     * One handler covers all seven clickable ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.fb_card, R.id.google_card, R.id.guest_user, R.id.loginBtn, R.id.aboutUs,
            R.id.privacyPolicy,R.id.twitter_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_card:
                fbLogin();
                break;

            case R.id.google_card:
                googleLogin();
                break;
            case R.id.twitter_card:
                // The Twitter card forwards the tap to the TwitterLoginButton, whose callback was
                // set in onCreateView.
                twitterLoginButton.performClick();
                break;
            case R.id.guest_user:
                guestUserSkip();
                break;
            case R.id.loginBtn:
                login();
                break;
            case R.id.aboutUs:
                // Before navigating to "text_form", stores which text to show under textForm: 2
                // for about us, 1 for the privacy policy.
                sharedPreferencesHelper.getEditor().putInt("textForm", 2).apply();
                navigate.navigate("text_form");
                break;
            case R.id.privacyPolicy:
                sharedPreferencesHelper.getEditor().putInt("textForm", 1).apply();
                navigate.navigate("text_form");
                break;
        }
    }

    /**
     * Checks the typed email in order. An empty email and a badly formed one each show their own
     * alert. Only a valid email proceeds, with type "normal", uPassword as the password and an
     * empty social id.
     */
    private void login() {

        if (getActivity() != null) {

            email = mailEditText.getText().toString();

            if (email.isEmpty()) {
                Crouton.showText(getActivity(), getString(R.string.validate_input_email),
                        Style.ALERT);
            } else if (!AppManger.isValidateEmail(email)) {
                Crouton.showText(getActivity(), getString(R.string.validate_email),
                        Style.ALERT);
            } else {
                isSocial = false;
                FinEmail = email;
                FinPass = uPassword;
                FinRegType = "normal";
                FinSocID = "";
                if(!sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken()))
                    signupPresenter.signUp(FinEmail,FinPass,FinRegType,FinSocID); // Sign up
                 else
                    signupPresenter.updateProfile(FinEmail,FinPass); // Update
            }
        }
    }

    private void googleLogin() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Starts Facebook login with the email and public_profile permissions and registers the
     * callback on loginButton through callbackManager. The result reaches that manager through the
     * last branch of onActivityResult.
     */
    private void fbLogin() {
        LoginManager.getInstance().logInWithReadPermissions(SignUpFragment.this, Arrays.asList("email", "public_profile"));
        loginButton.setFragment(this);
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.i("@@##facebookSuccess", "login succeeded");
                profile = Profile.getCurrentProfile();
                // The me request asks only for id, names and email. Its response goes to
                // sendUserInfo, and the app then logs out of Facebook so the next attempt starts
                // fresh.
                GraphRequest graphRequest = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            sendUserInfo(object, profile);
                            LoginManager.getInstance().logOut();
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email");
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.i("@@##facebookError", error.toString());
            }
        });
    }

    /**
     * Always calls signUp with the device-token email, without the guest-account check the other
     * routes make.
     */
    private void guestUserSkip() {
        isSocial = false;
        FinEmail = uEmail;
        FinPass = uPassword;
        FinRegType = "normal";
        FinSocID = "";
        signupPresenter.signUp(FinEmail, FinPass, FinRegType, FinSocID); // Sign up
    }

    private void sendUserInfo(JSONObject object, Profile profile) {
        if (getActivity() != null) {
            if (object != null) {
                // email is reset here because getString throws when a key is absent, which leaves
                // email null and selects the fallback below. socialID is read first, so a missing
                // email still keeps the id.
                email = null;
                try {
                    socialID = object.getString("id");
                    email = object.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (email != null) {
                    FinEmail = email;
                } else {
                    try {
                        // The fallback email joins the profile's first and last names. If building
                        // it throws, for example with no current profile, FinEmail keeps its
                        // previous value.
                        FinEmail = profile.getFirstName()+"."+profile.getLastName() + "@news-app.example";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isSocial = true;
                socialMedia = "facebook";
                FinPass = "";
                FinRegType = socialMedia;
                FinSocID = socialID;
                if(!sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken()))
                    signupPresenter.signUp(FinEmail, FinPass, FinRegType, FinSocID); // Sign up
                 else
                    signupPresenter.updateProfile(FinEmail, FinPass); // Update
            } else
                Crouton.showText(getActivity(), getString(R.string.connectionFailedMessage), Style.ALERT);
        }
    }

    @Override
    public void signUpResponse(MemberInfoModel memberInfoModel) {
        if (getActivity() != null) {
            // Sign-up counts as successful only with a non-zero member id and a non-null auth
            // token. Otherwise the same credentials are retried through login.
            if (memberInfoModel.getMemberID() != 0 && memberInfoModel.getAuthToken() != null) {
                sharedPreferencesHelper.setMemberID(memberInfoModel.getMemberID());
                sharedPreferencesHelper.setAuthToken(memberInfoModel.getAuthToken());
                sharedPreferencesHelper.setEmail(FinEmail);
                sharedPreferencesHelper.setRegistrationType(FinRegType);
                sharedPreferencesHelper.setSocialID(FinSocID);
                navigate.navigate("Topics and Sources");
            }else {
                signupPresenter.login(FinEmail, FinPass,FinRegType,FinSocID);
            }
            AnalyticsHelper.AnalyticsCONTENT = "Start Melbevo Page";
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every child of the parent container before the view is torn down.
        if (getView() != null && getView().getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) getView().getParent();
            parentViewGroup.removeAllViews();
        }
        super.onDestroyView();
        // Cancels pending alerts so none appear after the view is gone.
        Crouton.cancelAllCroutons();
    }

    @Override
    public void signInResponse(MemberInfoModel memberInfoModel) {
        if (getActivity() != null) {
            if(memberInfoModel.getSectionNotification() != null) {
                // Each section's selection maps to a topic made of a fixed prefix plus the section
                // id. For example, a selected section 7 subscribes to the prefix followed by 7,
                // and an unselected one unsubscribes.
                for (MemberInfoModel.SectionNotificationBean section : memberInfoModel.getSectionNotification()) {
                    if(section.isIsSelected())
                        FirebaseTopicHelper.subscribe("ZagCustomA" + section.getSectionID());
                    else
                        FirebaseTopicHelper.unSubscribe("ZagCustomA" + section.getSectionID());
                }
            }
            // Unlike signUpResponse, the member id and token are saved here without checking them.
            sharedPreferencesHelper.setMemberID(memberInfoModel.getMemberID());
            sharedPreferencesHelper.setAuthToken(memberInfoModel.getAuthToken());
            sharedPreferencesHelper.setEmail(FinEmail);
            sharedPreferencesHelper.setRegistrationType(FinRegType);
            sharedPreferencesHelper.setSocialID(FinSocID);
            navigate.navigate("Home");
            AnalyticsHelper.AnalyticsCONTENT = "Start Melbevo Page";
        }
    }

    @Override
    public void updateResponse(boolean isSuccess) {
        if (getActivity() != null) {
            // On success the new email is saved and a synced toast is shown. Both branches then
            // log in with the Fin values, so a session is requested either way.
            if(isSuccess){
                sharedPreferencesHelper.setEmail(FinEmail);
                Toast.makeText(getActivity(), getString(R.string.synced), Toast.LENGTH_SHORT).show();
                if(isSocial)
                    signupPresenter.login(FinEmail, FinPass, FinRegType, FinSocID);
                else
                    signupPresenter.login(FinEmail, FinPass, FinRegType, FinSocID);

            }else{
                signupPresenter.login(FinEmail, FinPass, FinRegType, FinSocID);
            }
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
    public void showErrorMessage(String msg) {
        if (getActivity() != null && msg != null) {
            Crouton.showText(getActivity(), msg, Style.ALERT);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // close the keyboard
            InputMethodManager inputMethodManager =
                    (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hides the soft keyboard using the fragment view's window token, which exists only
            // once the view is attached.
            if (getView() != null && inputMethodManager != null) inputMethodManager
                    .hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    private void buildLocalization(Context context) {

        boolean enValue = LocalizationHelper.isEnglish(context);
        // In English the input row runs left to right, the guest row right to left, and the arrow
        // is rotated 180 degrees. Other languages get the opposite of each.
        linearInput.setLayoutDirection(enValue ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        guestUser.setLayoutDirection(enValue ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        arrowLogin.setRotation(enValue ? 180F : 0F);
    }

    /**
     * Each helper receives a day value and a night value; for example, loginText is black by day
     * and white at night.
     */
    private void isNightMode(Context context) {

//        Relative layout background
        NightModeHelper.setBackgroundGeneric(context,
                relativeLayout,
                getResources().getColor(R.color.backgroundSecondaryColorNew),
                getResources().getColor(R.color.NightModeCells));

//        set Text color to black white
        NightModeHelper.setTextColorGeneric(context,
                loginText,
                getResources().getColor(R.color.black),
                getResources().getColor(R.color.white));

//      guest Section
        NightModeHelper.setBackgroundGeneric(context,
                guestUser,
                getResources().getColor(R.color.loginBtn),
                getResources().getColor(R.color.NightModeSeparator));

//        change linear layout in Night Mode
        NightModeHelper.setBackgroundGeneric(context,
                linearCard, getResources().getDrawable(R.drawable.login_shape_not_night_mode),
                getResources().getDrawable(R.drawable.login_shape_night_mode));

//      mail icon shape
        NightModeHelper.setTintImageColorGeneric(context, mailIcon,
                R.color.black,
                R.color.white);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The Google client is signed out right after its result is read, so the next tap does
            // not silently reuse the same account.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            mGoogleSignInClient.signOut();
        } else if (requestCode == TWITTER_SIGN_IN) {
            twitterLoginButton.onActivityResult(requestCode, resultCode, data);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. The catch leaves
            // state unchanged and makes no presenter call.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                email = account.getEmail(); //Account Email
                socialID = account.getId(); //Account Id

                isSocial = true;
                socialMedia = "google";
                FinEmail = email;
                FinPass = "";
                FinRegType = socialMedia;
                FinSocID = socialID;
                if(!sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken()))
                    signupPresenter.signUp(FinEmail, FinPass, FinRegType, FinSocID); // Sign up
                 else
                    signupPresenter.updateProfile(FinEmail, FinPass); // Update
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Navigator; otherwise this cast throws
        // ClassCastException on attach.
        navigate = (Navigator) context;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the trackers started in onCreate.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

}
