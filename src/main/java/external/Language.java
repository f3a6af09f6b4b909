package external;

public class Language {
}
