package provider;

/** Gives the value for an int key (app.database.GenreSwitchFunction's last kind hands its input to it). */
public interface ValueProvider {
    Object provide(int value);
}
