// Stand-in for androidx.fragment:fragment (androidx.fragment.app.FragmentTransaction); the real
// library is an AAR, not served as a jar here.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * A list of add, replace, remove, detach and attach steps, run together by the FragmentManager
 * once committed.
 */
public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        /** For a replace: the fragments it took out of the container, put back by a pop. */
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
        }
    }

    private final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Adds a fragment that has no container view, such as a dialog. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    /** Removes every fragment in the container, then adds this one there. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment, fragment.mContainerId));
        return this;
    }

    /** Takes the fragment's view down but keeps the fragment in its manager. */
    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment, fragment.mContainerId));
        return this;
    }

    /** Brings a detached fragment back, making its view again. */
    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment, fragment.mContainerId));
        return this;
    }

    /** Once run, the transaction is kept so that popping the back stack undoes it. */
    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /** Schedules the transaction on the main looper. Returns its back stack index, or -1. */
    public int commit() {
        return commitInternal(false);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    /** Runs the transaction at once; it can't go on the back stack. */
    public void commitNowAllowingStateLoss() {
        if (mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back"
                    + " stack");
        }
        markCommitted();
        mManager.execute(this);
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted();
        int index = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueue(() -> mManager.execute(this), allowStateLoss);
        return index;
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag,
            int cmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment
                        + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment "
                        + fragment + ": was " + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = containerViewId;
            fragment.mFragmentId = containerViewId;
        }
        fragment.mFragmentManager = mManager;
        mOps.add(new Op(cmd, fragment, containerViewId));
        return this;
    }
}
