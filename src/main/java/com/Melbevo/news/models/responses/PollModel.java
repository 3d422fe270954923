/*
 * Holds a poll: its ID, question, answered flag, type, total answer count, ratio, image path,
 * date, embed text and a list of answer beans. The poll and each answer implement Android's
 * Parcelable, so both can be passed through a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. The answer list is written
 * and rebuilt through AnswerListBean.CREATOR. selectedItem scans an answer list for the first
 * answer marked selected.
 */
package com.Melbevo.news.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PollModel implements Parcelable {

    private int Id;
    private String Question;
    private boolean PollAnsewered;
    private int Type;
    private int TotalAnswers;
    private String Ratio;
    private String ImagePath;
    private String Date;
    private String Embed;
    private List<AnswerListBean> AnswerList;

    /**
     * The only constructor declared here, reached through CREATOR. Its reads must follow
     * writeToParcel in exactly the same order: swapping the reads of Ratio and ImagePath would
     * load each string into the other field without any error.
     */
    protected PollModel(Parcel in) {
        Id = in.readInt();
        Question = in.readString();
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29, so this round
        // trip needs that level or higher.
        PollAnsewered = in.readBoolean();
        Type = in.readInt();
        TotalAnswers = in.readInt();
        // Comes after TotalAnswers to match writeTypedList in writeToParcel; AnswerListBean's own
        // constructor rebuilds each element through its CREATOR.
        AnswerList = in.createTypedArrayList(AnswerListBean.CREATOR);
        Ratio = in.readString();
        ImagePath = in.readString();
        Date = in.readString();
        Embed = in.readString();
    }

    public static final Creator<PollModel> CREATOR = new Creator<PollModel>() {
        @Override
        public PollModel createFromParcel(Parcel in) {
            return new PollModel(in);
        }

        @Override
        public PollModel[] newArray(int size) {
            return new PollModel[size];
        }
    };

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public boolean isPollAnsewered() {
        return PollAnsewered;
    }

    public void setPollAnsewered(boolean PollAnsewered) {
        this.PollAnsewered = PollAnsewered;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getTotalAnswers() {
        return TotalAnswers;
    }

    public void setTotalAnswers(int TotalAnswers) {
        this.TotalAnswers = TotalAnswers;
    }

    public List<AnswerListBean> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(List<AnswerListBean> AnswerList) {
        this.AnswerList = AnswerList;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String Ratio) {
        this.Ratio = Ratio;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getEmbed() {
        return Embed;
    }

    public void setEmbed(String Embed) {
        this.Embed = Embed;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Question);
        dest.writeBoolean(PollAnsewered);
        dest.writeInt(Type);
        dest.writeInt(TotalAnswers);
        // Each answer is written by its own writeToParcel, so the list must keep this place in the
        // sequence relative to the reads.
        dest.writeTypedList(AnswerList);
        dest.writeString(Ratio);
        dest.writeString(ImagePath);
        dest.writeString(Date);
        dest.writeString(Embed);
    }

    public static class AnswerListBean implements Parcelable {

        private int Id;
        private String AnswerBody;
        private String MemberId;
        private int AnswerCount;
        private String ImagePath;
        /**
         * Written to and read from the parcel like the other fields, and set through setSelect;
         * selectedItem relies on it to find the chosen answer.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * Must read in the same order as writeToParcel below writes: Id, AnswerBody, MemberId,
         * AnswerCount, select, then ImagePath.
         */
        protected AnswerListBean(Parcel in) {
            Id = in.readInt();
            AnswerBody = in.readString();
            MemberId = in.readString();
            AnswerCount = in.readInt();
            select = in.readBoolean();
            ImagePath = in.readString();
        }

        public static final Creator<AnswerListBean> CREATOR = new Creator<AnswerListBean>() {
            @Override
            public AnswerListBean createFromParcel(Parcel in) {
                return new AnswerListBean(in);
            }

            @Override
            public AnswerListBean[] newArray(int size) {
                return new AnswerListBean[size];
            }
        };

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getAnswerBody() {
            return AnswerBody;
        }

        public void setAnswerBody(String AnswerBody) {
            this.AnswerBody = AnswerBody;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Id);
            dest.writeString(AnswerBody);
            dest.writeString(MemberId);
            dest.writeInt(AnswerCount);
            dest.writeBoolean(select);
            dest.writeString(ImagePath);
        }
    }

    /**
     * Returns the first answer whose select flag is true, or null when none is set; for answers [A
     * false, B true, C true] it returns B. An empty list returns null, and a null list throws
     * NullPointerException from the loop.
     */
    public static AnswerListBean selectedItem(List<AnswerListBean> answerListBeans) {
        for (AnswerListBean answerListBean : answerListBeans) {
            if (answerListBean.isSelect()) {
                return answerListBean;
            }
        }
        return null;
    }
}
