package androidx.databinding;

/**
 * What the data binding compiler writes for an app whose binding adapters are all static: an empty
 * component interface, taken by DataBinderMapper and the generated bindings.
 */
public interface DataBindingComponent {
}
