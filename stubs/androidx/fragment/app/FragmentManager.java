// Stand-in for androidx.fragment:fragment (androidx.fragment.app.FragmentManager); the real library
// is an AAR, not served as a jar here.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds the fragments of one activity, or of one parent fragment, and keeps each of them in step
 * with its host: committed transactions run on the main looper soon after, adding fragment views
 * to their container views and taking them out again.
 */
public class FragmentManager {
    static final String CHILD_STATE_KEY = "androidx.fragment:children";

    private static final int[] FRAGMENT_TAG_ATTRS = {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    private final FragmentActivity mHostActivity;
    private final Fragment mParent;

    /** The state the host is in; fragments follow it. */
    private int mState = Fragment.INITIALIZING;
    private boolean mDestroyed;
    boolean mStateSaved;

    /** Every fragment this manager knows: added, detached, or removed but kept by the back stack. */
    private final ArrayList<Fragment> mActive = new ArrayList<>();
    /** Added and not detached, in the order they were added. */
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();

    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExecPosted;
    private final Runnable mExecRunnable = () -> {
        synchronized (mPending) {
            mExecPosted = false;
        }
        executePendingTransactions();
    };
    private int mNextBackStackIndex;

    FragmentManager(FragmentActivity host) {
        mHostActivity = host;
        mParent = null;
    }

    FragmentManager(Fragment parent) {
        mHostActivity = null;
        mParent = parent;
        mState = parent.mState;
    }

    FragmentActivity host() {
        return mParent != null ? mParent.mActivity : mHostActivity;
    }

    // ---- public API ----

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Runs every committed transaction and pending pop now. True if there was any. */
    public boolean executePendingTransactions() {
        // Runs from any thread, and a nested call only drains the same queue. The real
        // FragmentManager throws IllegalStateException when this is called off the host's main
        // thread, or while it is already executing transactions.
        boolean didSomething = false;
        while (true) {
            Runnable action;
            synchronized (mPending) {
                if (mPending.isEmpty()) {
                    break;
                }
                action = mPending.remove(0);
            }
            action.run();
            didSomething = true;
        }
        return didSomething;
    }

    /** The fragment last added with this id (or to the container with this id). */
    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The added fragments, in the order they were added. */
    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    /** Pops the top back stack entry once pending transactions have run. */
    public void popBackStack() {
        enqueue(this::popTopEntry, false);
    }

    /** Runs pending transactions, then pops the top back stack entry now. False if none. */
    public boolean popBackStackImmediate() {
        // Runs no state-loss check. The real popBackStackImmediate throws IllegalStateException
        // when called after onSaveInstanceState; this stub pops anyway.
        executePendingTransactions();
        return popTopEntry();
    }

    // ---- transactions ----

    void enqueue(Runnable action, boolean allowStateLoss) {
        if (!allowStateLoss) {
            checkStateLoss();
        }
        if (mDestroyed || host() == null) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException(mDestroyed ? "FragmentManager has been destroyed"
                    : "FragmentManager has not been attached to a host.");
        }
        synchronized (mPending) {
            mPending.add(action);
            if (!mExecPosted) {
                mExecPosted = true;
                mHandler.post(mExecRunnable);
            }
        }
    }

