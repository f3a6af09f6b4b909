package androidx.databinding;

/**
 * The component interface that the data binding compiler writes for each app (the runtime names it and
 * does not ship it). The app's layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
