// Stand-in for androidx.recyclerview:recyclerview (DefaultItemAnimator); the real library is an
// AAR that is not served as a jar here.
package androidx.recyclerview.widget;

/** The default item animator; in this stand-in item changes are shown at once, unanimated. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