    void checkStateLoss() {
        if (mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
    }

    int allocBackStackIndex() {
        return mNextBackStackIndex++;
    }

    void execute(FragmentTransaction t) {
        if (mDestroyed) {
            return;
        }
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    bump(t, f);
                    addFragment(f);
                    break;
                case FragmentTransaction.OP_REPLACE: {
                    op.removed.clear();
                    boolean alreadyAdded = false;
                    for (Fragment old : new ArrayList<>(mAdded)) {
                        if (old.mContainerId != op.containerId) {
                            continue;
                        }
                        if (old == f) {
                            alreadyAdded = true;
                            continue;
                        }
                        op.removed.add(old);
                    }
                    bump(t, f);
                    for (Fragment old : op.removed) {
                        bump(t, old);
                        removeFragment(old);
                    }
                    if (!alreadyAdded) {
                        addFragment(f);
                    }
                    break;
                }
                case FragmentTransaction.OP_REMOVE:
                    bump(t, f);
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_DETACH:
                    bump(t, f);
                    detachFragment(f);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    bump(t, f);
                    attachFragment(f);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown op " + op.cmd);
            }
        }
        if (t.mAddToBackStack) {
            mBackStack.add(t);
        }
    }

    private static void bump(FragmentTransaction t, Fragment f) {
        if (t.mAddToBackStack) {
            f.mBackStackNesting++;
        }
    }

    private boolean popTopEntry() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
        for (FragmentTransaction.Op op : t.mOps) {
            op.fragment.mBackStackNesting--;
            for (Fragment old : op.removed) {
                old.mBackStackNesting--;
            }
        }
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.mOps.get(i);
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    removeFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(op.fragment);
                    for (Fragment old : op.removed) {
                        addFragment(old);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    addFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_DETACH:
                    attachFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_ATTACH:
                    detachFragment(op.fragment);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    void addFragment(Fragment f) {
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mFragmentManager = this;
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        if (!f.mDetached) {
            mAdded.add(f);
            f.mAdded = true;
        }
        f.mRemoving = false;
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        mAdded.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        moveToState(f);
    }

    void detachFragment(Fragment f) {
        if (f.mDetached) {
            return;
        }
        f.mDetached = true;
        if (f.mAdded) {
            mAdded.remove(f);
            f.mAdded = false;
        }
        moveToState(f);
    }

    void attachFragment(Fragment f) {
        if (!f.mDetached) {
            return;
        }
        f.mDetached = false;
        if (!f.mAdded) {
            mAdded.add(f);
            f.mAdded = true;
        }
        moveToState(f);
    }

    // ---- host state ----

    /** Moves the host state one way or the other and every fragment with it. */
    void dispatchState(int state) {
        if (state < Fragment.VIEW_CREATED) {
            // Layout fragments lose their place in the layout with the host's views.
            for (Fragment f : mActive) {
                if (f.mFromLayout) {
                    f.mInLayout = false;
                }
            }
        }
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f);
        }
    }

    void dispatchDestroy() {
        executePendingTransactions();
        mDestroyed = true;
        synchronized (mPending) {
            mPending.clear();
        }
        dispatchState(Fragment.INITIALIZING);
        mActive.clear();
        mAdded.clear();
        mBackStack.clear();
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onConfigurationChanged(newConfig);
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchConfigurationChanged(newConfig);
            }
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.mState < Fragment.CREATED || !f.mMenuVisible) {
                continue;
            }
            if (f.mHasMenu) {
                show = true;
                f.onCreateOptionsMenu(menu, inflater);
            }
            if (f.mChildFragmentManager != null) {
                show |= f.mChildFragmentManager.dispatchCreateOptionsMenu(menu, inflater);
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f.mState < Fragment.CREATED || !f.mMenuVisible) {
                continue;
            }
            if (f.mHasMenu && f.onOptionsItemSelected(item)) {
                return true;
            }
            if (f.mChildFragmentManager != null
                    && f.mChildFragmentManager.dispatchOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    // ---- moving one fragment ----

    private int targetState(Fragment f) {
        if (mDestroyed || f.mFragmentManager != this || host() == null) {
            return Fragment.INITIALIZING;
        }
        int target = mState;
        if (f.mFromLayout) {
            target = f.mInLayout ? Math.max(target, Fragment.VIEW_CREATED)
                    : Math.min(target, Fragment.CREATED);
        }
        if (!f.mAdded) {
            if (f.mDetached || f.mBackStackNesting > 0) {
                target = Math.min(target, Fragment.CREATED);
            } else {
                target = Fragment.INITIALIZING;
            }
        }
        return target;
    }

    /** Steps the fragment up or down until it matches what this manager's state allows. */
    void moveToState(Fragment f) {
        while (true) {
            int target = targetState(f);
            if (f.mState < target) {
                stepUp(f);
            } else if (f.mState > target) {
                stepDown(f);
            } else {
                break;
            }
        }
        if (f.mState == Fragment.INITIALIZING && f.mFragmentManager == this && !f.mAdded
                && (mDestroyed || (!f.mDetached && f.mBackStackNesting <= 0))) {
            makeInactive(f);
        }
    }

    private void makeInactive(Fragment f) {
        mActive.remove(f);
        mAdded.remove(f);
        f.mAdded = false;
        f.mFragmentManager = null;
    }

    private void stepUp(Fragment f) {
        switch (f.mState) {
            case Fragment.INITIALIZING: {
                FragmentActivity host = host();
                f.mActivity = host;
                f.mParentFragment = mParent;
                if (f.mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    f.mLifecycle = new FragmentLifecycle(f);
                }
                f.onAttach(host);
                f.mState = Fragment.CREATED;
                if (f.mRetaining) {
                    f.mRetaining = false;
                } else {
                    f.onCreate(f.mSavedFragmentState);
                }
                if (f.mState != Fragment.CREATED) {
                    // A callback already moved it on (or took it out).
                    break;
                }
                Bundle childState = f.mSavedFragmentState != null
                        ? f.mSavedFragmentState.getBundle(CHILD_STATE_KEY) : null;
                if (childState != null) {
                    f.getChildFragmentManager().restoreAllState(childState);
                }
                if (f.mLifecycle.getCurrentState() != Lifecycle.State.CREATED) {
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                }
                dispatchChild(f, Fragment.CREATED);
                break;
            }
            case Fragment.CREATED: {
                ViewGroup container = null;
                boolean addToContainer = false;
                if (f.mFromLayout) {
                    container = f.mInflateParent;
                } else if (f.mContainerId != 0) {
                    container = findContainer(f);
                    addToContainer = true;
                }
                Bundle saved = f.mSavedFragmentState;
                View view = f.onCreateView(f.performGetLayoutInflater(saved), container, saved);
                if (f.mState != Fragment.CREATED) {
                    break;
                }
                f.mView = view;
                f.mContainer = container;
                f.onViewReturned(view);
                if (view != null) {
                    if (addToContainer && view.getParent() == null) {
                        container.addView(view);
                    }
                    f.onViewCreated(view, saved);
                    if (f.mState != Fragment.CREATED) {
                        break;
                    }
                }
                f.mState = Fragment.VIEW_CREATED;
                f.mSavedFragmentState = null;
                dispatchChild(f, Fragment.VIEW_CREATED);
                break;
            }
            // Goes straight from a created view to STARTED and calls onStart. The real manager
            // first runs the activity-created step, calling onActivityCreated and then
            // onViewStateRestored, and only then starts the fragment; this code calls neither.
            case Fragment.VIEW_CREATED:
                f.mState = Fragment.STARTED;
                f.onStart();
                if (f.mState == Fragment.STARTED) {
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    dispatchChild(f, Fragment.STARTED);
                }
                break;
            case Fragment.STARTED:
                f.mState = Fragment.RESUMED;
                f.onResume();
                if (f.mState == Fragment.RESUMED) {
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    dispatchChild(f, Fragment.RESUMED);
                }
                break;
            default:
                break;
        }
    }

    private void stepDown(Fragment f) {
        switch (f.mState) {
            case Fragment.RESUMED:
                dispatchChild(f, Fragment.STARTED);
                f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                f.mState = Fragment.STARTED;
                f.onPause();
                break;
            case Fragment.STARTED:
                dispatchChild(f, Fragment.VIEW_CREATED);
                f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                f.mState = Fragment.VIEW_CREATED;
                f.onStop();
                break;
            case Fragment.VIEW_CREATED: {
                dispatchChild(f, Fragment.CREATED);
                f.mState = Fragment.CREATED;
                f.onDestroyView();
                View view = f.mView;
                if (view != null && f.mContainer != null && view.getParent() == f.mContainer) {
                    f.mContainer.removeView(view);
                }
                f.mView = null;
                f.mContainer = null;
                f.mInflateParent = null;
                f.mInLayout = false;
                break;
            }
            case Fragment.CREATED: {
                FragmentActivity host = host();
                boolean retaining = f.mRetainInstance && host != null
                        && host.isChangingConfigurations();
                if (f.mChildFragmentManager != null) {
                    f.mChildFragmentManager.dispatchDestroy();
                }
                f.mState = Fragment.INITIALIZING;
                if (!retaining) {
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                }
                f.onDetach();
                f.mRetaining = retaining;
                f.mActivity = null;
                f.mParentFragment = null;
                f.mChildFragmentManager = null;
                break;
            }
            default:
                break;
        }
    }

    private static void dispatchChild(Fragment f, int state) {
        if (f.mChildFragmentManager != null && !f.mChildFragmentManager.mDestroyed) {
            f.mChildFragmentManager.dispatchState(state);
        }
    }

    private ViewGroup findContainer(Fragment f) {
        View found;
        if (mParent != null) {
            found = mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null;
        } else {
            found = host().findViewById(f.mContainerId);
        }
        if (!(found instanceof ViewGroup)) {
            String name;
            try {
                name = host().getResources().getResourceName(f.mContainerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x"
                    + Integer.toHexString(f.mContainerId) + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) found;
    }

    // ---- <fragment> tags in layouts ----

    /** Makes (or finds again) the fragment a <fragment> tag names and returns its view. */
    View inflateFragment(View parent, Context context, AttributeSet attrs) {
        String className = attrs.getAttributeValue(null, "class");
        TypedArray a = context.obtainStyledAttributes(attrs, FRAGMENT_TAG_ATTRS);
        if (className == null) {
            className = a.getString(0);
        }
        int id = a.getResourceId(1, View.NO_ID);
        String tag = a.getString(2);
        a.recycle();
        int containerId = parent != null ? parent.getId() : View.NO_ID;
        if (className == null) {
            throw new IllegalArgumentException(attrs.getPositionDescription()
                    + ": <fragment> needs android:name or class");
        }
        if (containerId == View.NO_ID && id == View.NO_ID && tag == null) {
            throw new IllegalArgumentException(attrs.getPositionDescription()
                    + ": Must specify unique android:id, android:tag, or have a parent with an id"
                    + " for " + className);
        }
        Fragment f = id != View.NO_ID ? findFragmentById(id) : null;
        if (f == null && tag != null) {
            f = findFragmentByTag(tag);
        }
        if (f == null && containerId != View.NO_ID) {
            f = findFragmentById(containerId);
        }
        if (f == null) {
            f = instantiate(className);
            f.mFromLayout = true;
            f.mFragmentId = id != View.NO_ID ? id : containerId;
            f.mContainerId = containerId;
            f.mTag = tag;
            f.mInLayout = true;
            f.mInflateParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            addFragment(f);
        } else {
            if (f.mInLayout) {
                throw new IllegalArgumentException(attrs.getPositionDescription()
                        + ": Duplicate id 0x" + Integer.toHexString(id) + ", tag " + tag
                        + ", or parent id 0x" + Integer.toHexString(containerId)
                        + " with another fragment for " + className);
            }
            f.mInLayout = true;
            f.mInflateParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            moveToState(f);
        }
        if (f.mView == null) {
            throw new IllegalStateException("Fragment " + className + " did not create a view.");
        }
        if (id != View.NO_ID) {
            f.mView.setId(id);
        }
        if (f.mView.getTag() == null) {
            f.mView.setTag(tag);
        }
        return f.mView;
    }

    private Fragment instantiate(String className) {
        try {
            ClassLoader loader = host() != null ? host().getClassLoader()
                    : getClass().getClassLoader();
            return (Fragment) Class.forName(className, false, loader)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Wraps every failure in a plain RuntimeException. The real FragmentManager throws
            // Fragment.InstantiationException with this message.
            throw new RuntimeException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor"
                    + " that is public", e);
        }
    }

    // ---- saved state ----

    /** The state of one fragment, as a FragmentStatePagerAdapter keeps it for a page. */
    Bundle saveFragmentState(Fragment f) {
        return f.mState >= Fragment.CREATED ? f.saveState() : f.mSavedFragmentState;
    }

    /** Every fragment in this manager (pager pages aside), to be made again on recreation. */
    Bundle saveAllState() {
        // Saves only the fragments, not mBackStack. After restoreAllState the back stack is empty
        // and every nesting count is zero. The real FragmentManager also saves the back stack
        // entries and rebuilds them on recreation, so a pop after recreation still undoes them.
        executePendingTransactions();
        ArrayList<Bundle> list = new ArrayList<>();
        for (Fragment f : mActive) {
            if (f.mPagerPage || (!f.mAdded && !f.mDetached)) {
                continue;
            }
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putString("who", f.mWho);
            b.putInt("id", f.mFragmentId);
            b.putInt("container", f.mContainerId);
            b.putString("tag", f.mTag);
            b.putBundle("arguments", f.mArguments);
            b.putBoolean("detached", f.mDetached);
            b.putBoolean("fromLayout", f.mFromLayout);
            b.putBundle("state", saveFragmentState(f));
            list.add(b);
        }
        Bundle all = new Bundle();
        all.putParcelableArrayList("fragments", list);
        return all;
    }

    /** Makes the saved fragments again (or takes back retained ones) and adds them. */
    void restoreAllState(Bundle all) {
        ArrayList<Bundle> list = all.getParcelableArrayList("fragments");
        if (list == null) {
            return;
        }
        FragmentActivity host = host();
        Map<String, Fragment> retained = host != null ? host.mRetainedFragments : null;
        for (Bundle b : list) {
            String who = b.getString("who");
            Fragment f = retained != null ? retained.remove(who) : null;
            if (f == null) {
                f = instantiate(b.getString("class"));
                f.mWho = who;
                f.mArguments = b.getBundle("arguments");
            }
            f.mFragmentId = b.getInt("id");
            f.mContainerId = b.getInt("container");
            f.mTag = b.getString("tag");
            f.mDetached = b.getBoolean("detached");
            f.mFromLayout = b.getBoolean("fromLayout");
            f.mInLayout = false;
            f.mSavedFragmentState = b.getBundle("state");
            f.mBackStackNesting = 0;
            f.mRemoving = false;
            f.mFragmentManager = this;
            mActive.add(f);
            if (!f.mDetached) {
                mAdded.add(f);
                f.mAdded = true;
            }
            moveToState(f);
        }
    }

    /** Collects the fragments that asked to be kept across a configuration change. */
    void collectRetained(Map<String, Fragment> into) {
        for (Fragment f : mActive) {
            if (f.mRetainInstance) {
                into.put(f.mWho, f);
            }
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.collectRetained(into);
            }
        }
    }
}
