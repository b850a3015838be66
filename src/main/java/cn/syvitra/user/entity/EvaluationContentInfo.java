/*
 * Holds one rating option, with an id, a star level and a text, and carries it between Android
 * components as a Parcelable. Setters return this for chaining. writeToParcel and the Parcel
 * constructor use the same field order: string, int, string.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationContentInfo implements Parcelable{
        private String commentID;//评价选项的编号
        /**
         * A plain int that defaults to 0, with no range check here.
         */
        private int starLevel;//评价选项的星级
        private String commentMes;//评价选项的内容
        public String getCommentID() {
            return commentID;
        }
        public EvaluationContentInfo setCommentID(String commentID) {
            this.commentID = commentID;
            return this;
        }
        public int getStarLevel() {
            return starLevel;
        }
        public EvaluationContentInfo setStarLevel(int starLevel) {
            this.starLevel = starLevel;
            return this;
        }
        public String getCommentMes() {
            return commentMes;
        }
        public EvaluationContentInfo setCommentMes(String commentMes) {
            this.commentMes = commentMes;
            return this;
        }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentID);
        dest.writeInt(this.starLevel);
        dest.writeString(this.commentMes);
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<EvaluationContentInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads commentID, starLevel and commentMes in the order writeToParcel wrote them; swapping
     * any two would misread the parcel.
     */
    protected EvaluationContentInfo(Parcel in) {
        this.commentID = in.readString();
        this.starLevel = in.readInt();
        this.commentMes = in.readString();
    }

    public EvaluationContentInfo() {
    }

    public static final Creator<EvaluationContentInfo> CREATOR = new Creator<EvaluationContentInfo>() {
        @Override
        public EvaluationContentInfo createFromParcel(Parcel source) {
            return new EvaluationContentInfo(source);
        }

        @Override
        public EvaluationContentInfo[] newArray(int size) {
            return new EvaluationContentInfo[size];
        }
    };

    @Override
    public String toString() {
        return "EvaluationContentInfo{" +
                "commentID='" + commentID + '\'' +
                ", starLevel=" + starLevel +
                ", commentMes='" + commentMes + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
