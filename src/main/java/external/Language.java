package external;

import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("english_name")
    private String englishName;

    public String title() {
        return englishName;
    }

    /** The stored subtitle language (subs_default_lang) is this name, as with its default "English". */
    @Override
    public String toString() {
        return englishName;
    }
}
