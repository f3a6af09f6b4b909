package inject;

/**
 * dagger's Factory under the name the generated view-model factories implement
 * (com/elsator/ui/viewmodels/*_Factory): a provider that builds its object on each get().
 */
public interface Provider<T> extends dagger.internal.Factory<T> {
}
