/*
 * Shows one article and its related news list, and lets the reader change text size, night mode,
 * favourites and follows. onCreateView binds the views, reads the saved font sizes, colours the
 * screen, asks ArticlePresenter for the article with this fragment's id and wires the listeners.
 * The presenter answers through the ArticleResponseEvents callbacks: getArticleResponse stores the
 * article, fills the header, sizes the image and builds both recycler adapters, then requests two
 * ad feeds whose replies are handed to the news adapter. The article field is null until that
 * response arrives, and most listeners read it, so they expect the response to be in. All
 * navigation, sharing, saving and error display go to the ArticleParentEvents host passed to the
 * constructor.
 */
package com.Melbevo.news.ui.fragments.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melbevo.news.R;
import com.Melbevo.news.adapters.DetailsItemAdapter;
import com.Melbevo.news.adapters.HomeNewsAdapter;
import com.Melbevo.news.interfaces.events.ArticleParentEvents;
import com.Melbevo.news.interfaces.events.DetailsEvents;
import com.Melbevo.news.interfaces.events.HomeClickEvents;
import com.Melbevo.news.interfaces.responses.ArticleResponseEvents;
import com.Melbevo.news.models.responses.Article;
import com.Melbevo.news.models.responses.ArticleDetails;
import com.Melbevo.news.models.responses.ExternalAdsModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.VisibleObj;
import com.Melbevo.news.presenters.ArticlePresenter;
import com.Melbevo.news.utils.AnalyticsHelper;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.Melbevo.news.utils.SharedPreferencesHelper;
import com.Melbevo.news.utils.imageviewer.CustomImage;
import com.Melbevo.news.utils.imageviewer.ImageOverlayView;
import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the presenter's view: ArticlePresenter is built with this instance and reports results
 * back through the overridden response methods.
 */
public class ArticleFragment extends Fragment implements ArticleResponseEvents {

