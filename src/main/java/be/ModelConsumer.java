package be;

/** consumers.ModelConsumer under the name the live channel's report dialog imports. */
public class ModelConsumer extends consumers.ModelConsumer {
    public ModelConsumer(Object model, int kind) {
        super(model, kind);
    }
}
