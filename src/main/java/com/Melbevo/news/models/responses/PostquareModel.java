/*
 * Mutable data holder for one response made of three layers: top-level source, request and timing
 * values, one nested WidgetBean with display settings, and a list of RecsBean entries. Each member
 * is a private field with a plain getter and setter pair. No method validates, copies or converts
 * anything, so whatever a caller or deserializer sets is exactly what later getters return.
 * Primitive fields start at 0 or false and reference fields at null until set. Nothing here tells
 * a deliberately set zero or false apart from one that was never set.
 */
package com.Melbevo.news.models.responses;

import java.util.List;

public class PostquareModel {

    /**
     * srcPostId, srcWebsiteId, srcAdminNetworkId, srcWidgetId and srcCategoryId are ints that
     * default to 0. A 0 read back may be a real id of 0 or a value that was never supplied.
     */
    private int srcPostId;
    private int srcWebsiteId;
    private int srcAdminNetworkId;
    private int srcWidgetId;
    /**
     * srcSubId is a String while its sibling src ids are ints. It can hold non-numeric text, and
     * it reads as null rather than 0 when unset.
     */
    private String srcSubId;
    private int srcCategoryId;
    /**
     * status is free text with no enumeration behind it, so any check on it must match the exact
     * string that was stored.
     */
    private String status;
    /**
     * createTime and userLocalTimestamp are longs, so they can hold values beyond the int range.
     * Nothing in this class states their unit or epoch or converts between them.
     */
    private long createTime;
    private long userLocalTimestamp;
    /**
     * responseTime is an int, unlike the two long time fields above, so values beyond 2147483647
     * cannot be stored in it.
     */
    private int responseTime;
    private String requestId;
    private String requestGeoCountry;
    private String requestGeoRegion;
    /**
     * guid is typed Object, so it may hold a String, a number, a map, a list or null. Callers must
     * check the runtime type before casting, or a ClassCastException follows.
     */
    private Object guid;
    private String viewPxl;
    /**
     * rndid and ltid are plain ints with no range check, and both default to 0.
     */
    private int rndid;
    private int ltid;
    /**
     * ipu defaults to false. Following the boolean bean convention, its getter is isIpu rather
     * than getIpu.
     */
    private boolean ipu;
    private String placement;
    /**
     * debugInfo is typed Object for the same reason as guid, and it carries no structure that this
     * class inspects.
     */
    private Object debugInfo;
    private String serverName;
    /**
     * widget is a single nested object, not a list, and it stays null until setWidget is called.
     * Code reading widget settings must guard against null.
     */
    private WidgetBean widget;
    /**
     * prebidConfigStr is kept as one raw string. Nothing in this class parses or checks it.
     */
    private String prebidConfigStr;
    /**
     * hour and date are stored separately from createTime and from each other. No code here keeps
     * them consistent, so they can disagree.
     */
    private int hour;
    private String date;
    /**
     * recs stays null until set and may also be set to an empty list. Readers should handle both
     * cases.
     */
    private List<RecsBean> recs;


    public int getSrcPostId() {
        return srcPostId;
    }

    public void setSrcPostId(int srcPostId) {
        this.srcPostId = srcPostId;
    }

    public int getSrcWebsiteId() {
        return srcWebsiteId;
    }

    public void setSrcWebsiteId(int srcWebsiteId) {
        this.srcWebsiteId = srcWebsiteId;
    }

    public int getSrcAdminNetworkId() {
        return srcAdminNetworkId;
    }

    public void setSrcAdminNetworkId(int srcAdminNetworkId) {
        this.srcAdminNetworkId = srcAdminNetworkId;
    }

    public int getSrcWidgetId() {
        return srcWidgetId;
    }

    public void setSrcWidgetId(int srcWidgetId) {
        this.srcWidgetId = srcWidgetId;
    }

    public String getSrcSubId() {
        return srcSubId;
    }

    public void setSrcSubId(String srcSubId) {
        this.srcSubId = srcSubId;
    }

