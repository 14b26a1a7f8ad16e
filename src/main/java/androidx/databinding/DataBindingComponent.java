package androidx.databinding;

/**
 * Written by hand in the shape the data-binding compiler gives: the app declares no binding
 * adapters, so the component is empty.
 */
public interface DataBindingComponent {
}
