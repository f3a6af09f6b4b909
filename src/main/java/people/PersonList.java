/*
 * Gson model of the backend's list answers; each field is filled only when the JSON has that key
 * and stays null otherwise. Only the networks list and the genres list are typed; the others are
 * raw lists.
 */
package people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Named lists the backend returns: genres, networks, categories, cast people.
 */
public class PersonList {

    /**
     * The "genres" array is parsed into CastMember elements and returned by getItems().
     */
    @Expose
    @SerializedName("genres")
    private java.util.List<app.model.credits.CastMember> items;

    @Expose
    @SerializedName("networks")
    private java.util.List<networks.Network> networks;

    @Expose
    @SerializedName("people")
    private java.util.List people;

    @Expose
    @SerializedName("data")
    private java.util.List data;

    @Expose
    @SerializedName("members")
    private java.util.List members;

    public java.util.List<app.model.credits.CastMember> getItems() {
        return items;
    }

    public java.util.List<networks.Network> getNetworks() {
        return networks;
    }

    public java.util.List getPeople() {
        return people;
    }

    public java.util.List getData() {
        return data;
    }

    public java.util.List getMembers() {
        return members;
    }
}
