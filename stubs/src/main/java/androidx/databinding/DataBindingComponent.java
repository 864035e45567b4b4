// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by any registry here);
// not the real library. The app's layouts use no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
