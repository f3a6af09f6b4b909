/*
 * Holds a notification's title and message, filled by Gson from the JSON keys "title" and
 * "message" or rebuilt from a Parcel. writeToParcel writes the title and then the message, and the
 * Parcel constructor reads them back in that same order.
 */
package app.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for notification message data.
 */
public class NotificationMessage implements Parcelable, cb.ReportResult {

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("message")
	@Expose
	private String message;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. If one side is reordered
	 * without the other, the title and message swap on arrival.
	 */
	public NotificationMessage (Parcel parcel) {
		title = parcel.readString();
		message = parcel.readString();
	}

	/**
	 * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances and
	 * to make typed arrays of them.
	 */
	public static final Parcelable.Creator<NotificationMessage> CREATOR = new Parcelable.Creator<>() {
		@Override
		public NotificationMessage createFromParcel(Parcel parcel) {
			return new NotificationMessage(parcel);
		}

		@Override
		public NotificationMessage[] newArray(int size) {
			return new NotificationMessage[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(title);
		parcel.writeString(message);
	}
}
