package requests;

/** A stream handed to another app (the web caster): its title's poster goes with it. */
public final class StreamRequest {
    public final String poster;

    public StreamRequest(String poster) {
        this.poster = poster;
    }
}
