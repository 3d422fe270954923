/*
 * Connects the sign-up fragment's layout views to its fields and sends clicks on seven views to a
 * single handler. The constructor looks up each view by resource id in the given root view and
 * assigns it to the fragment. It keeps every clickable view in its own field so that unbind can
 * later remove the listeners. After unbind, the fragment's view fields are null and a second
 * unbind call throws.
 */
package com.Melbevo.news.ui.fragments.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implements Unbinder, so the fragment can hold this object and call unbind when its view goes
 * away.
 */
public class SignUpFragment_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind, and unbind uses this to detect a
     * repeated call.
     */
    private SignUpFragment target;

    /**
     * Each of the seven view fields holds one view whose click listener this class set, so unbind
     * can clear that listener.
     */
    private View view7f090050;
    private View view7f0900a9;
    private View view7f090133;
    private View view7f09020a;
    private View view7f090095;
    private View view7f090099;
    private View view7f090236;

    /**
     * Each lookup fails with an exception that carries the quoted field or method description if
     * the id is absent from source or the view has the wrong type, so the layout must contain all
     * listed ids.
     */
    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
        target.mailIcon = Utils.findRequiredViewAsType(source, R.id.mail_icon, "field 'mailIcon'", ImageView.class);
        target.mailEditText = Utils.findRequiredViewAsType(source, R.id.mail_edit_text, "field 'mailEditText'", EditText.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.twitterLoginButton, "field 'twitterLoginButton'", TwitterLoginButton.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", LoginButton.class);
        // Looks the view up untyped first so the same reference can serve both the typed field
        // cast and the listener registration.
        view = Utils.findRequiredView(source, R.id.guest_user, "field 'guestUser' and method 'onViewClicked'");
        target.guestUser = Utils.castView(view, R.id.guest_user, "field 'guestUser'", LinearLayout.class);
        view7f090133 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a rapid double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor passes the clicked view to the same
                // onViewClicked, which must tell them apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.linearCard = Utils.findRequiredViewAsType(source, R.id.linearCard, "field 'linearCard'", LinearLayout.class);
        target.linearInput = Utils.findRequiredViewAsType(source, R.id.linear_input, "field 'linearInput'", LinearLayout.class);
        target.arrowLogin = Utils.findRequiredViewAsType(source, R.id.arrow_login, "field 'arrowLogin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onViewClicked'");
        target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", TextView.class);
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onViewClicked'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login button and the three social cards have no fragment field and get only a click
        // listener, kept here so it can be removed.
        view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onViewClicked'");
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.google_card, "method 'onViewClicked'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_card, "method 'onViewClicked'");
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitter_card, "method 'onViewClicked'");
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Calling this more than once throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the instance counts as unbound from this point
        // on.
        this.target = null;

        target.loginText = null;
        target.mailIcon = null;
        target.mailEditText = null;
        target.materialProgressBar = null;
        target.relativeLayout = null;
        target.twitterLoginButton = null;
        target.loginButton = null;
        target.guestUser = null;
        target.linearCard = null;
        target.linearInput = null;
        target.arrowLogin = null;
        target.aboutUs = null;
        target.privacyPolicy = null;

        // Removing each listener drops the anonymous listener object, which holds a reference to
        // the fragment, so the views no longer reach the fragment.
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
        view7f090050.setOnClickListener(null);
        view7f090050 = null;
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
    }
}
