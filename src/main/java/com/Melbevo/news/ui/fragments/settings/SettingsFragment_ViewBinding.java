/*
 * Wires the settings screen's views into a SettingsFragment and later releases them. The
 * constructor looks up each required view in the given root, stores it in the matching fragment
 * field, and for clickable views keeps its own reference and attaches a listener that calls the
 * fragment's handler. unbind must run once, after the constructor: it clears every fragment field,
 * takes each stored listener off its view and leaves the binder unusable. A fragment whose view is
 * rebuilt needs a new binder for each view.
 */
package com.Melbevo.news.ui.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Melbevo.news.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The fragment's view fields are valid only between the constructor and unbind; touching them
 * after unbind gives null.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to detect a second call.
   */
  private SettingsFragment target;

  /**
   * This and the ten fields below each keep one view that has a click listener, so unbind can take
   * the listener off again; views without a handler are never stored here.
   */
  private View view7f0b0a41;

  private View view7f0b0833;

  private View view7f0b0830;

  private View view7f0b0831;

  private View view7f0b0828;

  private View view7f0b082f;

  private View view7f0b0836;

  private View view7f0b0837;

  private View view7f0b082a;

  private View view7f0b0835;

  private View view7f0b0834;

  /**
   * The target is final so the anonymous listeners can capture it. Each lookup throws
   * IllegalStateException, naming the field in the message, if source lacks the id or holds
   * another view type. Every id must therefore exist in the inflated layout, and a failure partway
   * leaves the earlier fields set and the later ones unchanged.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message; it names both the field and the
    // method so a missing view points to both uses.
    view = Utils.findRequiredView(source, R.id.user_profile, "field 'userProfile' and method 'getProfile'");
    // Casting separately from the lookup lets the untyped view be kept below and given a listener
    // while the fragment field gets the typed reference.
    target.userProfile = Utils.castView(view, R.id.user_profile, "field 'userProfile'", RelativeLayout.class);
    view7f0b0a41 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls getProfile once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_section, "field 'fontSizeSection' and method 'changeFont'");
    target.fontSizeSection = Utils.castView(view, R.id.font_size_section, "field 'fontSizeSection'", RelativeLayout.class);
    view7f0b0833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.changeFont();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_section, "field 'servicesSection' and method 'getServicesSettings'");
    target.servicesSection = Utils.castView(view, R.id.services_section, "field 'servicesSection'", RelativeLayout.class);
    view7f0b0830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getServicesSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_section, "field 'resetSection' and method 'resetSettings'");
    target.resetSection = Utils.castView(view, R.id.reset_section, "field 'resetSection'", RelativeLayout.class);
    view7f0b0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.resetSettings();
      }
    });
    // The field and the handler share the name language_section; the first is a RelativeLayout and
    // the second a method on the fragment.
    view = Utils.findRequiredView(source, R.id.language_section, "field 'language_section' and method 'language_section'");
    target.language_section = Utils.castView(view, R.id.language_section, "field 'language_section'", RelativeLayout.class);
    view7f0b0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.language_section();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_section, "field 'aboutSection' and method 'getAboutUs'");
    target.aboutSection = Utils.castView(view, R.id.about_section, "field 'aboutSection'", RelativeLayout.class);
    view7f0b082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getAboutUs();
      }
    });
    // Log-out and delete are bound the same way as the other sections, so each tap still reaches
    // the fragment only through the debounced listener.
    view = Utils.findRequiredView(source, R.id.logOutSection, "field 'logOutSection' and method 'logOut'");
    target.logOutSection = Utils.castView(view, R.id.logOutSection, "field 'logOutSection'", RelativeLayout.class);
    view7f0b0836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteSection, "field 'deleteSection' and method 'delete'");
    target.deleteSection = Utils.castView(view, R.id.deleteSection, "field 'deleteSection'", RelativeLayout.class);
    view7f0b0837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.delete();
      }
    });
    // This view has no click handler, so lookup and cast happen in one call and no reference is
    // kept for unbind.
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settingsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.night_mode_section, "field 'night_mode_section' and method 'getNightMode'");
    target.night_mode_section = Utils.castView(view, R.id.night_mode_section, "field 'night_mode_section'", RelativeLayout.class);
    view7f0b082a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getNightMode();
      }
    });
    // The fragment field is spelled usernName and is bound to the usernameTXT id; renaming either
    // side breaks the lookup or the assignment.
    target.usernName = Utils.findRequiredViewAsType(source, R.id.usernameTXT, "field 'usernName'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.emailTXT, "field 'email'", TextView.class);
    target.fontSizeValue = Utils.findRequiredViewAsType(source, R.id.font_size_value, "field 'fontSizeValue'", TextView.class);
    target.languageTXT_value = Utils.findRequiredViewAsType(source, R.id.languageTXT_value, "field 'languageTXT_value'", TextView.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.user_profile_pic, "field 'profilePic'", CircleImageView.class);
    // Bound after several non-clickable views; the order of lookups does not matter as long as
    // every id is present.
    view = Utils.findRequiredView(source, R.id.app_section, "field 'app_section' and method 'app_section'");
    target.app_section = Utils.castView(view, R.id.app_section, "field 'app_section'", RelativeLayout.class);
    view7f0b0835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.app_section();
      }
    });
    target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);
    // A TextView rather than a section layout carries this click handler, so the version label
    // itself is tappable.
    view = Utils.findRequiredView(source, R.id.versionName, "field 'versionName' and method 'versionName'");
    target.versionName = Utils.castView(view, R.id.versionName, "field 'versionName'", TextView.class);
    view7f0b0834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.versionName();
      }
    });
    target.fonteSizeTXT = Utils.findRequiredViewAsType(source, R.id.fonteSizeTXT, "field 'fonteSizeTXT'", TextView.class);
    target.servicesTXT = Utils.findRequiredViewAsType(source, R.id.servicesTXT, "field 'servicesTXT'", TextView.class);
    target.resetTXT = Utils.findRequiredViewAsType(source, R.id.resetTXT, "field 'resetTXT'", TextView.class);
    target.languageTXT = Utils.findRequiredViewAsType(source, R.id.languageTXT, "field 'languageTXT'", TextView.class);
    target.appTXT = Utils.findRequiredViewAsType(source, R.id.appTXT, "field 'appTXT'", TextView.class);
    target.aboutTXT = Utils.findRequiredViewAsType(source, R.id.aboutTXT, "field 'aboutTXT'", TextView.class);
    target.night_modeTXT = Utils.findRequiredViewAsType(source, R.id.night_modeTXT, "field 'night_modeTXT'", TextView.class);
    target.logOut = Utils.findRequiredViewAsType(source, R.id.logOut, "field 'logOut'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // The separator and line fields are plain View, so no cast is needed and any view type under
    // these ids is accepted.
    target.lineSeprator0 = Utils.findRequiredView(source, R.id.lineSeprator0, "field 'lineSeprator0'");
    target.lineSeprator1 = Utils.findRequiredView(source, R.id.lineSeprator1, "field 'lineSeprator1'");
    target.lineSeprator4 = Utils.findRequiredView(source, R.id.lineSeprator4, "field 'lineSeprator4'");
    target.lineSeprator5 = Utils.findRequiredView(source, R.id.lineSeprator5, "field 'lineSeprator5'");
    target.lineSeprator51 = Utils.findRequiredView(source, R.id.lineSeprator51, "field 'lineSeprator51'");
    target.lineSeprator7 = Utils.findRequiredView(source, R.id.lineSeprator7, "field 'lineSeprator7'");
    target.lineSeprator10 = Utils.findRequiredView(source, R.id.lineSeprator10, "field 'lineSeprator10'");
    target.lineSeprator12 = Utils.findRequiredView(source, R.id.lineSeprator12, "field 'lineSeprator12'");
    target.lineSeprator122 = Utils.findRequiredView(source, R.id.lineSeprator122, "field 'lineSeprator122'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.linearProfile = Utils.findRequiredViewAsType(source, R.id.linearProfile, "field 'linearProfile'", LinearLayout.class);
    target.ic_more2 = Utils.findRequiredViewAsType(source, R.id.ic_more2, "field 'ic_more2'", ImageView.class);
    target.ic_more3 = Utils.findRequiredViewAsType(source, R.id.ic_more3, "field 'ic_more3'", ImageView.class);
    target.ic_more4 = Utils.findRequiredViewAsType(source, R.id.ic_more4, "field 'ic_more4'", ImageView.class);
    target.ic_more5 = Utils.findRequiredViewAsType(source, R.id.ic_more5, "field 'ic_more5'", ImageView.class);
    target.ic_more6 = Utils.findRequiredViewAsType(source, R.id.ic_more6, "field 'ic_more6'", ImageView.class);
    target.ic_more8 = Utils.findRequiredViewAsType(source, R.id.ic_more8, "field 'ic_more8'", ImageView.class);
    target.ic_more10 = Utils.findRequiredViewAsType(source, R.id.ic_more10, "field 'ic_more10'", ImageView.class);
    // Last lookup; only after it returns are all fragment fields set.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Must be called once after construction; a second call throws rather than clearing twice.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A null target means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that fails later in this method still makes the next
    // call throw.
    this.target = null;

    // Nulling every fragment field drops the fragment's references to the view tree, so a fragment
    // that outlives its view does not keep it in memory.
    target.userProfile = null;
    target.fontSizeSection = null;
    target.servicesSection = null;
    target.resetSection = null;
    target.language_section = null;
    target.aboutSection = null;
    target.logOutSection = null;
    target.deleteSection = null;
    target.settingsLayout = null;
    target.night_mode_section = null;
    target.usernName = null;
    target.email = null;
    target.fontSizeValue = null;
    target.languageTXT_value = null;
    target.profilePic = null;
    target.app_section = null;
    target.materialProgressBar = null;
    target.versionName = null;
    target.fonteSizeTXT = null;
    target.servicesTXT = null;
    target.resetTXT = null;
    target.languageTXT = null;
    target.appTXT = null;
    target.aboutTXT = null;
    target.night_modeTXT = null;
    target.logOut = null;
    target.delete = null;
    target.lineSeprator0 = null;
    target.lineSeprator1 = null;
    target.lineSeprator4 = null;
    target.lineSeprator5 = null;
    target.lineSeprator51 = null;
    target.lineSeprator7 = null;
    target.lineSeprator10 = null;
    target.lineSeprator12 = null;
    target.lineSeprator122 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.linearProfile = null;
    target.ic_more2 = null;
    target.ic_more3 = null;
    target.ic_more4 = null;
    target.ic_more5 = null;
    target.ic_more6 = null;
    target.ic_more8 = null;
    target.ic_more10 = null;
    target.scrollView = null;

    // The listeners capture the fragment, so a view kept alive elsewhere would still call into it;
    // setting each listener to null cuts that link, and nulling the field lets the view go.
    view7f0b0a41.setOnClickListener(null);
    view7f0b0a41 = null;
    view7f0b0833.setOnClickListener(null);
    view7f0b0833 = null;
    view7f0b0830.setOnClickListener(null);
    view7f0b0830 = null;
    view7f0b0831.setOnClickListener(null);
    view7f0b0831 = null;
    view7f0b0828.setOnClickListener(null);
    view7f0b0828 = null;
    view7f0b082f.setOnClickListener(null);
    view7f0b082f = null;
    view7f0b0836.setOnClickListener(null);
    view7f0b0836 = null;
    view7f0b0837.setOnClickListener(null);
    view7f0b0837 = null;
    view7f0b082a.setOnClickListener(null);
    view7f0b082a = null;
    view7f0b0835.setOnClickListener(null);
    view7f0b0835 = null;
    view7f0b0834.setOnClickListener(null);
    view7f0b0834 = null;
  }
}
