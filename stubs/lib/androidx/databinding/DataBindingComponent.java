/* Stand-in for data binding's DataBindingComponent (generated per app in a data-binding build,
 * not served here): empty, since every binding adapter of this app is static. */
package androidx.databinding;

public interface DataBindingComponent {
}
