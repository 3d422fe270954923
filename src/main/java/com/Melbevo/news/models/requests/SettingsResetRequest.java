/*
 * Holds seven boolean flags, one per settings area: favorite, history, source, section,
 * notification, TV and radio. Each has its own getter and setter. With only the implicit
 * constructor, every flag starts false, so a caller must set to true each area it wants marked.
 */
package com.Melbevo.news.models.requests;

public class SettingsResetRequest {
    /**
     * Favorite : true
     * History : true
     * Source : true
     * Section : true
     * Notification : true
     * TV : true
     * radio : true
     */

    private boolean Favorite;
    private boolean History;
    private boolean Source;
    private boolean Section;
    private boolean Notification;
    private boolean TV;
    /**
     * Only the radio field is lowercase, matching the radio key listed above, while its accessors
     * are isRadio and setRadio.
     */
    private boolean radio;

    public boolean isFavorite() {
        return Favorite;
    }

    public void setFavorite(boolean Favorite) {
        this.Favorite = Favorite;
    }

    public boolean isHistory() {
        return History;
    }

    public void setHistory(boolean History) {
        this.History = History;
    }

    public boolean isSource() {
        return Source;
    }

    public void setSource(boolean Source) {
        this.Source = Source;
    }

    public boolean isSection() {
        return Section;
    }

    public void setSection(boolean Section) {
        this.Section = Section;
    }

    public boolean isNotification() {
        return Notification;
    }

    public void setNotification(boolean Notification) {
        this.Notification = Notification;
    }

    /**
     * The TV accessors keep the capitalized name, as isTV and setTV.
     */
    public boolean isTV() {
        return TV;
    }

    public void setTV(boolean TV) {
        this.TV = TV;
    }

    public boolean isRadio() {
        return radio;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }
}
