package android.databinding;

/**
 * The binding component the bindings are handed. No layout uses instance binding adapters, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
