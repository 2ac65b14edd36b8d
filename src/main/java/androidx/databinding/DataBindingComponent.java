package androidx.databinding;

/**
 * The component the data-binding compiler writes for an app: one getter per class of instance
 * binding adapters. The app's layouts use none, so it declares nothing.
 */
public interface DataBindingComponent {
}
