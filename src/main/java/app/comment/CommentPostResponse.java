/*
 * Gson model of a posted comment, in which each field maps to the snake_case JSON key named in its
 * SerializedName. Getters expose every field except createdAt. Ids are boxed Integers, so a
 * missing key leaves them null rather than 0.
 */
package app.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentPostResponse {

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public final String getComment() {
        return this.comment;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTime() {
        return this.time;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUserImage() {
        return this.userImage;
    }
}
