package androidx.databinding;

/**
 * Stand-in for the interface the data binding compiler generates in the app. It is empty because
 * the app declares no instance binding adapters, so no component getters are needed.
 */
public interface DataBindingComponent {
}
