/*
 * Holds a nested tree of plain data: a SourceLocation keeps lists of SectionBean entries, under
 * both Section and Social, and a list of LocationBean entries, and each SectionBean in turn holds
 * lists of NewsBean items. Every class is only fields with getters and setters, and no method
 * checks or links the lists, so callers build and read the tree themselves. The Title and Name
 * getters return the stored text trimmed, or an empty string when it is null. Every other getter
 * hands back the stored reference or value as it is. The check, select, IsSelected and checked
 * flags start false and change only through their setters.
 */
package com.Melbevo.news.models.responses;

import java.util.List;

public class SourceLocation {

    /**
     * Section and Social share the SectionBean type. A list field stays null until its setter is
     * called, and the getter returns that same list, so changes a caller makes to the returned
     * list are seen here too.
     */
    private List<SectionBean> Section;
    private List<SectionBean> Social;
    private List<LocationBean> Location;

    public List<SectionBean> getSection() {
        return Section;
    }

    public void setSection(List<SectionBean> Section) {
        this.Section = Section;
    }

    public List<SectionBean> getSocial() {
        return Social;
    }

    public void setSocial(List<SectionBean> Social) {
        this.Social = Social;
    }

    public List<LocationBean> getLocation() {
        return Location;
    }

    public void setLocation(List<LocationBean> Location) {
        this.Location = Location;
    }

    public static class SectionBean {

        private int ID;
        private String Title;
        /**
         * check and select are two separate flags; setting one leaves the other unchanged.
         */
        private boolean check;
        private List<NewsBean> News;
        private List<NewsBean> Social;
        private boolean select;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        /**
         * Trimming happens on each read while setTitle stores the raw text: "  Sport " is kept as
         * given and reads back as "Sport", and a null title reads as "".
         */
        public String getTitle() {
            return Title!= null ? Title.trim():"";
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<NewsBean> getNews() {
            return News;
        }

        public void setNews(List<NewsBean> News) {
            this.News = News;
        }

        public List<NewsBean> getSocial() {
            return Social;
        }

        public void setSocial(List<NewsBean> Social) {
            this.Social = Social;
        }

        /**
         * NewsBean has the same fields as Sources, but the two types share no parent, so copying
         * between them is up to the caller.
         */
        public static class NewsBean {

            private int ID;
            private String Title;
            private int LocationID;
            private String Category;
            private String DomainURL;
            private String ImgURl;
            private boolean IsSelected;

            /**
             * The accessor pair is named isSelected/setSelected although the field is IsSelected;
             * the flag is false until set.
             */
            public boolean isSelected() {
                return IsSelected;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title!= null ? Title.trim():"";
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getLocationID() {
                return LocationID;
            }

            public void setLocationID(int LocationID) {
                this.LocationID = LocationID;
            }

            public String getCategory() {
                return Category;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public String getDomainURL() {
                return DomainURL;
            }

            public void setDomainURL(String DomainURL) {
                this.DomainURL = DomainURL;
            }

            public String getImgURl() {
                return ImgURl;
            }

            public void setImgURl(String ImgURl) {
                this.ImgURl = ImgURl;
            }
        }

    }

    /**
     * Only getName trims here; ShortName and ImgURL come back exactly as stored, null included.
     */
    public static class LocationBean {

        private int ID;
        private String Name;
        private String ShortName;
        private String ImgURL;
        private boolean checked ;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name!= null ? Name.trim():"";
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getImgURL() {
            return ImgURL;
        }

        public void setImgURL(String ImgURL) {
            this.ImgURL = ImgURL;
        }


    }




}