    /**
     * Created only when the fragment has an activity in onCreateView. Almost every listener uses
     * it, both to persist font and night-mode choices and to hand section or source details to the
     * next screen.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Article id sent to the presenter. It is also passed as the last argument of every impression
     * count. It stays 0 when the no-argument constructor is used.
     */
    private int id;

    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.articleTitle)
    TextView articleTitle;
    @BindView(R.id.txtArticleSection)
    TextView txtArticleSection;
    @BindView(R.id.articleDateSource)
    TextView articleDateSource;
    @BindView(R.id.articleImage)
    ImageView articleImage;
    @BindView(R.id.articleSource)
    Button articleSource;
    @BindView(R.id.articleDetailsRecycler)
    RecyclerView articleDetailsRecycler;
    @BindView(R.id.newsRecycler)
    RecyclerView newsRecycler;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.constraintLayoutHeader)
    ConstraintLayout constraintLayoutHeader;
    @BindView(R.id.articleSection)
    LinearLayout articleSection;
    @BindView(R.id.sourceNameTV)
    TextView sourceNameTV;
    @BindView(R.id.header_article_source_image)
    ImageView headerArticleSourceImage;
    @BindView(R.id.materialProgressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.back1)
    ImageView back1;
    @BindView(R.id.action_fav)
    ImageView actionFav;
    @BindView(R.id.ic_section_follow)
    ImageView icSectionFollow;
    @BindView(R.id.linearSource)
    LinearLayout linearSource;
    /**
     * Null until getArticleResponse runs; isNightMode checks it, and the favourite and share
     * listeners check it too.
     */
    private Article article;

    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.sourceHeader)
    ConstraintLayout sourceHeader;
    @BindView(R.id.articleLayout)
    RelativeLayout articleLayout;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.icon_colored)
    ImageView iconColored;
    @BindView(R.id.bright_icon)
    ImageView brightIcon;
    @BindView(R.id.night_icon)
    ImageView nightIcon;
    @BindView(R.id.action_night_mode)
    LinearLayout actionNightMode;
    @BindView(R.id.letter_font_size)
    ImageView letterFontSize;
    @BindView(R.id.linearLayoutFontSize)
    LinearLayout linearLayoutFontSize;
    @BindView(R.id.fontSizePercentage)
    TextView fontSizePercentage;
    @BindView(R.id.smallTxt)
    TextView smallTxt;
    @BindView(R.id.bigTxt)
    TextView bigTxt;
    @BindView(R.id.constraintLayoutMiddle)
    ConstraintLayout constraintLayoutMiddle;
    @BindView(R.id.AdsCard)
    ConstraintLayout AdsCard;
    @BindView(R.id.sourceNameAds)
    TextView sourceNameAds;
    @BindView(R.id.AdsCardTxt)
    TextView AdsCardTxt;

    /**
     * Font step: 1 is the largest text, 2 the middle and 3 the smallest. setFontSize shows these
     * as 100%, 75% and 50%.
     */
    private int fontValue;
    /**
     * Stored in pixels from dimension resources, so it is always applied with COMPLEX_UNIT_PX.
     */
    private float articleTextFontSize;
    private float articleTitleFontSize;


    /**
     * Host callbacks; only the two-argument constructor sets it, so the no-argument constructor
     * leaves it null.
     */
    private ArticleParentEvents articleParentEvents;
    private ArticlePresenter articlePresenter;
    /**
     * Display flags handed to HomeNewsAdapter; onCreateView sets three of them to true before any
     * adapter is built.
     */
    private VisibleObj visibleObj = new VisibleObj();

    /**
     * Both adapters stay null until the article response builds them, so isNightModeRecycler and
     * setFontSize null-check them.
     */
    private DetailsItemAdapter detailsItemAdapter;
    private HomeNewsAdapter homeNewsAdapter;


    /**
     * Leaves id at 0 and the host callbacks null.
     */
    public ArticleFragment() {
    }

    /**
     * Takes the article id to load and the host that carries out navigation and other screen-level
     * actions.
     */
    public ArticleFragment(int ID, ArticleParentEvents articleParentEvents) {
        this.id = ID;
        this.articleParentEvents = articleParentEvents;
    }


    /**
     * Static, so every ArticleFragment instance shares one value: the last visible row of the news
     * list during the latest scroll.
     */
    private static int currentPositionOnScroll;

    /**
     * Inflates the article layout, restores the saved font sizes, applies colours, starts the
     * article request and attaches every listener; the content only fills in later, when the
     * presenter's response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.article_details, container, false);
        // Must run before any bound view is touched, because every annotated view field is null
        // until binding.
        ButterKnife.bind(this, view);
        FontHelper.regularAr(getActivity(), view);


        // Without an activity the preference helper and font fields stay unset: sizes stay 0 and
        // listeners that use the helper cannot work.
        if (getActivity() != null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(getActivity());
            fontValue = sharedPreferencesHelper.getFontSize();
            articleTextFontSize = sharedPreferencesHelper.getArticleTextFont();
            articleTitleFontSize = sharedPreferencesHelper.getArticleTitleFont();
        }

        // Set before the article response, because getArticleResponse passes this same object to
        // HomeNewsAdapter.
        visibleObj.setArticleSwipePage(true);
        visibleObj.setArticle(true);
        visibleObj.setArticleSwipe(true);

        smallTxt.setTypeface(null, Typeface.NORMAL);
        bigTxt.setTypeface(null, Typeface.NORMAL);
        fontSizePercentage.setTypeface(null, Typeface.NORMAL);

        // With nested scrolling off, the outer NestedScrollView scrolls both lists together with
        // the header as one page.
        articleDetailsRecycler.setNestedScrollingEnabled(false);
        newsRecycler.setNestedScrollingEnabled(false);

        // The article is still null here, so the favourite and follow icons get the plain
        // unselected drawables. The header background assumes the image is visible until the
        // response decides otherwise.
        isNightMode();

        // Uses the saved title size now; the response may later replace it with the article's own
        // size in sp.
        articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, articleTitleFontSize);

        articlePresenter = new ArticlePresenter(this, getActivity());
        // The result comes back through getArticleResponse, or through showErrorMessage on
        // failure.
        articlePresenter.getArticleDetails(id);


        // Saves the source's id, logo path, follow state and title in preferences for the Source
        // screen, then navigates. The logo path is built from the id, so source 42 gives
        // "img/source/42.jpg". The linearSource listener below does exactly the same.
        headerArticleSourceImage.setOnClickListener(v -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            sharedPreferencesHelper.getEditor().putInt("sourceID", article.getSourceID()).apply();
            sharedPreferencesHelper.getEditor().putString("sourceImageURI", "img/source/" + article.getSourceID() + ".jpg").apply();
            sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", article.getIsSelectedSource()).apply();
            sharedPreferencesHelper.getEditor().putString("sourceTitle", article.getSourceTitle()).apply();
            AnalyticsHelper.AnalyticsCONTENT = "Article Page";
            articleParentEvents.navigate("Source");
        });
        linearSource.setOnClickListener(v -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            sharedPreferencesHelper.getEditor().putInt("sourceID", article.getSourceID()).apply();
            sharedPreferencesHelper.getEditor().putString("sourceImageURI", "img/source/" + article.getSourceID() + ".jpg").apply();
            sharedPreferencesHelper.getEditor().putBoolean("sourceIsSelected", article.getIsSelectedSource()).apply();
            sharedPreferencesHelper.getEditor().putString("sourceTitle", article.getSourceTitle()).apply();
            AnalyticsHelper.AnalyticsCONTENT = "Article Page";
            articleParentEvents.navigate("Source");
        });
        // Hands the section's id, title and follow state to the Section screen through
        // preferences, the same way the source listeners do.
        articleSection.setOnClickListener(v -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            sharedPreferencesHelper.getEditor().putInt("sectionID", article.getSectionID()).apply();
            sharedPreferencesHelper.getEditor().putString("sectionTitle", article.getSectionTitle()).apply();
            sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", article.getIsSelectedSection()).apply();
            AnalyticsHelper.AnalyticsCONTENT = "Article Page";
            articleParentEvents.navigate("Section");
        });

        // A clicks type of "store" opens the link through AppManger. Any other value, including
        // null, opens it in the host's in-app web view. The button is hidden entirely when the
        // type is "none".
        articleSource.setOnClickListener(v -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            if (article.getClicksType() != null && article.getClicksType().equals("store")) {
                AppManger.toOpenURL(getActivity(), article.getSourceNewsURLIframe());
            } else {
                AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                articleParentEvents.navigateWebView(null, article.getSourceTitle(), article.getSourceNewsURLIframe());
            }
        });

        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Records ad impressions as the reader scrolls the related-news list.
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    // The position comes from the adapter's layout but is looked up in
                    // article.getMelbevoGeneral(), not in the adapter's own list copy, so the two
                    // are assumed to line up.
                    currentPositionOnScroll = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // The size checks keep the position inside the article's list before it is
                    // read.
                    if (article.getMelbevoGeneral().size() > 0 && article.getMelbevoGeneral().size() > currentPositionOnScroll) {
                        // Reports each ad item once. The first time it is last-visible, analytics
                        // and the presenter's count are both sent and the item is flagged, so
                        // later scrolls over it send nothing.
                        if (article.getMelbevoGeneral().get(currentPositionOnScroll).getType() == 5) { // 5 for external ads
                            if (!article.getMelbevoGeneral().get(currentPositionOnScroll).isImpression()) {
                                AnalyticsHelper.sendAnalyticsImpressions(getActivity(), article.getMelbevoGeneral().get(currentPositionOnScroll).getSourceTitle());
                                article.getMelbevoGeneral().get(currentPositionOnScroll).setImpression(true);
                                // The three zero arguments and the fragment's article id are
                                // passed through unchanged to the presenter.
                                articlePresenter.getCountImpression(article.getMelbevoGeneral().get(currentPositionOnScroll).getID(), 0, 0, 0, id);
                            }
                        }
                    }
                }
            }
        });


        // Builds the gallery in reading order: the header image at position 0, then each "Image"
        // detail with the next position. A header image plus two detail images gives positions 0,
        // 1 and 2. Without a header image, the detail images start at 0. The viewer opens on the
        // first image.
        articleImage.setOnClickListener(v -> {
                    linearLayoutFontSize.setVisibility(View.GONE);
                    // The list is a shared static, so it is cleared first to keep images from a
                    // previous article out of the gallery.
                    Constants.customImages.clear();
                    if (article.getImg() != null) {
                        Constants.customImages.add(
                                new CustomImage(
                                        article.getTitle(),
                                        "http://img.newsapp.example/" + article.getImg(), 0));
                    }
                    if (article.getArticleDetails() != null) {
                        int position = Constants.customImages.size();
                        for (ArticleDetails articleDetails : article.getArticleDetails()) {
                            if (articleDetails.getType().equals("Image")) {
                                Constants.customImages.add(
                                        new CustomImage(String.valueOf(articleDetails.getID()),
                                                "http://img.newsapp.example/" + articleDetails.getText(), position));
                                position++;
                            }
                        }
                    }

                    showSlider(0, Constants.customImages);
                }
        );

        // Returning true consumes the long press, so no click follows it.
        articleImage.setOnLongClickListener(v -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            articleParentEvents.saveImage(articleImage, "http://img.newsapp.example/" + article.getImg());
            return true;
        });

        back1.setOnClickListener(v -> articleParentEvents.back());

        // The guard lets the share button do nothing until an article with a title has loaded.
        share.setOnClickListener(v -> {
            if (article == null || article.getTitle() == null) {
                return;
            }
            articleParentEvents.shareArticle(article.getTitle(), article.getSourceNewsURL(), article.getImg());
        });

        // The preference is flipped first, then the host applies the change, this fragment
        // recolours its own views, both adapters rebind and the host refreshes its pager.
        actionNightMode.setOnClickListener(v -> {
            if (sharedPreferencesHelper.getNightMode()) {
                sharedPreferencesHelper.setNightMode(false);
            } else {
                sharedPreferencesHelper.setNightMode(true);
            }
            articleParentEvents.nightModeOperation();
            isNightMode();
            isNightModeRecycler();
            articleParentEvents.refreshViewPager();
        });

        actionFav.setOnClickListener(v -> {

            // An email that contains the device token is treated as an unregistered user, who gets
            // the registration dialog instead of a favourite toggle.
            if (sharedPreferencesHelper.getEmail().contains(sharedPreferencesHelper.getDeviceToken())) {
                AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                articleParentEvents.navigate("please_register_dialog");
            } else {
                if (article != null) {
                    // The favourite is flipped locally and recoloured at once, and only then sent
                    // to the presenter. The two change flags mark the home topics and favourites
                    // as needing a reload elsewhere.
                    article.setSelectedFavorite(!article.isSelectedFavorite());
                    NightModeHelper.favoriteColor(getActivity(), article.isSelectedFavorite(), actionFav);
                    // The article id is a string and is parsed to an int here; a non-numeric id
                    // throws NumberFormatException.
                    articlePresenter.setFavorite(Integer.parseInt((article.getID())), article.isSelectedFavorite());
                    AppManger.CheckChanged.HomeTopics = true;
                    AppManger.CheckChanged.Favourite = true;
                }

            }
        });

        // Toggles the size panel and also persists and redisplays the current size, so the
        // percentage label is right whenever the panel opens.
        letterFontSize.setOnClickListener(v -> {
            linearLayoutFontSize.setVisibility(linearLayoutFontSize.getVisibility() == View.VISIBLE ?
                    View.GONE : View.VISIBLE);
            setFontSize();
        });
        // Steps the text one size smaller: from 1 to 2 it becomes medium text with a big title,
        // from 2 to 3 small text with a medium title. At 3 it returns before saving or refreshing
        // anything.
        smallTxt.setOnClickListener(v -> {
            if (fontValue == 1) {
                fontValue = 2;
                articleTextFontSize = getResources().getDimension(R.dimen.medium_size);
                articleTitleFontSize = getResources().getDimension(R.dimen.big_size);
            } else if (fontValue == 2) {
                fontValue = 3;
                articleTextFontSize = getResources().getDimension(R.dimen.small_size);
                articleTitleFontSize = getResources().getDimension(R.dimen.medium_size);
            } else {
                return;
            }
            setFontSize();
            //  refresh page
            articleParentEvents.refreshViewPager();
        });
        // An empty click listener still makes the view clickable, so taps on this area are
        // consumed there and don't reach the views behind it.
        constraintLayoutMiddle.setOnClickListener(view1 -> {

        });
        // Mirror of smallTxt: steps 3 to 2 and 2 to 1, with 1 giving big text and a very big
        // title. At 1 it returns without changes.
        bigTxt.setOnClickListener(v -> {

            if (fontValue == 3) {
                fontValue = 2;
                articleTextFontSize = getResources().getDimension(R.dimen.medium_size);
                articleTitleFontSize = getResources().getDimension(R.dimen.big_size);
            } else if (fontValue == 2) {
                fontValue = 1;
                articleTextFontSize = getResources().getDimension(R.dimen.big_size);
                articleTitleFontSize = getResources().getDimension(R.dimen.very_big_size);
            } else {
                return;
            }
            setFontSize();
            //  refresh page
            articleParentEvents.refreshViewPager();
        });

        // Any touch on the header or the scroll area closes the size panel. Returning false lets
        // the touch go on to normal handling such as scrolling.
        constraintLayoutHeader.setOnTouchListener((v, event) -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            return false;
        });

        nestedScrollView.setOnTouchListener((v, event) -> {
            linearLayoutFontSize.setVisibility(View.GONE);
            return false;
        });


        // Hides the night-mode button while the content moves down and shows it again when it
        // moves up. Equal offsets leave it unchanged.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                // scroll down
                actionNightMode.setVisibility(View.GONE);
            }
            if (scrollY < oldScrollY) {
                // scroll up
                actionNightMode.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    /**
     * Opens the full-screen image viewer at the given index, with an overlay that is told the
     * image count and updated with each image the user pages to. An empty list opens nothing.
     */
    private void showSlider(int index, List<CustomImage> customImages) {

        if (customImages.size() == 0) {
            return;
        }
        ImageOverlayView overlayView = new ImageOverlayView(getActivity());
        overlayView.setSize(customImages.size());

        new ImageViewer
                .Builder<>(getActivity(), customImages)
                .setFormatter(CustomImage::getImageURL)
                .setImageChangeListener(position -> {
                    CustomImage customImage = customImages.get(position);
                    overlayView.setCustomImage(customImage);
                })
                .setOverlayView(overlayView)
                .setStartPosition(index)
                .show();
    }

    /**
     * Returns the stored position of the first image whose full URL equals the given string, or 0
     * when none matches, so the viewer then starts at the first image.
     */
    private int getIndex(String title, List<CustomImage> customImages) {
        int index = 0;
        for (CustomImage customImage : customImages) {
            if (title.equals(customImage.getImageURL())) {
                return customImage.getPosition();
            }
        }
        return index;
    }

    /**
     * Applies the day or night variant of each background, text colour and icon through
     * NightModeHelper. The header shape depends on whether the article image is visible, so this
     * must run again after that visibility changes.
     */
    private void isNightMode() {
        NightModeHelper.setBackgroundGeneric(getActivity(), sourceHeader,
                getResources().getDrawable(articleImage.getVisibility() == View.VISIBLE ?
                        R.drawable.article_shape_not_night_mode :
                        R.drawable.article_shape_not_night_mode_without_image),
                getResources().getDrawable(articleImage.getVisibility() == View.VISIBLE ?
                        R.drawable.article_shape_night_mode :
                        R.drawable.article_shape_night_mode_without_image));

        NightModeHelper.setBackgroundGeneric(getActivity(), articleLayout, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(getActivity(), AdsCard, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setBackgroundGeneric(getActivity(), line0, getResources().getColor(R.color.separator), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(getActivity(), line1, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setBackgroundGeneric(getActivity(), line2, getResources().getColor(R.color.pale_grey), getResources().getColor(R.color.NightModeSeparator));

        NightModeHelper.setTextColorGeneric(getActivity(), sourceNameTV, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), articleDateSource, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), txtArticleSection, getResources().getColor(R.color.ocean_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), articleTitle, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), AdsCardTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));

        NightModeHelper.setBackgroundGeneric(getActivity(), linearLayoutFontSize, getResources().getDrawable(R.drawable.font_size_shape), getResources().getDrawable(R.drawable.font_size_shape_night_mode));
        NightModeHelper.setTextColorGeneric(getActivity(), fontSizePercentage, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), smallTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setTextColorGeneric(getActivity(), bigTxt, getResources().getColor(R.color.dark_grey_blue), getResources().getColor(R.color.white));
        NightModeHelper.setBackgroundGeneric(getActivity(), actionNightMode, getResources().getDrawable(R.drawable.dark_mode_shape), getResources().getDrawable(R.drawable.bright_mode_shape));
        // The moon and sun icons swap. INVISIBLE rather than GONE keeps the space of the hidden
        // one, so the button keeps its size.
        nightIcon.setVisibility(NightModeHelper.isNightMode(getActivity()) ? View.INVISIBLE : View.VISIBLE);
        brightIcon.setVisibility(NightModeHelper.isNightMode(getActivity()) ? View.VISIBLE : View.INVISIBLE);

        NightModeHelper.setImageSrcGeneric(getActivity(), share, R.drawable.share_bright_mode, R.drawable.share_night_mode);
        NightModeHelper.setImageSrcGeneric(getActivity(), letterFontSize, R.drawable.lang_size_bright_mode, R.drawable.lang_size_night_mode);
        NightModeHelper.setImageSrcGeneric(getActivity(), back1, R.drawable.back_bright_mode, R.drawable.back_night_mode);
        // Before the article loads there is no favourite or follow state, so both icons fall back
        // to the unselected drawables.
        if (article != null) {
            NightModeHelper.favoriteColor(getActivity(), article.isSelectedFavorite(), actionFav);
            NightModeHelper.favoriteColor(getActivity(), article.getIsSelectedSection(), icSectionFollow);
        } else {
            NightModeHelper.setImageSrcGeneric(getActivity(), actionFav, R.drawable.unfav_bright_mode, R.drawable.unfav_night_mode);
            NightModeHelper.setImageSrcGeneric(getActivity(), icSectionFollow, R.drawable.unfav_bright_mode, R.drawable.unfav_night_mode);
        }

    }

    /**
     * Rebinds every row so the adapters redraw with the current colours; adapters not yet built
     * are skipped.
     */
    private void isNightModeRecycler() {
        if (detailsItemAdapter != null)
            detailsItemAdapter.notifyDataSetChanged();
        if (homeNewsAdapter != null)
            homeNewsAdapter.notifyDataSetChanged();

    }

    /**
     * Persists all three size values, applies the title size in pixels, pushes the text size to
     * the details adapter and updates the percentage label from fontValue.
     */
    private void setFontSize() {
        sharedPreferencesHelper.setFontSize(fontValue);
        sharedPreferencesHelper.setArticleTextFont(articleTextFontSize);
        sharedPreferencesHelper.setArticleTitleFont(articleTitleFontSize);

        articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, articleTitleFontSize);
        if (detailsItemAdapter != null)
            detailsItemAdapter.setFontSize(articleTextFontSize);
        if (fontValue == 1) {
            fontSizePercentage.setText("100%");
        } else if (fontValue == 2) {
            fontSizePercentage.setText("75%");
        } else {
            fontSizePercentage.setText("50%");
        }
    }

    /**
     * Fills the screen from the loaded article, builds both lists and then asks for ad feeds for
     * the news list.
     */
    @Override
    public void getArticleResponse(Article article) {
        // A response that arrives after the fragment has left its activity is dropped, since it
        // would need resources and views.
        if (getActivity() == null) {
            return;
        }
        this.article = article;
        // Passes the article's interstitial ad id up to the host.
        articleParentEvents.setInterstitialID(article.getInterstitialID());

        // Type 5 marks an ad article: the source header is hidden, and the ad card stays. Any
        // other type hides the ad card and its source name.
        if (this.article.getType() == 5) {//5 for external ads
            sourceHeader.setVisibility(View.GONE);
        } else {
            AdsCard.setVisibility(View.GONE);
            sourceNameAds.setVisibility(View.GONE);
        }

        constraintLayoutHeader.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.VISIBLE);


        articleTitle.setText(this.article.getTitle());
        // The article's own title colour is applied only in day mode, so night mode keeps the
        // white title set by isNightMode.
        if (this.article.getTitleColor() != null && !NightModeHelper.isNightMode(getActivity())) {
            articleTitle.setTextColor(Color.parseColor(this.article.getTitleColor()));
        }
        // A non-zero server size replaces the saved pixel size and is read as sp; 0 keeps the
        // user's size.
        if (this.article.getTitleFontSize() != 0) {
            articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.article.getTitleFontSize());
        }
        // "C" centres and "L" left-aligns the title. Any other non-null code right-aligns it, and
        // null leaves the layout's gravity.
        if (this.article.getTitleAlign() != null) {
            switch (this.article.getTitleAlign()) {
                case "C":
                    articleTitle.setGravity(Gravity.CENTER);
                    break;
                case "L":
                    articleTitle.setGravity(Gravity.LEFT);
                    break;
                default:
                    articleTitle.setGravity(Gravity.RIGHT);
                    break;
            }
        }

        if (this.article.getClicksType() != null && this.article.getClicksType().equals("none")) {
            articleSource.setVisibility(View.GONE);
        }
        if (this.article.getCaption() != null) {
            articleSource.setText(this.article.getCaption());
        }
        if (this.article.getCaptionColor() != null) {
            articleSource.setTextColor(Color.parseColor(this.article.getCaptionColor()));
        }

        // Loads the source logo, with the placeholder shown both while loading and on failure.
        Picasso.get()
                .load(Constants.loadSourceImg(this.article.getSourceID()))
                .placeholder(R.drawable.placeholder_img)
                .error(R.drawable.placeholder_img)
                .into(headerArticleSourceImage);
        txtArticleSection.setText(this.article.getSectionTitle());
        articleDateSource.setText(this.article.getFormatedDate());
        sourceNameTV.setText(this.article.getSourceTitle());
        sourceNameAds.setText(this.article.getSourceTitle());

        NightModeHelper.favoriteColor(getActivity(), this.article.isSelectedFavorite(), actionFav);
        NightModeHelper.favoriteColor(getActivity(), this.article.getIsSelectedSection(), icSectionFollow);


        // The image is shown only when its path is non-null, not a single space, and its
        // width-to-height ratio is non-zero. If ratio were 0, the division below would have no
        // meaning.
        if (this.article.getImg() != null && !this.article.getImg().equals(" ") && Double.parseDouble(this.article.getRatio()) != 0) {
            WindowManager windowManager = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE));
            Display display = null;

            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            }
            // If the window manager or display is unavailable, the metrics keep their zero
            // defaults and the image is given a width and height of 0.
            DisplayMetrics outMetrics = new DisplayMetrics();
            if (display != null) {
                display.getMetrics(outMetrics);
            }
            double deviceWidth = outMetrics.widthPixels;
            double ratio = Double.parseDouble(this.article.getRatio());
            articleImage.getLayoutParams().width = outMetrics.widthPixels;
            // Height is width divided by ratio: a 1080-pixel-wide screen and a ratio of 1.5 give a
            // 720-pixel-high image.
            articleImage.getLayoutParams().height = (int) (deviceWidth / ratio);

            Picasso.get()
                    .load("http://img.newsapp.example/" + this.article.getImg())
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(articleImage);
        } else {
            // Without an image, the view is removed and the header's margins are reset to zero.
            // The new params copy the header's width and height.
            articleImage.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sourceHeader.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            sourceHeader.setLayoutParams(params);
        }

        // Runs again now that the image visibility is final, so the header gets the shape drawable
        // that matches it.
        NightModeHelper.setBackgroundGeneric(getActivity(), sourceHeader,
                getResources().getDrawable(articleImage.getVisibility() == View.VISIBLE ?
                        R.drawable.article_shape_not_night_mode :
                        R.drawable.article_shape_not_night_mode_without_image),
                getResources().getDrawable(articleImage.getVisibility() == View.VISIBLE ?
                        R.drawable.article_shape_night_mode :
                        R.drawable.article_shape_night_mode_without_image));

        //initRecycler details
        if (this.article.getArticleDetails() != null) {
            // The details list starts with the saved article text size; setFontSize updates it
            // later.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            articleDetailsRecycler.setLayoutManager(layoutManager);
            detailsItemAdapter = new DetailsItemAdapter(getActivity(),
                    this.article.getArticleDetails(), sharedPreferencesHelper.getArticleTextFont(),
                    new DetailsEvents() {
                        @Override
                        public void navigateWebView(String url) {
                            AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                            articleParentEvents.navigateWebView(null, article.getSourceTitle(), url);
                        }

                        @Override
                        public void saveImage(ImageView imageView, String path) {
                            articleParentEvents.saveImage(imageView, path);
                        }

                        @Override
                        public void showImages(String path) {
                            // Builds the same gallery as the header image's click listener, but
                            // opens it at the tapped image, found by matching its path against the
                            // stored URLs.
                            Constants.customImages.clear();
                            if (article.getImg() != null) {
                                Constants.customImages.add(
                                        new CustomImage(
                                                article.getTitle(),
                                                "http://img.newsapp.example/" + article.getImg(), 0));
                            }
                            if (article.getArticleDetails() != null) {
                                int position = Constants.customImages.size();
                                for (ArticleDetails articleDetails : article.getArticleDetails()) {
                                    if (articleDetails.getType().equals("Image")) {
                                        Constants.customImages.add(
                                                new CustomImage(String.valueOf(articleDetails.getID()),
                                                        "http://img.newsapp.example/" + articleDetails.getText(), position));
                                        position++;
                                    }
                                }
                            }

                            showSlider(getIndex(path, Constants.customImages), Constants.customImages);
                        }
                    });
            articleDetailsRecycler.setAdapter(detailsItemAdapter);
        }

        //initRecycler news
        if (this.article.getMelbevoGeneral() != null) {
            // The adapter gets its own list, but the HomeArticle objects inside are the same ones
            // the article holds.
            List<HomeArticle> homeArticles = new ArrayList<>(this.article.getMelbevoGeneral());
            homeNewsAdapter = new HomeNewsAdapter(getActivity(),
                    homeArticles, new HomeClickEvents() {
                @Override
                public void selectSection(int ID, String title, boolean followed) {
                    sharedPreferencesHelper.getEditor().putInt("sectionID", ID).apply();
                    sharedPreferencesHelper.getEditor().putString("sectionTitle", title).apply();
                    sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", followed).apply();
                    AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                    articleParentEvents.navigate("Section");
                }

                @Override
                public void favoriteNews(int ID, boolean fav) {
                    //no Action
                }

                @Override
                public void selectArticle(HomeArticle homeArticle) {
                    // Tapping the article that is already open does nothing; any other article is
                    // opened through the host.
                    if ((Integer.parseInt(article.getID())) != homeArticle.getID()) {
                        AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                        articleParentEvents.navigateArticle(homeArticle);
                    }
                }

                @Override
                public void selectArticle(HomeArticle homeArticle, List<HomeArticle> similarArticles) {
                    if ((Integer.parseInt(article.getID())) != homeArticle.getID()) {
                        // This overload comes with related articles and is labelled as a widget
                        // choice for analytics, not as the article page.
                        AnalyticsHelper.AnalyticsCONTENT = "Chosen Widget";
                        articleParentEvents.navigateArticle(homeArticle, similarArticles);
                    }
                }

                @Override
                public void selectSource(int sourceID, String imgPath, boolean selected, String url, String title) {
                    // no action
                }

                // The second argument, which carries a source id, is passed up where the other
                // web-view calls pass a source title.
                @Override
                public void selectArticleWebView(String url, String sourceID, int clicksType) {
                    AnalyticsHelper.analyticsWidget(clicksType, "Article");
                    articleParentEvents.navigateWebView(null, sourceID, url);
                }

                @Override
                public void copyLink(String url) {
                    articleParentEvents.copyLink(url);
                }

                @Override
                public void showErrorMsg() {
                    articleParentEvents.showErrorMessage(getString(R.string.connectionFailedMessage));
                }

                @Override
                public void onChangedSource(int id, boolean isSelected) {
                    articlePresenter.followSource(id, isSelected);
                    AppManger.CheckChanged.HomeSource = true;
                    AppManger.CheckChanged.ExploreSource = true;
                }

                @Override
                public void goToSettings() {
                    AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                    articleParentEvents.navigate("Service");
                }

                @Override
                public void moreMatches(int id) {
                    AnalyticsHelper.AnalyticsCONTENT = "Article Page";
                    articleParentEvents.navigateMoreMatches(id);
                }

                // Records a chosen-widget impression for analytics and counts it through the
                // presenter, with the same zeros and article id as the scroll listener.
                @Override
                public void getCountImpression(int adsID, String type) {
                    AnalyticsHelper.sendAnalyticsImpressionsChosen(getActivity(), type);
                    articlePresenter.getCountImpression(adsID, 0, 0, 0, id);
                }

                @Override
                public void shareArticle(String title, String url, String thumbnail) {
                    articleParentEvents.shareArticle(title, url, thumbnail);
                }

                // Stores the ad widget settings the adapter reports, in preferences for later ad
                // requests.
                @Override
                public void updateJubnaFields(String APIKey, String widgetID) {
                    sharedPreferencesHelper.setApiKeyJubna(APIKey);
                    sharedPreferencesHelper.setWidgetId(widgetID);
                }

                @Override
                public void updatePostquareFields(String pubID, String webID, String wID) {
                    sharedPreferencesHelper.setPubId(pubID);
                    sharedPreferencesHelper.setWebId(webID);
                    sharedPreferencesHelper.setWId(wID);
                }

                @Override
                public void selectPolls(List<PollModel> pollModels) {
                    articleParentEvents.navigatePolls(pollModels);
                }

                @Override
                public void sendAnswerId(int qId, int aId) {
                    articleParentEvents.sendAnswerId(qId, aId);
                }

                @Override
                public void updateAnswerId(int qId, PollModel.AnswerListBean oldAnswer, PollModel.AnswerListBean newAnswer) {
                    articleParentEvents.updateAnswerId(qId, oldAnswer, newAnswer);
                }
            }, visibleObj);
            newsRecycler.setAdapter(homeNewsAdapter);

            // Both ad feeds are requested only once the news adapter exists, because their
            // responses are added to it.
            articlePresenter.getJubnaAds();

            articlePresenter.getPostQuareAds();
        }
        // Rebinds the new adapters so their rows take the current night-mode colours.
        isNightModeRecycler();
    }

    @Override
    public void getJubnaAdsResponse(@Nullable JubnaAds jubnaAds) {
        if (jubnaAds == null) return;
        // Without a news adapter, such as when the article had no related list, the ads are
        // discarded.
        if (homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsModels = new ArrayList<>();
            int id = -2;
            for (JubnaAds.JubnaAdsList jubnaAdsList : jubnaAds.data) {
                id = id + 2;
                externalAdsModels.add(new ExternalAdsModel(jubnaAdsList.getBrand(), jubnaAdsList.getHeadline()
                        , jubnaAdsList.getImage(), jubnaAdsList.getUrl(), id));
            }
            homeNewsAdapter.setJubnaAdsList(externalAdsModels);
        }
    }

    @Override
    public void getPostQuareAdsResponse(@Nullable PostquareModel postquareModel) {
        if (postquareModel == null) return;
        if (postquareModel.getRecs() == null) return;
        if (homeNewsAdapter != null) {
            List<ExternalAdsModel> externalAdsModels = new ArrayList<>();
            ExternalAdsModel externalAdsModel;
            int id = -1;
            for (PostquareModel.RecsBean recsBean : postquareModel.getRecs()) {
                id = id + 2;
                // A missing display name becomes an empty string. Thumbnail and click paths get an
                // "http:" prefix, so a path that starts with two slashes becomes a full URL.
                externalAdsModel = new ExternalAdsModel(((recsBean.getDisplayName() == null ? "" : recsBean.getDisplayName())),
                        recsBean.getTitle(), "http:" + recsBean.getThumbnail_path(), recsBean.getUrl(),
                        "http:" + recsBean.getClickUrl(), id);
                externalAdsModels.add(externalAdsModel);
            }

            homeNewsAdapter.setRecsBeans(externalAdsModels);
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

    /**
     * Forwards a message to the host only while attached and when it is non-null. Any exception on
     * the way is swallowed, so a failed error display never crashes the screen.
     */
    @Override
    public void showErrorMessage(String msg) {
        try {
            if (getActivity() == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            articleParentEvents.showErrorMessage(msg);
        } catch (Exception exception) {
            //no Action
        }
    }


    /**
     * Flips the section follow state, saves it and sends it to the presenter, then recolours the
     * icon, marks the home, explore and menu topics as changed and refreshes the host's pager. It
     * reads the article field, so it expects the article to be loaded.
     */
    @OnClick(R.id.ic_section_follow)
    public void onViewClicked() {
        article.setIsSelectedSection(!article.getIsSelectedSection());
        sharedPreferencesHelper.getEditor().putBoolean("sectionIsSelected", article.getIsSelectedSection()).apply();
        articlePresenter.followSection(article.getSectionID(), article.getIsSelectedSection());
        NightModeHelper.favoriteColor(getActivity(), article.getIsSelectedSection(), icSectionFollow);

        AppManger.CheckChanged.HomeSource = true;
        AppManger.CheckChanged.ExploreSource = true;
        AppManger.CheckChanged.MenuTopic = true;
        articleParentEvents.refreshViewPager();
    }
}