    public int getSrcCategoryId() {
        return srcCategoryId;
    }

    public void setSrcCategoryId(int srcCategoryId) {
        this.srcCategoryId = srcCategoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUserLocalTimestamp() {
        return userLocalTimestamp;
    }

    public void setUserLocalTimestamp(long userLocalTimestamp) {
        this.userLocalTimestamp = userLocalTimestamp;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestGeoCountry() {
        return requestGeoCountry;
    }

    public void setRequestGeoCountry(String requestGeoCountry) {
        this.requestGeoCountry = requestGeoCountry;
    }

    public String getRequestGeoRegion() {
        return requestGeoRegion;
    }

    public void setRequestGeoRegion(String requestGeoRegion) {
        this.requestGeoRegion = requestGeoRegion;
    }

    public Object getGuid() {
        return guid;
    }

    public void setGuid(Object guid) {
        this.guid = guid;
    }

    public String getViewPxl() {
        return viewPxl;
    }

    public void setViewPxl(String viewPxl) {
        this.viewPxl = viewPxl;
    }

    public int getRndid() {
        return rndid;
    }

    public void setRndid(int rndid) {
        this.rndid = rndid;
    }

    public int getLtid() {
        return ltid;
    }

    public void setLtid(int ltid) {
        this.ltid = ltid;
    }

    public boolean isIpu() {
        return ipu;
    }

    public void setIpu(boolean ipu) {
        this.ipu = ipu;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public Object getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(Object debugInfo) {
        this.debugInfo = debugInfo;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public WidgetBean getWidget() {
        return widget;
    }

    public void setWidget(WidgetBean widget) {
        this.widget = widget;
    }

    public String getPrebidConfigStr() {
        return prebidConfigStr;
    }

    public void setPrebidConfigStr(String prebidConfigStr) {
        this.prebidConfigStr = prebidConfigStr;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself rather than a copy. Adding or removing entries through the
     * returned reference changes this model as well.
     */
    public List<RecsBean> getRecs() {
        return recs;
    }

    /**
     * Keeps the caller's list reference without copying. Later changes the caller makes to that
     * list show up through getRecs.
     */
    public void setRecs(List<RecsBean> recs) {
        this.recs = recs;
    }

    /**
     * Static nested type, so instances can be created and filled without an enclosing
     * PostquareModel. It only becomes part of a response once passed to setWidget.
     */
    public static class WidgetBean {

        /**
         * id, publisherId and websiteId are independent ints. Nothing here checks that websiteId
         * matches the outer srcWebsiteId.
         */
        private int id;
        private int publisherId;
        private int layoutTypeId;
        private String fontColor;
        private int backgroundColorType;
        private String headerText;
        /**
         * headerText is a String but headerText2 is an Object, so the second header can hold a
         * non-text value and needs a type check before use.
         */
        private Object headerText2;
        private int slideAnimationColorReminder;
        private int websiteId;
        private int websiteLanguageId;
        /**
         * fontFamily and backgroundColor are typed Object while fontColor is a String. Reading
         * them as text requires checking the runtime type first.
         */
        private Object fontFamily;
        private int displayRows;
        private Object backgroundColor;
        /**
         * platform, titleFontSize and textDirection are raw ints. No constants or range checks
         * here give their values meaning.
         */
        private int platform;
        private int titleFontSize;
        private int textDirection;
        private Object widgetXPath;
        /**
         * isDisplayed is an int rather than a boolean. getIsDisplayed returns the raw number, and
         * no code here maps it to true or false.
         */
        private int isDisplayed;
        private int brandingId;
        private String additionalData;
        /**
         * isRealImpressions is a boolean whose name already starts with "is". The bean-style
         * accessors therefore become isIsRealImpressions and setIsRealImpressions.
         */
        private boolean isRealImpressions;
        private Object thumbnailSizeId;
        private int returnRecsTypeId;
        private Object esaData;
        private int widgetType;
        private Object anad;
        /**
         * displayTags is declared List<?>. Through this type, callers read elements only as Object
         * and can add nothing but null.
         */
        private List<?> displayTags;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPublisherId() {
            return publisherId;
        }

        public void setPublisherId(int publisherId) {
            this.publisherId = publisherId;
        }

        public int getLayoutTypeId() {
            return layoutTypeId;
        }

        public void setLayoutTypeId(int layoutTypeId) {
            this.layoutTypeId = layoutTypeId;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public int getBackgroundColorType() {
            return backgroundColorType;
        }

        public void setBackgroundColorType(int backgroundColorType) {
            this.backgroundColorType = backgroundColorType;
        }

        public String getHeaderText() {
            return headerText;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public Object getHeaderText2() {
            return headerText2;
        }

        public void setHeaderText2(Object headerText2) {
            this.headerText2 = headerText2;
        }

        public int getSlideAnimationColorReminder() {
            return slideAnimationColorReminder;
        }

        public void setSlideAnimationColorReminder(int slideAnimationColorReminder) {
            this.slideAnimationColorReminder = slideAnimationColorReminder;
        }

        public int getWebsiteId() {
            return websiteId;
        }

        public void setWebsiteId(int websiteId) {
            this.websiteId = websiteId;
        }

        public int getWebsiteLanguageId() {
            return websiteLanguageId;
        }

        public void setWebsiteLanguageId(int websiteLanguageId) {
            this.websiteLanguageId = websiteLanguageId;
        }

        public Object getFontFamily() {
            return fontFamily;
        }

        public void setFontFamily(Object fontFamily) {
            this.fontFamily = fontFamily;
        }

        public int getDisplayRows() {
            return displayRows;
        }

        public void setDisplayRows(int displayRows) {
            this.displayRows = displayRows;
        }

        public Object getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(Object backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public void setTitleFontSize(int titleFontSize) {
            this.titleFontSize = titleFontSize;
        }

        public int getTextDirection() {
            return textDirection;
        }

        public void setTextDirection(int textDirection) {
            this.textDirection = textDirection;
        }

        public Object getWidgetXPath() {
            return widgetXPath;
        }

        public void setWidgetXPath(Object widgetXPath) {
            this.widgetXPath = widgetXPath;
        }

        public int getIsDisplayed() {
            return isDisplayed;
        }

        public void setIsDisplayed(int isDisplayed) {
            this.isDisplayed = isDisplayed;
        }

        public int getBrandingId() {
            return brandingId;
        }

        public void setBrandingId(int brandingId) {
            this.brandingId = brandingId;
        }

        public String getAdditionalData() {
            return additionalData;
        }

        public void setAdditionalData(String additionalData) {
            this.additionalData = additionalData;
        }

        /**
         * The doubled "Is" comes from prefixing "is" to a field name that already begins with it.
         * Renaming either side breaks code that relies on bean property names.
         */
        public boolean isIsRealImpressions() {
            return isRealImpressions;
        }

        public void setIsRealImpressions(boolean isRealImpressions) {
            this.isRealImpressions = isRealImpressions;
        }

        public Object getThumbnailSizeId() {
            return thumbnailSizeId;
        }

        public void setThumbnailSizeId(Object thumbnailSizeId) {
            this.thumbnailSizeId = thumbnailSizeId;
        }

        public int getReturnRecsTypeId() {
            return returnRecsTypeId;
        }

        public void setReturnRecsTypeId(int returnRecsTypeId) {
            this.returnRecsTypeId = returnRecsTypeId;
        }

        public Object getEsaData() {
            return esaData;
        }

        public void setEsaData(Object esaData) {
            this.esaData = esaData;
        }

        public int getWidgetType() {
            return widgetType;
        }

        public void setWidgetType(int widgetType) {
            this.widgetType = widgetType;
        }

        public Object getAnad() {
            return anad;
        }

        public void setAnad(Object anad) {
            this.anad = anad;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference affect
         * this widget.
         */
        public List<?> getDisplayTags() {
            return displayTags;
        }

        public void setDisplayTags(List<?> displayTags) {
            this.displayTags = displayTags;
        }
    }

    /**
     * Static nested type for one entry of the outer recs list. It holds the entry's ids, text,
     * links and numeric values with no behaviour of its own.
     */
    public static class RecsBean {

        private int postId;
        private String title;
        private String displayName;
        private String url;
        /**
         * impressionUrls is typed Object while clickUrl is a String. It may hold one value, a
         * collection or null, so callers must inspect its runtime type.
         */
        private Object impressionUrls;
        private String clickUrl;
        /**
         * category_id, partner_id, thumbnail_path and geo_tags use snake_case, and their accessors
         * keep the underscore, as in getCategory_id. Any mapping built from bean property names
         * sees these exact spellings.
         */
        private int category_id;
        private int partner_id;
        private String thumbnail_path;
        private String description;
        /**
         * recType (text) and recTypeDB (int) are stored side by side. Nothing here keeps the two
         * in agreement.
         */
        private String recType;
        private int recTypeDB;
        private int postType;
        /**
         * tileIndex is stored as set. Nothing checks it against the entry's actual position in the
         * outer recs list.
         */
        private int tileIndex;
        /**
         * ecpm is a double that defaults to 0.0 when never set.
         */
        private double ecpm;
        /**
         * geo_tags, targetClickUrl, metatags, metatagLabels, partnerAdId, partnerBidId, cdt and
         * idt are all typed Object. Each needs a runtime type check before being cast.
         */
        private Object geo_tags;
        private Object targetClickUrl;
        private Object metatags;
        private Object metatagLabels;
        private Object partnerAdId;
        private Object partnerBidId;
        private Object cdt;
        private Object idt;
        /**
         * ajx defaults to false. Its getter is isAjx, following the boolean bean convention.
         */
        private boolean ajx;

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getImpressionUrls() {
            return impressionUrls;
        }

        public void setImpressionUrls(Object impressionUrls) {
            this.impressionUrls = impressionUrls;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(int partner_id) {
            this.partner_id = partner_id;
        }

        public String getThumbnail_path() {
            return thumbnail_path;
        }

        public void setThumbnail_path(String thumbnail_path) {
            this.thumbnail_path = thumbnail_path;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRecType() {
            return recType;
        }

        public void setRecType(String recType) {
            this.recType = recType;
        }

        public int getRecTypeDB() {
            return recTypeDB;
        }

        public void setRecTypeDB(int recTypeDB) {
            this.recTypeDB = recTypeDB;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }

        public int getTileIndex() {
            return tileIndex;
        }

        public void setTileIndex(int tileIndex) {
            this.tileIndex = tileIndex;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public Object getGeo_tags() {
            return geo_tags;
        }

        public void setGeo_tags(Object geo_tags) {
            this.geo_tags = geo_tags;
        }

        public Object getTargetClickUrl() {
            return targetClickUrl;
        }

        public void setTargetClickUrl(Object targetClickUrl) {
            this.targetClickUrl = targetClickUrl;
        }

        public Object getMetatags() {
            return metatags;
        }

        public void setMetatags(Object metatags) {
            this.metatags = metatags;
        }

        public Object getMetatagLabels() {
            return metatagLabels;
        }

        public void setMetatagLabels(Object metatagLabels) {
            this.metatagLabels = metatagLabels;
        }

        public Object getPartnerAdId() {
            return partnerAdId;
        }

        public void setPartnerAdId(Object partnerAdId) {
            this.partnerAdId = partnerAdId;
        }

        public Object getPartnerBidId() {
            return partnerBidId;
        }

        public void setPartnerBidId(Object partnerBidId) {
            this.partnerBidId = partnerBidId;
        }

        public Object getCdt() {
            return cdt;
        }

        public void setCdt(Object cdt) {
            this.cdt = cdt;
        }

        public Object getIdt() {
            return idt;
        }

        public void setIdt(Object idt) {
            this.idt = idt;
        }

        public boolean isAjx() {
            return ajx;
        }

        public void setAjx(boolean ajx) {
            this.ajx = ajx;
        }
    }
}
